/*
 * Drag callback that makes an AppBarLayout draggable by touch in every state, since canDrag always
 * returns true.
 */
package com.zenritec.recite.ui.learnnew.simplemcard

import com.google.android.material.appbar.AppBarLayout

class AlwaysDragCallback : AppBarLayout.Behavior.DragCallback() {
    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
        return true
    }
}
