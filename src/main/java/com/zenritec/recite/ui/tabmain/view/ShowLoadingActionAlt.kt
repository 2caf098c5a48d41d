/*
 * Same loading-dialog action: opens it on subscribe, requiring the view's context to be a
 * BaseActivity.
 */
package com.zenritec.recite.ui.tabmain.view

import com.zenritec.recite.base.BaseActivity

import io.reactivex.disposables.Disposable

class ShowLoadingActionAlt(private val land: LearnItemViewLand) : Function1<Disposable, Unit> {
    override fun invoke(c: Disposable) {
        (land.context as BaseActivity).showLoadingDialog()
    }
}
