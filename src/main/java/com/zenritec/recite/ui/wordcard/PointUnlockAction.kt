/*
 * Unlocks a single card with points: it logs the click, asks the view model to buy the status's
 * card, then clears the current card and the fragment's dialog reference.
 */
package com.zenritec.recite.ui.wordcard

import app.analytics.TrackingHelper
import com.zenritec.recite.ui.wordcard.bean.CardStatus

internal class PointUnlockAction(
    private val fragment: WordCardListFragment,
    private val status: CardStatus
) : () -> Unit {

    override fun invoke() {
        TrackingHelper.trackEvent("light_word_card_window_click", "position", "unlock_single")
        // A missing card id becomes an empty string, and a missing cost becomes 0.
        fragment.viewModel.buyCard(status.card?.cardId ?: "", status.point?.cost?.toInt() ?: 0)
        fragment.viewModel.currentCard = null
        fragment.unlockDialog = null
    }
}
