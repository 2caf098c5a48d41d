/*
 * Follows the same steps as UnlockAllAction and differs only in the "vip_unlock_all" tracking
 * value.
 */
package com.zenritec.recite.ui.wordcard

import app.analytics.TrackingHelper

internal class VipUnlockAllAction(
    private val fragment: WordCardListFragment
) : () -> Unit {

    override fun invoke() {
        TrackingHelper.trackEvent("light_word_card_window_click", "position", "vip_unlock_all")
        fragment.viewModel.unlockAll()
        fragment.viewModel.currentCard = null
        fragment.unlockDialog = null
    }
}
