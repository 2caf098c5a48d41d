/*
 * Adapter with zero or one divider row, controlled by showDivider, which posts a matching insert
 * or remove at position 0.
 */
package com.zenritec.recite.ui.ai.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenritec.recite.R

/**
 * 历史分割线适配器，最多展示一个分割线条目。
 */
class HistoryDividerAdapter : RecyclerView.Adapter<HistoryDividerAdapter.VH>() {

    var showDivider: Boolean = false
        set(value) {
            // Setting the same value posts no notification, so the notifications always match the
            // item count.
            if (field == value) return
            field = value
            if (value) {
                notifyItemInserted(0)
            } else {
                notifyItemRemoved(0)
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ai_history_divider, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // 无需额外绑定。
    }

    override fun getItemCount(): Int = if (showDivider) 1 else 0

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)
}
