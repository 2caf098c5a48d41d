/*
 * Calls toLearn on the view for every emission, ignoring the Boolean.
 */
package com.zenritec.recite.ui.tabmain.view

import app.storage.DisposingObserver

class ToLearnSwitchObserver(private val view: LearnItemView) :
    DisposingObserver<Boolean>() {
    override fun onNext(value: Boolean) {
        view.toLearn()
    }
}
