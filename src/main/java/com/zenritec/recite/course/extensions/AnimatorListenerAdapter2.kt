package com.zenritec.recite.course.extensions

import android.animation.Animator

/**
 * This adapter class provides empty implementations of the methods from
 * [android.animation.Animator.AnimatorListener]. Any custom listener that cares only about a subset
 * of the methods of this listener can simply subclass this adapter class instead of
 * implementing the interface directly.
 */
open class AnimatorListenerAdapter2 : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
