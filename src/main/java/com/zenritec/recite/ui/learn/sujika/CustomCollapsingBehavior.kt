/*
 * Collapses two views inside an OffsetSectionLayout by translation only, tracking a single
 * scrollOffset clamped to 0..maxOffset. maxOffset is the sum of the cl_coll and section2 heights.
 * Upward pre-scroll and downward leftover scroll change scrollOffset through scrollBy, while
 * FlingRunnable steps the same value from an OverScroller for both flings and settles.
 * updateViewTranslations moves cl_coll at half speed over the first clCollHeight pixels, then
 * moves section2 at full speed. When a nested scroll stops with no fling running, the offset
 * settles to the nearer end.
 */
package com.zenritec.recite.ui.learn.sujika

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.OverScroller

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

import com.zenritec.recite.R

class CustomCollapsingBehavior @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CoordinatorLayout.Behavior<OffsetSectionLayout>(context, attrs) {

    /**
     * A new instance is made for each fling or settle, and FlingRunnable reads whichever one is
     * current.
     */
    private var scroller: OverScroller? = null
    /**
     * True from a pre-fling until FlingRunnable's scroller finishes. It keeps onStopNestedScroll
     * from settling mid-fling.
     */
    private var isFlinging = false

    private var scrollOffset = 0
    private var lastFlingOffset = 0
    private var maxOffset = 0
    private var clCollHeight = 0
    private var section2Height = 0

    lateinit var clColl: View
    lateinit var section2: View

    override fun onLayoutChild(parent: CoordinatorLayout, child: OffsetSectionLayout, layoutDirection: Int): Boolean {
        // The parent lays out the child normally; returning true tells CoordinatorLayout the
        // behavior handled the layout.
        parent.onLayoutChild(child, layoutDirection)
        if (!this::clColl.isInitialized) {
            clColl = child.findViewById(R.id.cl_coll)
            section2 = child.findViewById(R.id.section2)
            // Heights are read in a posted task so they come after layout. Until that task runs,
            // maxOffset is 0 and scrollBy consumes nothing.
            clColl.post() {
                measureViews()
            }
        }
        return true
    }

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: OffsetSectionLayout, directTargetChild: View, target: View, nestedScrollAxes: Int, type: Int): Boolean {
        // Only vertical nested scrolls are accepted.
        return nestedScrollAxes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }

    override fun onNestedPreFling(coordinatorLayout: CoordinatorLayout, child: OffsetSectionLayout, target: View, velocityX: Float, velocityY: Float): Boolean {
        // With the header fully collapsed, an upward fling is left to the target.
        if (velocityY > 0 && scrollOffset >= maxOffset) return false
        isFlinging = true
        lastFlingOffset = 0
        scroller = OverScroller(child.context).apply {
            // The fling starts at the current offset and stays within 0..maxOffset. Returning true
            // keeps the target from flinging itself.
            fling(0, scrollOffset, 0, velocityY.toInt(), 0, 0, 0, maxOffset)
        }
        ViewCompat.postOnAnimation(child, FlingRunnable(child))
        return true
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: OffsetSectionLayout, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // Upward scroll collapses the header before the target scrolls, and only the part scrollBy
        // actually applied is reported as consumed.
        if (dy > 0) {
            val dyConsumed = scrollBy(child, dy)
            if (dyConsumed > 0) consumed[1] = dyConsumed
        }
    }

    override fun onNestedScroll(coordinatorLayout: CoordinatorLayout, child: OffsetSectionLayout, target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        // Downward movement the target could not use expands the header. The negative amount
        // applied is added to whatever was already consumed.
        if (dyUnconsumed < 0) {
            val dyConsumed = scrollBy(child, dyUnconsumed)
            if (dyConsumed != 0) consumed[1] = consumed[1] + dyConsumed
        }
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: OffsetSectionLayout, target: View, type: Int) {
        if (!isFlinging) {
            settle(child)
        }
    }

    private fun scrollBy(child: OffsetSectionLayout, delta: Int): Int {
        val oldOffset = scrollOffset
        // Example: scrollOffset 480, maxOffset 500 and delta 50 give an offset of 500 and return
        // 20.
        scrollOffset = (oldOffset + delta).coerceIn(0, maxOffset)
        val consumed = scrollOffset - oldOffset
        updateViewTranslations(child)
        return consumed
    }

    private fun settle(child: OffsetSectionLayout) {
        // The nearer end is picked by halves: with maxOffset 500, an offset of 249 settles to 0
        // and 250 settles to 500.
        val targetOffset = if (scrollOffset < maxOffset / 2) 0 else maxOffset
        animateScroll(child, scrollOffset, targetOffset)
    }

    private fun measureViews() {
        clCollHeight = clColl.height
        section2Height = section2.height
        maxOffset = clCollHeight + section2Height
    }

    private fun animateScroll(child: OffsetSectionLayout, startOffset: Int, endOffset: Int) {
        scroller = OverScroller(child.context).apply {
            startScroll(0, startOffset, 0, endOffset - startOffset)
        }
        // This shares FlingRunnable with flings; isFlinging is not set here.
        ViewCompat.postOnAnimation(child, FlingRunnable(child))
    }

    private fun updateViewTranslations(child: OffsetSectionLayout) {
        when {
            // Example with clCollHeight 300 and section2Height 200: an offset of 200 moves cl_coll
            // by -100. An offset of 400 holds cl_coll at -150 and moves section2 by -100.
            scrollOffset <= clCollHeight -> {
                clColl.translationY = - (scrollOffset * 0.5f) // Slower
                section2.translationY = 0f
            }
            scrollOffset <= clCollHeight + section2Height -> {
                clColl.translationY = - (clCollHeight * 0.5f) // Full collapse
                section2.translationY = - ((scrollOffset - clCollHeight) * 1f) // Normal speed
            }
            else -> {
                clColl.translationY = - (clCollHeight * 0.5f)
                section2.translationY = - section2Height.toFloat() // Fully collapsed
            }
        }
    }

    inner class FlingRunnable(private val parentLayout: OffsetSectionLayout) : Runnable {
        override fun run() {
            scroller?.let {
                if (it.computeScrollOffset()) {
                    // Each frame copies the scroller position into scrollOffset, so a later scroll
                    // continues from where the animation left off.
                    scrollOffset = it.currY
                    updateViewTranslations(parentLayout)
                    ViewCompat.postOnAnimation(parentLayout, this)
                } else {
                    // Cleared when the scroller is done; no settle follows a fling.
                    isFlinging = false
                }
            }
        }
    }
}
