/*
 * A view animation that builds each frame's matrix with a Camera turned about the Y axis, so the
 * view appears to flip in depth. Setting listener also installs the Animation's own start, end and
 * repeat callbacks, which forward to that listener. applyTransformation reports each frame's
 * interpolated time.
 */
package com.zenritec.recite.ui.wordcard.widget

import android.graphics.Camera
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Turns a view about its vertical axis from fromDegrees to toDegrees, around (centerX, centerY).
 * listener hears start, end and repeat, and every frame's interpolated time.
 */
class Rotate3dAnimation(
    private val fromDegrees: Float,
    private val toDegrees: Float,
    private val centerX: Float,
    private val centerY: Float
) : Animation() {

    interface Rotate3dListener {
        fun onAnimationStart()
        fun onAnimationEnd()
        fun onAnimationRepeat()
        fun onAnimationUpdate(interpolatedTime: Float)
    }

    private val camera = Camera()

    var listener: Rotate3dListener? = null
        set(value) {
            field = value
            setAnimationListener(object : AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    value?.onAnimationStart()
                }

                override fun onAnimationEnd(animation: Animation?) {
                    value?.onAnimationEnd()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                    value?.onAnimationRepeat()
                }
            })
        }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // A linear blend of the two angles; from 0 to 90 at interpolatedTime 0.5 gives 45 degrees.
        val degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime
        val matrix = t.matrix
        camera.save()
        camera.rotateY(degrees)
        camera.getMatrix(matrix)
        camera.restore()
        // The camera turns about the origin, so shifting by minus the center before the rotation
        // and back after it makes the view turn around (centerX, centerY).
        matrix.preTranslate(-centerX, -centerY)
        matrix.postTranslate(centerX, centerY)
        listener?.onAnimationUpdate(interpolatedTime)
    }
}
