/*
 * Adapter for an index strip. setData merges adjacent items with the same index string into one
 * entry, and each row shows one entry. A click reports, through onIndexClick, the position of the
 * first data item with that string. Subclasses supply only dataToIndexData, and may override
 * createIndexViewHolder to use another row layout.
 */
package com.zenritec.recite.widget.indexbar

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenritec.recite.R

import com.torlalin.enviornment.utils.DensityUtils

abstract class IndexBarAdapter<T> : RecyclerView.Adapter<IndexBarAdapter<T>.IndexBarViewHolder>() {
    private var dataItems: List<T> = ArrayList()
    val indexData: MutableList<String> = ArrayList()
    var onIndexClick: ((Int) -> Unit)? = null


    /**
     * itemView is the FrameLayout wrapper, and textView is the label inside it.
     */
    inner class IndexBarViewHolder(itemView: View, val textView: TextView) : RecyclerView.ViewHolder(itemView)

    val data: List<T>
        get() = dataItems

    open fun createIndexViewHolder(parent: ViewGroup, viewType: Int): IndexBarViewHolder {
        val frameLayout = FrameLayout(parent.context)
        frameLayout.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val textView = TextView(parent.context)

        // Padding is 8dp at start and end and 3dp at top and bottom, converted to pixels.
        textView.setPaddingRelative(DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f).toInt(), DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f).toInt(), DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f).toInt(), DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f).toInt() )
        // Text size is computed from the system display metrics, not from the parent context's
        // metrics.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics))
        textView.setTextColor(parent.context.resources.getColor(R.color.color_text_grey_lv1))
        frameLayout.addView(textView)
        return IndexBarViewHolder(frameLayout, textView)
    }

    abstract fun dataToIndexData(item: T): String
    fun setData(value: List<T>) {
        dataItems = value
        indexData.clear()
        // Each string is compared only with the one before it, so keys a, a, b, a give the entries
        // a, b, a. setData does not call notifyDataSetChanged.
        var pre: String = ""
        value.forEach {
            val indexStr = dataToIndexData(it)
            if (pre != indexStr) {
                indexData.add(indexStr)
                pre = indexStr
            }
        }

    }

    override fun onBindViewHolder(holder: IndexBarViewHolder, position: Int) {
        holder.textView.text = indexData[position]
        holder.itemView.setOnClickListener {
            // The search covers the whole list, so the second entry a in the example above jumps
            // to the first a, at index 0.
            val index = data.indexOfFirst { dataToIndexData(it) == indexData[position] }
            if (index != -1) {
                onIndexClick?.invoke(index)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexBarViewHolder {
        return createIndexViewHolder(parent, viewType)
    }

    override fun getItemCount(): Int {
        return indexData.size
    }


}
