/*
 * Builds the bottom-sheet dialogs used around questions, each with its own view binding: the
 * answer result with explanation and tips, buying a word card, a failed photo scan, and the video
 * course prompt and finish screens. Every builder hands CommonBindingBottomSheetDialog an inflate
 * reference and an onCreateBlock lambda that fills the binding and wires the clicks. That lambda
 * reads only the builder's own arguments, so the helper keeps no state between calls. Most button
 * handlers run the caller's callback and dismiss the dialog.
 */
package com.zenritec.recite.course.question.dialog

import android.content.Context
import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import app.text2.TextSpanUtils
import com.zenritec.recite.R
import com.zenritec.recite.course.common.CommonBindingBottomSheetDialog
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.findColor
import com.zenritec.recite.course.extensions.setBg
import com.zenritec.recite.course.extensions.setColor
import com.zenritec.recite.course.extensions.setDrawableEnd
import com.zenritec.recite.course.extensions.setDrawableNone
import com.zenritec.recite.course.extensions.setShowExplanationDialogAbility
import com.zenritec.recite.databinding.DialogBottomOralQuestionContinueBinding
import com.zenritec.recite.databinding.DialogBuyWordCardBinding
import com.zenritec.recite.databinding.DialogSnapBottomBinding
import com.zenritec.recite.databinding.DialogVideoCourseCommonBinding
import com.zenritec.recite.databinding.DialogVideoCourseFinishBinding
import com.zenritec.recite.ui.vip.UserRightProvider
import com.torlalin.enviornment.utils.ScreenUtils2

/**
 * 题目相关底部弹窗的构建工具
 */
class QuestionBottomDialogHelper {


