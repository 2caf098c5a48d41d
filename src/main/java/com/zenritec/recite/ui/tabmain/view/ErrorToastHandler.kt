/*
 * Error callback that always shows the network-error retry toast, even for null.
 */
package com.zenritec.recite.ui.tabmain.view

import com.zenritec.recite.utils.ToastHelper

object ErrorToastHandler : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        ToastHelper.showNetworkErrorRetry()
    }
}
