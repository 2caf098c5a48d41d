/*
 * Attaches single-callback listeners for animation start or end to a ValueAnimator or Lottie view,
 * using AnimatorListenerAdapter2 so the other callbacks stay empty.
 */
package com.zenritec.recite.course.extensions

import android.animation.Animator
import android.animation.ValueAnimator
import com.airbnb.lottie.LottieAnimationView

fun ValueAnimator.addOnEndAction(endAction: (Animator) -> Unit) {
    this.addListener(object : AnimatorListenerAdapter2() {
        // A cancelled animation also reaches onAnimationEnd, so endAction runs on cancel too.
        override fun onAnimationEnd(animation: Animator) {
            endAction(animation)
        }
    })
}

fun ValueAnimator.addOnStartAction(startAction: (Animator) -> Unit) {
    this.addListener(object : AnimatorListenerAdapter2() {
        override fun onAnimationStart(animation: Animator) {
            startAction(animation)
        }
    })
}

/**
 * Lottie reports through standard Animator listeners, so the same adapter applies.
 */
fun LottieAnimationView.addOnEndAction(endAction: (Animator) -> Unit) {
    this.addAnimatorListener(object : AnimatorListenerAdapter2() {
        override fun onAnimationEnd(animation: Animator) {
            endAction(animation)
        }
    })
}
