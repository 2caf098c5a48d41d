/*
 * Grid item decoration that divides the horizontal spacing among the columns and adds rowSpacing
 * above every row after the first, assuming each item takes one span.
 */
package com.zenritec.recite.ui.tabmain.extend

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Description: 拓词 热门资源 行间距
 */
class ExtendHotResRowItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val rowSpacing: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || spanCount <= 0) {
            return
        }

        // Example: spanCount 3, spacing 30, position 4 gives column 1, left 10 and right 30−20=10,
        // top rowSpacing. A column's right plus the next column's left always equals spacing.
        val column = position % spanCount
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        outRect.top = if (position >= spanCount) rowSpacing else 0
        outRect.bottom = 0
    }
}
