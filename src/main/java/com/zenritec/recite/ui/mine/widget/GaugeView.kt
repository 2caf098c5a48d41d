/*
 * Wraps a GaugeBarView with a number label. setValue turns a value within a range into a percent
 * for the bar, and the bar's animation callback turns each frame's percent back into a value for
 * the label. The callback uses the range stored by the last setValue call.
 */
package com.zenritec.recite.ui.mine.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenritec.recite.databinding.WidgetGaugeViewBinding
import sc.AnimListener

class GaugeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    val binding: WidgetGaugeViewBinding = WidgetGaugeViewBinding.inflate(LayoutInflater.from(context), this)
    var minValue: Int = 0
    var maxValue: Int = 0
    var currentValue: Int = 0

    init {
        binding.gaugeBarView.animListener = object: AnimListener{
            override fun onPercentChanged(percent: Int) {
                // Integer division truncates, so the label can end below the value passed: with
                // range 0..30 and a final percent of 23, it shows 6 rather than 7.
                binding.tvNumber.text = (minValue + (maxValue - minValue) * percent /100).toString()
            }

        }
    }

    fun setValue(value: Int, minValue: Int, maxValue: Int, animated: Boolean) {
        // The range is stored before the animation starts because the listener reads it on every
        // frame.
        this.minValue = minValue
        this.maxValue = maxValue
        // The percent is taken against the range from minValue, and maxValue must differ from
        // minValue. For example, min 0, 7 of 30 gives 23.
        val percent = (value - minValue)*100/(maxValue - minValue)
        if(animated) {
            binding.gaugeBarView.animateToPercent(percent)
        }else {
            binding.tvNumber.text = value.toString()
            binding.gaugeBarView.setCurrentPercent(percent)
        }
        this.currentValue = value
    }
}
