/*
 * Summary panel with three progress bars for method, speech and spell. setProgressWithAnimation
 * resets label colors and bar drawables and sets each primary progress. Where the new secondary
 * value is higher, it starts the secondary progress at the primary value and animates it upward,
 * so the gain shows as a growing secondary band. setProgressDirectly only writes the primary
 * values and leaves colors, drawables and secondary progress as they are.
 */
package com.zenritec.recite.ui.teaching.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenritec.recite.R
import com.zenritec.recite.databinding.LayoutSummaryProgressContainerBinding

class SummaryProgressContainer : ConstraintLayout {

    val binding: LayoutSummaryProgressContainerBinding

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = LayoutSummaryProgressContainerBinding.inflate(
            LayoutInflater.from(getContext()),
            this,
            true
        )
    }


    /**
     * 设置小结中的进度条动画以及显示不同效果
     * @param curMethodProgress Int
     * @param curSpeechProgress Int
     * @param curSpellProgress Int
     * @param secondaryMethodProgress Int
     * @param secondarySpeechProgress Int
     * @param secondarySpellProgress Int
     */
    fun setProgressWithAnimation(
        curMethodProgress: Int,
        curSpeechProgress: Int,
        curSpellProgress: Int,
        secondaryMethodProgress: Int,
        secondarySpeechProgress: Int,
        secondarySpellProgress: Int
    ) {


        // 重置样式
        binding.tvProgressSpellName.setTextColor(resources.getColor(R.color.color_7a7e9d))
        binding.tvProgressMethodName.setTextColor(resources.getColor(R.color.color_7a7e9d))
        binding.tvProgressSpeechName.setTextColor(resources.getColor(R.color.color_7a7e9d))

        // Each call restores the same drawable on all three bars, so styling from an earlier call
        // does not carry over.
        binding.pbProgressMethodProgress.setProgressDrawable(resources.getDrawable(R.drawable.progress_bar_include_sec))
        binding.pbProgressSpeechProgress.setProgressDrawable(resources.getDrawable(R.drawable.progress_bar_include_sec))
        binding.pbProgressSpellProgress.setProgressDrawable(resources.getDrawable(R.drawable.progress_bar_include_sec))

        // 设置当前进度
        binding.pbProgressMethodProgress.progress = curMethodProgress
        // 设置次要进度（带动画）
        if (secondaryMethodProgress > curMethodProgress) {
            // Starting secondary at the primary value makes the animated band grow out of the end
            // of the primary fill. When the secondary value is not higher, no animation runs and
            // the bar keeps whatever secondaryProgress it already had.
            binding.pbProgressMethodProgress.secondaryProgress = curMethodProgress
            animateSecondaryProgress(
                binding.pbProgressMethodProgress,
                curMethodProgress,
                secondaryMethodProgress
            )
        }

        binding.pbProgressSpeechProgress.progress = curSpeechProgress
        // Same pattern for speech: for example, current 40 and secondary 70 show 40 at once, then
        // sweep the secondary band from 40 to 70.
        if (secondarySpeechProgress > curSpeechProgress) {
            binding.pbProgressSpeechProgress.secondaryProgress = curSpeechProgress
            animateSecondaryProgress(
                binding.pbProgressSpeechProgress,
                curSpeechProgress,
                secondarySpeechProgress
            )
        }

        binding.pbProgressSpellProgress.progress = curSpellProgress
        if (secondarySpellProgress > curSpellProgress) {
            binding.pbProgressSpellProgress.secondaryProgress = curSpellProgress
            animateSecondaryProgress(
                binding.pbProgressSpellProgress,
                curSpellProgress,
                secondarySpellProgress
            )
        }
    }

    /**
     * 直接设置进度值
     * @param methodProgress Int
     * @param speechProgress Int
     * @param spellProgress Int
     */
    fun setProgressDirectly(methodProgress: Int, speechProgress: Int, spellProgress: Int) {
        // Nothing here is animated and secondaryProgress is left alone; an animator still running
        // from setProgressWithAnimation keeps changing it.
        binding.pbProgressMethodProgress.progress = methodProgress
        binding.pbProgressSpeechProgress.progress = speechProgress
        binding.pbProgressSpellProgress.progress = spellProgress
    }

    /**
     * 为次要进度创建动画
     * @param progressBar ProgressBar
     * @param from Int
     * @param to Int
     */
    private fun animateSecondaryProgress(progressBar: ProgressBar, from: Int, to: Int) {
        // The duration works out to 200 ms and the start delay below to 450 ms; the linear
        // interpolator makes the sweep even.
        val animator = ValueAnimator.ofInt(from, to).setDuration(200000 / 1000)
        animator.interpolator = LinearInterpolator()
        // Each frame writes the animated integer straight into secondaryProgress; the listener
        // holds the bar reference until the animation ends.
        animator.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Int

            progressBar.secondaryProgress = animatedValue
            Log.d(
                "ProgressContainer123",
                "animateValue" + animatedValue
            )
        }
        // The delay lets the primary values appear before the secondary band starts moving; all
        // three bars use the same delay, so they animate together.
        animator.startDelay = 450000 / 1000
        animator.start()
    }


}
