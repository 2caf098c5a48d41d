/*
 * Gives a dragged list row visual feedback. On drag start its view takes the given scale and
 * alpha, and on drag end both return to 1 before onReset runs.
 */
package com.zenritec.recite.ui.helper.snaprec.fragment

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemDragListener

class DragScaleListener(
    val scale: Float,
    val alpha: Float = 1f,//透明度
    val onReset: (() -> Unit)? = null
) : OnItemDragListener {
    override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        viewHolder?.itemView?.scaleX = 1f
        viewHolder?.itemView?.scaleY = 1f
        viewHolder?.itemView?.alpha = 1f
        // This runs even when the view holder is null, because the safe calls only skip the view
        // updates.
        onReset?.invoke()
    }

    override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {

    }

    override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        viewHolder?.itemView?.scaleX = scale
        viewHolder?.itemView?.scaleY = scale
        viewHolder?.itemView?.alpha = alpha
    }

}
