/*
 * Ignores the throwable and shows the network-error retry toast with the application context from
 * LearnApp.
 */
package com.zenritec.recite.bookdetail

import com.zenritec.recite.LearnApp
import com.zenritec.recite.utils.ToastHelper

object ErrorToastAction : Function1<Throwable?, Unit> {
    override fun invoke(p1: Throwable?) {
        ToastHelper.showNetworkErrorRetryFor(LearnApp.getContext())
    }

}
