/*
 * Callback that swallows a nullable throwable and performs no action.
 */
package com.zenritec.recite.ui.ai.base

class ThrowableIgnorer : Function1<Throwable?, Unit> {

    override fun invoke(e: Throwable?) {
    }
}
