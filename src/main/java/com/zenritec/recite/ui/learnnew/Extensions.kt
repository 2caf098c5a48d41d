/*
 * Copies spans from text onto this builder, shifting them left by start, and checks a reviewed
 * word's learnState for one mask bit.
 */
package com.zenritec.recite.ui.learnnew

import android.text.NoCopySpan
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.zenritec.recite.utils.WordUtils
import app.review.model.ReviewingResultWord

fun SpannableStringBuilder.setSubSpan(
    text: CharSequence,
    start: Int,
    end: Int
) {
    if (text is Spanned) {
        val spans = text.getSpans(0, text.length, Any::class.java)
        for (i in spans.indices) {
            // Spans that implement NoCopySpan are meant not to be copied into other text.
            if (spans[i] !is NoCopySpan) {
                val subStart: Int = text.getSpanStart(spans[i]) - start
                val subEnd: Int = text.getSpanEnd(spans[i]) - start
                val flags: Int = text.getSpanFlags(spans[i])
                // With start 5 and end 10, a span at 6..8 becomes 1..3; a span at 3..8 gives -2
                // and is skipped.
                if (subStart >= 0 && subStart <= end - start && subEnd >= 0 && subEnd <= end - start) {
                    setSpan(spans[i], subStart, subEnd, flags)
                }
            }
        }
    }
}

fun ReviewingResultWord.isFamiliar(): Boolean {
    return try {
        WordUtils.hasMask(learnState, 65536)
    } catch (e: Throwable) {
        false
    }
}
