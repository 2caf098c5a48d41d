/*
 * A LinearLayout that inflates its course traffic count layout into itself and exposes the
 * generated binding so callers can reach its child views.
 */
package com.zenritec.recite.ui.learnnew.learn.fragment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.zenritec.recite.databinding.ViewCourseTrafficCountAndTrafficBinding

class CourseTrafficCountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {


    val binding: ViewCourseTrafficCountAndTrafficBinding =
        ViewCourseTrafficCountAndTrafficBinding.inflate(LayoutInflater.from(context), this, true)

}
