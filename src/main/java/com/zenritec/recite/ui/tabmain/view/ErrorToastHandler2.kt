/*
 * Error callback for non-null throwables that always shows the network-error retry toast.
 */
package com.zenritec.recite.ui.tabmain.view

import com.zenritec.recite.utils.ToastHelper

object ErrorToastHandler2 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        ToastHelper.showNetworkErrorRetry()
    }
}
