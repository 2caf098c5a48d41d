package com.zenritec.recite.contextarticle

import io.reactivex.disposables.Disposable

/**
 * Shows the fragment's loading dialog; the Disposable argument is never read.
 */
class NormalContextArticleFragmentLoadingHandler(
    private val fragment: NormalContextArticleFragment
) : Function1<Disposable?, Unit?> {
    override fun invoke(handle: Disposable?) {
        fragment.showLoadingDialog()
    }
}
