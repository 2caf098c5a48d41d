/*
 * When the preceding animation ends, switches the record icon to its pause image, restores full
 * opacity, and starts a second move using the X and Y holders given at construction.
 */
package com.zenritec.recite.course.facetoface

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.animation.OvershootInterpolator
import com.zenritec.recite.R
import com.zenritec.recite.course.extensions.AnimatorListenerAdapter2
import com.zenritec.recite.databinding.LayoutFaceToFaceBottomBinding

class RecordIconAnimatorListener(
    private val binding: LayoutFaceToFaceBottomBinding,
    private val nextXHolder: PropertyValuesHolder,
    private val nextYHolder: PropertyValuesHolder
) : AnimatorListenerAdapter2() {

    override fun onAnimationEnd(animation: Animator) {
        binding.ivRecord.setImageResource(R.drawable.icon_face_to_face_audio_pause)
        binding.ivRecord.alpha = 1f
        // Both holders animate the same view together, so X and Y finish in the same 300 ms.
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            binding.ivRecord,
            nextXHolder,
            nextYHolder
        )
        animator.duration = 300
        animator.interpolator = OvershootInterpolator()
        animator.start()
    }
}
