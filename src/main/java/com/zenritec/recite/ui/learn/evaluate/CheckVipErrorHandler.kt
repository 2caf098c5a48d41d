/*
 * Handles a failed prepare call by logging it, toasting the error message, and removing any cached
 * response for this bizType.
 */
package com.zenritec.recite.ui.learn.evaluate

import android.util.Log
import com.zenritec.recite.utils.ToastHelper
import app.config2.SpeechRecorder

class CheckVipErrorHandler(private val bizType: Int) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Log.e("EvaluateActivity", "checkSTVipValid: ", e)
        ToastHelper.showSafely(e.message)
        SpeechRecorder.getInstance().removeCachedResponse(bizType)
    }
}
