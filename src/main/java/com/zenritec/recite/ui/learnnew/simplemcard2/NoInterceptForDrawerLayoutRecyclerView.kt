/*
 * Declares a RecyclerView subclass that adds no members, so touch interception behaves exactly as
 * in RecyclerView; @Keep preserves the class.
 */
package com.zenritec.recite.ui.learnnew.simplemcard2

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView

@Keep
class NoInterceptForDrawerLayoutRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr)
