/*
 * Builds a styled sentence reporting how many words can be reviewed per minute, with an optional
 * clause for the hours needed to finish the book. Each number and unit is wrapped in
 * SpanStyleBuilder styles rendered as text, concatenated into one string, and then parsed by a
 * SpannableBuilder. The font named in those styles must be registered on that builder before
 * build() is called.
 */
package com.zenritec.recite.utils

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import richtext.SpanStyleBuilder
import richtext.SpannableBuilder
import kotlin.jvm.JvmStatic

object SpannableTextUtil {

    /**
     * 为文字赋予不同的颜色
     */
    @JvmStatic
    fun buildStyledText(context: Context,
                        words: Int,
                        hours: String?,
                        size: Int): Spannable? {
        // The word count and the hours use the given size and the bold italic font; the units only
        // take the colour.
        val wordsText = SpanStyleBuilder.Style(words.toString() + "").apply {
            color = "#6060e8"
            this.size = size
            font = "roboto_blackitalic"
        }.toText()
        val unitText = SpanStyleBuilder.Style("个").apply {
            color = "#6060e8"
        }.toText()
        var introText = "你1分钟能刷${wordsText}${unitText}单词"
        // A null or empty hours value leaves out the whole finish-time clause.
        if (!hours.isNullOrEmpty()) {
            val hoursText = SpanStyleBuilder.Style(hours).apply {
                color = "#6060e8"
                this.size = size
                font = "roboto_blackitalic"
            }.toText()
            val hourUnitText = SpanStyleBuilder.Style("小时").apply {
                color = "#6060e8"
            }.toText()
            introText += "，预计$hoursText${hourUnitText}刷完本书"
        }
        val builder = SpannableBuilder()
        // Loads the typeface from assets on every call; it must exist under this path or creation
        // fails.
        val typeface = Typeface.createFromAsset(context.resources.assets, "font/Roboto_BlackItalic.ttf")
        builder.fonts.register("roboto_blackitalic", typeface)
        return builder.build(introText)
    }
}
