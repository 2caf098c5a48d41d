/*
 * A view that fills its whole area with a top-to-bottom gradient between two colors. setColors
 * applies the colors in a posted UI-thread message and invalidates; until both colors are
 * non-null, onDraw draws nothing.
 */
package com.zenritec.recite.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import kotlin.jvm.JvmOverloads

/**
 * 从上到下的渐变
 */
class VGradientView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var paint: Paint = Paint()

    var startColor: Int? = null
    var endColor: Int? = null

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
    }

    /**
     * 设置颜色
     */
    fun setColors(@ColorInt start: Int, @ColorInt end: Int) {
        // The colors are stored only when the posted block runs, so reading startColor right after
        // setColors returns still gives the old value.
        post {
            startColor = start
            endColor = end
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val start = startColor
        val end = endColor
        if (start == null || end == null) return
        canvas.save()
        // The shader is rebuilt on every draw from measuredHeight, so the gradient always spans
        // the current height.
        val shader = LinearGradient(
            0F, 0F, 0F, measuredHeight.toFloat(), start, end,
            Shader.TileMode.CLAMP
        )
        paint.shader = shader
        canvas.drawRect(0F, 0F, measuredWidth.toFloat(), measuredHeight.toFloat(), paint)
        canvas.restore()
    }

}
