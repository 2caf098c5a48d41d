/*
 * Ignores the received Throwable and shows the default network-error retry toast.
 */
package com.zenritec.recite.contextarticle

import com.zenritec.recite.utils.ToastHelper

object NormalContextArticleFragmentNetworkErrorHandler : Function1<Throwable?, Unit?> {
    override fun invoke(e: Throwable?) {
        ToastHelper.showNetworkErrorRetry()
    }
}
