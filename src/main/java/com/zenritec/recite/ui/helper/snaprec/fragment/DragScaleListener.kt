package com.zenritec.recite.ui.helper.snaprec.fragment

import androidx.recyclerview.widget.RecyclerView
import listener.ItemDragListener

class DragScaleListener(
    val scale: Float,
    val alpha: Float = 1f,//透明度
    val onReset: (() -> Unit)? = null
) : ItemDragListener {
    /**
     * Restores scale and alpha to 1 no matter which values were passed in, then calls onReset.
     */
    override fun resetView(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        viewHolder?.itemView?.scaleX = 1f
        viewHolder?.itemView?.scaleY = 1f
        viewHolder?.itemView?.alpha = 1f
        onReset?.invoke()
    }

    override fun onItemMoved(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {

    }

    /**
     * The same scale goes on both axes, so the item keeps its proportions while dragged.
     */
    override fun applyStyle(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        viewHolder?.itemView?.scaleX = scale
        viewHolder?.itemView?.scaleY = scale
        viewHolder?.itemView?.alpha = alpha
    }

}
