/*
 * Keeps the default AppBarLayout scrolling and layers extra view motion on top of it. On every
 * nested scroll step, super moves the bar first, then updateViewOffsets recomputes the section2
 * and tabLayout translations from the bar's bottom edge. When a touch scroll stops,
 * snapToNearestState measures how far section 1 has collapsed between its full and minimum
 * heights. When fully collapsed, it runs a 300 ms animation that slides section 2 away; when
 * partly collapsed, it runs a 300 ms scroller pass toward an end or the current position. Both
 * animations call snapToNearestState again when they finish, and lastScrollDy and
 * lastFlingVelocityY from the gesture choose the settle direction.
 */
package com.zenritec.recite.ui.learn.sujika

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.OverScroller

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

import com.google.android.material.appbar.AppBarLayout
import com.zenritec.recite.R

class CustomAppBarBehavior5(context: Context, attrs: AttributeSet?) : AppBarLayout.Behavior(context, attrs) {
    private var section1View: View? = null
    private var section2View: View? = null
    private var tabLayoutView: View? = null

    /**
     * These hold the minimum height set on section 1 and its height at first layout. The progress
     * formulas divide by their difference.
     */
    private var section1MinHeight = 0
    private var section1Height = 0
    private var section2Height = 0
    /**
     * Set while the full-collapse animation runs, so snapToNearestState does not start a second
     * one.
     */
    private var isAnimating = false
    private var lastScrollDy = 0
    private var lastFlingVelocityY = 0

    /**
     * A single scroller is reused for every settle, and startScroll restarts it from the new
     * position.
     */
    private val scroller = OverScroller(context)

    override fun onLayoutChild(parent: CoordinatorLayout, abl: AppBarLayout, layoutDirection: Int): Boolean {
        val result = super.onLayoutChild(parent, abl, layoutDirection)

        // Views and heights are read once, after the first layout. A missing view leaves its
        // reference null and its height 0.
        if (section1View == null) {
            section1View = abl.findViewById(R.id.cl_section1)
            section2View = abl.findViewById(R.id.section2)
            tabLayoutView = abl.findViewById(R.id.tabLayout)
            section1MinHeight = section1View?.minimumHeight ?: 0
            section1Height = section1View?.height ?: 0
            section2Height = section2View?.height ?: 0
        }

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
        // The latest dy is kept for animateSettle, where a positive value favours the collapsed
        // end.
        lastScrollDy = dy
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        // Passing false resets section 2's translation to 0 while section 1 is not fully
        // collapsed, and leaves it unchanged once it is.
        updateViewOffsets(child, child.bottom.toFloat(), false)  // 关闭动画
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
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
        updateViewOffsets(child, child.bottom.toFloat(), false)  // 关闭动画
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, abl: AppBarLayout, target: View, type: Int) {
        super.onStopNestedScroll(coordinatorLayout, abl, target, type)
        // Only touch scrolls snap when they stop; non-touch scrolls do not.
        if (type == ViewCompat.TYPE_TOUCH) {
            snapToNearestState(coordinatorLayout, abl)
        }
    }

    override fun onNestedFling(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        // Stored for animateSettle's direction choice; the fling itself is left to super.
        lastFlingVelocityY = velocityY.toInt()
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed)
    }

    private fun snapToNearestState(coordinatorLayout: CoordinatorLayout, appBarLayout: AppBarLayout) {
        val currentBottom = appBarLayout.bottom.toFloat()
        // Example: section1Height 600, section1MinHeight 200 and bottom 400 give a progress of
        // 0.5. A bottom of 200 or less gives 1 after clamping, and a bottom of 600 or more gives 0
        // or less, which triggers nothing.
        val progress = (section1Height - currentBottom) / (section1Height - section1MinHeight)
        val isFullyCollapsed = progress.coerceIn(0f, 1f) == 1f

        when {
            isFullyCollapsed && !isAnimating -> animateFullyCollapsed(coordinatorLayout, appBarLayout)
            progress > 0f && progress < 1f -> animateSettle(coordinatorLayout, appBarLayout, currentBottom)
        }
    }

    private fun animateSettle(coordinatorLayout: CoordinatorLayout, appBarLayout: AppBarLayout, startBottom: Float) {
        val targetBottom = when {
            // The settle heads to the collapsed or expanded bottom only when the last scroll step
            // and the last fling agree in sign. Otherwise startScroll gets a zero distance.
            lastScrollDy > 0 && lastFlingVelocityY > 0 -> section1MinHeight.toFloat()
            lastScrollDy < 0 && lastFlingVelocityY < 0 -> section1Height.toFloat()
            else -> startBottom  // 用户松手或其他情况停在当前位置
        }
        // The scroller runs over bottom values, and each frame only feeds currY to
        // updateViewOffsets. The bar's own offset is not changed here.
        scroller.startScroll(0, startBottom.toInt(), 0, (targetBottom - startBottom).toInt(), 300)
        coordinatorLayout.postOnAnimation(object : Runnable {
            override fun run() {
                if (scroller.computeScrollOffset()) {
                    updateViewOffsets(appBarLayout, scroller.currY.toFloat(), false)
                    coordinatorLayout.postOnAnimation(this)
                } else {
                    // When the scroller finishes, the state is evaluated again from the bar's
                    // current bottom.
                    snapToNearestState(coordinatorLayout, appBarLayout)
                }
            }
        })
    }

    private fun animateFullyCollapsed(coordinatorLayout: CoordinatorLayout, appBarLayout: AppBarLayout) {
        isAnimating = true
        // Animates a displacement from 0 to section2Height. Each frame subtracts it from the
        // current bottom, so updateViewOffsets sees a larger offset and, with animate set to true,
        // moves section 2 up.
        val animator = ValueAnimator.ofFloat(0f, section2Height.toFloat()).apply {
            duration = 300
            addUpdateListener { animation ->
                val offset = animation.animatedValue as Float
                updateViewOffsets(appBarLayout, appBarLayout.bottom - offset, true)  // 开启动画
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The flag is cleared before re-snapping so the next evaluation may start a
                    // new animation.
                    isAnimating = false
                    snapToNearestState(coordinatorLayout, appBarLayout)
                }
            })
        }
        animator.start()
    }

    private fun updateViewOffsets(layout: AppBarLayout, bottom: Float, animate: Boolean) {
        // Example: a totalScrollRange of 800 and a bottom of 300 give an offset of 500.
        val offset = layout.totalScrollRange.toFloat() - bottom
        val collapseProgress = (section1Height - bottom) / (section1Height - section1MinHeight)
        val clampedProgress = collapseProgress.coerceIn(0f, 1f)

        when {
            clampedProgress == 1f && animate -> {
                // Section 2 rises only by the part of offset beyond section 1's collapse distance
                // (section1Height - section1MinHeight), and never moves downward.
                val translateY = offset - (section1Height - section1MinHeight)
                section2View?.translationY = -translateY.coerceAtLeast(0f)
            }
            // While section 1 is not fully collapsed, section 2 returns to its laid-out position.
            // When fully collapsed without animate, it keeps its current translation.
            clampedProgress < 1f -> {
                section2View?.translationY = 0f
            }
        }

        // The tab layout starts moving up once offset passes section2Height. With an offset of 500
        // and a section2Height of 200, it is translated by -300.
        tabLayoutView?.translationY = -(offset - section2Height).coerceAtLeast(0f)
        layout.requestLayout()
    }
}
