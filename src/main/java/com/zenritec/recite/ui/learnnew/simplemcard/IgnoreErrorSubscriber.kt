/*
 * Error callback that swallows every throwable without logging or rethrowing.
 */
package com.zenritec.recite.ui.learnnew.simplemcard

object IgnoreErrorSubscriber : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
    }
}
