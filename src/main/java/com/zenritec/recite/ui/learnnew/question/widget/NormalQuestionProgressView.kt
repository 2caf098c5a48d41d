/*
 * Draws a compact segmented progress bar for a set of questions. A background drawable fills a
 * fixed bar area, and one small rounded segment per question sits on top, with answered ones
 * filled in order. updateProgress stores the counts and invalidates. applyLightMode and
 * applyDarkMode swap the background drawable and the segment colours. onDraw reads all of this
 * state on each pass, and the size comes from fixed dp values rather than the parent's
 * constraints.
 */
package com.zenritec.recite.ui.learnnew.question.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.zenritec.recite.R
import com.zenritec.recite.utils.ResourceUtils
import com.zenritec.recite.utils.dismode.NightModeUtils
import com.torlalin.enviornment.utils.ScreenUtils2

class NormalQuestionProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private var progressDrawable: Drawable? = null
    /**
     * Bar area in pixels, converted from dp once in init. Both the drawable bounds and the segment
     * layout use it.
     */
    private var barWidth: Int
    private var barHeight: Int
    private var segmentGap: Int
    /**
     * Assigning these directly does not redraw. updateProgress sets both and then invalidates.
     */
    var questionCount = 0
    var answeredCount = 0
    private val defaultCount = 7
    private val filledPaint: Paint
    private val unfilledPaint: Paint

    /**
     * Kept apart from unfilledPaint. onDraw copies it onto the paint, so mode switches only need
     * to change this field.
     */
    private var unfilledColor = ResourceUtils.getColor(R.color.color_b6b6cb_alpha40)

    init {
        unfilledColor = if (NightModeUtils.getInstance().isNightModeEnabled) {
            ResourceUtils.getColor(R.color.color_66ffffff)
        } else {
            ResourceUtils.getColor(R.color.color_b6b6cb_alpha40)
        }
        unfilledPaint = Paint()
        unfilledPaint.isAntiAlias = true
        unfilledPaint.color = unfilledColor
        filledPaint = Paint()
        filledPaint.isAntiAlias = true
        filledPaint.color = ResourceUtils.getColor(R.color.app_color_green)
        barWidth = ScreenUtils2.dp2px(45f)
        barHeight = ScreenUtils2.dp2px(7f)
        segmentGap = ScreenUtils2.dp2px(3f)
    }
    
    /**
     * 应用亮色模式
     */
    fun applyLightMode() {
        progressDrawable = ResourceUtils.getDrawable(R.drawable.bg_normal_question_progress)
        progressDrawable!!.setBounds(0, 0, barWidth, barHeight)
        // The unfilled colour still follows the global night-mode flag here, while the filled
        // colour is always green.
        unfilledColor = if (NightModeUtils.getInstance().isNightModeEnabled) {
            ResourceUtils.getColor(R.color.color_66ffffff)
        } else {
            ResourceUtils.getColor(R.color.color_b6b6cb_alpha40)
        }
        filledPaint.color = ResourceUtils.getColor(R.color.app_color_green)
        invalidate()
    }
    
    /**
     * 应用暗色模式
     */
    fun applyDarkMode () {
        progressDrawable = ResourceUtils.getDrawable(R.drawable.bg_normal_question_progress_dark)
        progressDrawable!!.setBounds(0, 0, barWidth, barHeight)
        filledPaint.color = ResourceUtils.getColor(R.color.color_ffffff)
        unfilledColor = ResourceUtils.getColor(R.color.color_66ffffff)
        invalidate()
    }
    
    /**
     * 更新进度
     * @param total 总数
     * @param completed 已完成数
     */
    fun updateProgress(total: Int, completed: Int) {
        questionCount = total
        answeredCount = completed
        // Falls back to the light background when neither mode method has run yet.
        if (progressDrawable == null) {
            progressDrawable = ResourceUtils.getDrawable(R.drawable.bg_normal_question_progress)
        }
        progressDrawable!!.setBounds(0, 0, barWidth, barHeight)
        invalidate()
    }
    
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        progressDrawable?.draw(canvas)
        if (questionCount > 0) {
            val glow = ScreenUtils2.dpToPxFloat(2f)
            // Segment width in whole pixels, leaving one gap before each segment
            val segWidth = (barWidth - segmentGap) / questionCount - segmentGap
            var startX = 0
            for (i in 0 until questionCount) {
                startX += segmentGap
                // Segments whose index is below answeredCount are filled, so any count at or above
                // questionCount fills them all.
                val paint = if (answeredCount > i) {
                    filledPaint
                } else {
                    unfilledPaint.color = unfilledColor
                    unfilledPaint
                }
                // Each segment is 3dp tall, starts 2dp down and is centred in the 7dp bar, with
                // 1.5dp corner radii.
                canvas.drawRoundRect(
                    startX.toFloat(),
                    glow,
                    startX.toFloat() + segWidth,
                    (glow + ScreenUtils2.dp2px(3f)),
                    ScreenUtils2.dpToPxFloat(1.5f),
                    ScreenUtils2.dpToPxFloat(1.5f),
                    paint
                )
                startX += segWidth
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure specs are ignored. The view always asks for the bar size plus padding.
        val measuredWidth = paddingLeft + barWidth + paddingRight
        val measuredHeight = paddingBottom + barHeight + paddingTop
        setMeasuredDimension(measuredWidth, measuredHeight)
    }
}
