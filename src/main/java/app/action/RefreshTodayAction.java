/*
 * URL action that, after the inherited UrlDispatcher handling, loads today's learning data and,
 * once it arrives, starts the learn flow and then posts CloseResultEvent on RxBus.
 */
package app.action;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlalin.enviornment.rxbus.RxBus;
import app.event.CloseResultEvent;
import io.reactivex.functions.Consumer;
import app.link.UrlDispatcher;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager;
import com.tencent.smtt.sdk.WebView;

public class RefreshTodayAction extends UrlDispatcher {
    @Override
    public void execute(@NonNull Context mContext, @Nullable WebView mWebView, @NonNull String link) {
        super.execute(mContext, mWebView, link);
        // Passes true to getTodayDataObservable and applies the ioToMain transformer before the
        // two callbacks are attached.
        TodayLearningDataManager.getInstance().getTodayDataObservable(true).compose(RxSchedulers.ioToMain()).subscribe(new Consumer<TodayLearningDataManager.TodayData>() {
            @Override
            public void accept(TodayLearningDataManager.TodayData todayData) throws Exception {
                TodayLearningDataManager.startLearnFlow(mContext, todayData, false);
                // Posted only after startLearnFlow returns; if the data stream fails, neither call
                // runs.
                RxBus.getDefault().post(new CloseResultEvent());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }
}
