/*
 * Subscribe-time hook: it shows the activity's loading dialog only if built with showLoading true.
 * The disposable is not used.
 */
package com.zenritec.recite.ui.learn.evaluate

import io.reactivex.disposables.Disposable

class LoadingDialogHandler(private val showLoading: Boolean, private val activity: EvaluateActivity) : (Disposable?) -> Unit {
    override fun invoke(disposable: Disposable?) {
        if (showLoading) {
            activity.showLoadingDialog()
        }
    }
}
