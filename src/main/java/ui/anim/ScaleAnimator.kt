/*
 * Builds two 300 ms decelerating animators that grow a view's scaleX and scaleY from fromScale,
 * half size by default, to full size.
 */
package ui.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class ScaleAnimator @JvmOverloads constructor(private val fromScale: Float = DEFAULT_FROM) : ViewAnimation {
    override fun animate(view: View): Array<Animator> {
        val animatorX = ObjectAnimator.ofFloat(view, "scaleX", fromScale, 1f)
        animatorX.duration = 300
        animatorX.interpolator = DecelerateInterpolator()
        // Both axes use the same duration and curve, so when started together they keep the view's
        // proportions while it grows.
        val animatorY = ObjectAnimator.ofFloat(view, "scaleY", fromScale, 1f)
        animatorY.duration = 300
        animatorY.interpolator = DecelerateInterpolator()

        return arrayOf(animatorX, animatorY)
    }

    companion object {
        private const val DEFAULT_FROM = 0.5f
    }
}
