/*
 * Draws a circular gauge: a thick arc track, a gradient-filled value arc inside it, tick marks
 * along the track centerline and a ring marking the current percent. onSizeChanged derives the
 * center, radius and bar thickness from the width alone, then rebuilds the gradient shader.
 * onMeasure sizes the height to reach the arc's lowest point, and onDraw paints the four layers in
 * order from shared paint and geometry fields. The percent is set directly or through a
 * ValueAnimator that also reports each frame to animListener. valueScalePaint is shared by the
 * ticks and the ring, so each draw step sets its own stroke width and color first.
 */
package com.zenritec.recite.ui.mine.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import com.zenritec.recite.R
import sc.AnimListener
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin

class GaugeBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private var backgroundBarColor: Int = Color.GRAY
    private var valueScaleColor: Int = Color.WHITE

    /**
     * Angles follow Canvas.drawArc: degrees clockwise from the positive x axis. The defaults start
     * at the lower left and sweep 240° over the top to 30° at the lower right, leaving a 120° gap
     * at the bottom.
     */
    private var startAngle = 150f
    private var sweepAngle = 240f

    private var backgroundPaint = Paint()
    private var valuePaint = Paint()
    private var valueScalePaint = Paint()
    private var helpPaint = Paint()

    var centerX = 0f
    var centerY = 0f
    var radius = 0f

    /**
     * onSizeChanged overwrites this with radius / 4 whenever the width is nonzero, so the
     * attribute value only matters until the first size change.
     */
    private var barHeight: Float = 0f
    private var valueBarSpace: Float = 10f
    private var valueScaleWidth: Float = 10f
    private var valueScaleLength: Float = 0f
    private var valueScaleCount: Int = 9
    private var valueColors: MutableList<Int> = mutableListOf()
    private var animator: Animator? = null

    private var currentPercentValue = 0

    private var currentValueCircleRadius: Float = 0f
    private var currentValueCircleStrokeWidth: Float = 0f
    private var currentValueCircleColor: Int = Color.WHITE

    private var valueScaleColorGray = Color.BLACK
    private var valueGradientShader: SweepGradient? = null

    init {
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.GaugeView, 0, 0)
        backgroundBarColor = ta.getColor(R.styleable.GaugeView_innerBarColor, Color.GRAY)
        valueScaleColor = ta.getColor(R.styleable.GaugeView_outterValueScaleColor, Color.WHITE)

        startAngle = ta.getFloat(R.styleable.GaugeView_startAngle, 150f)
        sweepAngle = ta.getFloat(R.styleable.GaugeView_sweepAngle, 240f)

        barHeight = ta.getDimension(R.styleable.GaugeView_barHeight, 0f)
        valueBarSpace = ta.getDimension(R.styleable.GaugeView_valueBarSpace, 10f)

        valueScaleLength = ta.getDimension(R.styleable.GaugeView_valueScaleLength, 0f)
        valueScaleWidth = ta.getDimension(R.styleable.GaugeView_valueScaleWidth, valueScaleWidth)
        valueScaleCount = ta.getInt(R.styleable.GaugeView_valueScaleCount, valueScaleCount)

        valueScaleColorGray = ta.getColor(R.styleable.GaugeView_valueScaleColorGray, valueScaleColorGray)

        currentValueCircleRadius = ta.getDimension(R.styleable.GaugeView_currentValueCircleRadius, 0f)
        currentValueCircleStrokeWidth = ta.getDimension(R.styleable.GaugeView_currentValueCircleStrokeWidth, 0f)
        currentValueCircleColor = ta.getColor(R.styleable.GaugeView_currentValueCircleColor, Color.WHITE)

        backgroundPaint.apply {
            color = backgroundBarColor
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
        }
        valuePaint.apply {
            color = Color.GREEN
            strokeWidth = 20f
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
        }
        valueScalePaint.apply {
            color = valueScaleColor
            strokeWidth = valueScaleWidth
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
        }
        helpPaint.apply {
            color = Color.RED
            strokeWidth = 5f
            style = Paint.Style.STROKE
        }

        ta.recycle()
    }

    private fun drawBackBar(canvas: Canvas?) {
        backgroundPaint.strokeWidth = barHeight
        // The bounds are inset by half the stroke, so the stroke's outer edge touches radius. This
        // puts the arc centerline at radius - barHeight / 2, the same line the ticks and the ring
        // use.
        canvas?.drawArc(
            centerX - radius + barHeight / 2, centerY - radius + barHeight / 2,
            centerX + radius - barHeight / 2, centerY + radius - barHeight / 2,
            startAngle, sweepAngle, false, backgroundPaint
        )

    }

    private fun drawCurrentValueCircle(canvas: Canvas?) {
        val r = radius - barHeight / 2
        // The ring center sits on the bar centerline at the value angle. With the defaults and 50
        // percent, 240 * 50 / 100 + 150 = 270°, the top of the gauge.
        val valueAngle = sweepAngle * currentPercentValue / 100 + startAngle
        val x = centerX + r * cos(Math.toRadians(valueAngle.toDouble())).toFloat()
        val y = centerY + r * sin(Math.toRadians(valueAngle.toDouble())).toFloat()
        // Zero or negative sizes fall back to values derived from barHeight. The results are
        // written back to the fields, so they stay fixed after the first draw even if barHeight
        // changes later.
        if (currentValueCircleRadius <= 0) {
            currentValueCircleRadius = barHeight / 2 - valueBarSpace
        }
        if (currentValueCircleStrokeWidth <= 0) {
            currentValueCircleStrokeWidth = currentValueCircleRadius / 2
        }

        valueScalePaint.strokeWidth = currentValueCircleStrokeWidth
        valueScalePaint.color = currentValueCircleColor

        canvas?.drawArc(
            x - currentValueCircleRadius, y - currentValueCircleRadius,
            x + currentValueCircleRadius, y + currentValueCircleRadius,
            0f, 360f, false, valueScalePaint
        )
    }

    private fun drawValueBar(canvas: Canvas?) {
        // The stroke is narrower than the track by valueBarSpace on each side, which leaves a gap
        // of that width between the value arc and each edge of the track.
        valuePaint.strokeWidth = barHeight - valueBarSpace * 2
        val valueAngle = sweepAngle * currentPercentValue / 100
        canvas?.drawArc(
            centerX - radius + barHeight / 2, centerY - radius + barHeight / 2,
            centerX + radius - barHeight / 2, centerY + radius - barHeight / 2,
            startAngle, valueAngle, false, valuePaint
        )

    }


    private fun drawValueScale(canvas: Canvas?) {
        // This uses the same write-back default as the ring: a third of the value bar's stroke,
        // kept after the first draw.
        if (valueScaleLength <= 0) {
            valueScaleLength = (barHeight - 2 * valueBarSpace) / 3
        }
        val outerRadius = radius - barHeight / 2 + valueScaleLength / 2
        val innerRadius = radius - barHeight / 2 - valueScaleLength / 2
        valueScalePaint.strokeWidth = valueScaleWidth
        for (i in 0 until valueScaleCount) {
            // Ticks are spread evenly from 0 to 100 percent, every 12.5 with 9 ticks. A tick turns
            // gray only when it lies beyond the current percent, so at 30 the ticks at 0, 12.5 and
            // 25 keep valueScaleColor.
            val percent = i * 1.0f / (valueScaleCount - 1) * 100
            if (percent > currentPercentValue) {
                valueScalePaint.color = valueScaleColorGray
            } else {
                valueScalePaint.color = valueScaleColor
            }
            val valueAngle = startAngle + sweepAngle * percent / 100
            val startX = centerX + outerRadius * cos(Math.toRadians(valueAngle.toDouble())).toFloat()
            val startY = centerY + outerRadius * sin(Math.toRadians(valueAngle.toDouble())).toFloat()
            val endX = centerX + innerRadius * cos(Math.toRadians(valueAngle.toDouble())).toFloat()
            val endY = centerY + innerRadius * sin(Math.toRadians(valueAngle.toDouble())).toFloat()
            canvas?.drawLine(
                startX, startY, endX, endY, valueScalePaint
            )
        }

    }

    private fun setValueGradientShader() {
        // The stop array below has exactly three entries, and SweepGradient requires as many
        // colors as positions, so valueColors must hold three colors.
        if (this.valueColors.isEmpty()) {
            this.valueColors.addAll(listOf(Color.GREEN, Color.YELLOW, Color.RED))
        }
        // SweepGradient measures from 0° clockwise. With a 240° sweep the stops sit at 0, 1/3 and
        // 2/3 of a full turn, which after rotation are the start, middle and end of the arc.
        valueGradientShader = SweepGradient(
            centerX, centerY,
            valueColors.toIntArray(),
            floatArrayOf(0f, sweepAngle / 360 / 2, sweepAngle / 360)
        )
        // The rounded cap reaches back before startAngle, so the gradient start is rotated back by
        // an angle taken from the stroke width over the centerline radius. For example, with
        // radius 200, barHeight 50 and valueBarSpace 10, asin(30 / 175) ≈ 9.87°, giving a rotation
        // of about 140.13°.
        val sweepRadians =
            asin((barHeight - 2 * valueBarSpace) * 1.0 / (radius - barHeight / 2))
        val sweepDegrees = (sweepRadians * 360 / ( 2 * Math.PI)).toFloat()
        val matrix = Matrix()
        // This depends on centerX, centerY and radius, so onSizeChanged rebuilds it. Colors set
        // before layout are kept and picked up there.
        matrix.setRotate(startAngle - sweepDegrees, centerX, centerY)
        valueGradientShader!!.setLocalMatrix(matrix)
        valuePaint.shader = valueGradientShader
    }

    /**
     * 带动画效果地更新进度
     */
    fun animateToPercent(percent: Int) {
        // The new animation starts from currentPercentValue, which the update listener writes each
        // frame. A new target therefore continues from the shown position instead of jumping.
        animator?.apply {
            if (isRunning) {
                cancel()
            }
        }
        animator = ValueAnimator.ofInt(currentPercentValue, percent).setDuration(1000).apply {
            addUpdateListener {
                val tmpPercent = it.animatedValue as Int
                this@GaugeBarView.setCurrentPercent(tmpPercent)
                this@GaugeBarView.animListener?.onPercentChanged(tmpPercent)
            }
        }
        animator!!.start()
    }

    var animListener: AnimListener? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Debug builds outline the view bounds in red. Layers go back to front, and the ring comes
        // last because it leaves valueScalePaint with its own width and color; drawValueScale
        // resets both on the next frame.
        if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), helpPaint)
        }
        drawBackBar(canvas)
        drawValueBar(canvas)
        drawValueScale(canvas)
        drawCurrentValueCircle(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The center sits width / 2 from the top, and the arc ends lie cornerAngle from straight
        // down, cos(cornerAngle) * r below the center. For example, width 400 with the defaults
        // gives 200 * 1.5 = 300, plus a stroke margin of 25 * 0.5 = 12.5, so 312. Note that width
        // / 16 equals barHeight / 2 once barHeight is radius / 4.
        val cornerAngle = (360.0 - sweepAngle) / 2
        val sinDouble = abs(cos(Math.toRadians(cornerAngle)))
        val width = measuredWidth / 2 * (1 + sinDouble)
        val height = (if (barHeight <= 0) measuredWidth.toFloat() / 16 else barHeight / 2) * (1 - sinDouble)
        // The height is never less than half the width.
        setMeasuredDimension(measuredWidth, (width + height).toInt().coerceAtLeast(measuredWidth / 2))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 计算仪表盘中心点坐标
        centerX = width / 2f
        // centerY also comes from width, because the gauge is a circle of diameter width anchored
        // to the top, and the measured height cuts it off below.
        centerY = width / 2f

        // 计算仪表盘半径
        radius = width / 2f
        if(width > 0) {
            barHeight = radius / 4
            setValueGradientShader()
        }

    }

    /**
     * This recolors only the track paint; this Int overload leaves the View's background drawable
     * as it is.
     */
    fun setBackground(backgroundColor: Int) {
        backgroundPaint.color = backgroundColor
        invalidate()
    }

    /**
     * The value is stored without clamping, and the arc, ticks and ring all scale sweepAngle by
     * it. For example, 50 draws the value arc over 120° of the default 240°.
     */
    fun setCurrentPercent(percent: Int) {
        currentPercentValue = percent
        invalidate()
    }

    /**
     * Replaces the colors and rebuilds the shader; setValueGradientShader needs exactly three
     * colors.
     */
    fun setValueColor(vararg color: Int) {
        valueColors.clear()
        valueColors.addAll(color.asList())
        setValueGradientShader()
        invalidate()

    }
}
