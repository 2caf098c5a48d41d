/*
 * Shows the fragment's loading dialog when a subscription starts and ignores the passed
 * Disposable.
 */
package com.zenritec.recite.bookdetail

import io.reactivex.disposables.Disposable

class LoadingDialogAction(
    private val fragment: WordBookDetailFragment,
) : Function1<Disposable?, Unit> {
    override fun invoke(p1: Disposable?) {
        fragment.showLoadingDialog()
    }

}
