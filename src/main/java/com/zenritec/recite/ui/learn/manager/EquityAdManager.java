/*
 * A singleton that fetches member-equity ad entries for two fixed identifiers, drops those the
 * caller does not want shown, and publishes the result through a BehaviorSubject. Screens
 * subscribe through observeAds and receive the latest published value plus all later ones. Nothing
 * is emitted until the first fetch finishes. Each new fetch cancels the previous subscription, so
 * a late reply to an older request is not published. Network errors, a non-OK status and empty
 * data all publish Optional.empty().
 */
package com.zenritec.recite.ui.learn.manager;

import android.text.TextUtils;

import app.api.ApiHolder;
import com.zenritec.recite.ui.learn.bean.MemberEquity;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.CollectionUtils;
import app.base2.ApiResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

public class EquityAdManager {

    /**
     * Only onNext is ever called on this subject. Errors become empty Optionals, so the stream
     * never terminates and subscribers stay attached across fetches.
     */
    private BehaviorSubject<Optional<List<MemberEquity>>> adSubject;

    private static EquityAdManager instance = new EquityAdManager();

    private Disposable disposable;

    private EquityAdManager(){
        adSubject = BehaviorSubject.create();
    }

    public static EquityAdManager getInstance(){
        return instance;
    }

    public Observable<Optional<List<MemberEquity>>> observeAds(){
        return adSubject;
    }

    public void fetchEquityAds(boolean showSmartRoot,boolean showDeriveWord){
        // Both identifiers are always requested whatever the flags are, and the filtering happens
        // on the client.
        ArrayList<String> identifiers = new ArrayList<>();
        identifiers.add("smart_root");
        identifiers.add("derive_word");
        // Disposing the earlier subscription stops its response from overwriting a newer one.
        if(disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
        disposable = ApiHolder.getReciteApi().getMeaningCardEquityAdInfo(identifiers)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new Consumer<ApiResponse<ArrayList<MemberEquity>>>() {
                    @Override
                    public void accept(ApiResponse<ArrayList<MemberEquity>> netResponseBean) throws Exception {
                        if(netResponseBean.isStatusOK() && !CollectionUtils.isEmpty(netResponseBean.getData())){
                            // The iterator's remove avoids a ConcurrentModificationException while
                            // the list is pruned in place. For example, with showSmartRoot true
                            // and showDeriveWord false, the list [smart_root, derive_word] becomes
                            // [smart_root].
                            Iterator<MemberEquity> iterator = netResponseBean.getData().iterator();
                            while(iterator.hasNext()){
                                MemberEquity adInfo = iterator.next();
                                //去掉不需要显示的权益
                                if((TextUtils.equals(adInfo.getIdentifier(),"derive_word") && !showDeriveWord) ||
                                        TextUtils.equals(adInfo.getIdentifier(),"smart_root") && !showSmartRoot){
                                    iterator.remove();
                                }
                            }

                            // If every entry was removed, this publishes an Optional holding an
                            // empty list, not Optional.empty().
                            adSubject.onNext(Optional.of(netResponseBean.getData()));
                        }else{
                            adSubject.onNext(Optional.empty());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error is swallowed, so observers cannot tell a failure from a
                        // response with no data.
                        adSubject.onNext(Optional.empty());
                    }
                });
    }

}
