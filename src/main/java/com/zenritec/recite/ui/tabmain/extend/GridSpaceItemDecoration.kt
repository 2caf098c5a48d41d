/*
 * Sets spacing between RecyclerView items, and picks the rule from the device orientation. In
 * landscape it spaces grid columns evenly, either including or excluding the outer edges. In
 * portrait it treats the items as a vertical list.
 */
package com.zenritec.recite.ui.tabmain.extend

import android.content.res.Configuration
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpaceItemDecoration(
    val spanCount: Int = 2,
    val spacing: Int = 16,
    val includeEdge: Boolean = true
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0
        val isLandscape =
            parent.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE

        if (isLandscape) {
            val column = itemPosition % spanCount
            if (includeEdge) {
                // With spanCount 2 and spacing 16, column 0 gets left 16 and right 8, and column 1
                // gets left 8 and right 16. The gap between columns and at each edge is therefore
                // 16.
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount
                if (itemPosition < spanCount) {
                    outRect.top = spacing
                }
                outRect.bottom = spacing
            } else {
                // With spanCount 2 and spacing 16, column 0 gets left 0 and right 8, and column 1
                // gets left 8 and right 0. Only the inner gap gets spacing.
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
                if (itemPosition >= spanCount) {
                    outRect.top = spacing
                }
                outRect.bottom = 0
            }
        } else {
            outRect.left = 0
            outRect.right = 0
            outRect.top = 0
            // Every item except the last gets a bottom gap, so no space trails the list.
            outRect.bottom = if (itemPosition < itemCount - 1) spacing else 0
        }
    }
}
