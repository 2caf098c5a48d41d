/*
 * Error callback that swallows every throwable, doing nothing with it.
 */
package com.zenritec.recite.ui.tabmain.view

object NoOpErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {}
}
