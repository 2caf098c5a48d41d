/*
 * Adds horizontal spacing to a RecyclerView row: start spacing before the first item, end spacing
 * after the last, and half of between on each side of every inner gap.
 */
package com.zenritec.recite.ui.tabmain.extend

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalSpaceItemDecoration(
    val spacing: Spacing
) : RecyclerView.ItemDecoration() {

    data class Spacing(
        val start: Int = 0,
        val end: Int = 0,
        val between: Int = 0
    )

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        val index = parent.getChildAdapterPosition(view)
        val maxIndex = (parent.adapter?.itemCount ?: 0) - 1
        /**
         * With a single item, index 0 matches first, so that item gets start spacing but never end
         * spacing.
         */
        if (index == 0) {
            outRect.left = spacing.start
            outRect.right = spacing.between / 2
        } else if (index == maxIndex) {
            outRect.left = spacing.between / 2
            outRect.right = spacing.end
        } else {
            // Integer halving drops odd remainders: a between of 5 gives 2 on each side, a gap of
            // 4.
            outRect.left = spacing.between / 2
            outRect.right = spacing.between / 2
        }
    }
}
