/*
 * Reacts to the end of an animation by showing the hint icon, then handing control back to the
 * activity.
 */
package com.zenritec.recite.course.facetoface

import android.animation.Animator
import android.view.View
import com.zenritec.recite.course.extensions.AnimatorListenerAdapter2
import com.zenritec.recite.databinding.LayoutFaceToFaceBottomBinding

class HintVisibleAnimatorListener(
    private val binding: LayoutFaceToFaceBottomBinding,
    private val activity: FakeFaceToFaceActivity
) : AnimatorListenerAdapter2() {

    override fun onAnimationEnd(animation: Animator) {
        binding.ivHint.visibility = View.VISIBLE
        // Runs only after the hint is visible.
        activity.showBottomGuideWithAnimation()
    }
}
