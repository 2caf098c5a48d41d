/*
 * Listens for a Lottie animation to end and then pins the view at its last frame.
 */
package com.zenritec.recite.ui.tabmain.view

import android.animation.Animator

import com.airbnb.lottie.LottieAnimationView
import com.zenritec.recite.course.extensions.AnimatorListenerAdapter2

class CheckInAnimationListener(private val view: LottieAnimationView) : AnimatorListenerAdapter2() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // Posted rather than set directly, so it runs after the current end callback returns.
        view.post { setFullProgress(view) }
    }

    companion object {
        private fun setFullProgress(view: LottieAnimationView) {
            view.progress = 1.0f
        }
    }
}
