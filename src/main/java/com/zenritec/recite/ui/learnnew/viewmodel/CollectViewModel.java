/*
 * Asks the collect API whether a word is in the current user's word lists, and lets the UI observe
 * the answer as a (word, list ids) pair. The single-word check pushes its result into the
 * wordCollected LiveData. The batch check returns an Observable for the caller to subscribe to.
 */
package com.zenritec.recite.ui.learnnew.viewmodel;

import android.util.Pair;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.ApiHolder;
import com.zenritec.recite.utils.UserSession;
import com.torlalin.enviornment.utils.GsonUtils;
import io.reactivex.Observable;
import app.lifecycle.AutoDisposeUtils;
import io.reactivex.functions.Consumer;
import app.recite.model.CollectedWordList;
import app.recite.model.WordListResponse;
import app.base2.ApiResponse;
import com.zenritec.recite.base.rx.RxSchedulers;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class CollectViewModel extends ViewModel {

    /**
     * Emits the checked word together with the ids of the lists that contain it; an empty list
     * stands for not collected or a failed request.
     */
    public MutableLiveData<Pair<String, List<String>>> wordCollected = new MutableLiveData<>();

    public void checkWordCollected(LifecycleOwner mContext,String word){
        HashMap hashMap = new HashMap();
        hashMap.put("uid", UserSession.getInstance().getUuid());
        hashMap.put("word", word);
        HashMap<String,Object> formBody = new HashMap<>();
        // The server expects the uid and word as one JSON string under the "req" form field.
        formBody.put("req", GsonUtils.toJsonSafe(hashMap));
        // Results are delivered on the main thread (setValue requires it), and the subscription is
        // bound to the given owner's lifecycle.
        ApiHolder.getCollectApi().searchWordCollected(formBody)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(mContext))
                .subscribe(new Consumer<ApiResponse<WordListResponse>>() {
                    @Override
                    public void accept(ApiResponse<WordListResponse> wordCollectedResponseNetResponseBean) throws Exception {
                        if(wordCollectedResponseNetResponseBean != null && wordCollectedResponseNetResponseBean.isStatusOK()) {
                            WordListResponse wordData = wordCollectedResponseNetResponseBean.getData();
                            if(wordData != null){
                                // Missing data, a non-OK status and a thrown error all produce an
                                // empty list, but a response whose word_list_ids is null passes
                                // that null through.
                                List<String> needSync = wordData.word_list_ids;
                                wordCollected.setValue(new Pair<>(word,needSync));
                            }else {
                                wordCollected.setValue(new Pair<>(word,Collections.emptyList()));
                            }
                        }else {
                            wordCollected.setValue(new Pair<>(word,Collections.emptyList()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept (Throwable throwable) throws Exception {
                        wordCollected.setValue(new Pair<>(word,Collections.emptyList()));
                    }
                });
    }

    public Observable<ApiResponse<CollectedWordList>> batchCheckWordCollected(List<String> list){
        // Not subscribed here; the caller subscribes and handles errors, and results arrive on the
        // main thread.
        return ApiHolder.getCollectApi().batchSearchWordCollected(list)
                .compose(RxSchedulers.ioToMain());
    }
}
