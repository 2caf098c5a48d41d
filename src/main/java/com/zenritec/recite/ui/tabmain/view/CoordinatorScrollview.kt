/*
 * Lets this scroll view take the first part of a child's scroll that moves content up: during the
 * nested pre-scroll it scrolls itself until it reaches maxScrollY, then leaves the rest to the
 * child.
 */
package com.zenritec.recite.ui.tabmain.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.core.view.NestedScrollingParent2
import androidx.core.widget.NestedScrollView

class CoordinatorScrollview @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : androidx.core.widget.NestedScrollView(
    context!!, attrs, defStyleAttr
), NestedScrollingParent2 {
    var maxScrollY = 0
    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int, type: Int): Boolean {
        return true
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (dy > 0 && scrollY < maxScrollY) {
            // For example, with scrollY 80, maxScrollY 100 and dy 30, delta is 20 and is consumed
            // here, so the child scrolls the remaining 10.
            val delta = minOf(dy, maxScrollY - scrollY)
            scrollBy(0, delta) //将不超过剩余距离的dy传给scroll view，使其与子view一同滚动
            consumed[1] = delta //这部分不处理,回传给子view
        }
    }
}
