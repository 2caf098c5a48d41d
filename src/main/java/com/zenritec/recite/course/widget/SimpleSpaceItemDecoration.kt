package com.zenritec.recite.course.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Empty space for a vertical list: firstSpace above the first item, space between items and
 * lastSpace below the last item (all in pixels).
 */
class SimpleSpaceItemDecoration(val firstSpace: Int, val space: Int, val lastSpace: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val itemCount = parent.adapter?.itemCount ?: 0
        outRect.top = if (position == 0) firstSpace else space
        outRect.bottom = if (position == itemCount - 1) lastSpace else 0
    }
}
