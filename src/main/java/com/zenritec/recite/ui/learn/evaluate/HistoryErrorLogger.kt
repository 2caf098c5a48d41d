/*
 * Logs a Throwable at error level under the EvaluateActivity tag, and does nothing else.
 */
package com.zenritec.recite.ui.learn.evaluate

import android.util.Log

object HistoryErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Log.e("EvaluateActivity", "getHistoryForNZ: ", e)
    }
}
