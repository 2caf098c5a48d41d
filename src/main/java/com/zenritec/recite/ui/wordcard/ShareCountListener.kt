/*
 * Handles the share result for one word card. On success it reports the share through the view
 * model, raises the card's count and shows the formatted count on the share label. Failure and
 * cancel do nothing.
 */
package com.zenritec.recite.ui.wordcard

import com.zenritec.recite.ui.wordcard.bean.WordCard
import com.zenritec.recite.utils.NumberFormatUtils
import share.CrashReportingShareCallback

internal class ShareCountListener(
    private val fragment: WordCardListFragment,
    private val card: WordCard
) : CrashReportingShareCallback() {

    override fun onShareSucceeded(shareType: Int, errorCode: Int) {
        fragment.viewModel.shareReport(card.cardId)
        // The count changes on the card object itself, so every holder of this card sees the new
        // value.
        card.shareCount++
        fragment.binding.tvShare.text = NumberFormatUtils.formatCount(card.shareCount)
    }

    override fun onShareFailed2(shareType: Int, message: String?, errorCode: Int) {
    }

    override fun onShareCancelled2(shareType: Int, errorCode: Int) {
    }
}
