/*
 * Hides the score animation view when its animation ends, then runs the optional onEnd callback.
 */
package com.zenritec.recite.course.facetoface

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.airbnb.lottie.LottieAnimationView

class ScoreUiHideListener(
    private val view: LottieAnimationView,
    private val onEnd: (() -> Unit)?
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.INVISIBLE
        // Runs only after the view is hidden, and is skipped when onEnd is null.
        onEnd?.invoke()
    }
}
