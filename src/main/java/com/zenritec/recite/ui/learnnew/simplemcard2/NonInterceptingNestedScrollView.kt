/*
 * Keeps a vertical drag inside this scroll view while it can still scroll that way, and lets the
 * parent take over once it reaches its edge. Only the parent's permission to intercept is changed
 * here; whether this view intercepts is still decided by super.onInterceptTouchEvent.
 */
package com.zenritec.recite.ui.learnnew.simplemcard2

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import kotlin.jvm.JvmOverloads
import kotlin.math.abs

/**
 * 垂直滑动时，只要自身还能继续滚动就阻止父容器拦截事件，否则交还给父容器。
 */
class NonInterceptingNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {
    private var downY = 0f
    private var dragging = false
    /**
     * Fixed threshold of 8 raw pixels, not scaled for screen density.
     */
    private val touchSlop = 8

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.rawY
                dragging = false
                // DOWN 时防止父节点拦截，保证后续手势能传入当前 View。
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // The offset is measured in screen coordinates from the DOWN point across the
                // whole gesture. For example, a finger moved down 20 px gives dy = 20, so
                // canScrollVertically(-20) asks whether the content can still scroll toward its
                // top; at the top it returns false and the parent may intercept.
                val dy = ev.rawY - downY
                if (abs(dy) > touchSlop) {
                    dragging = true
                    // 如果当前 View 还可以朝滑动相反方向动，说明还有余量，不让父容器接管。
                    val canScroll = canScrollVertically(-dy.toInt())
                    if (canScroll) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        // 否则允许父容器拦截。
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
