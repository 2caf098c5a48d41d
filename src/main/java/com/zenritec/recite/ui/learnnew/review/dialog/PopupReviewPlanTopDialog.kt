/*
 * Arrow popup for the review plan title: it supplies its content layout and arrow view id to
 * ArrowPopupWindow and leaves the inflated content unchanged.
 */
package com.zenritec.recite.ui.learnnew.review.dialog

import android.content.Context
import android.view.View
import com.zenritec.recite.R
import com.zenritec.recite.course.widget.ArrowPopupWindow

/**
 * Description:复习计划页标题的箭头弹窗
 */
class PopupReviewPlanTopDialog ( context: Context) :
    ArrowPopupWindow(context){

    override fun initContent(content: View) {

    }

    override val arrowViewId: Int
        get() = R.id.iv_arrow_top

    override val contentLayoutId: Int
        get() = R.layout.popup_window_review_plan_title
}
