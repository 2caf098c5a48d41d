/*
 * Maps each HelperWebInfo to an Observable that, once subscribed, inserts that record and emits
 * the Long the insert returns; nothing runs until the returned source is subscribed.
 */
package com.zenritec.recite.ui.helper;

import com.zenritec.recite.db.helper.HelperWebInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class HistoryInfoInsertFunction implements Function<HelperWebInfo, ObservableSource<Long>> {

    public final UrlHelperDetailActivity activity;

    public HistoryInfoInsertFunction(final UrlHelperDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public ObservableSource<Long> apply(final HelperWebInfo info) throws Exception {
        return Observable.create(new HistoryInfoInsertSource(this, info));
    }
}
