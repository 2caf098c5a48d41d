/*
 * Shows a list of words as styled chips inside a flex container from its inflated layout. The view
 * attaches its layout to itself at construction, and setData builds one TextView per word and
 * appends it to that container.
 */
package com.zenritec.recite.ui.teaching.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import dimen.dpToPx
import com.google.android.flexbox.FlexboxLayout
import com.zenritec.recite.R
import com.zenritec.recite.databinding.LayoutConsolidatingViewBinding
import com.zenritec.recite.net.bean.primary.ConsolidatingWord

class ConsolidatingView @JvmOverloads constructor(
    context: Context,
    attrs:AttributeSet?=null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutConsolidatingViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Appends without clearing, so calling this twice shows each word twice; an empty list adds
     * nothing.
     */
    fun setData(consolidatingWords: List<ConsolidatingWord>) {
        consolidatingWords.forEach {
            val tv = TextView(context)
            tv.text = it.word
            tv.textSize = 18F
            // dp values are converted to pixels for this device and truncated to whole pixels by
            // toInt.
            tv.setPadding(context.dpToPx(12).toInt(), context.dpToPx(4).toInt(),
                context.dpToPx(12).toInt(),context.dpToPx(4).toInt())
            // FlexboxLayout params are used so the flex container applies these margins when it
            // wraps chips onto new lines.
            val params = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(
                context.dpToPx(5).toInt(),
                context.dpToPx(5).toInt(),
                context.dpToPx(5).toInt(),
                context.dpToPx(5).toInt()
            )
            tv.layoutParams = params
            tv.typeface = Typeface.DEFAULT_BOLD
            tv.setTextColor(Color.parseColor("#F55F5F"))
            tv.setBackgroundResource(R.drawable.consolidating_word_bg)
            binding.flConsolidating.addView(tv)
        }
    }
}
