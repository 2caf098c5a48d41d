/*
 * Span that draws a fixed word with an underline across its padded width; unlike BlankSpan it has
 * no checked state or fade.
 */
package span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * 拖入空位的词：画出该词并在下方画下划线；blankIndex 为该词在选项中的位置。
 */
class UnderlineDrawableSpan(val text: String, var blankIndex: Int) : ReplacementSpan() {

    var lineSpacing = 0f

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Width is the word plus one text size, half on each side, matching BlankSpan's sizing.
        return (paint.measureText(this.text) + paint.textSize).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val width = getSize(paint, text, start, end, null).toFloat()
        canvas.drawText(this.text, x + paint.textSize / 2, y.toFloat(), paint)
        val lineY = y + paint.descent() - lineSpacing / 2
        canvas.drawLine(x, lineY, x + width, lineY, paint)
    }
}
