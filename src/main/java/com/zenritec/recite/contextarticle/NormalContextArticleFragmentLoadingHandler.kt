package com.zenritec.recite.contextarticle

import `in`.c_2

/**
 * Shows the fragment's loading dialog; the c_2 argument is never read.
 */
class NormalContextArticleFragmentLoadingHandler(
    private val fragment: NormalContextArticleFragment
) : Function1<c_2?, Unit?> {
    override fun invoke(handle: c_2?) {
        fragment.showLoadingDialog()
    }
}
