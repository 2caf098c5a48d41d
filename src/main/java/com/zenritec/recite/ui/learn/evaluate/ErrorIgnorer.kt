/*
 * Same behaviour as ErrorDiscarder: any Throwable is dropped silently.
 */
package com.zenritec.recite.ui.learn.evaluate

object ErrorIgnorer : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {

    }
}
