/*
 * On every emitted Boolean, true or false, asks the view to show its review-scope tips.
 */
package com.zenritec.recite.ui.tabmain.view

import app.storage.DisposingObserver

class ReviewScopeTipsObserver(private val land: LearnItemViewLand) : DisposingObserver<Boolean>() {
    fun onReviewScopeResult(t: Boolean) {
        land.showReviewScopeTips()
    }

    public override fun onNext(t: Boolean) {
        onReviewScopeResult(t)
    }
}
