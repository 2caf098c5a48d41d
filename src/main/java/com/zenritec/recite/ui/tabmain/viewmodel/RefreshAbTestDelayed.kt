package com.zenritec.recite.ui.tabmain.viewmodel

import abtest.AbTestManager
import kotlinx.coroutines.delay

/**
 * Refreshes the A/B test config after 2 s and once more 10 s later.
 */
suspend fun refreshAbTestDelayed() {
    delay(2000)
    AbTestManager.forceRefresh()

    // The second refresh runs about 12 s after the call started.
    delay(10_000)
    AbTestManager.forceRefresh()
}
