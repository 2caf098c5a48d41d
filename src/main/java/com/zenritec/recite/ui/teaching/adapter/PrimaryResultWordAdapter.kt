/*
 * Shows each given CharSequence, styled spans included, as the text of one word row.
 */
package com.zenritec.recite.ui.teaching.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenritec.recite.R

class PrimaryResultWordAdapter(data: MutableList<CharSequence>) :
    BaseQuickAdapter<CharSequence, BaseViewHolder>(
        R.layout.layout_primary_word_item,
        data
    ) {
    override fun convert(holder: BaseViewHolder, item: CharSequence) {
        holder.getView<TextView>(R.id.tv_word).text = item
    }
}
