package com.zenritec.recite.widget.viewpager2.widget

import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.util.WeakHashMap
import kotlin.math.abs

/** The touch listener each pager got from setNeedHandleDrawerView(true). */
private val drawerHandlers = WeakHashMap<ViewPager2, RecyclerView.OnItemTouchListener>()

/**
 * When [need] is true, a horizontal drag on the pager is kept by the pager: its parents (a drawer
 * or a bottom sheet that also reacts to drags) are asked not to intercept once the drag is more
 * horizontal than vertical. Vertical drags stay with the parents. False removes that handling.
 */
fun ViewPager2.setNeedHandleDrawerView(need: Boolean) {
    val recyclerView = getChildAt(0) as? RecyclerView ?: return
    drawerHandlers.remove(this)?.let { recyclerView.removeOnItemTouchListener(it) }
    if (!need) return
    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    val listener = object : RecyclerView.SimpleOnItemTouchListener() {
        private var downX = 0f
        private var downY = 0f

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = e.x
                    downY = e.y
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = abs(e.x - downX)
                    val dy = abs(e.y - downY)
                    if (dx > touchSlop || dy > touchSlop) {
                        parent?.requestDisallowInterceptTouchEvent(dx > dy)
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                    parent?.requestDisallowInterceptTouchEvent(false)
            }
            return false
        }
    }
    recyclerView.addOnItemTouchListener(listener)
    drawerHandlers[this] = listener
}
