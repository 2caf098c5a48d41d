package com.zenritec.recite.ui.learn.evaluate

import `in`.c_2

/**
 * Runs at subscription time and shows the loading dialog only when showLoading is true. The
 * disposable is not used.
 */
class LoadingDialogHandler(private val showLoading: Boolean, private val activity: EvaluateActivity) : (c_2?) -> Unit {
    override fun invoke(disposable: c_2?) {
        if (showLoading) {
            activity.showLoadingDialog()
        }
    }
}
