/*
 * Builds a bottom sheet with one text and either a left/right button pair or a single button,
 * chosen by isBottomSingleBtn. Each button dismisses the sheet first and then runs its optional
 * callback, so a null callback just closes it.
 */
package com.zenritec.recite.ui.learnnew.review.dialog

import android.content.Context
import androidx.core.view.isVisible
import com.zenritec.recite.course.common.CommonBindingBottomSheetDialog
import com.zenritec.recite.course.extensions.mediumBold
import com.zenritec.recite.databinding.DialogReviewPlansBinding

class ReviewDialogHelper() {

    /**
     * With only a context, this gives the two-button prompt using the default texts; with
     * isBottomSingleBtn true, tvLeft and tvRight are hidden and tvSingle is shown, whose text is
     * not set here and so comes from the layout.
     */
    fun buildPreReviewDialog(
        context: Context,
        content: String="今天的单词还没复习完，先去搞定它们吧！",
        leftStr:String?="再想想",
        rightStr:String?="现在就去",
        leftAction: (()->Unit)?=null,
        rightAction: (()->Unit)?=null,
        isBottomSingleBtn:Boolean=false,
        singleAction:(()->Unit)?=null
    ): CommonBindingBottomSheetDialog<DialogReviewPlansBinding> {
        val contentView = CommonBindingBottomSheetDialog(
            context, DialogReviewPlansBinding::inflate,
            onCreateBlock = { binding, bottomSheetDialog ->
                binding.tvContent.apply {
                    text = content
                    mediumBold()
                }
                binding.tvLeft.apply {
                    mediumBold()
                    text=leftStr
                    isVisible=isBottomSingleBtn.not()
                    setOnClickListener {
                        // The sheet closes before the action runs, so the action starts with this
                        // dialog already dismissed.
                        bottomSheetDialog.dismiss()
                        leftAction?.invoke()
                    }
                }
                binding.tvRight.apply {
                    mediumBold()
                    text=rightStr
                    isVisible=isBottomSingleBtn.not()
                    setOnClickListener {
                        bottomSheetDialog.dismiss()
                        rightAction?.invoke()
                    }
                }
                binding.tvSingle.apply {
                    isVisible=isBottomSingleBtn
                    setOnClickListener {
                        bottomSheetDialog.dismiss()
                        singleAction?.invoke()
                    }
                }
            }
        )
        return contentView
    }
}
