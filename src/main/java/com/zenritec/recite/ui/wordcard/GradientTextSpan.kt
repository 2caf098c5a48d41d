/*
 * Colours text with a vertical gradient by setting a linear gradient shader on the paint each time
 * the draw state is updated.
 */
package com.zenritec.recite.ui.wordcard

import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

/**
 * 渐变色TextSpan
 */
class GradientTextSpan(private val startColor: Int, private val endColor: Int) :
    CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(tp: TextPaint) {
        val fontMetrics = tp.fontMetrics
        // The limits come only from font metrics, with no baseline offset. For example, top -40,
        // ascent -36 and descent 10 give a gradient from y=4 to y=46.
        val top = fontMetrics.ascent - fontMetrics.top
        val bottom = fontMetrics.descent - fontMetrics.ascent
        tp.shader = LinearGradient(
            0f, top, 0f, bottom, startColor, endColor, Shader.TileMode.CLAMP
        )
    }
}
