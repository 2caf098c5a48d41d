/*
 * Shows the host activity's loading dialog when a subscription starts, ignoring the possibly null
 * disposable; the context must be a BaseActivity, or the cast throws.
 */
package com.zenritec.recite.ui.tabmain.view

import android.content.Context

import com.zenritec.recite.base.BaseActivity

import io.reactivex.disposables.Disposable

class LoadingDialogAction(private val context: Context) : Function1<Disposable?, Unit> {
    override fun invoke(c: Disposable?) {
        (context as BaseActivity).showLoadingDialog()
    }
}
