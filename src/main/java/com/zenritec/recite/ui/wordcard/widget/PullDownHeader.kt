/*
 * Serves as a pull-down header for a SmartRefreshLayout RefreshLayout, showing the inflated header
 * layout as its own content. It reports the FixedFront spinner style and leaves the colour,
 * initialisation, moving, release, animator, state-change and horizontal-drag callbacks empty. It
 * declines horizontal drag and auto-open and asks for 500 ms to finish. No callback changes the
 * view, so the header looks the same in every refresh state.
 */
package com.zenritec.recite.ui.wordcard.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout

import com.zenritec.recite.databinding.WidgetWordCardPullDownHeaderBinding

import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class PullDownHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), RefreshHeader {

    val binding: WidgetWordCardPullDownHeaderBinding

    init {
        // Inflates the header layout with this view as the parent, so the binding's views live
        // inside this ConstraintLayout.
        binding = WidgetWordCardPullDownHeaderBinding.inflate(LayoutInflater.from(getContext()), this)
    }

    override fun getView(): View {
        // Returns this view itself, so the refresh layout places this ConstraintLayout, with its
        // inflated content, as the header.
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.FixedFront
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onInitialized(kernel: RefreshKernel, extendedHeight: Int, maxDragHeight: Int) {

    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        extendedHeight: Int,
        maxDragHeight: Int
    ) {
    }

    override fun onReleased(refreshLayout: RefreshLayout, extendedHeight: Int, maxDragHeight: Int) {
    }

    override fun onStartAnimator(
        refreshLayout: RefreshLayout,
        height: Int,
        extendedHeight: Int
    ) {
    }

    /**
     * @return 完成刷新并且收回所需的时间
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // The same 500 ms is returned whether success is true or false, so a failed refresh
        // retracts just like a successful one.
        return 500
    }

    override fun isSupportHorizontalDrag(): Boolean {
        // Returning false tells the refresh layout that this header does not support horizontal
        // drag.
        return false
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        // Returning false reports that the header does not open itself, whatever duration,
        // dragRate or animationOnly are given.
        return false
    }
}
