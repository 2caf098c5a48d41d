/*
 * Makes a TabLayout inside a scrolling parent claim each touch on down. It releases the touch to
 * the parent once the drag proves vertical or reaches a scroll edge. The same direction and edge
 * logic runs in both onInterceptTouchEvent and onTouchEvent, and both share downX, downY and
 * gestureDecided, so a gesture keeps one decision whichever method receives its events.
 */
package com.zenritec.recite.ui.learnnew.simplemcard2

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.google.android.material.tabs.TabLayout
import kotlin.math.abs

/**
 * Description: 横向滑到边缘时把事件交给父容器的TabLayout
 *
 */
class EdgeAwareTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {
    private var downX = 0f
    private var downY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Unlike the RecyclerView variant there is no direction flag; after the first decision, later
     * moves run only the edge check.
     */
    private var gestureDecided = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                gestureDecided = false
                // 抢先获得事件
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                val dy = ev.y - downY

                if (!gestureDecided &&
                    (abs(dx) > touchSlop || abs(dy) > touchSlop)
                ) {
                    gestureDecided = true
                    // 垂直意图：不拦截，给外层Scroll
                    if (abs(dy) > abs(dx)) {
                        parent?.requestDisallowInterceptTouchEvent(false)
                        return false
                    }
                }

                if (gestureDecided) {
                    // At the left end with dx > 0, or the right end with dx < 0, the parent may
                    // intercept; for example, a strip already scrolled fully right releases a
                    // leftward drag of dx = -20.
                    if ((dx > 0 && !canScrollHorizontally(-1)) || (dx < 0 && !canScrollHorizontally(1))) {
                        parent?.requestDisallowInterceptTouchEvent(false)
                        return false
                    }
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                gestureDecided = false
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            // Records again the same start values that onInterceptTouchEvent set for this down.
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                gestureDecided = false
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                val dy = ev.y - downY

                if (!gestureDecided &&
                    (abs(dx) > touchSlop || abs(dy) > touchSlop)
                ) {
                    gestureDecided = true
                    if (abs(dy) > abs(dx)) {
                        // 明确是上下操作，不消费，给外层滚动
                        parent?.requestDisallowInterceptTouchEvent(false)
                        // Returning false stops this view from consuming the move, which leaves
                        // the vertical scroll to the parent.
                        return false
                    }
                }

                if (gestureDecided) {
                    // 边缘拉到头时，交给父容器处理
                    if ((dx > 0 && !canScrollHorizontally(-1)) || (dx < 0 && !canScrollHorizontally(1))) {
                        parent?.requestDisallowInterceptTouchEvent(false)
                        return false
                    }
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Releasing the parent on up or cancel lets the next gesture start from a clean
                // state.
                gestureDecided = false
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onTouchEvent(ev)
    }
}
