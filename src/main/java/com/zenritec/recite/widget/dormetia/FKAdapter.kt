/*
 * Adapter for the shortcut strip that inflates each row from the layout resource its item declares
 * and attaches the item's click listener. setData replaces the items and records a
 * viewType-to-layout map, which createItemView looks up afterwards. The map is therefore filled
 * before any row is created.
 */
package com.zenritec.recite.widget.dormetia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenritec.recite.ui.mine.adapter.RAdapter
import dormetia.DormeTiaItem

class FKAdapter : RAdapter<DormeTiaItem>() {
    private var items = mutableListOf<DormeTiaItem>()
    /**
     * A later item with the same viewType overwrites the earlier layout, so each viewType should
     * use one layoutRes.
     */
    val layoutIds = mutableMapOf<Int, Int>()
    var itemHeight = -1
    override fun getDataSize(): Int {
        return when {
            items.isEmpty() -> 0
            else -> items.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun createItemView(group: ViewGroup?, viewType: Int): View {
        // Only viewTypes registered by setData have a layout here; any other falls back to 0.
        val id = layoutIds.getOrDefault(viewType, 0)
        val view = LayoutInflater.from(group?.context).inflate(id, group, false)
        // -1 keeps the height from the inflated layout. Any other value overrides it, e.g. 120
        // makes every row 120 px tall.
        if (itemHeight != -1) {
            view.layoutParams.height = itemHeight
        }
        return view
    }

    override fun bindItemView(convertView: View, item: DormeTiaItem, position: Int, extra: Int) {
        // Only the click listener is bound; the row's content comes from its inflated layout
        // alone.
        convertView.setOnClickListener(item.listener)
    }

    fun setData(list: MutableList<DormeTiaItem>) {
        items.run {
            // The items are copied into this adapter's own list, so later changes to the caller's
            // list do not reach it until setData runs again.
            clear()
            addAll(list)
            list.forEach {
                layoutIds[it.viewType] = it.layoutRes
            }
        }
        notifyDataSetChanged()
    }

    override fun getItem(index: Int): DormeTiaItem {
        return items[index]
    }
}
