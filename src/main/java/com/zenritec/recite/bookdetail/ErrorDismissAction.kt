/*
 * Ignores the given throwable and always shows the network-error retry toast.
 */
package com.zenritec.recite.bookdetail

import com.zenritec.recite.utils.ToastHelper

object ErrorDismissAction : Function1<Throwable?, Unit> {
    override fun invoke(p1: Throwable?) {
        ToastHelper.showNetworkErrorRetry()
    }

}
