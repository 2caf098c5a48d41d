/*
 * Builds three bottom-sheet dialogs around a shared word book: one for a book the user already
 * has, one for a newly invited book, and one confirming that a share succeeded. Each method passes
 * a binding inflate reference and a setup lambda to CommonBindingBottomSheetDialog, and the lambda
 * fills the views and wires the buttons. Action buttons call the caller's callback first and then
 * dismiss the dialog. The new-book dialog also reads the TodayLearningDataManager singleton flag
 * to pick its button labels, and it subscribes to the WordListRepository collect list before
 * scheduling a plan.
 */
package com.zenritec.recite.bookdetail.dialog

import android.content.Context
import android.view.View
import app.collect.BookInvitation
import com.zenritec.recite.R
import com.zenritec.recite.cache.WordListRepository
import com.zenritec.recite.course.common.CommonBindingBottomSheetDialog
import app.analytics.TrackingHelper
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.addSystemWindowInsetToMargin
import com.zenritec.recite.course.extensions.loadUrl
import com.zenritec.recite.databinding.DialogWordBookDetailCopyBinding
import com.zenritec.recite.databinding.DialogWordBookSharedExistBinding
import com.zenritec.recite.databinding.DialogWordBookSharedNewBinding
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager
import com.zenritec.recite.utils.WordUtils
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 分享背单词弹窗构建器
 *
 */
class WordBookShareDialogHelper {

    /**
     * Dialog for an invited book the user already has. The back button logs the "know" position,
     * and the action button hands the invitation to checkWordBookList.
     */
    fun buildExistWordBookDialogFromShare(
        context: Context,
        data: BookInvitation,
        checkWordBookList: (BookInvitation) -> Unit
    ): CommonBindingBottomSheetDialog<DialogWordBookSharedExistBinding> {
        // setCancelable(true) lets the sheet be closed without a button. In that case none of the
        // click handlers run, so neither the callback nor the tracking event fires.
        return CommonBindingBottomSheetDialog(
            context,
            DialogWordBookSharedExistBinding::inflate,
            { binding, dialog ->
                binding.apply {

                    layoutContent.apply {
                        ivBookCover.setImageResource(WordUtils.getCoverResId(data.book.word_list_cover))
                        tvTitle.text = data.book.word_list_name
                        // The count label joins fixed text with the number, so a wordCount of 120
                        // shows "共120词".
                        tvWordCount.text = "共${data.book.wordCount}词"
                        tvMoreDesc.text = data.book.description
                        // Both drawable arguments are the default header image, so an avatar that
                        // is missing or fails to load shows the same picture.
                        ivCreator.loadUrl(data.book.shareInfo.author.avatar,
                            R.drawable.icon_defaule_header,
                            R.drawable.icon_defaule_header)
                        tvCreator.text = data.book.shareInfo.author.nickname
                    }

                    btnBack.setOnClickListener(DebounceClickListener(View.OnClickListener {
                        TrackingHelper.trackEvent("add_word_list_window_click",
                            "position", "know"
                        )
                        dialog.dismiss()
                    }))
                    btnAction.setOnClickListener(DebounceClickListener(View.OnClickListener {
                        // The callback runs before dismiss, so the caller gets the invitation
                        // while the sheet is still attached.
                        checkWordBookList.invoke(data)
                        dialog.dismiss()
                    }))

                }
            }
        ).apply { setCancelable(true) }
    }




    /**
     * Dialog for a newly invited book. It shows the same book card as the existing-book dialog,
     * plus a header with the inviter's avatar and nickname.
     */
    fun buildNewWordBookDialogFromShare(
        context: Context,
        data: BookInvitation,
        schedulePlan: (BookInvitation) -> Unit
    ): CommonBindingBottomSheetDialog<DialogWordBookSharedNewBinding> {
        return CommonBindingBottomSheetDialog(
            context,
            DialogWordBookSharedNewBinding::inflate,
            { binding, dialog ->
                binding.apply {

                    // Adds the bottom system window inset to the root margin, so the buttons sit
                    // above the bottom system bar area.
                    root.addSystemWindowInsetToMargin(
                        bottom = true
                    )

                    ivAvatar.loadUrl(data.inviter.avatar,
                        R.drawable.icon_defaule_header,
                        R.drawable.icon_defaule_header)

                    tvNickName.text = data.inviter.nickname

                    layoutContent.apply {
                        ivBookCover.setImageResource(WordUtils.getCoverResId(data.book.word_list_cover))
                        tvTitle.text = data.book.word_list_name
                        tvWordCount.text = "共${data.book.wordCount}词"
                        tvMoreDesc.text = data.book.description
                        ivCreator.loadUrl(data.book.shareInfo.author.avatar,
                            R.drawable.icon_defaule_header,
                            R.drawable.icon_defaule_header)
                        tvCreator.text = data.book.shareInfo.author.nickname
                    }

                    val tagOneDay =  TodayLearningDataManager.getInstance().isTagOneDay()
                    // With the flag true the back label is "知道了"; with it false the label is
                    // "稍后再说". The click is logged as "later" either way.
                    btnBack.text = if (tagOneDay) "知道了" else "稍后再说"
                    btnBack.setOnClickListener(DebounceClickListener(View.OnClickListener {
                        TrackingHelper.trackEvent("add_word_list_window_click",
                            "position", "later"
                        )
                        dialog.dismiss()
                    }))

                    // The flag is read a second time, so both labels follow one state: true pairs
                    // "知道了" with "去查看", and false pairs "稍后再说" with "立即学习".
                    val oneDayLater = TodayLearningDataManager.getInstance().isTagOneDay()
                    btnAction.text = if (oneDayLater) "去查看" else "立即学习"
                    btnAction.setOnClickListener(DebounceClickListener(View.OnClickListener {
                        val repository = WordListRepository.getInstance()
                        // schedulePlan runs on the main thread for each item the collect list
                        // emits and also on error, so the plan goes ahead even if loading fails.
                        // The dialog is dismissed right after subscribing, without waiting for a
                        // result.
                        repository.observeCollectList()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ schedulePlan.invoke(data) },
                            { schedulePlan.invoke(data) })
                        dialog.dismiss()
                    }))
                }
            }
        ).apply { setCancelable(true) }
    }


    /**
     * 构建单词本分享成功提示弹窗对话框
     *
     */
    fun buildWordBookSharedSuccessDialog(
        context: Context,
        content: String,
        shareWechatAction: () -> Unit
    ): CommonBindingBottomSheetDialog<DialogWordBookDetailCopyBinding> {
        return CommonBindingBottomSheetDialog(
            context,
            DialogWordBookDetailCopyBinding::inflate,
            { binding, dialog ->
                binding.tvContent.text = content
                // Confirming runs shareWechatAction and then closes the sheet. The content text is
                // whatever string the caller passed in.
                binding.btnConfirm.setOnClickListener(DebounceClickListener(View.OnClickListener {
                    shareWechatAction.invoke()
                    dialog.dismiss()
                }))
            }
        ).apply { setCancelable(true) }
    }



}
