/*
 * Lays out the content below an app bar and also moves the bar itself during vertical nested
 * scrolls. Each layout pass finds the first AppBarLayout child of the coordinator and caches the
 * heights of named views inside it. onNestedPreScroll then uses that bar and two of those heights
 * to shift the bar with translationY, report how much of the scroll it took, and fade and lift
 * definitionText in step. Until onLayoutChild has run once, the cached bar is null and pre-scroll
 * does nothing beyond the superclass.
 */
package com.zenritec.recite.ui.learn.sujika

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout
import com.zenritec.recite.R

class CustomScrollBehavior : AppBarLayout.ScrollingViewBehavior {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var appBarLayout: AppBarLayout? = null
    /**
     * A view missing from the bar leaves its height at 0; the card height minus the header height
     * is the distance over which the fade runs.
     */
    private var fullWordCardHeight: Int = 0
    private var wordHeaderSectionHeight: Int = 0
    private var imageSectionHeight: Int = 0
    private var tabLayoutHeight: Int = 0

    private fun findAppBarLayout(parent: CoordinatorLayout): AppBarLayout? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child is AppBarLayout) {
                return child
            }
        }
        return null
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        val result = super.onLayoutChild(parent, child, layoutDirection)

        appBarLayout = findAppBarLayout(parent)
        appBarLayout?.let {
            fullWordCardHeight = it.findViewById<View>(R.id.fullWordCard)?.height ?: 0
            wordHeaderSectionHeight = it.findViewById<View>(R.id.wordHeaderSection)?.height ?: 0
            imageSectionHeight = it.findViewById<View>(R.id.imageSection)?.height ?: 0
            tabLayoutHeight = it.findViewById<View>(R.id.tabLayout)?.height ?: 0

        }
        return result
    }
    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)

        appBarLayout?.let { appBar ->
            val scrollRange = appBar.totalScrollRange
            val currentOffset = -appBar.top

            // Upward scroll with room left: with range 300, offset 250 and dy 80, offsetChange is
            // clamped to 300, translationY becomes -300 and 50 is consumed.
            if (dy > 0 && currentOffset < scrollRange) {
                val offsetChange = (currentOffset + dy).coerceAtMost(scrollRange)
                appBar.translationY = -offsetChange.toFloat()
                // Only the part of dy that moved the bar is reported consumed, so any leftover
                // scrolls the child.
                consumed[1] = offsetChange - currentOffset

                val fullWordCard = appBar.findViewById<View>(R.id.fullWordCard)
                val definitionText = appBar.findViewById<View>(R.id.definitionText)
                // Progress is clamped to 0..1: with card 400 and header 100, an offsetChange of
                // 150 gives 0.5, so alpha is 0.5 and the text rises by a quarter of its height,
                // since height / 2 is integer division first.
                val progress = (offsetChange.toFloat() / (fullWordCardHeight - wordHeaderSectionHeight))
                    .coerceIn(0f, 1f)

                definitionText.alpha = 1 - progress

                definitionText.translationY = -progress * (definitionText.height / 2)

            } else if (dy < 0 && currentOffset > 0) {
                val offsetChange = (currentOffset + dy).coerceAtLeast(0)
                appBar.translationY = -offsetChange.toFloat()
                consumed[1] = offsetChange - currentOffset

                val fullWordCard = appBar.findViewById<View>(R.id.fullWordCard)
                val definitionText = appBar.findViewById<View>(R.id.definitionText)
                val progress = (offsetChange.toFloat() / (fullWordCardHeight - wordHeaderSectionHeight))
                    .coerceIn(0f, 1f)

                definitionText.alpha = 1 - progress

                definitionText.translationY = -progress * (definitionText.height / 2)
            }
        }
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Only an exact vertical-axis value is accepted, so a nested scroll that reports both axes
        // is refused.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }
}
