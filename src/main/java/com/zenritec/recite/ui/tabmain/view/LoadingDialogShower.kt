/*
 * Subscribe callback that ignores the disposable and shows the loading dialog; the context must be
 * a BaseActivity, or the cast throws.
 */
package com.zenritec.recite.ui.tabmain.view

import android.content.Context
import com.zenritec.recite.base.BaseActivity
import io.reactivex.disposables.Disposable

class LoadingDialogShower(private val context: Context) :
    (Disposable?) -> Unit {
    override fun invoke(disposable: Disposable?) {
        (context as BaseActivity).showLoadingDialog()
    }
}
