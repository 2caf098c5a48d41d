/*
 * Waits for a view's size to settle and then reports it once. register hooks global-layout and
 * pre-draw listeners and posts a check; each check either posts another or stops. After ten
 * consecutive matching positive sizes, or twenty checks in all, the listeners are removed and
 * action receives the width and height.
 */
package com.zenritec.recite.course.extensions

import android.view.View
import android.view.ViewTreeObserver

class GlobalLayoutWatcher(
    val view: View,                 // 需要监听尺寸变化的视图
    val action: (Int, Int) -> Unit
) {
    private var lastWidth = 0
    private var lastHeight = 0
    private var stableFrames = 0
    private var passCount = 0
    private val stableThreshold = 10
    private val maxPasses = 20
    private var finished = false

    /**
     * Listener callbacks and posted checks share the same counters, so passes come from any
     * source.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { checkSize() }
    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        checkSize()
        true
    }

    private fun checkSize() {
        // Stops checks already posted before unregister ran.
        if (finished) return
        passCount++
        val currentWidth = view.width
        val currentHeight = view.height
        if (currentWidth > 0 && currentHeight > 0) {
            if (currentWidth == lastWidth && currentHeight == lastHeight) {
                stableFrames++
                if (stableFrames >= stableThreshold) {
                    unregister()
                    action(currentWidth, currentHeight)
                    return
                }
            } else {
                // Any size change restarts the stability count.
                stableFrames = 0
            }
            lastWidth = currentWidth
            lastHeight = currentHeight
        }

        if (passCount >= maxPasses) {
            unregister()
            // At the cap, action fires only if some positive size was recorded; otherwise nothing
            // is reported.
            lastWidth.takeIf { it > 0 && lastHeight > 0 }?.let {
                action(it, lastHeight)
            }
        } else {
            view.post { checkSize() }
        }
    }

    private fun unregister() {
        finished = true
        view.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
    }

    fun register() {
        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        view.viewTreeObserver.addOnPreDrawListener(preDrawListener)
        view.post { checkSize() }
    }
}
