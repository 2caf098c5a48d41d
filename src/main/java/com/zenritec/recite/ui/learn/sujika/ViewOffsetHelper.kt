package com.zenritec.recite.ui.learn.sujika

import android.view.View
import androidx.core.view.ViewCompat

/**
 * 添加偏移到一个view
 */
class ViewOffsetHelper(private val view: View) {

    private var layoutTop = 0
    private var layoutLeft = 0
    private var topOffset = 0
    private var leftOffset = 0

    private var verticalOffsetEnabled = true
    private var horizontalOffsetEnabled = true

    /**
     * Allow the vertical offset to be enabled or disabled.
     */
    fun setVerticalOffsetEnabled(enabled: Boolean) {
        verticalOffsetEnabled = enabled
    }

    /**
     * Allow the horizontal offset to be enabled or disabled.
     */
    fun setHorizontalOffsetEnabled(enabled: Boolean) {
        horizontalOffsetEnabled = enabled
    }

    fun applyOffsets() {
        // We're set, so lets apply the current offsets
        ViewCompat.offsetTopAndBottom(view, topOffset - (view.top - layoutTop))
        ViewCompat.offsetLeftAndRight(view, leftOffset - (view.left - layoutLeft))
    }

    /**
     * Call this after each layout pass and before applying offsets. Otherwise applyOffsets
     * measures against a stale base position.
     */
    fun captureLayoutPosition() {
        layoutTop = view.top
        layoutLeft = view.left
    }

    /**
     * Set the top and bottom offset for this [ViewOffsetHelper]'s view.
     *
     * @param offset the offset in px.
     * @return true if the offset has changed
     */
    fun setTopAndBottomOffset(offset: Int): Boolean {
        // When vertical offsets are disabled, the stored offset stays unchanged and this returns
        // false, even if the value differs.
        val changed = verticalOffsetEnabled && topOffset != offset
        if (changed) {
            topOffset = offset
            applyOffsets()
        }
        return changed
    }

    /**
     * Set the left and right offset for this [ViewOffsetHelper]'s view.
     *
     * @param offset the offset in px.
     * @return true if the offset has changed
     */
    fun setLeftAndRightOffset(offset: Int): Boolean {
        var changed = false
        if (horizontalOffsetEnabled && leftOffset != offset) {
            leftOffset = offset
            applyOffsets()
            changed = true
        }
        return changed
    }

    fun getLayoutLeft(): Int = layoutLeft

    fun getLayoutTop(): Int = layoutTop

    fun getLeftAndRightOffset(): Int = leftOffset

    fun getTopAndBottomOffset(): Int = topOffset

    fun isHorizontalOffsetEnabled(): Boolean = horizontalOffsetEnabled

    fun isVerticalOffsetEnabled(): Boolean = verticalOffsetEnabled
}
