/*
 * Restores a view's alpha and transforms to their defaults. It centers the pivot on the measured
 * size, which is zero if the view was never measured. It also resets the animator's interpolator
 * and start delay.
 */
package viewutil

import android.view.View

object ViewResetter {
    @JvmStatic
    fun resetView(v: View) {
        v.alpha = 1.0f
        v.scaleY = 1.0f
        v.scaleX = 1.0f
        v.translationY = 0.0f
        v.translationX = 0.0f
        v.rotation = 0.0f
        v.rotationY = 0.0f
        v.rotationX = 0.0f
        v.pivotY = v.measuredHeight.toFloat() / 2
        v.pivotX = v.measuredWidth.toFloat() / 2
        v.animate().setInterpolator(null).startDelay = 0
    }
}
