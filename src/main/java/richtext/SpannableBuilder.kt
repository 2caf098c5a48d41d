/*
 * Parses marked-up text in one pass. Text between tags is copied into out, and each opening tag is
 * remembered with its start offset in out. A closing tag takes the latest open tag of the same
 * name and styles out from that offset to the current end. Offsets are measured in out, not in the
 * input, so dropped tags never shift the ranges. Typefaces must be registered in fonts before
 * build for font-family to take effect.
 */
package richtext

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import android.text.style.StyleSpan
import java.util.regex.Pattern

/**
 * 富文本构建：读带标记的文字 (`<span style="color:..;font-size:..;font-weight:bold;font-family:..">`
 * from SpanStyleBuilder.Style, and `<b>`), drops the tags and puts the matching spans on their
 * text. Other text, unknown tags included, stays as it is.
 */
class SpannableBuilder {

    /** 字体表: the names styles use (font-family) and their typefaces */
    val fonts = Fonts()

    class Fonts {
        private val typefaces = HashMap<String, Typeface>()

        fun register(name: String, typeface: Typeface) {
            typefaces[name] = typeface
        }

        fun get(name: String): Typeface? = typefaces[name]
    }

    fun build(text: CharSequence?): Spannable {
        val out = SpannableStringBuilder()
        if (text == null) return out
        // Open tags: the tag name, its style (null for <b>) and where its text starts in out.
        val open = ArrayList<Triple<String, String?, Int>>()
        val matcher = TAG.matcher(text)
        var last = 0
        while (matcher.find()) {
            out.append(text, last, matcher.start())
            last = matcher.end()
            // Group 1 is "/" for a closing tag and empty otherwise.
            val closing = matcher.group(1).isNotEmpty()
            // TAG matches without regard to case, so names are lower-cased and "<B>" can be closed
            // by "</b>".
            val name = matcher.group(2).lowercase()
            if (!closing) {
                // Opening tags never reach the output; one that is never closed gets no span.
                open.add(Triple(name, matcher.group(3), out.length))
                continue
            }
            // Searching from the end lets tags close out of order. In "<b><span>x</b>y</span>",
            // "</b>" makes "x" bold and "</span>" then covers "xy".
            val index = open.indexOfLast { it.first == name }
            if (index < 0) {
                // A closing tag with no open match is kept as literal text.
                out.append(matcher.group())
                continue
            }
            val tag = open.removeAt(index)
            applyStyle(out, tag.first, tag.second, tag.third, out.length)
        }
        // Copies the text after the last tag, or all of it when there are no tags.
        out.append(text, last, text.length)
        return out
    }

    private fun applyStyle(out: SpannableStringBuilder, name: String, style: String?, start: Int, end: Int) {
        // Empty ranges such as "<b></b>" get no span.
        if (start >= end) return
        if (name == "b") {
            out.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return
        }
        // For example, "color:#ff0000;font-size:16;" splits into three items. The trailing empty
        // item has no value and is skipped, as is any item without a colon.
        for (item in (style ?: "").split(';')) {
            val key = item.substringBefore(':').trim()
            val value = item.substringAfter(':', "").trim()
            if (value.isEmpty()) continue
            // An unparsable color, a non-integer size, a weight other than bold, an unregistered
            // font or an unknown key yields null and adds nothing. Sizes are taken as dip.
            val span: Any? = when (key) {
                "color" -> runCatching { ForegroundColorSpan(Color.parseColor(value)) }.getOrNull()
                "font-size" -> value.toIntOrNull()?.let { AbsoluteSizeSpan(it, true) }
                "font-weight" -> if (value == "bold") StyleSpan(Typeface.BOLD) else null
                "font-family" -> fonts.get(value)?.let { TypefaceSpan2(it) }
                else -> null
            }
            if (span != null) out.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /** Draws its text in the given typeface (android's TypefaceSpan(Typeface) needs API 28). */
    private class TypefaceSpan2(private val typeface: Typeface) : MetricAffectingSpan() {
        override fun updateDrawState(paint: TextPaint) {
            paint.typeface = typeface
        }

        override fun updateMeasureState(paint: TextPaint) {
            paint.typeface = typeface
        }
    }

    private companion object {
        /**
         * The style value may not contain a double quote. A tag with any other attribute does not
         * match and stays as text.
         */
        val TAG: Pattern = Pattern.compile("<(/?)(span|b)(?:\\s+style=\"([^\"]*)\")?\\s*>", Pattern.CASE_INSENSITIVE)
    }
}
