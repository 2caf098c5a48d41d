/*
 * Error callback that ignores every throwable it receives and does nothing.
 */
package com.zenritec.recite.ui.tabmain.view

object EmptyErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
    }
}
