/*
 * Lets a RecyclerView keep horizontal swipes while vertical ones go to its parent. An item touch
 * listener that never intercepts toggles the parent's requestDisallowInterceptTouchEvent. install
 * builds a scroller and attaches its listener; reattachListener removes before adding, so repeated
 * calls on one instance leave a single copy of its listener.
 */
package com.zenritec.recite.ui.learnnew.simplemcard2

import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.JvmStatic
import kotlin.math.abs

class RecyclerViewHorizontalScroller(
    private val recyclerView: RecyclerView
) {
    private var downX = 0f
    private var downY = 0f
    /**
     * System touch slop in pixels, scaled for device density; the event positions below are
     * relative to the RecyclerView.
     */
    private val touchSlop: Int = ViewConfiguration.get(recyclerView.context).scaledTouchSlop

    private val itemTouchListener = object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = e.x
                    downY = e.y
                    // DOWN 时先阻止父容器拦截，保证 RV 能处理滑动
                    rv.parent?.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = e.x - downX
                    val dy = e.y - downY
                    // Horizontal wins only when dx passes the slop and is strictly larger than dy.
                    // For example, dx 30 and dy 10 keep the parent blocked, while dx 12 and dy 12
                    // fall to the vertical branch and release it. Below the slop nothing changes.
                    if (abs(dx) > touchSlop && abs(dx) > abs(dy)) {
                        // 水平滑动：允许 RV 处理
                        rv.parent?.requestDisallowInterceptTouchEvent(true)
                    } else if (abs(dy) > touchSlop) {
                        // 垂直滑动：交给父容器处理
                        rv.parent?.requestDisallowInterceptTouchEvent(false)
                    }
                    return false
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Gives the parent back its right to intercept when the gesture ends.
                    rv.parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
            // 不拦截事件，交给 RecyclerView 自己处理
            return false
        }

        // Never called, because onInterceptTouchEvent always returns false.
        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            // 不处理
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            // 不需要实现
        }
    }

    fun reattachListener() {
        recyclerView.removeOnItemTouchListener(itemTouchListener)
        recyclerView.addOnItemTouchListener(itemTouchListener)
    }

    companion object {
        /**
         * 给单个 RecyclerView 安装水平滑动优化逻辑。
         */
        @JvmStatic
        fun install(recyclerView: RecyclerView) {
            val scroller = RecyclerViewHorizontalScroller(recyclerView)
            scroller.reattachListener()
        }
    }
}