    /**
     * 创建一个底部对话框
     * @param context 上下文
     * @param explanations 解析内容
     * @param isRight 是否答对了
     * @param tips 提示内容
     * @param isShowExplanation 是否显示解析
     * @param isShowTips 是否显示提示
     * @param continueAction 点击继续按钮的回调
     */
    fun buildBottomDialog(
        context: Context,
        explanations: String?,
        isRight: Boolean = true,
        tips: String? = null,
        isShowExplanation: Boolean = true,
        isShowTips: Boolean = true,
        continueAction: (() -> Unit)? = null)
    : CommonBindingBottomSheetDialog<DialogBottomOralQuestionContinueBinding> {
        // The explanation text view and its scroll container use the same test, isShowExplanation
        // together with a non-empty explanations, so they are always shown or hidden as a pair.
        // For example, explanations = "" hides both even when isShowExplanation is true.
        return CommonBindingBottomSheetDialog(
            context,
            createBinding = DialogBottomOralQuestionContinueBinding::inflate,
            onCreateBlock = { binding,dialog ->
                binding.tvExplanation.let {
                    // The text is styled here even when it will be hidden below, so the view
                    // already holds the content whichever way the visibility test goes.
                    TextSpanUtils.setHighlightedText(it,
                        explanations,
                        true, R.color.question_bottom_dialog_explanation_content_color,
                        true)
                    // 内容为空时隐藏
                    it.visibility = if (isShowExplanation && !explanations.isNullOrEmpty()) View.VISIBLE else View.GONE
                    it.setShowExplanationDialogAbility()
                }
                // 滚动容器显隐
                binding.scrollAnals.visibility = if (isShowExplanation && !explanations.isNullOrEmpty()) View.VISIBLE else View.GONE
                // 继续按钮
                binding.tvDialogContinue.let {
                    // The listener is wrapped in DebounceClickListener instead of being set
                    // directly.
                    it.setOnClickListener(
                        DebounceClickListener(View.OnClickListener {
                            // The dialog is dismissed before continueAction runs, so the callback
                            // sees a dialog that is already closing.
                            dialog.dismiss()
                            // 执行回调
                            continueAction?.invoke()
                        })
                    )
                }
                //tips
                binding.llContainerTips.let {
                    // Tips show only when isShowTips is true and tips is neither null nor empty.
                    // For example, tips = null with isShowTips = true leaves the container GONE.
                    it.visibility = if (isShowTips && !tips.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
                // tips内容
                binding.tvTips.let {
                    // The text is set even while the container is hidden, and a null tips clears
                    // the text view.
                    it.text = tips
                }
                // 根据传入的参数设置不同的样式
                binding.tvDialogContinue.setBg(if (isRight) R.drawable.bg_oral_question_bottom_dialog_continue else R.drawable.bg_oral_question_bottom_dialog_continue_wrong)

                if (!isRight) {//答错的情况
                    // Only a wrong answer changes the title: it gets fixed text, no drawable and
                    // the wrong-answer title colour. A right answer keeps whatever the layout
                    // defines.
                    binding.tvTop.let {
                        it.text = "不要紧，再接再励~"
                        it.setDrawableNone()
                        it.setColor(R.color.question_bottom_dialog_explanation_wrong_title)
                    }

                }
            },
        )

    }

    /**
     * 创建购买词卡提示弹窗
     */
    fun buildBuyWordCardBottomDialog(context: Context,
                                     price: Int,
                                     diamondBalance: Int,
                                     isVip: Boolean = UserRightProvider.getInstance().hasVipRole(),
                                     leftBtnStr: String? = null,
                                     rightBtnStr: String? = null,
                                     leftBtnAction: (() -> Unit)? = null,
                                     rightBtnAction: (() -> Unit)? = null,
                                     centerAction: (() -> Unit)? = null
    ): CommonBindingBottomSheetDialog<DialogBuyWordCardBinding> {
        // The default isVip is read from UserRightProvider on each call where the caller leaves it
        // out. It then decides which of the two groups is visible, and only one of them is.
        return CommonBindingBottomSheetDialog(context,
            createBinding = DialogBuyWordCardBinding::inflate,
            onCreateBlock = { binding, dialog ->
                // 处理非会员
                binding.groupNotVip.isVisible = !isVip
                binding.groupVip.isVisible = isVip
                if (isVip) {
                    // Only VIP users get the end drawable, with the 7.5f value passed to
                    // setDrawableEnd.
                    binding.tvMain.setDrawableEnd(R.drawable.icon_avatar_vip, 7.5f)
                }
                // diamondBalance
                binding.tvDiamond.text = "$diamondBalance"
                // 消耗
                binding.tvCostForOnce.text = "消耗${price}星钻"

                if (leftBtnStr != null) {
                    // A null label keeps the layout's own text. The same rule applies to the right
                    // button below.
                    binding.btnBack.text = leftBtnStr
                }

                if (rightBtnStr != null) {
                    binding.btnAction.text = rightBtnStr
                }

                binding.llNotVipUnlockAll.setOnClickListener {
                    // 执行回调
                    leftBtnAction?.invoke()
                }
                binding.llUnlockOne.setOnClickListener {
                    // 执行回调
                    rightBtnAction?.invoke()
                    // Unlocking one card runs rightBtnAction first and then dismisses the dialog.
                    dialog.dismiss()
                }
                binding.tvVipUnlockAll.setOnClickListener {
                    // 执行回调
                    centerAction?.invoke()
                    // The VIP unlock path also runs its callback first and then dismisses.
                    dialog.dismiss()
                }
            },
            pheight = ScreenUtils2.dp2px(275f)
        )
    }

    /**
     * 创建拍照识别失败提示弹窗
     */
    fun buildSnapBottomDialog(context: Context,
                                     action: () -> Unit
    ): CommonBindingBottomSheetDialog<DialogSnapBottomBinding> {
        // The message is built as a SpannableStringBuilder, and only one substring inside it is
        // made clickable, coloured and underlined.
        return CommonBindingBottomSheetDialog(context,
            createBinding = DialogSnapBottomBinding::inflate,
            onCreateBlock = { binding, dialog ->
                // 定义点击后的操作
                fun action2() {
                    // The caller's action runs first and then the dialog is dismissed, so tapping
                    // the link both acts and closes the sheet.
                    action()
                    // 取消弹窗
                    dialog.dismiss()
                }
                // 创建这个弹窗需要用到的SpannableStringBuilder
                val builder = SpannableStringBuilder("表格识别失败, 请确认您正在使用万词王拍照批改词表模版, 并保证拍摄清晰完整, 光亮充足, 再尝试重新拍摄!")
                // 1.找到需要被点击的区域
                val subText = "万词王拍照批改词表模版"
                val startIndex = builder.indexOf(subText)
                val endIndex = startIndex + subText.length
                // 2.点击后, 执行操作
                builder.setSpan(object : ClickableSpan() {
                    // This handler fires only because LinkMovementMethod is set on tvContent
                    // further down. Without it the span would draw but ignore taps.
                    override fun onClick(widget: android.view.View) {
                        action2()
                    }
                }, startIndex, endIndex, 0)
                // 2.1文字颜色
                val color = binding.tvContent.findColor(R.color.app_color_blue)
                builder.setSpan(ForegroundColorSpan(color), startIndex, endIndex, 0)
                // 2.2下划线
                builder.setSpan(UnderlineSpan(), startIndex, endIndex, 0)
                // 3.设置文本
                binding.tvContent.text = builder
                binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
                // 4.close
                binding.btnClose.setOnClickListener { dialog.dismiss() }
            },
        )
    }


    /**
     * Shows a title, a body text and two buttons. Each button runs its optional callback and then
     * dismisses the dialog.
     */
    fun buildVideoClassCommonBottomDialog(
        context: Context,
        mainStr: String,
        contentStr: String,
        leftBtnStr: String? = null,
        rightBtnStr: String? = null,
        leftBtnAction: (() -> Unit)? = null,
        rightBtnAction: (() -> Unit)? = null
    ): CommonBindingBottomSheetDialog<DialogVideoCourseCommonBinding> {

        // 定义弹窗高度(px)
        val dialogHeight =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250f, Resources.getSystem().displayMetrics)
                .toInt()

        // dialogHeight is 250dp turned into pixels with the system display metrics, not the
        // context's. For example, a density of 3.0 gives 750px.
        return CommonBindingBottomSheetDialog(context,
            createBinding = DialogVideoCourseCommonBinding::inflate,
            onCreateBlock = { binding, dialog ->
                binding.tvMain.text = mainStr
                binding.tvContent.text = contentStr

                if (leftBtnStr != null) {
                    // A null label keeps the layout's own text. The same rule applies to btnAction
                    // below.
                    binding.btnBack.text = leftBtnStr
                }

                if (rightBtnStr != null) {
                    binding.btnAction.text = rightBtnStr
                }

                binding.btnBack.setOnClickListener {
                    // 执行回调
                    leftBtnAction?.invoke()
                    // The dialog is dismissed even when leftBtnAction is null.
                    dialog.dismiss()
                }
                binding.btnAction.setOnClickListener {
                    // 执行回调
                    rightBtnAction?.invoke()
                    dialog.dismiss()
                }
            },
            pheight = dialogHeight
        )
    }



    /**
     * Shows a non-cancellable full-screen finish sheet with three buttons, each of which runs its
     * callback and then dismisses. The dialogHeight argument is passed through unchanged as
     * pheight, and may be null.
     */
    fun buildVideoClassFinishDialog(
        context: Context,
        mainStr: String,
        topBtnAction: (() -> Unit)? = null,
        leftBtnAction: (() -> Unit)? = null,
        rightBtnAction: (() -> Unit)? = null,
        moreUIAction: ((DialogVideoCourseFinishBinding) -> Unit)? = null,
        dialogHeight: Int? = null
    ): CommonBindingBottomSheetDialog<DialogVideoCourseFinishBinding> {
        // Inside the lambda, touches outside the sheet are set not to cancel it, and the
        // FULLSCREEN window flag is applied when the window exists.
        return CommonBindingBottomSheetDialog(context,
            createBinding = DialogVideoCourseFinishBinding::inflate,
            onCreateBlock = { binding, dialog ->
                dialog.setCanceledOnTouchOutside(false)
                dialog.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )

                binding.tvMain.text = mainStr

                binding.btnGoOn.setOnClickListener {
                    // 执行回调
                    topBtnAction?.invoke()
                    // The same callback-then-dismiss order holds for all three buttons.
                    dialog.dismiss()
                }

                binding.btnBack.setOnClickListener {
                    // 执行回调
                    leftBtnAction?.invoke()
                    // This dismiss also runs when leftBtnAction is null.
                    dialog.dismiss()
                }

                binding.btnAction.setOnClickListener {
                    // 执行回调
                    rightBtnAction?.invoke()
                    // The dismiss here likewise does not depend on rightBtnAction being set.
                    dialog.dismiss()
                }

                moreUIAction?.invoke(binding)
            },
            pheight = dialogHeight
        )
    }


}
