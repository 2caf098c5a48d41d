/*
 * A horizontal bar that inflates a left label plus filter and sort buttons, and forwards button
 * clicks to an optional ListActionBarListener. setData and the per-button setters hide a button
 * and the shared divider when they get empty text. Nothing in this class makes them visible again,
 * so hiding is one-way. setTextColor recolors all three labels and, on API 23 and above, also
 * tints the buttons' compound drawables.
 */
package com.zenritec.recite.widget

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import com.zenritec.recite.databinding.LayoutWordListActionBarBinding
import kotlin.jvm.JvmOverloads

/**
 * 列表过滤和排序容器view
 */
class ListActionBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var listener: ListActionBarListener? = null

    /**
     * This is inflated with the bar as parent, so the layout's views attach directly into it. It
     * is declared before init, so it is ready when init wires the click listeners.
     */
    val binding: LayoutWordListActionBarBinding =
        LayoutWordListActionBarBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        binding.apply {
            tvFilter.setOnClickListener {
                // While listener is null, clicks are ignored.
                listener?.onFilterClick(it)
            }
            tvSort.setOnClickListener {
                listener?.onSortClick(it)
            }
        }
    }

    fun setData(
        leftStr: String,
        filterStr: String,
        sortStr: String
    ) {
        binding.apply {
            tvLeft.text = leftStr
            if (filterStr.isEmpty()) {
                tvFilter.visibility = GONE
                // The divider hides when either button is empty; for example, filterStr "" with
                // sortStr "A-Z" leaves only the sort button, with no divider.
                divider.visibility = GONE
            }
            if (sortStr.isEmpty()) {
                tvSort.visibility = GONE
                divider.visibility = GONE
            }
            tvFilter.text = filterStr
            tvSort.text = sortStr
        }
    }

    /**
     * 设置过滤按钮的文本
     */
    fun setFilterText(text: String) {
        binding.apply {
            if (text.isEmpty()) {
                tvFilter.visibility = GONE
                divider.visibility = GONE
            }
            tvFilter.text = text
        }
    }

    /**
     * 设置排序按钮的文本
     */
    fun setSortText(text: String) {
        binding.apply {
            if (text.isEmpty()) {
                tvSort.visibility = GONE
                divider.visibility = GONE
            }
            tvSort.text = text
        }
    }


    fun setTextColor(@ColorInt color: Int) {
        binding.tvLeft.setTextColor(color)
        binding.tvFilter.setTextColor(color)
        binding.tvSort.setTextColor(color)
        // compoundDrawableTintList needs API 23; on older devices only the text color changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.tvSort.compoundDrawableTintList = ColorStateList.valueOf(color)
            binding.tvFilter.compoundDrawableTintList = ColorStateList.valueOf(color)
        }
    }

    fun setLeftText(text: String) {
        binding.tvLeft.text = text
    }
}
