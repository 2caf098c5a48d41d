/*
 * Computes each item's offsets from its adapter position and from the orientation of its linear
 * layout manager.
 */
package com.zenritec.recite.course.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing along the list's orientation: start before the first item, space between items, end after
 * the last one.
 */
class SimpleSpaceItemDecoration(val start: Int, val space: Int, val end: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val index = parent.getChildAdapterPosition(view)
        val maxIndex = (parent.adapter?.itemCount ?: 0) - 1
        // With one item, index 0 is also maxIndex, so that item gets both start and end. For three
        // items with (4, 8, 12), the before/after offsets are 4/0, 8/0 and 8/12.
        val before = if (index == 0) start else space
        val after = if (index == maxIndex) end else 0
        // A missing layout manager, or one that is not a LinearLayoutManager, is treated as
        // vertical.
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == LinearLayoutManager.HORIZONTAL
        if (horizontal) {
            outRect.left = before
            outRect.right = after
        } else {
            outRect.top = before
            outRect.bottom = after
        }
    }
}
