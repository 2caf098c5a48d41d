/*
 * On every emitted Boolean, whatever its value, tells the view to start learning through toLearn.
 */
package com.zenritec.recite.ui.tabmain.view

import app.storage.DisposingObserver

class ToLearnObserver(private val land: LearnItemViewLand) : DisposingObserver<Boolean>() {
    fun onToLearnResult(t: Boolean) {
        land.toLearn()
    }

    public override fun onNext(t: Boolean) {
        onToLearnResult(t)
    }
}
