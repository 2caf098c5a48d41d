/*
 * Error callback that swallows every throwable without logging or rethrowing.
 */
package com.zenritec.recite.ui.learnnew.simplemcard

object IgnoreErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
    }
}
