/*
 * Turns taps on group headers drawn by a GroupHeaderDecoration into OnHeaderClickListener
 * callbacks. Every touch event is fed to one GestureDetector, whose inner listener asks the
 * decoration to map the tap point to a header position and then to a group pair.
 */
package com.zenritec.recite.widget.headerdecoration

import android.view.GestureDetector
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import list.item.BaseItem

//点击分组标题
class GroupHeaderDecorationTouchListener<T : BaseItem>(
    recyclerView: RecyclerView,
    private val decoration: GroupHeaderDecoration<T>,
    private val headerClickListener: OnHeaderClickListener? = null
) : RecyclerView.OnItemTouchListener {
    private val gestureDetector: GestureDetector
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // With no listener, nothing is intercepted and the headers behave as plain list content.
        if (headerClickListener == null) return false
        // Intercepts a gesture the detector consumed, or an ACTION_DOWN on a header (a
        // non-negative result), so the rest of that gesture goes to onTouchEvent instead of the
        // list items.
        return if (gestureDetector.onTouchEvent(e)) true else e.action == MotionEvent.ACTION_DOWN && decoration.checkHeaderByPosition(
            e.x,
            e.y
        ) >= 0
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        gestureDetector.onTouchEvent(e)
    }

    inner class TouchGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val position = decoration.checkHeaderByPosition(e.x, e.y)
            // Returning true for any header hit consumes the tap, even when findGroup returns
            // null.
            if (-1 != position) {
                val group = decoration.findGroup(position)
                if (group != null && headerClickListener != null) {
                    headerClickListener.onHeaderClick(group, decoration.groupAllChecked(group))
                }
                return true
            }
            return false
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            return true
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    interface OnHeaderClickListener {
        fun onHeaderClick(group: Pair<Int, Int>?, isChecked: Boolean)
    }

    companion object {
        const val STATE_IDLE = 0
        const val STATE_ACTIVE = 1
    }

    init {
        gestureDetector = GestureDetector(recyclerView.context, TouchGestureListener())
    }
}
