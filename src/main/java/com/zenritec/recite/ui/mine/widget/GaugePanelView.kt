/*
 * Panel that inflates a statistics layout into itself and flips the layout's root motion scene
 * between its start and end states, moving the embedded gauge to match each time.
 */
package com.zenritec.recite.ui.mine.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zenritec.recite.R
import com.zenritec.recite.databinding.WidgetMyStatisticsPanelBinding

class GaugePanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    val binding: WidgetMyStatisticsPanelBinding = WidgetMyStatisticsPanelBinding.inflate(LayoutInflater.from(context), this, true)
    var state = 0

    init {
        setBackgroundResource(R.drawable.bg_corner_14dp_my_statistics)
    }

    fun reset() {

    }

    fun toggleState() {
        if (state == 0) {
            binding.root.transitionToEnd()
        }else {
            binding.root.transitionToStart()
        }
        // state alternates between 0 and 1, so state % 3 * 50 sends the gauge to 0 or 50 on a
        // 0..100 range, animated.
        state = if (state == 0) 1 else 0
        binding.gaugeView.setValue(state%3*50, 0, 100, true)
    }
}
