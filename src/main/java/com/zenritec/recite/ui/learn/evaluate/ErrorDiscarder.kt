/*
 * Error handler that accepts any Throwable and drops it without logging.
 */
package com.zenritec.recite.ui.learn.evaluate

object ErrorDiscarder : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {

    }
}
