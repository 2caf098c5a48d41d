/*
 * Resets a Lottie check-in animation to its first frame when it starts and, once it ends, pins it
 * on its last frame and removes itself as a listener.
 */
package com.zenritec.recite.ui.tabmain.view

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView
import com.zenritec.recite.course.extensions.AnimatorListenerAdapter2

internal class CheckInAnimatorListener(private val view: LottieAnimationView?) :
    AnimatorListenerAdapter2 () {
    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        view!!.setFrame(0)
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // The cleanup runs later on the view's message queue, after this end callback has
        // returned, instead of detaching the listener while the end event is still being
        // delivered.
        view!!.post { completeAnimation(view, this@CheckInAnimatorListener) }
    }

    companion object {
        // Leaves the animation on its last frame and detaches this listener.
        private fun completeAnimation(
            checkedView: LottieAnimationView?,
            checkAnimatorListener: CheckInAnimatorListener?
        ) {
            checkedView!!.setProgress(1f)
            checkedView.removeAnimatorListener(checkAnimatorListener)
        }
    }
}
