/*
 * Lets a horizontal RecyclerView inside a scrolling parent keep horizontal drags while it can
 * still scroll. It hands the gesture to the parent when the drag is vertical or pushes past an
 * edge. It does this by setting requestDisallowInterceptTouchEvent on the parent for each event,
 * and it decides the gesture's direction once per touch.
 */
package com.zenritec.recite.ui.learnnew.simplemcard2

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewParent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Description: 横向滑到边缘时把事件交给父容器的RV
 *
 */
class EdgeAwareRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var downX = 0f
    private var downY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Set once the finger moves past touchSlop on either axis, and stays fixed until the next
     * down, up or cancel.
     */
    private var gestureDecided = false
    private var isHorizontalGesture = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val parent: ViewParent? = parent
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                gestureDecided = false
                isHorizontalGesture = false

                parent?.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_MOVE -> {
                // Distances are measured from the down point, so the total drag decides the
                // direction, not the latest step.
                val dx = ev.x - downX
                val dy = ev.y - downY
                if (!gestureDecided && (abs(dx) > touchSlop || abs(dy) > touchSlop)) {
                    gestureDecided = true
                    // When abs(dx) equals abs(dy), the gesture counts as vertical.
                    isHorizontalGesture = if (abs(dx) > abs(dy)) {
                        parent?.requestDisallowInterceptTouchEvent(true)
                        true
                    } else {
                        false
                    }
                    // 如果不是水平手势，直接允许外层处理，并不拦截
                    if (!isHorizontalGesture) {
                        parent?.requestDisallowInterceptTouchEvent(false)
                        return false
                    }
                }
                if (isHorizontalGesture) {
                    val canScrollLeft = canScrollHorizontally(-1)
                    val canScrollRight = canScrollHorizontally(1)
                    // 到边界且继续向外滑，让父拦
                    if ((dx > 0 && !canScrollLeft) || (dx < 0 && !canScrollRight)) {
                        parent?.requestDisallowInterceptTouchEvent(false)
                        return false
                    }
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                gestureDecided = false
                isHorizontalGesture = false
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Once super starts a drag and intercepts, later moves go to onTouchEvent, so the edge
        // check above only runs until then.
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return super.onTouchEvent(ev)
    }
}
