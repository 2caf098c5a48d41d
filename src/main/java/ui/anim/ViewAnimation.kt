/*
 * Implementers build animators for a view and leave starting them to the caller.
 */
package ui.anim

import android.animation.Animator
import android.view.View

interface ViewAnimation {
    fun animate(view: View): Array<Animator>
}
