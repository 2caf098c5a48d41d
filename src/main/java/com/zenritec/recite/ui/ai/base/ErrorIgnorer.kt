/*
 * Callback that accepts a nullable throwable and does nothing with it.
 */
package com.zenritec.recite.ui.ai.base

class ErrorIgnorer : Function1<Throwable?, Unit> {

    override fun invoke(e: Throwable?) {
    }
}
