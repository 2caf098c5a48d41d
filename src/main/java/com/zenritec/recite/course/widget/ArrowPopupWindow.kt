/*
 * Base popup that inflates a layout chosen by the subclass, keeps its arrow image and slides that
 * arrow sideways so it points at the anchor's horizontal center. setupViews runs from this
 * constructor, so the subclass's arrowViewId, contentLayoutId and initContent are used before any
 * of the subclass's own property initializers have run.
 */
package com.zenritec.recite.course.widget

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import razerdp.basepopup.BasePopupWindow

abstract class ArrowPopupWindow(context: Context) :
    BasePopupWindow(context, 0, 0) {
    var arrowView: ImageView? = null

    @get:IdRes
    abstract val arrowViewId: Int

    @get:LayoutRes
    abstract val contentLayoutId: Int

    abstract fun initContent(rootView: View)

    init {
        setupViews()
        setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
    }

    fun setupViews() {
        val rootView = createPopupById(contentLayoutId)
        setContentView(rootView)
        arrowView = rootView.findViewById(arrowViewId)
        initContent(rootView)
    }

    override fun onPopupLayout(popupRect: Rect, anchorRect: Rect) {
        arrowView?.apply {
            val popLoc = popupRect.centerX()
            val anchorLoc = anchorRect.centerX()
            if (popLoc != anchorLoc) {
                // The arrow shifts by the gap between the two centers: a popup center of 200 and
                // an anchor center of 260 give translationX 60, which moves the arrow 60 px right.
                // The else branch resets the arrow to 0 so an earlier offset does not linger.
                val offset = anchorLoc - popLoc
                translationX = offset.toFloat()
            } else {
                translationX = 0f
            }
        }
    }
}
