/*
 * Error handler that discards any throwable, null included, without acting.
 */
package com.zenritec.recite.ui.tabmain.viewmodel

object IgnoreErrorAction : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
    }
}
