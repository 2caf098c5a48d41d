/*
 * Adds custom drag handling to a quick adapter's draggable module. On construction it wraps this
 * module and both lambdas in an MDragCallback and builds a new ItemTouchHelper around it.
 */
package com.zenritec.recite.ui.helper.snaprec.fragment

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseDraggableModule

class ItemDragHelperCallback(
    baseQuickAdapter: BaseQuickAdapter<*, *>,
    val callback: (viewHolder: RecyclerView.ViewHolder, isLongPress: Boolean) -> Boolean,
    val dragState: (isDragging: Boolean) -> Unit
) : BaseDraggableModule(baseQuickAdapter) {

    init {
        setupItemTouchHelper()
    }

    private fun setupItemTouchHelper() {
        val dragScaleListener = MDragCallback(this, callback, dragState)
        setItemTouchHelperCallback(dragScaleListener)
        // This must come after setItemTouchHelperCallback so that the helper is built with the
        // MDragCallback just set.
        itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
    }
}
