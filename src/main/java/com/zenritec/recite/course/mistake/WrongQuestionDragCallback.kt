/*
 * Refuses every drag request, so an AppBarLayout given this callback cannot be dragged by touch.
 */
package com.zenritec.recite.course.mistake

import com.google.android.material.appbar.AppBarLayout

class WrongQuestionDragCallback : AppBarLayout.Behavior.DragCallback() {
    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
        return false
    }
}
