/*
 * Slides a view up by its own measured height into place over 400 ms, easing out; an unmeasured
 * view has height 0 and does not move.
 */
package ui.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class SlideUpAnimator : ViewAnimation {

    override fun animate(view: View): Array<Animator> {
        val animator =
            ObjectAnimator.ofFloat(view, "translationY", view.measuredHeight.toFloat(), 0f)
        animator.duration = 400
        animator.interpolator = DecelerateInterpolator(1.3f)

        return arrayOf(animator)
    }

}
