/*
 * Provides an AppCompatImageView that also implements DataReceiver, so code that hands LearnInfo
 * to receivers can be given this view; its setData ignores the info.
 */
package com.zenritec.recite.ui.teaching.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.learn.LearnInfo
import app.talbeto.DataReceiver

class LearnBgView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), DataReceiver {
    override fun setData(question: LearnInfo) {
    }
}
