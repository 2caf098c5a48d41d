/*
 * Draws the span's text in fake bold, centred vertically in its line box, and paints a 1.5dp bar
 * below the line's bottom edge. getSize measures the text and stores the width in mSize, and draw
 * reuses that width for the text box and the underline, so draw relies on getSize having run for
 * the same range. If a TouchForegroundColorSpan covers the range, the first one found sets the
 * text colour. The paint's colour and bold flag are then restored, so the underline uses the
 * original colour.
 */
package com.zenritec.recite.ui.learn.widge

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.Spanned
import android.text.style.ReplacementSpan
import com.zenritec.recite.utils.text.TouchForegroundColorSpan
import com.torlalin.enviornment.utils.DensityUtils
import kotlin.math.ceil

class BoldAndUnderLineSpan : ReplacementSpan() {

    /**
     * Width in pixels from the last getSize call, rounded up.
     */
    private var mSize = 0

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val position = RectF(x, top.toFloat(), x + mSize, bottom.toFloat())
        val fontMetrics = paint.fontMetrics
        // Centres the glyphs in the box, e.g. top 0, bottom 40, font top -30 and font bottom 8
        // give 20 + 15 - 4 = 31.
        val baseLine = (position.centerY() - fontMetrics.top / 2 - fontMetrics.bottom / 2).toInt()

        // 如果span需要特意设置颜色则使用其颜色
        var touchForegroundColorSpanList: Array<TouchForegroundColorSpan>? = null
        if (text is Spanned) {
            touchForegroundColorSpanList =
                text.getSpans(start, end, TouchForegroundColorSpan::class.java)
        }

        paint.isFakeBoldText = true
        val originColor = paint.color
        if (touchForegroundColorSpanList != null && touchForegroundColorSpanList.isNotEmpty()) {
            paint.color = touchForegroundColorSpanList[0].foregroundColor
        }
        canvas.drawText(text!!, start, end, x, baseLine.toFloat(), paint)

        paint.color = originColor
        paint.isFakeBoldText = false

        // 画下划线
        val lineStartX = x
        val lineStartY = bottom.toFloat()
        val lineEndX = lineStartX + mSize
        val lineEndY = lineStartY + DensityUtils.dp2px(1.5f)
        canvas.drawRect(lineStartX, lineStartY, lineEndX, lineEndY, paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        mSize = ceil(paint.measureText(text, start, end).toDouble()).toInt()
        return mSize
    }
}
