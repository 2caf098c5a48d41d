/*
 * Lesson progress bar with up to four step markers drawn over a single progress bar from an
 * inflated binding. setStateCount picks four or three steps and toggles the extra step label.
 * updateProgress then maps a segment type and its in-segment progress onto the overall 0–100 bar,
 * while setOnlyProgress writes the bar value directly and hides markers already passed. Sizes are
 * applied at construction and again through refreshScreenSizes, and highlightState keeps
 * background switches from repeating.
 */
package com.zenritec.recite.ui.teaching.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenritec.recite.R
import com.zenritec.recite.databinding.LayoutPrimaryProgressViewBinding
import com.zenritec.recite.net.bean.primary.SegmentType
import com.zenritec.recite.utils.ScreenUtil
import com.torlalin.enviornment.utils.ScreenUtils
import com.torlalin.enviornment.utils.ScreenUtils2
import app.constants2.ModeNumbers

/**
 * 通用的小学课程进度条view
 * @property stateCount Int 总状态数量，取值为：[STEP_COUNT_FOUR]/[STEP_COUNT_THREE]
 * @property highlightState Int 高亮状态，取值为：0/1
 */
class PrimaryProgressView : ConstraintLayout {

    companion object {
        const val STEP_COUNT_FOUR = 4
        const val STEP_COUNT_THREE = 3
        const val STEP_COUNT_TWO = 2
        const val STAR = "star"
    }

