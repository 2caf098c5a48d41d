/*
 * Fetches equity entries for the smart_root and derive_word meaning cards and publishes them
 * through one shared BehaviorSubject. loadCards cancels any pending request and asks the API for
 * both identifiers off the main thread. It then drops the entries the caller does not want and
 * emits the rest on the main thread. A failure or an empty reply emits Optional.empty, so each
 * finished load produces one value.
 */
package meaning.card;

import android.text.TextUtils;

import com.zenritec.recite.ui.learn.bean.MemberEquity;
import com.torlalin.enviornment.utils.CollectionUtils;

import io.reactivex.Observable;

import io.reactivex.subjects.BehaviorSubject;

import io.reactivex.disposables.Disposable;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Consumer;

import app.base2.ApiResponse;

import app.api.ApiHolder;

import com.zenritec.recite.base.rx.RxSchedulers;

/**
 * 解析卡片的管理类
 */
public class MeaningCardManager {
    public static MeaningCardManager instance = new MeaningCardManager();
    //返回结果
    public BehaviorSubject<Optional<List<MemberEquity>>> resultSubject = BehaviorSubject.create();
    public Disposable subscription;

    public static MeaningCardManager getInstance() {
        return instance;
    }

    public void loadCards(boolean showRoot, boolean showDerive) {
        ArrayList<String> requestItemList = new ArrayList<>();
        // Both identifiers are always requested; showRoot and showDerive filter the reply
        // afterwards.
        requestItemList.add("smart_root");
        requestItemList.add("derive_word");
        // Disposing the earlier call stops a slower, older reply from overwriting a newer one.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        subscription = ApiHolder.getReciteApi()
                .getMeaningCardEquityAdInfo(requestItemList)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new Consumer<ApiResponse<ArrayList<MemberEquity>>>() {
                    @Override
                    public void accept(ApiResponse<ArrayList<MemberEquity>> responseBean) throws Exception {
                        if (responseBean.isStatusOK() &&
                                !CollectionUtils.isEmpty(responseBean.getData())) {
                            // Unwanted entries are removed from the response list itself, which is
                            // then emitted.
                            Iterator<MemberEquity> iterator = responseBean.getData().iterator();
                            while (iterator.hasNext()) {
                                MemberEquity memberEquity = iterator.next();
                                if (TextUtils.equals(memberEquity.getIdentifier(), "derive_word") && !showDerive) {
                                    iterator.remove();
                                } else if (TextUtils.equals(memberEquity.getIdentifier(), "smart_root") && !showRoot) {
                                    iterator.remove();
                                }
                            }
                            resultSubject.onNext(Optional.of(responseBean.getData()));
                        } else {
                            resultSubject.onNext(Optional.empty());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors become an empty Optional instead of reaching the subject, so it
                        // never terminates and later loads still reach observers.
                        resultSubject.onNext(Optional.empty());
                    }
                });
    }

    public Observable<Optional<List<MemberEquity>>> observeResults() {
        return resultSubject;
    }
}
