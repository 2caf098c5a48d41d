/*
 * An RxJava Consumer that hides the net status of the given meaning card view for every value it
 * receives, ignoring the value itself.
 */
package com.zenritec.recite.ui.learnnew.learn.viewmodel;

import com.zenritec.recite.widget.MeaningCardNetStatusView;

import io.reactivex.functions.Consumer;

public final class NetStatusRefresher implements Consumer {
    public final MeaningCardNetStatusView view;

    public NetStatusRefresher(MeaningCardNetStatusView view) {
        this.view = view;
    }

    @Override
    public final void accept(Object mnemonics) {
        view.hideNetStatus();
    }
}
