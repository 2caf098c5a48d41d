/*
 * Slides a view in from the left over 400 ms, starting one root-view width off to the left and
 * easing into its laid-out position.
 */
package ui.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class SlideFromLeftAnimator : ViewAnimation {

    override fun animate(view: View): Array<Animator> {
        val animator =
            ObjectAnimator.ofFloat(view, "translationX", -view.rootView.width.toFloat(), 0f)
        animator.duration = 400
        animator.interpolator = DecelerateInterpolator(1.8f)

        return arrayOf(animator)
    }

}
