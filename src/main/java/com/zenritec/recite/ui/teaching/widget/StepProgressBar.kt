/*
 * Draws a horizontal bar split into stepCount equal rounded segments separated by fixed gaps, with
 * a background track behind them and a fill color for progress. The maxProgress range is divided
 * evenly among the segments. Each completed share fills a whole segment, and the remainder partly
 * fills the next one. Segment width comes from the view width and the gap, and is recomputed on
 * size changes and whenever the gap or step count changes. The progress and maxProgress setters
 * redraw at once, animateProgress drives the progress setter through an ObjectAnimator, and
 * convertedProgress maps a step index to the matching progress value.
 */
package com.zenritec.recite.ui.teaching.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import com.zenritec.recite.R

import com.torlalin.enviornment.utils.DensityUtils

class StepProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var currentStep = 0
        set(value) {
            field = value
            invalidate()
        }
    /**
     * The setter redraws on each change, so both direct assignment and the ObjectAnimator in
     * animateProgress, which calls this setter through the "progress" property name, update the
     * bar.
     */
    var progress = 0 // 进度值
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Width of one segment in pixels; only calculateSingleStepWidth writes it and the drawing code
     * reads it, so it stays 0 until a measure or size change has computed it.
     */
    var singleStepWidth = 0f
        private set
    /**
     * Bar thickness of 5dp, used both as the drawn height and as the measured content height.
     */
    private val progressHeight = DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f)
    private var roundCorner =
        DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f)

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = "#3AEA41".getColor()
        style = Paint.Style.FILL
    }

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = "#CADBF1".getColor()
        style = Paint.Style.FILL
    }

    /**
     * Taken from the stepCount attribute or from setStepCount, and 1 if neither sets it.
     */
    private var stepCount = 1 // 步骤总数 分为几步走

    var maxProgress = 100 // 进度总数，最大的进度数
        set(value) {
            field = value
            invalidate()
        }

    private var gapBetweenSteps = DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f)

    init {
        // 解析自定义属性
        if (attrs != null) {
            // Attribute values override the field defaults, and progress and maxProgress go
            // through their setters, so each also requests a redraw.
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.StepProgressBar)
            stepCount = typedArray.getInt(R.styleable.StepProgressBar_stepCount, 1)
            progress = typedArray.getInt(R.styleable.StepProgressBar_currentProgress, 0)
            maxProgress = typedArray.getInt(R.styleable.StepProgressBar_maxProgress, 100)
            // 预设的默认值
            val defaultGap = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                5f,
                Resources.getSystem().displayMetrics
            )
            gapBetweenSteps =
                typedArray.getDimension(R.styleable.StepProgressBar_gapBetweenSteps, defaultGap)
            typedArray.recycle()
        }
    }

    /**
     * Splits the width left after stepCount - 1 gaps evenly: a width of 310px, a gap of 5px and 3
     * steps give (310 - 10) / 3 = 100px per segment.
     */
    private fun calculateSingleStepWidth() {
        val totalGapWidth = gapBetweenSteps * (stepCount - 1)
        singleStepWidth = (width - totalGapWidth) / stepCount
    }

    // 绘制背景
    private fun drawBackground(canvas: Canvas) {
        canvas.save()
        var left = 0f
        var right: Float
        val top = 0f
        // Draws every segment as empty track, advancing left by one segment plus one gap each
        // time, so these segments line up with the ones drawProgress fills.
        for (i in 0 until stepCount) {
            right = left + singleStepWidth
            canvas.drawRoundRect(
                left,
                top,
                right,
                top + progressHeight,
                roundCorner,
                roundCorner,
                backgroundPaint
            )
            left += singleStepWidth + gapBetweenSteps
        }
    }

    // 绘制进度
    private fun drawProgress(canvas: Canvas) {
        canvas.save()
        // Guards the integer divisions below: when stepCount is 0, or maxProgress is smaller than
        // stepCount so the share per step is 0, nothing is drawn.
        if (stepCount == 0 || maxProgress / stepCount == 0) {
            canvas.restore()
            return
        }
        // Integer division, e.g. maxProgress 100 with 3 steps gives 33 per step; progress 50 then
        // gives progressStep 1 and delta 17.
        val value = maxProgress / stepCount //每一步的进度 如果是 A B 两步 那每一步的进度是 总的/2
        val progressStep = progress / value //当前进度是第几步了

        val delta = progress % value // 检查是否有余数

        var left: Float
        var right: Float
        val top = 0f

        // 绘制完整的步数
        left = 0f
        if (progressStep != 0) {
            for (i in 0 until progressStep) {
                right = left + singleStepWidth
                canvas.drawRoundRect(
                    left,
                    top,
                    right,
                    top + progressHeight,
                    roundCorner,
                    roundCorner,
                    progressPaint
                )
                left += singleStepWidth + gapBetweenSteps
            }
        }

        // 如果有余数，计算当前步的进度宽度并绘制
        if (delta != 0) {
            val progressInCurrentStep = delta.toFloat()
            // In the example above the partial fill is 17 / 33 of a segment, about 0.52 *
            // singleStepWidth, and it starts after the one full segment and its gap.
            val progressWidth = progressInCurrentStep / value * singleStepWidth
            right = left + progressWidth
            canvas.drawRoundRect(
                left,
                top,
                right,
                top + progressHeight,
                roundCorner,
                roundCorner,
                progressPaint
            ) // 绘制当前步的进度
        }
        canvas.restore()
    }

    /**
     * Values of 0 or below are ignored; otherwise progress animates from its current value to the
     * target over 500 ms with ease-in-out, and each frame goes through the progress setter and
     * redraws.
     */
    fun animateProgress(progress: Int) {
        val progress = progress.toFloat()
        if (progress <= 0.0f) {
            return
        }
        val animationDuration = 500L // 动画持续时间，单位毫秒
        val progressAnimator =
            ObjectAnimator.ofInt(this, "progress", this.progress, progress.toInt())
        // 创建一个 ValueAnimator，设置起始值和结束值
        // 使用插值器（例如：AccelerateDecelerateInterpolator）以提供更平滑的动画效果
        progressAnimator.interpolator = AccelerateDecelerateInterpolator()

        // 设置动画持续时间
        progressAnimator.duration = animationDuration

        // 开始动画
        progressAnimator.start()
    }

    /**
     * Multiplies before dividing so integer truncation happens once: step 2 of 3 with maxProgress
     * 100 gives 200 / 3 = 66, which drawProgress shows as two full segments because 66 / 33 = 2
     * with no remainder. Returns 0 when stepCount is 0.
     */
    fun convertedProgress(step: Int): Int {
        if (stepCount == 0) {
            return 0
        }
        return step * maxProgress / stepCount
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The background is drawn first so the progress fill is painted on top of the track.
        drawBackground(canvas)
        drawProgress(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 计算自定义View的宽度和高度
        val width = suggestedMinimumWidth + paddingLeft + paddingRight
        val height = progressHeight.toInt() + paddingTop + paddingBottom

        // 通知系统更新测量结果
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
        calculateSingleStepWidth()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Recomputes the segment width from the final width w, which is the width drawing uses.
        calculateSingleStepWidth()
    }

    /**
     * Passing true switches the track to a translucent color and false restores the default track
     * color; the fill color does not change.
     */
    fun setBackGroundLightMode(isTopBackground: Boolean) {
        if (isTopBackground) {
            backgroundPaint.color = "#33ffffff".getColor()
        } else {
            backgroundPaint.color = "#CADBF1".getColor()
        }
        invalidate()
    }

    /**
     * Segment width depends on the gap, so it is recomputed at once and a new layout is requested.
     */
    fun setGapBetweenSteps(gapBetweenSteps: Float) {
        this.gapBetweenSteps = gapBetweenSteps
        calculateSingleStepWidth()
        requestLayout()
    }

    /**
     * Segment width depends on the step count, so it is recomputed at once and a new layout is
     * requested.
     */
    fun setStepCount(stepCount: Int) {
        this.stepCount = stepCount
        calculateSingleStepWidth()
        requestLayout()
    }

}
