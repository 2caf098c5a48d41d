/*
 * Shows a list of strings as a grid page, with a toggle cell that switches between a capped view
 * and the full list. The item count and the toggle's position both derive from the expanded flag
 * and pageSize, so getItemCount, getItemViewType and onBindViewHolder must agree on them.
 * toggleFold flips the flag, logs an event and rebinds everything. Item taps reach itemClickEvent
 * only for cells with text, and the cell whose layout position equals selectedPosition is
 * highlighted.
 */
package com.zenritec.recite.ui.learn.plan.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.urls.ViewInflater
import app.util.fn.ItemClickListener
import com.zenritec.recite.R
import app.analytics.TrackingHelper
import com.zenritec.recite.utils.ScreenUtil
import kotlin.math.min

class FoldableGridAdapter(
    private val itemList: List<String>,
    val tabName: String?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers set this and rebind, and ItemViewHolder.bind highlights the cell whose layout
     * position matches.
     */
    @JvmField var selectedPosition = 0

    @JvmField var itemClickEvent: ItemClickListener<Int>? = null

    private val normalViewType = 0
    private val foldViewType = 1

    /**
     * Starts true, which is the capped state described in countItems.
     */
    private var expanded = true

    private val columnCount get() = if (ScreenUtil.isLandscapeTablet()) 6 else 10
    private val rowCount get() = if (ScreenUtil.isLandscapeTablet()) 4 else 3
    /**
     * Example: on a phone, 3 rows of 10 give 30 cells, and on a landscape tablet, 4 rows of 6 give
     * 24.
     */
    private val pageSize get() = rowCount * columnCount

    private fun hasOverflow(): Boolean {
        return itemList.size > pageSize
    }


    /**
     * Example with pageSize 30 and 45 items: expanded gives 30 cells, which are 29 items plus the
     * toggle at position 29. Collapsed gives 46 cells, which are all 45 items plus the toggle at
     * position 45. With 30 or fewer items, both states give the list size and no toggle appears.
     */
    private fun countItems(expanded: Boolean): Int {
        val count = if (expanded) {
            return min(pageSize, itemList.size)
        } else {
            if (hasOverflow()) {
                itemList.size + 1
            } else {
                itemList.size
            }
        }
        return count
    }


    override fun getItemCount(): Int {
        return countItems(expanded)
    }

    override fun getItemViewType(position: Int): Int {
        // The toggle takes the last cell of the capped page when expanded, or follows the last
        // item when collapsed. Without overflow, every cell is a normal item.
        return if ((expanded && position == pageSize - 1 && hasOverflow()) ||
            (!expanded && hasOverflow() && itemCount - 1 == position)
        ) {
            foldViewType
        } else {
            normalViewType
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            normalViewType -> {
                val view = ViewInflater.inflate2(parent, R.layout.item_menu_2, parent, false)
                ItemViewHolder(view)
            }

            foldViewType -> {
                val view = ViewInflater.inflate2(parent, R.layout.item_fold, parent, false)
                FoldViewHolder(view)
            }

            else -> {
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> {
                if (expanded && position == pageSize - 1 && hasOverflow()) {
                    holder.bind("")
                } else {
                    val realIndex = if (expanded && position > pageSize - 1) position - 1 else position
                    holder.bind(itemList[realIndex])
                }

                // The listener is reattached on each bind so that the captured position matches
                // the current binding.
                holder.itemView.setOnClickListener {
                    onItemClick(holder, this, position, it)
                }
            }

            is FoldViewHolder -> {
                holder.bind(expanded)
            }
        }
    }

    private fun onItemClick(viewHolder: RecyclerView.ViewHolder, adapter: FoldableGridAdapter, position: Int, view: View) {
        val content = (viewHolder as ItemViewHolder).label.text
        // Empty cells act as placeholders and ignore taps, and the position is passed as both
        // arguments.
        if (!content.isNullOrEmpty()) {
            adapter.itemClickEvent?.onItemClick(position, position)
        }
    }


    private fun toggleFold() {
        // The label reflects the state before the flip: "show" when leaving the expanded state,
        // "close" otherwise.
        TrackingHelper.trackEvent("choosebook_show_click", "tabname", tabName ?: "", "position", if (expanded) "show" else "close")
        expanded = !expanded
        // A full refresh is needed because both the item count and the toggle's position change.
        notifyDataSetChanged()
    }

    // 展开/折叠 ViewHolder
    inner class FoldViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val foldIcon: ImageView = itemView.findViewById(R.id.iv_fold)

        fun bind(isExpanded: Boolean) {
            foldIcon.setImageResource(
                if (isExpanded) R.drawable.icon_un_fold
                else R.drawable.icon_folded
            )
            itemView.setOnClickListener { onFoldClick(this@FoldableGridAdapter, it) }
        }

        private fun onFoldClick(adapter: FoldableGridAdapter, it: View) {
            adapter.toggleFold()
        }
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label: TextView = itemView.findViewById(R.id.text)
        val container: RelativeLayout = itemView.findViewById(R.id.layout)

        fun bind(content: String) {
            label.text = content
            itemView.visibility = if (content.isEmpty()) View.INVISIBLE else View.VISIBLE
            container.visibility = if (content.isEmpty()) View.INVISIBLE else View.VISIBLE

            if (selectedPosition == layoutPosition) {
                label.paint.isFakeBoldText = true
                label.setTextColor(ContextCompat.getColor(label.context, R.color.color_blue_tab))
                container.setBackgroundResource(R.drawable.bg_menu_2)
            } else {
                label.paint.isFakeBoldText = false
                label.setTextColor(ContextCompat.getColor(label.context, R.color.tab_item_menu2_text))
                container.setBackgroundResource(R.drawable.bg_menu_2_normal)
            }
        }
    }
}
