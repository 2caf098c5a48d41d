/*
 * Adds a bottom gap under each RecyclerView item, sized by passing gap through
 * DensityUtils.applyDimension and truncating to Int; with needLast false, the item at the
 * adapter's last position gets none.
 */
package com.zenritec.recite.course.question.adapter.options

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torlalin.enviornment.utils.DensityUtils

/**
 * description ：在选项下方留出间距，needLast 为 false 时最后一项不留
 */
class BottomItemDecoration(
    private val gap: Float,
    private val needLast: Boolean = true
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // With no adapter attached, the method returns and outRect keeps no bottom offset.
        val itemCount = parent.adapter?.itemCount ?: return
        if (needLast) {
            outRect.bottom = DensityUtils.applyDimension(1, gap).toInt()
            return
        }
        // Example: with 4 items and needLast false, positions 0 to 2 get the gap and position 3
        // does not.
        if (position != itemCount - 1) {
            outRect.bottom = DensityUtils.applyDimension(1, gap).toInt()
        }
    }
}
