/*
 * Ignores the received Throwable and shows a network-error retry toast through the
 * application-wide context.
 */
package com.zenritec.recite.contextarticle

import com.zenritec.recite.LearnApp
import com.zenritec.recite.utils.ToastHelper

object NormalContextArticleFragmentAppNetworkErrorHandler : Function1<Throwable?, Unit?> {
    override fun invoke(e: Throwable?) {
        ToastHelper.showNetworkErrorRetryFor(LearnApp.getContext())
    }
}
