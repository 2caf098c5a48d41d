/*
 * Logs an analytics event when the disclaimer is acknowledged; it is a stateless singleton with no
 * other effect.
 */
package com.zenritec.recite.ui.ai.activity

import app.analytics.TrackingHelper

/**
 * 免责声明确认函数式
 */
internal object DisclaimerKnowHandler : Function0<Unit> {

    override fun invoke() {
        TrackingHelper.trackEvent("Spoken_Disclaimer_Know_Click")
    }
}
