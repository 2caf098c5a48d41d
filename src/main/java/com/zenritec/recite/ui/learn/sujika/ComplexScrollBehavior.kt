/*
 * Drives a two-phase collapse of an AppBarLayout during nested scrolling. Upward scroll first
 * raises the bar while shrinking cl_section1 down to toolbarHeight, and fades and shrinks cl_coll
 * along with it. Once that range is used up, further upward scroll raises the bar the rest of its
 * totalScrollRange and translates section2 upward by the extra amount. Downward movement is taken
 * back only from the target's leftover scroll, and it reverses whichever phase the new offset
 * falls in.
 */
package com.zenritec.recite.ui.learn.sujika

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout
import com.zenritec.recite.R

import com.torlalin.enviornment.utils.DensityUtils

class ComplexScrollBehavior(context: Context, attrs: AttributeSet) : AppBarLayout.Behavior(context, attrs) {

    /**
     * Height that section 1 shrinks to. It is computed once at construction through DensityUtils
     * and truncated to Int. section1OriginalHeight minus this value is the length of the first
     * scroll phase.
     */
    private var toolbarHeight = DensityUtils.applyDimension(1, 117f).toInt()
    private var section1OriginalHeight = 0
    private var section2Height = 0
    private var clCollOriginalHeight = 0

    private var isSection1Collapsed = false
    private var isSection2Collapsed = false

    private lateinit var section1View: View
    private lateinit var section2View: View
    private lateinit var clCollView: View

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        abl: AppBarLayout,
        layoutDirection: Int
    ): Boolean {
        val result = super.onLayoutChild(parent, abl, layoutDirection)
        // Views and heights are captured only on the first layout, after super has measured them.
        // Later layouts see section 1 and cl_coll already resized, so reading them again would
        // lose the original heights that the fractions depend on.
        if (!this::section1View.isInitialized) {
            section1View = abl.findViewById(R.id.cl_section1)
            section2View = abl.findViewById(R.id.section2)
            clCollView = abl.findViewById(R.id.cl_coll)
            section1OriginalHeight = section1View.height
            section2Height = section2View.height
            clCollOriginalHeight = clCollView.height
        }
        return result
    }

    // Section 1 shrinks down to the toolbar height first, then section 2 is moved up
    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int,
    ) {
        // topAndBottomOffset is negative while the bar is raised, so currentOffset counts the
        // pixels scrolled up from the expanded state.
        val currentOffset = -topAndBottomOffset
        val totalScrollRange = child.totalScrollRange
        // Phase one example: an original height of 600 and a toolbarHeight of 117 give a range of
        // 483. At offset 400 with dy 100, the offset clamps to 483 and section 1 becomes 117 px
        // tall. Only 83 is consumed, which leaves 17 for the target.
        if (dy > 0 && currentOffset < section1OriginalHeight - toolbarHeight) {
            val newOffset = (dy + currentOffset).coerceIn(0, section1OriginalHeight - toolbarHeight)
            setTopAndBottomOffset(-newOffset)
            updateSection1Height(section1OriginalHeight - newOffset)
            consumed[1] = newOffset - currentOffset
        } else if (dy > 0 && currentOffset < totalScrollRange) {
            val newOffset = (dy + currentOffset).coerceIn(0, totalScrollRange)
            setTopAndBottomOffset(-newOffset)
            updateSection2Translation(newOffset - (section1OriginalHeight - toolbarHeight))
            consumed[1] = newOffset - currentOffset
            isSection1Collapsed = true
        } else {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        }
    }

    // Scrolling back down restores section 2 and then section 1
    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray,
    ) {
        // Only leftover downward movement, which the target could not use, expands the bar.
        if (dyUnconsumed < 0) {
            val currentOffset = -topAndBottomOffset
            if (currentOffset > 0) {
                val newOffset = (currentOffset + dyUnconsumed).coerceAtLeast(0)
                setTopAndBottomOffset(-newOffset)
                // This value is negative: it is the share of dyUnconsumed used to lower the bar.
                consumed[1] = newOffset - currentOffset
                // The new offset picks which phase to reverse. Below the phase-one range, section
                // 1 regrows; otherwise section 2's translation shrinks.
                if (newOffset < section1OriginalHeight - toolbarHeight) {
                    updateSection1Height(section1OriginalHeight - newOffset)
                    isSection1Collapsed = false
                } else if (newOffset < child.totalScrollRange) {
                    updateSection2Translation(newOffset - (section1OriginalHeight - toolbarHeight))
                    isSection2Collapsed = false
                }
            }
        } else {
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
        }
    }

    private fun updateSection1Height(height: Int) {
        // visibleFraction works out to (height - toolbarHeight) / (section1OriginalHeight -
        // toolbarHeight). With 600 and 117, a height of 600 gives 1, 117 gives 0 and about 358
        // gives 0.5. That fraction sets both cl_coll's alpha and its share of its original height.
        val collapseFraction = 1 - (height - toolbarHeight).toFloat() / (section1OriginalHeight - toolbarHeight)
        val visibleFraction = 1 - collapseFraction
        clCollView.alpha = visibleFraction
        clCollView.layoutParams.height = (visibleFraction * clCollOriginalHeight).toInt()
        clCollView.requestLayout()
        section1View.layoutParams.height = height
        section1View.requestLayout()
    }

    /**
     * The negative translation moves section 2 up by offset pixels from its laid-out position.
     */
    private fun updateSection2Translation(offset: Int) {
        section2View.translationY = -offset.toFloat()
    }
}
