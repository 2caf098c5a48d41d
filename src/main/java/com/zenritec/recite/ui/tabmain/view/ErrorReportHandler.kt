/*
 * Shows the network-error retry toast for any throwable, without inspecting it.
 */
package com.zenritec.recite.ui.tabmain.view

import com.zenritec.recite.utils.ToastHelper

object ErrorReportHandler : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        ToastHelper.showNetworkErrorRetry()
    }
}
