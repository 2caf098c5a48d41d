/*
 * Draws a run of text filled with a vertical gradient. getSize measures the text width, stores it,
 * and copies the paint's own font metrics so the line height stays the same. draw then puts a
 * gradient shader around the baseline on the paint and draws the text with it.
 */
package com.zenritec.recite.ui.wordcard

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.style.ReplacementSpan

class GradientReplacementSpan(private val startColor: Int, private val endColor: Int) :
    ReplacementSpan() {

    /**
     * Holds the width from the latest getSize call. It stays 0 until the span has been measured.
     */
    var measuredWidth: Int = 0

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val fontMetrics = paint.fontMetrics
        // E.g. on the first line (baseline 40), top -40, ascent -36, descent 10 gives a gradient
        // from y=4 to y=46; later lines shift with their baseline.
        val top = y + fontMetrics.ascent
        val bottom = y + fontMetrics.top + fontMetrics.descent - fontMetrics.ascent
        paint.shader = LinearGradient(
            0f, top, 0f, bottom, startColor, endColor, Shader.TileMode.CLAMP
        )
        // The !! throws if the layout passes null text.
        canvas.drawText(text!!, start, end, x, y.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        measuredWidth = paint.measureText(text, start, end).toInt()
        val fontMetrics = paint.fontMetricsInt
        // fm is null when only the width is needed. Otherwise the span reports the paint's metrics
        // unchanged.
        if (null != fm) {
            fm.top = fontMetrics.top
            fm.ascent = fontMetrics.ascent
            fm.descent = fontMetrics.descent
            fm.bottom = fontMetrics.bottom
        }
        return measuredWidth
    }
}
