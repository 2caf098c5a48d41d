/*
 * Adds bottom space under the last adapter item of a vertical list, so that item can scroll clear
 * of the bottom edge. For any other layout manager, including a horizontal one, the offsets are
 * left unchanged.
 */
package com.zenritec.recite.ui.learnnew.simplemcard2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torlalin.enviornment.utils.DensityUtils

/**
 * Description: 给RV最后一个item底部留空的ItemDecoration
 *
 */
class BottomMarginItemDecoration(
    // 底部margin间距
    private val marginInDp: Int = DensityUtils.applyDimension(1, 20f).toInt()
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // 检查是否布局是 LinearLayoutManager 并且其方向是垂直的
        val layoutManager = parent.layoutManager
        if (layoutManager is LinearLayoutManager && layoutManager.orientation == LinearLayoutManager.VERTICAL) {
            // 获取当前 item 的位置
            val itemPosition = parent.getChildAdapterPosition(view)

            // 判断是否是最后一个 item
            val itemCount = state.itemCount
            // Compares against state.itemCount, so with 5 items only position 4 gets marginInDp
            // and every other item gets 0.
            if (itemPosition == itemCount - 1) {
                // 给底部添加 margin
                outRect.bottom = marginInDp
            } else {
                // 不是最后一个，不添加底部 margin
                outRect.bottom = 0
            }
        }
    }
}
