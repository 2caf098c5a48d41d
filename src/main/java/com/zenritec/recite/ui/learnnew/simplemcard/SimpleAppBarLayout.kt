/*
 * AppBarLayout whose default CoordinatorLayout behaviour is a NoSaveInstanceStateBehavior instead
 * of the standard AppBarLayout one.
 */
package com.zenritec.recite.ui.learnnew.simplemcard

import android.content.Context
import android.util.AttributeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.zenritec.recite.ui.learn.plan.words.NoSaveInstanceStateBehavior

class SimpleAppBarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppBarLayout(context, attrs) {
    /**
     * A new behaviour is built on each call; CoordinatorLayout asks for it only when the layout
     * params carry no behaviour of their own.
     */
    override fun getBehavior(): CoordinatorLayout.Behavior<AppBarLayout> {
        return NoSaveInstanceStateBehavior()
    }
}
