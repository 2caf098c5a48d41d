/*
 * Lists phonemes with their pronunciation scores and highlights one selected row.
 */
package com.zenritec.recite.ui.learn.adapter

import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenritec.recite.R
import com.zenritec.recite.utils.ResourceUtils
import eval.model.Phoneme
import app.config2.ResultColorizer

class PhonemeAdapter(
    data: MutableList<Phoneme>
) : BaseQuickAdapter<Phoneme, BaseViewHolder>(R.layout.layout_phoneme_item, data) {
    /**
     * Row index drawn as selected; only convert reads it, so rows must be rebound after it
     * changes.
     */
    var selectedPosition: Int = 0
    var phoneticType: String? = null
    var hideScore: Boolean = false
    /**
     * The selected row gets one fixed text color for both fields, while other rows color the score
     * with ResultColorizer.scoreColor of that score; hideScore blanks the number but keeps the
     * coloring.
     */
    override fun convert(holder: BaseViewHolder, item: Phoneme) {
        val phoneme = holder.getView<TextView>(R.id.tv_phoneme)
        val score = holder.getView<TextView>(R.id.tv_phoneme_score)
        val llPhoneme = holder.getView<LinearLayout>(R.id.ll_phoneme)
        phoneme.text = item.convert2Phonetics(phoneticType)
        score.text = if (hideScore) "" else item.getPronunciation().toString()

        llPhoneme.isSelected = holder.adapterPosition == selectedPosition
        phoneme.setTextColor(if (holder.adapterPosition == selectedPosition) Color.parseColor("#fffffe") else ResourceUtils.getColor(R.color.color_19263A))
        score.setTextColor(if (holder.adapterPosition == selectedPosition) Color.parseColor("#fffffe") else ResourceUtils.getColor(ResultColorizer.scoreColor(item.getPronunciation())))
    }
}
