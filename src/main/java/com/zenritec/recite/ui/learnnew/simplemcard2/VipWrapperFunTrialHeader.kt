/*
 * Inflates the trial header binding into this frame layout and forces the header view to 44 dp
 * tall, converted with the system display metrics rather than the context's; at density 3.0 that
 * is 132 px.
 */
package com.zenritec.recite.ui.learnnew.simplemcard2

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zenritec.recite.databinding.HeaderWrapperTrialBinding

class VipWrapperFunTrialHeader @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: HeaderWrapperTrialBinding = HeaderWrapperTrialBinding.inflate(LayoutInflater.from(context), this)

    init {
        // 适配 44dp 高度
        val height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            44f,
            Resources.getSystem().displayMetrics
        ).toInt()
        // Assigning layoutParams back, rather than only editing them, requests a new layout so the
        // height takes effect.
        binding.trialHeader.layoutParams = (binding.trialHeader.layoutParams as LayoutParams).apply {
            this.height = height
        }
    }
}
