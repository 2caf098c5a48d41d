/*
 * Grid item decoration that gives every item half the horizontal spacing on both sides and puts
 * topSpacing above items outside the first row. Layout managers other than GridLayoutManager get
 * only the default offsets.
 */
package com.zenritec.recite.course.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 水平方向均分，垂直方向间距是固定的
 * 第一行间距是0
 * @param spacing 水平间距
 * @param topSpacing 垂直间距
 * @param groups 排除特殊类型Item的个数
 */
class GridEvenSpaceItemDecoration(
    val spacing: Int,
    val topSpacing: Int,
    var groups: List<Pair<Int, Int>>? = null
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        if (parent.layoutManager !is GridLayoutManager) {
            return
        }
        val layoutManager = parent.layoutManager as GridLayoutManager
        val itemPosition = parent.getChildAdapterPosition(view)

        // column holds the row index: with spanCount 3, position 4 gives 1, so that item is not in
        // the first row. A position of -1 from the adapter also divides to 0 and counts as first
        // row.
        val column = itemPosition / layoutManager.spanCount
        //第一行不设置item间隔
        var isFirstRow = column == 0

        //是否是特殊类型Item
        groups?.let {
            if (it.isEmpty()) {
                return@let
            }
            // Only the first pair's second value is read. Any position above it loses first-row
            // treatment, even when it sits in row 0.
            if (itemPosition > it[0].second) {
                isFirstRow = false
            }
        }

        if (!isFirstRow) {
            //顶部间距
            outRect.top = topSpacing
        }
        // Each side gets half, so two neighbours together leave a full spacing between them, and
        // the outer edges of the grid get half.
        outRect.right = spacing / 2
        outRect.left = spacing / 2
    }
}
