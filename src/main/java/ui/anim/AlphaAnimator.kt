/*
 * Builds a 300 ms linear fade of a view from fromAlpha, 0 by default, up to fully opaque.
 */
package ui.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class AlphaAnimator @JvmOverloads constructor(private val fromAlpha: Float = DEFAULT_FROM): ViewAnimation {
    override fun animate(view: View): Array<Animator> {
        // The animator is returned unstarted; the view keeps its current alpha until the caller
        // starts it.
        val animator = ObjectAnimator.ofFloat(view, "alpha", fromAlpha, 1f)
        animator.duration = 300
        animator.interpolator = LinearInterpolator()

        return arrayOf(animator)
    }

    companion object {
        private const val DEFAULT_FROM = 0f
    }

}
