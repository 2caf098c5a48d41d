/*
 * Subscribe callback that shows the loading dialog; the LearnItemView's context must be a
 * BaseActivity, or the cast throws.
 */
package com.zenritec.recite.ui.tabmain.view

import com.zenritec.recite.base.BaseActivity
import io.reactivex.disposables.Disposable

class LoadingDialogShower3(private val view: LearnItemView) :
    (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        (view.context as BaseActivity).showLoadingDialog()
    }
}
