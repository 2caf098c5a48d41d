/*
 * Lists phonemes as slash-wrapped labels and highlights the row at selectedPosition with the
 * selected state and an accent text color.
 */
package com.zenritec.recite.ui.teaching.adapter

import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenritec.recite.R

class PrimaryResultPhonemeAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.layout_primary_phoneme_item,
        data
    ) {

    /**
     * Compared with each holder's adapterPosition during binding, so a change shows only on rows
     * rebound afterwards. The default highlights the first row, and a value matching no row
     * highlights nothing.
     */
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: String) {
        val phonemeTv = holder.getView<TextView>(R.id.tv_phoneme)
        val phonemeVg = holder.getView<LinearLayout>(R.id.ll_phoneme)
        // Example: the item ae is shown as /ae/.
        phonemeTv.text = "/$item/"
        phonemeVg.isSelected = holder.adapterPosition == selectedPosition
        phonemeTv.setTextColor(
            if (holder.adapterPosition == selectedPosition) {
                phonemeTv.resources.getColor(R.color.color_6060e8)
            } else {
                phonemeTv.resources.getColor(R.color.color_3D3D46)
            }
        )
    }
}
