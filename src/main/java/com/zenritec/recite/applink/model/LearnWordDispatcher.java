/*
 * Handles a learn-word link. After the base dispatcher runs, it reloads today's learning data,
 * starts the learning flow with the result, and posts a LearningRefreshEvent so listeners refresh.
 */
package com.zenritec.recite.applink.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenritec.recite.applink.base.ProtocolBaseDispatcher;
import com.zenritec.recite.event.LearningRefreshEvent;
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager;
import com.torlalin.enviornment.rxbus.RxBus;
import com.zenritec.recite.base.rx.RxSchedulers;
import android.webkit.WebView;

import io.reactivex.functions.Consumer;

public class LearnWordDispatcher extends ProtocolBaseDispatcher {
    @Override
    public void dispatch(@NonNull final Context mContext, @Nullable WebView view, @NonNull String url) {
        super.dispatch(mContext, view, url);

        TodayLearningDataManager.getInstance().getTodayDataObservable(true)
                .compose(RxSchedulers.ioToMain()).subscribe(new Consumer<TodayLearningDataManager.TodayData>() {
            @Override
            public void accept(TodayLearningDataManager.TodayData state) throws Exception {
                TodayLearningDataManager.startLearnFlow(mContext, state, false);
                // Posted only after the flow has been started, within the same emission.
                RxBus.getDefault().post(new LearningRefreshEvent());
            }
        }, new Consumer<Throwable>() {
            // Errors land in this empty consumer and are dropped, so a failed load starts no flow
            // and posts no event.
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }
}
