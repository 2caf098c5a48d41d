/*
 * Shows the view's review-scope tips on every emission, whatever the Boolean value.
 */
package com.zenritec.recite.ui.tabmain.view

import app.storage.DisposingObserver

class ReviewScopeSwitchObserver(private val view: LearnItemView) :
    DisposingObserver<Boolean>() {
    override fun onNext(value: Boolean) {
        view.showReviewScopeTips()
    }
}
