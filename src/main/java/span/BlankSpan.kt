/*
 * Replacement span for one blank in a sentence: it is sized to the filled word or, while empty, to
 * the answer. It draws the word once filled, colours it by correctness once checked, and always
 * underlines the slot at the span's alpha.
 */
package span

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * 填空题的一个空位：未填时画一条与答案等宽的下划线，填入后画所填的词；检查后答对为绿色，答错为红色。
 */
class BlankSpan(val mode: Int, val answer: String) : ReplacementSpan() {

    var filledWord: String? = null
    var blankIndex = -1
    var checked = false
    var lineSpacing = 0f
    var alpha = 255 // 淡出时由 0..255 设置

    private fun shownText(): String = filledWord ?: answer

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Half a text size of padding goes on each side: a 40px word at textSize 20 gives 60px,
        // with the word drawn from x + 10.
        return (paint.measureText(shownText()) + paint.textSize).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val width = getSize(paint, text, start, end, null).toFloat()
        val oldColor = paint.color
        val oldAlpha = paint.alpha
        paint.alpha = alpha
        val word = filledWord
        if (word != null) {
            if (checked) {
                paint.color = if (word == answer) Color.parseColor("#3de068") else Color.parseColor("#ff5a5a")
                // Setting the colour also replaces the alpha, so the fade alpha is applied again.
                paint.alpha = alpha
            }
            canvas.drawText(word, x + paint.textSize / 2, y.toFloat(), paint)
        }
        paint.color = oldColor
        paint.alpha = alpha
        val lineY = y + paint.descent() - lineSpacing / 2
        canvas.drawLine(x, lineY, x + width, lineY, paint)
        paint.alpha = oldAlpha
    }
}
