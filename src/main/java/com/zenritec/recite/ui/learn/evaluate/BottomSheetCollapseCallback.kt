/*
 * Bottom sheet callback: once the sheet reports it is hidden, it dismisses the dialog and sets the
 * behavior back to collapsed. Slide events are ignored.
 */
package com.zenritec.recite.ui.learn.evaluate

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 关闭底部弹窗
 */
class BottomSheetCollapseCallback(private val bsd: BottomSheetDialog, private val behaviour: BottomSheetBehavior<*>) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            bsd.dismiss()
            // Collapsing after dismiss keeps the behavior from staying in the hidden state.
            behaviour.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }
}
