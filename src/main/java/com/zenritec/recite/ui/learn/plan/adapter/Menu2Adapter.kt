/*
 * Binds each string into an item_menu_2 cell through BaseQuickAdapter. For the cell whose layout
 * position equals selectedPosition, it bolds and recolours the text and swaps the background.
 */
package com.zenritec.recite.ui.learn.plan.adapter

import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenritec.recite.R

@Deprecated("Replace with FoldableGridAdapter")
class Menu2Adapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_menu_2) {

    /**
     * Defaults to the first cell, and callers change it and refresh the adapter to move the
     * highlight.
     */
    @JvmField var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: String) {
        val textView: TextView = holder.getView(R.id.text)
        val container: RelativeLayout = holder.getView(R.id.layout)
        textView.text = item

        if (selectedPosition == holder.layoutPosition) {
            textView.paint.isFakeBoldText = true
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.color_blue_tab))
            container.setBackgroundResource(R.drawable.bg_menu_2)
        } else {
            textView.paint.isFakeBoldText = false
            // Unselected text uses color_tab_unselect here, while FoldableGridAdapter uses
            // tab_item_menu2_text.
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.color_tab_unselect))
            container.setBackgroundResource(R.drawable.bg_menu_2_normal)
        }
    }
}
