/*
 * Handles the non-VIP "unlock all" choice: it logs the click, stores the status's card on the view
 * model, then opens the VIP purchase flow.
 */
package com.zenritec.recite.ui.wordcard

import app.analytics.TrackingHelper
import com.zenritec.recite.ui.teaching.middle.question.buyVip
import com.zenritec.recite.ui.wordcard.bean.CardStatus

internal class BuyVipUnlockAction(
    private val fragment: WordCardListFragment,
    private val status: CardStatus
) : () -> Unit {

    override fun invoke() {
        TrackingHelper.trackEvent("light_word_card_window_click", "position", "no_vip_unlock_all")
        // Unlike the other unlock actions, this one sets currentCard instead of clearing it.
        fragment.viewModel.currentCard = status.card
        buyVip(fragment.context, "all_word_card_unlocked")
    }
}
