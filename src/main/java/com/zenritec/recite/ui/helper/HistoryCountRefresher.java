/*
 * Receives a Long from an RxJava stream, ignores its value and asks the activity to reload and
 * redisplay the stored history count.
 */
package com.zenritec.recite.ui.helper;

import io.reactivex.functions.Consumer;

public class HistoryCountRefresher implements Consumer<Long> {

    public final UrlHelperDetailActivity activity;

    public HistoryCountRefresher(final UrlHelperDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void accept(final Long aLong) throws Exception {
        UrlHelperDetailActivity.refreshHistoryCount(this.activity);
    }
}
