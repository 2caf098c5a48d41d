/*
 * Draws handwriting-style guide lines behind single-word text: three dashed lines and one solid
 * baseline. All four are placed using the font metrics of the view's own paint. Lines are drawn
 * only when the text has no whitespace and shouldDraw is true. super.onDraw runs last, so the
 * glyphs sit on top of the lines.
 */
package com.zenritec.recite.ui.teaching.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zenritec.recite.ui.learnnew.widget.WordCaptionsTextView
import com.zenritec.recite.utils.FontManager
import com.torlalin.enviornment.utils.ScreenUtils2

/**
 * 四线格TextView
 */
class FourLineGridTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Dashed 1dp stroke with 4dp dashes and 4dp gaps. Used for every line except the baseline.
     */
    private var gridPaint: Paint? = null
    private var centerPaint: Paint? = null
    /**
     * Read on every draw. Setting it does not invalidate the view, so the change appears on the
     * next redraw.
     */
    var shouldDraw: Boolean = true

    init {
        // 初始化格子画笔
        gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#336060e8")  // 20%透明度
            strokeWidth = ScreenUtils2.dp2px(1f).toFloat()
            style = Paint.Style.STROKE
            pathEffect = DashPathEffect(floatArrayOf(ScreenUtils2.dp2px(4f).toFloat(), ScreenUtils2.dp2px(4f).toFloat()), 0f) // 虚线效果
        }

        // 初始化基线画笔
        centerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#666060e8")  // 40%透明度
            style = Paint.Style.FILL
            strokeWidth = ScreenUtils2.dp2px(1f).toFloat()
        }
        typeface = FontManager.getInstance().getSemiBoldItalicFont()
    }

    override fun onDraw(canvas: Canvas) {
        // 如果文本不包含空格并且 shouldDraw 为 true，才绘制四线
        if (!WordCaptionsTextView.containsWhitespace(text) && shouldDraw) {
            val width = width.toFloat()

            // 获取文本属性
            val fontMetrics = paint.fontMetrics
            val textBottom = fontMetrics.bottom
            val textAscent = fontMetrics.ascent
            // top and ascent are negative, bottom is positive. centerY moves the baseline so the
            // line box is centered, and height / 2 is integer division. For example, height 100,
            // top -40 and bottom 10 give 50 + 20 - 5 = 65. With ascent -36, the lines then fall at
            // 29, 47, 65 (the baseline) and 83.
            val textTop = fontMetrics.top
            // 文本垂直居中时的基线位置
            val centerY = height / 2 - (textTop / 2) - (textBottom / 2)

            // 绘制四线
            // 上方线
            canvas.drawLine(0f, centerY + textAscent, width, centerY + textAscent, gridPaint!!)
            // 下方线
            canvas.drawLine(0f, centerY - textAscent / 2, width, centerY - textAscent / 2, gridPaint!!)
            // 基线
            canvas.drawLine(0f, centerY, width, centerY, centerPaint!!)
            // 上方辅助线
            canvas.drawLine(0f, centerY + textAscent / 2, width, centerY + textAscent / 2, gridPaint!!)
        }
        // Called after the lines so the text paints over them.
        super.onDraw(canvas)
    }
}
