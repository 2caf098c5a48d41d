/*
 * Shows a list of book units, one row per unit, with a short unit label and a word count. Rows are
 * inflated from item_unit_viewpage, and their views are looked up once in ViewHolder. Clicks on a
 * row's root go through the companion's handleItemClick to itemClickListener, if one has been set.
 */
package com.zenritec.recite.ui.teaching.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.word.model.UnitItem

import com.zenritec.recite.R

class UnitViewPageAdapter(val context: Context) :
    RecyclerView.Adapter<UnitViewPageAdapter.ViewHolder>() {
    /**
     * While units is null the adapter reports zero rows, and onBindViewHolder binds nothing.
     */
    var units: List<UnitItem>? = null

    // 设置Item点击监听器
    var itemClickListener: OnItemClickListener? = null
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        units?.let {
            val bookUnit = it[position]
            // With both fields set, "odule" is cut from the module, so "Module3" and "Unit1" give
            // "M3-Unit1". With neither set, the label is cleared.
            if (!TextUtils.isEmpty(bookUnit.module) && !TextUtils.isEmpty(bookUnit.unit)) {
                holder.unitText.text = bookUnit.module.replace("odule", "") + "-" + bookUnit.unit
            } else if (!TextUtils.isEmpty(bookUnit.module)) {
                // A single field is shown unchanged; a module alone of "Module3" stays "Module3"
                // and is not shortened.
                holder.unitText.text = bookUnit.module
            } else if (!TextUtils.isEmpty(bookUnit.unit)) {
                holder.unitText.text = bookUnit.unit
            } else {
                holder.unitText.text = ""
            }

            // The count gets the 词 suffix, so a wordCount of 12 shows as "12词".
            holder.countText.text = bookUnit.wordCount.toString() + "词"
            // The listener captures the unit and the position at bind time. The listener receives
            // itemRoot as its view, which is the same view this listener is attached to.
            holder.itemRoot.setOnClickListener { v: View? ->
                handleItemClick(
                    this,
                    bookUnit,
                    holder,
                    position,
                    v
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_unit_viewpage, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return if (units == null) 0 else units!!.size
    }

    // 设置数据
    fun setData(units: List<UnitItem>) {
        // This only swaps the list reference; getItemCount and onBindViewHolder read the new list
        // the next time they run.
        this.units = units
    }

    /**
     * The ids equal the positions, so an id identifies a slot in the list rather than a particular
     * unit.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val itemRoot: ConstraintLayout = itemView.findViewById(R.id.item_root)
        val unitText: TextView
        val countText: TextView

        init {
            unitText = itemView.findViewById(R.id.tv_unit)
            countText = itemView.findViewById(R.id.tv_count)
        }
    }

    // 点击事件监听接口
    interface OnItemClickListener {
        fun onItemClick(item: UnitItem?, view: View?, position: Int)
    }

    companion object {
        /**
         * Does nothing when no listener is set. The clicked view v is not used; holder.itemRoot is
         * passed on in its place.
         */
        private fun handleItemClick(
            adapter: UnitViewPageAdapter,
            bookUnit: UnitItem,
            holder: ViewHolder,
            position: Int,
            v: View?
        ) {
            if (adapter.itemClickListener != null) {
                adapter.itemClickListener!!.onItemClick(bookUnit, holder.itemRoot, position)
            }
        }
    }
}
