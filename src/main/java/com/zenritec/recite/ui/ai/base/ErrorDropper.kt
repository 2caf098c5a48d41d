/*
 * Error callback that discards any throwable, including null, doing nothing.
 */
package com.zenritec.recite.ui.ai.base

class ErrorDropper : Function1<Throwable?, Unit> {

    override fun invoke(e: Throwable?) {
    }
}
