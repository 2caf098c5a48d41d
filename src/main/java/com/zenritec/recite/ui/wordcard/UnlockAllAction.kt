/*
 * Unlocks every card from the dialog: it logs the "unlock_all" click, asks the view model to
 * unlock all, then clears the current card and the dialog reference.
 */
package com.zenritec.recite.ui.wordcard

import app.analytics.TrackingHelper

internal class UnlockAllAction(
    private val fragment: WordCardListFragment
) : () -> Unit {

    override fun invoke() {
        TrackingHelper.trackEvent("light_word_card_window_click", "position", "unlock_all")
        fragment.viewModel.unlockAll()
        fragment.viewModel.currentCard = null
        fragment.unlockDialog = null
    }
}
