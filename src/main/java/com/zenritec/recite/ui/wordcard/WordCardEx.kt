/*
 * Builds root titles for word cards from calroVikSpell and calroVikType. A spelling with "/" is
 * split into roots. The styled version gives each root its own gradient span and dims each
 * separator, and the plain version returns the spelling unchanged. A single root gets hyphens that
 * depend on the type. Pure picture cards and empty spellings give an empty title.
 */
package com.zenritec.recite.ui.wordcard

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import com.zenritec.recite.ui.wordcard.bean.WordCard

const val Separator = "/"
/**
 * 生成WordCard的title
 */
fun WordCard.buildDisplayTitle(
    textView: TextView,
    @ColorInt startColor: Int,
    @ColorInt endColor: Int
): CharSequence {
    var text: CharSequence = ""
    if (!purePicture() && !calroVikSpell.isNullOrEmpty()) {
        if (calroVikSpell.contains(Separator)) {
            val ssb = SpannableStringBuilder()
            // Example: "ab/cd" gives gradient "ab", a dimmed "/", then gradient "cd"; no separator
            // is added after the last part.
            val words = calroVikSpell.split(Separator)

            words.forEachIndexed { index, s ->
                ssb.append(buildRootSpannableString(s, startColor, endColor))
                if (index < words.size - 1) {
                    ssb.append(buildSeparatorSpannableString(Separator, startColor))
                }
            }
            text = ssb
        } else {
            // Type 1 gives "spell-", type 2 gives "-spell-", and any other value gives "-spell".
            // The whole result then gets one gradient span.
            text = when (calroVikType) {
                1 -> {
                    (calroVikSpell + "-")
                }
                2 -> {
                    ('-' + calroVikSpell + "-")
                }
                else -> {
                    ('-' + calroVikSpell)
                }
            }
            val textSpannableString = SpannableString(text)
            val spannable = GradientReplacementSpan(startColor, endColor)
            textSpannableString.setSpan(
                spannable,
                0,
                textSpannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text = textSpannableString
        }
    }
    return text
}

private fun buildRootSpannableString(s: String, @ColorInt startColor: Int,
                                     @ColorInt endColor: Int): SpannableString {
    val textSpannableString = SpannableString(s)
    val spannable = GradientReplacementSpan(startColor, endColor)
    textSpannableString.setSpan(
        spannable,
        0,
        textSpannableString.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return textSpannableString
}

private fun buildSeparatorSpannableString(s: String, @ColorInt color: Int): SpannableString {
    val alpha = 0.5f
    // 255 * 0.5 = 127.5 is cut to 127, so the separator uses the start color at about half
    // opacity.
    val mergeColor = ColorUtils.setAlphaComponent(color, (255 * alpha).toInt())
    val textSpannableString = SpannableString(s)
    val spannable = ForegroundColorSpan(mergeColor)
    textSpannableString.setSpan(
        spannable,
        0,
        textSpannableString.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return textSpannableString
}

/**
 * 得到标题
 */
fun WordCard.displayTitle(): CharSequence {
    var text: CharSequence = ""
    if (!purePicture() && !calroVikSpell.isNullOrEmpty()) {
        if (calroVikSpell.contains(Separator)) {
            text = calroVikSpell
        } else {
            text = when (calroVikType) {
                1 -> {
                    (calroVikSpell + "-")
                }
                2 -> {
                    ('-' + calroVikSpell + "-")
                }
                else -> {
                    ('-' + calroVikSpell)
                }
            }
        }
    }
    return text
}
