/*
 * Lists preview words one per row, taking row height and text size from expanded dimension values
 * on every bind.
 */
package com.zenritec.recite.ui.teaching.adapter

import android.util.TypedValue
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenritec.recite.R
import com.zenritec.recite.net.bean.primary.WordInfo
import com.zenritec.recite.utils.ScreenUtil

class PreViewAdapter : BaseQuickAdapter<WordInfo, BaseViewHolder>(
    R.layout.layout_item_preview_word
) {

    override fun convert(holder: BaseViewHolder, item: WordInfo) {
        // Height and text size are both reapplied on each bind as pixel values from
        // getExpandedDimenPx, so a recycled row always gets the same sizes.
        holder.itemView.layoutParams.height = ScreenUtil.getExpandedDimenPx(R.dimen.primary_pre_view_item_height)
        holder.getView<TextView>(R.id.tv_preview).setTextSize(TypedValue.COMPLEX_UNIT_PX,
            ScreenUtil.getExpandedDimenPx(R.dimen.primary_pre_view_item_text_size).toFloat()
        )
        holder.getView<TextView>(R.id.tv_preview).text = item.word
    }
}
