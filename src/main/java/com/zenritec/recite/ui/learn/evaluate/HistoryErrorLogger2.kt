/*
 * Logs any throwable it receives at error level under the EvaluateActivity tag.
 */
package com.zenritec.recite.ui.learn.evaluate

import android.util.Log

object HistoryErrorLogger2 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Log.e("EvaluateActivity", "hasHistForNZ hasHistory: ", throwable)
    }
}
