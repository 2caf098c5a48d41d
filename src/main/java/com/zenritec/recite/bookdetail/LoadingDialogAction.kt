package com.zenritec.recite.bookdetail

import `in`.c_2

/**
 * Ignores its argument; each call only shows the fragment's loading dialog.
 */
class LoadingDialogAction(
    private val fragment: WordBookDetailFragment,
) : Function1<c_2?, Unit> {
    override fun invoke(p1: c_2?) {
        fragment.showLoadingDialog()
    }

}
