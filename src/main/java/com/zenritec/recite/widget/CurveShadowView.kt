/*
 * Draws a filled shape whose top edge is a quadratic curve, filled with a horizontal three-color
 * gradient over a soft drop shadow. onSizeChanged rebuilds the shared path and gradient for the
 * new size. onDraw then paints the same path twice: first with the shadow paint, then with the
 * gradient paint on top.
 */
package com.zenritec.recite.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.torlalin.enviornment.utils.ScreenUtils2
import kotlin.jvm.JvmOverloads

/**
 *
 * 带颜色渐变和阴影的带边view
 */
class CurveShadowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        const val SHADOW_COLOR = 0x453940FF
    }

    private val curvePath: Path = Path()
    private var gradient: LinearGradient? = null
    private val gradientPaint: Paint = Paint()
    private val shadowPaint: Paint = Paint()
    private val startColor: Int = 0xFF4FB0FF.toInt()
    private val centerColor: Int = 0xFF5C74FF.toInt()
    private val endColor: Int = 0xFF8753FF.toInt()
    private val shadowRadius: Float = ScreenUtils2.dpToPxFloat(7f)
    private val shadowDy: Float = ScreenUtils2.dpToPxFloat(4f)
    private val shadowDx: Float = 0f
    private var curveHeight: Float = ScreenUtils2.dpToPxFloat(20F)

    init {
        gradientPaint.isAntiAlias = true
        gradientPaint.style = Paint.Style.FILL
        shadowPaint.isAntiAlias = true
        shadowPaint.style = Paint.Style.FILL
        shadowPaint.color = SHADOW_COLOR
    }

    private fun updateGradient(width: Int, height: Int) {
        // The gradient runs along the x axis from 0 to the width, with the three colors at 0, 0.5
        // and 1; CLAMP repeats the end colors outside that span, and the height is not used.
        val gradient = LinearGradient(
            0F, 0F, width.toFloat(), 0F,
            intArrayOf(startColor, centerColor, endColor),
            floatArrayOf(0F, 0.5F, 1F),
            Shader.TileMode.CLAMP
        )
        this.gradient = gradient
        gradientPaint.shader = gradient
    }

    private fun updatePath(width: Int, height: Int) {
        curvePath.reset()
        curvePath.moveTo(0F, curveHeight)
        // The control point sits above the top edge, at y = -curveHeight/2, which bows the curve
        // upward; with curveHeight 20 and width 100 the curve runs from (0,20) to (100,20) and
        // peaks at t=0.5 at 0.25*20 + 0.5*(-10) + 0.25*20 = 5.
        curvePath.quadTo(width * 0.5f, -curveHeight * 0.5f, width.toFloat(), curveHeight)
        curvePath.lineTo(width.toFloat(), height.toFloat())
        curvePath.lineTo(0F, height.toFloat())
        curvePath.lineTo(0F, curveHeight)
        curvePath.close()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        // The layout editor preview skips the shadow layer, so there the shadow paint only fills
        // the path with its flat color.
        if (!isInEditMode) {
            shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, SHADOW_COLOR)
        }
        canvas.drawPath(curvePath, shadowPaint)
        canvas.restore()
        // The shadow layer is cleared after the shadow pass and set again at the start of the next
        // onDraw.
        shadowPaint.clearShadowLayer()
        canvas.drawPath(curvePath, gradientPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updatePath(w, h)
        updateGradient(w, h)
    }

    /**
     * Takes a dp value and stores it as pixels; the path uses it only when updatePath runs again
     * from onSizeChanged.
     */
    fun setCurveHeight(value: Float) {
        curveHeight = ScreenUtils2.dpToPxFloat(value)
        requestLayout()
    }
}
