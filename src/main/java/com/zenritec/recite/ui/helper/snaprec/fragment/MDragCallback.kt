/*
 * Wraps the library drag-and-swipe callback to report drag state to its caller. onSelectedChanged
 * reports true when a drag starts. The dragging flag is raised only when an animation duration is
 * requested, not when the drag starts. Each child draw passes the holder and that flag to
 * drawCallback; a true result resets the state. clearView resets it too, and each reset reports
 * false and clears the flag.
 */
package com.zenritec.recite.ui.helper.snaprec.fragment

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback
import com.chad.library.adapter.base.module.BaseDraggableModule

class MDragCallback(
    adapter: BaseDraggableModule?, val drawCallback: (ViewHolder, Boolean) -> Boolean, val dragStateListener: (Boolean) -> Unit
) : DragAndSwipeCallback(adapter) {

    /**
     * Stays false until getAnimationDuration runs, and is cleared on every reset.
     */
    var dragging = false

    override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        resetDragState()
    }

    override fun getAnimationDuration(recyclerView: RecyclerView, animationType: Int, animateDx: Float, animateDy: Float): Long {
        dragging = true
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy)
    }

    /**
     * Reports false before clearing the flag, and may run from both onChildDraw and clearView for
     * the same drag.
     */
    fun resetDragState() {
        dragStateListener.invoke(false)
        dragging = false
    }

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        val res = drawCallback.invoke(viewHolder, dragging)
        if (res)
            resetDragState()
    }

    override fun onSelectedChanged(holder: ViewHolder?, actionState: Int) {

        // Reports drag start before the library handles the selection; other action states are
        // passed on without a report.
        if (actionState==ItemTouchHelper.ACTION_STATE_DRAG){
            dragStateListener.invoke(true)
        }

        super.onSelectedChanged(holder, actionState)
    }
}
