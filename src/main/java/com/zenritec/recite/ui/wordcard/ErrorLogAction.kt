/*
 * A shared error handler that only prints the throwable's stack trace.
 */
package com.zenritec.recite.ui.wordcard

internal object ErrorLogAction : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
