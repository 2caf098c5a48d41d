package com.zenritec.recite.ui.ai.activity

import com.zenritec.recite.course.extensions.Analytics

/**
 * 免责声明确认函数式
 */
internal object DisclaimerKnowHandler : Function0<Unit> {

    /**
     * Only logs the click; it changes no state and shows nothing.
     */
    override fun invoke() {
        Analytics.logEvent("Spoken_Disclaimer_Know_Click")
    }
}
