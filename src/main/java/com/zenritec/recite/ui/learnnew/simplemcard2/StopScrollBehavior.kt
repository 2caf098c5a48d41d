/*
 * Reports when app-bar scrolling has come to rest. Each movement records its time and cancels any
 * pending check. When a nested scroll ends, or when a zero-delta pre-scroll arrives outside a
 * nested scroll, a coroutine on the main dispatcher waits stopDelayMillis. It then calls the
 * listener only if no movement was recorded in that interval. An inner NestedScrollView that can
 * still move keeps the scroll, and the app bar takes none of it.
 */
package com.zenritec.recite.ui.learnnew.simplemcard2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StopScrollBehavior(context: Context, attrs: AttributeSet?) : AppBarLayout.Behavior(context, attrs) {
    private var scrollInProgress = false
    /**
     * Wall-clock time of the last non-zero movement, compared with stopDelayMillis when a check
     * wakes up.
     */
    private var lastScrollTime = 0L
    private val stopDelayMillis = 100L

    /**
     * The main dispatcher runs the listener on the UI thread, and SupervisorJob keeps one failing
     * check from cancelling the scope for later ones.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Holds at most one pending check, because scheduling always cancels the previous one first.
     */
    private var stopJob: Job? = null

    interface OnScrollStopListener {
        fun onScrollStopped(abl: AppBarLayout)
    }

    private var listener: OnScrollStopListener? = null

    fun setListener(listener: OnScrollStopListener) {
        this.listener = listener
    }

    private var topAndBottomOffset = 0

    override fun onLayoutChild(parent: CoordinatorLayout, abl: AppBarLayout, layoutDirection: Int): Boolean {
        val result = super.onLayoutChild(parent, abl, layoutDirection)
        topAndBottomOffset = getTopAndBottomOffset()
        return result
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // Don't intercept any scroll if the target can scroll up/down AND is a NonInterceptingNestedScrollView or NestedScrollView
        val isTargetScrollable = target.canScrollVertically(dy)
        val isSpecialTarget = target is NonInterceptingNestedScrollView ||
                target is NestedScrollView

        // Returning before super means the app bar consumes nothing, so the inner view scrolls
        // first; the timestamp is also left unchanged in this case.
        if (isTargetScrollable && isSpecialTarget) {
            return
        }

        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        if (dy != 0) {
            // If we are scrolling AppBarLayout, update time and cancel any stop jobs
            lastScrollTime = System.currentTimeMillis()
            cancelPendingStop()
        } else if (!scrollInProgress) {
            // No scroll delta and no nested scroll in progress: schedule a stop check
            scheduleStopCheck(child)
        }
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        super.onNestedScroll(
            coordinatorLayout,
            child,
            target,
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            type,
            consumed
        )
        // Both consumed and leftover vertical movement count as scrolling, so overscroll that
        // reaches the app bar also postpones the callback.
        if (dyConsumed != 0 || dyUnconsumed != 0) {
            lastScrollTime = System.currentTimeMillis()
            cancelPendingStop()
        }
    }

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // While this flag is set, zero-delta pre-scrolls schedule nothing; onStopNestedScroll
        // clears it.
        scrollInProgress = true
        cancelPendingStop()
        return super.onStartNestedScroll(parent, child, directTargetChild, target, axes, type)
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, abl: AppBarLayout, target: View, type: Int) {
        super.onStopNestedScroll(coordinatorLayout, abl, target, type)
        scrollInProgress = false
        // A nested scroll that starts before the delay runs, such as a following fling, cancels
        // this check again through onStartNestedScroll.
        scheduleStopCheck(abl)
    }

    /**
     * Passes straight to View.canScrollVertically: a negative direction asks about scrolling up, a
     * positive one about scrolling down.
     */
    fun canTargetScrollVertically(target: View, direction: Int): Boolean {
        return target.canScrollVertically(direction)
    }

    private fun cancelPendingStop() {
        stopJob?.cancel()
        stopJob = null
    }

    private fun scheduleStopCheck(abl: AppBarLayout) {
        cancelPendingStop()
        stopJob = scope.launch {
            delay(stopDelayMillis)
            // Example: last movement at 1000 ms, check launched at 1020 ms and woken at 1120 ms;
            // 120 >= 100, so the listener fires with the abl passed at scheduling time.
            if (System.currentTimeMillis() - lastScrollTime >= stopDelayMillis) {
                listener?.onScrollStopped(abl)
            }
        }
    }

}