    /**
     * Public so callers can reach the inflated child views directly.
     */
    val binding: LayoutPrimaryProgressViewBinding
    /**
     * Only ever set to 3 or 4 by applyStateCount; setSegmentProgress and setOnlyProgress both read
     * it to choose the segment layout, so setStateCount is expected to be called first.
     */
    private var stateCount: Int = 0 // 默认值0
    /**
     * 1 after showBlueBackground, 0 after showAlphaBackground; lets each skip reapplying a
     * background already set.
     */
    private var highlightState: Int = 0

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding =
            LayoutPrimaryProgressViewBinding.inflate(LayoutInflater.from(getContext()), this, true)
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Keeps the view at least 44 dp tall whatever the sizing below does.
        minimumHeight = ScreenUtils2.dp2px(44f)
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            applyScreenSizes()
        } else {
            applyScreenSizes()
        }
    }

    /**
     * 按屏幕调整各部件尺寸
     */
    fun refreshScreenSizes() {
        applyScreenSizes()
    }

    /**
     * 更新进度条
     * @param segmentType @SegmentType Int
     * @param progress Int
     */
    fun updateProgress(@SegmentType segmentType: Int, progress: Int) {
        setSegmentProgress(segmentType, progress)
    }

    /**
     * 设置进度条状态的个数
     * @param count Int
     */
    fun setStateCount(@ModeNumbers count: Int) {
        applyStateCount(count)
    }




    private fun setSegmentProgress(@SegmentType segmentType: Int, progress: Int) {
        // 计算当前的分段索引
        val segmentIndex = when (stateCount) {
            4 -> when (segmentType) {
                1 -> 0     // 只跟第一个关联
                2 -> 1    // 只跟第二个关联
                3 -> 2   // 只跟第三个关联
                4 -> 3    // 只跟第四个关联
                else -> 0          // 其他类型都归属为第一个片段
            }

            else -> when (segmentType) {
                1 -> 0     // 只跟第一个关联
                2 -> 0    // 只跟第一个关联
                3 -> 1   // 只跟第二个关联
                4 -> 2    // 只跟第三个关联
                else -> 0          // 其他类型都归属为第一个片段
            }
        }

        // 计算总进度：基础进度（每个状态占的百分比）+ 当前进度
        val baseProgress = (100 * segmentIndex / stateCount) + (1f / stateCount * progress).toInt()
        binding.viewProgress.progress = baseProgress
    }

    private fun applyStateCount(count: Int) {
        // Any value other than 4, including 2, is treated as three steps.
        this.stateCount = if (count == 4) STEP_COUNT_FOUR else STEP_COUNT_THREE
        if (stateCount == STEP_COUNT_FOUR) {
            binding.tvStepFu.visibility = View.VISIBLE
        } else {
            binding.tvStepFu.visibility = View.GONE
        }
    }

    fun applyScreenSizes() {
        // Only small screens are resized; on other screens the layout's own dimensions stay.
        if (ScreenUtils.isSmallScreen(context)) {
            // Reassigning the root params triggers a relayout; the child params below are edited
            // in place and picked up by that same pass.
            val layoutParams = binding.root.layoutParams
            layoutParams.height =
                ScreenUtil.getExpandedDimenPx(R.dimen.primary_progress_view_height_s)
            binding.root.layoutParams = layoutParams

            binding.viewBgOut.layoutParams.height =
                ScreenUtil.getExpandedDimenPx(R.dimen.primary_progress_view_bg_height)

            binding.viewProgress.layoutParams.height =
                ScreenUtil.getExpandedDimenPx(R.dimen.primary_progress_view_progressbar_height)

            // Each of the four step markers becomes a square whose side is the full-height
            // dimension.
            binding.rlStepFu.layoutParams.width =
                ScreenUtil.getExpandedDimenPx(R.dimen.primary_progress_view_height)
            binding.rlStepFu.layoutParams.height =
                ScreenUtil.getExpandedDimenPx(R.dimen.primary_progress_view_height)

            binding.rlStepXue.layoutParams.width =
                ScreenUtil.getExpandedDimenPx(R.dimen.primary_progress_view_height)
            binding.rlStepXue.layoutParams.height =
                ScreenUtil.getExpandedDimenPx(R.dimen.primary_progress_view_height)

            binding.rlStepLian.layoutParams.width =
                ScreenUtil.getExpandedDimenPx(R.dimen.primary_progress_view_height)
            binding.rlStepLian.layoutParams.height =
                ScreenUtil.getExpandedDimenPx(R.dimen.primary_progress_view_height)

            binding.rlStepPin.layoutParams.width =
                ScreenUtil.getExpandedDimenPx(R.dimen.primary_progress_view_height)
            binding.rlStepPin.layoutParams.height =
                ScreenUtil.getExpandedDimenPx(R.dimen.primary_progress_view_height)
        }
    }


    fun showBlueBackground() {
        if (highlightState == 1) {
            return
        }
        highlightState = 1
        findViewById<View>(R.id.view_bg_out).setBackgroundResource(R.drawable.bg_primary_progress_blue)
    }


    fun showAlphaBackground() {
        if (highlightState == 0) {
            return
        }
        highlightState = 0
        findViewById<View>(R.id.view_bg_out).setBackgroundResource(R.drawable.bg_primary_progress_al)
    }


    /**
     * Takes an absolute 0–100 value, bypassing segment mapping. Markers are hidden once progress
     * reaches their step boundary (25/50/75/100 for four steps, 33/66/100 for three) and are never
     * shown again here.
     */
    fun setOnlyProgress(progress: Int) {
        binding.viewProgress.progress = progress
        if (stateCount == STEP_COUNT_FOUR) {
            if (progress >= 25) binding.rlStepFu.visibility = View.INVISIBLE
            if (progress >= 50) binding.rlStepXue.visibility = View.INVISIBLE
            if (progress >= 75) binding.rlStepLian.visibility = View.INVISIBLE
            if (progress >= 100) binding.rlStepPin.visibility = View.INVISIBLE
        } else {
            // In three-step mode the first marker's frame is removed from layout entirely rather
            // than just hidden.
            binding.flStepFu.visibility = View.GONE
            if (progress >= 33) binding.rlStepXue.visibility = View.INVISIBLE
            if (progress >= 66) binding.rlStepLian.visibility = View.INVISIBLE
            if (progress >= 100) binding.rlStepPin.visibility = View.INVISIBLE
        }
    }


}
