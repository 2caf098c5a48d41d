/*
 * Handles a failed submit call by logging it under the EvaluateActivity tag and toasting its
 * message.
 */
package com.zenritec.recite.ui.learn.evaluate

import android.util.Log
import com.zenritec.recite.utils.ToastHelper

object SubmitErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Log.e("EvaluateActivity", "submit: ", e)
        ToastHelper.showSafely(e.message)
    }
}
