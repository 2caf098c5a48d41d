/*
 * Lets an AppBarLayout be dragged by touch in every state, because canDrag always returns true.
 */
package com.zenritec.recite.ui.learnnew.simplemcard2

import com.google.android.material.appbar.AppBarLayout

/**
 * The callback always drag
 */
class AlwaysDragCallback : AppBarLayout.Behavior.DragCallback() {
    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
        return true
    }
}
