/*
 * Error handler that swallows every throwable without logging or rethrowing it.
 */
package com.zenritec.recite.ui.learnnew.simplemcard2

internal object ErrorIgnorer : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {}
}
