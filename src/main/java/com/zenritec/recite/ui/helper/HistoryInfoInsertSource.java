/*
 * Performs the insert for HistoryInfoInsertFunction: on each subscription it writes the held
 * HelperWebInfo through HelperWebInfoDaoProxy, emits the Long the insert returns, then completes.
 * Any exception the insert throws goes to the subscriber as an error rather than a value.
 */
package com.zenritec.recite.ui.helper;

import com.zenritec.recite.db.helper.HelperWebInfo;
import com.zenritec.recite.db.helper.HelperWebInfoDaoProxy;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class HistoryInfoInsertSource implements ObservableOnSubscribe<Long> {

    public final HistoryInfoInsertFunction outer;
    public final HelperWebInfo info;

    public HistoryInfoInsertSource(final HistoryInfoInsertFunction outer,
                                   final HelperWebInfo info) {
        super();
        this.outer = outer;
        this.info = info;
    }

    @Override
    public void subscribe(final ObservableEmitter<Long> emitter) throws Exception {
        emitter.onNext(HelperWebInfoDaoProxy.insert(this.info));
        emitter.onComplete();
    }
}
