package com.zenritec.recite.ui.tabmain.view

import com.zenritec.recite.utils.ToastHelper

/**
 * Any failure, including a null throwable, shows the same generic retry toast.
 */
object ErrorToastHandler : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        ToastHelper.showNetworkErrorRetry()
    }
}
