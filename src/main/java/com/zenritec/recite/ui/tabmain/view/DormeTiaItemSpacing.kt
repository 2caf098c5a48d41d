/*
 * Gives every item except the one at adapter position 0 a top offset of space pixels, so gaps fall
 * only between items. Views with no adapter position get no offset.
 */
package com.zenritec.recite.ui.tabmain.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 快捷键列表的间距：每个快捷键之前留出 space（第一个除外）。
 */
class DormeTiaItemSpacing(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = space
        }
    }
}
