/*
 * Tracks whether read-helper files are available by combining a local database count with the
 * latest server helper list. fetchHelperList pushes each server answer into helperSubject.
 * checkHasHelperData reads the subject's latest value together with the stored count and tells the
 * callback whether helper data exists.
 */
package com.zenritec.recite.cache;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.zenritec.recite.db.helper.HelperDao;
import com.zenritec.recite.db.helper.HelperFileInfo;
import app.api.ApiHolder;
import com.zenritec.recite.utils.CollectResult;
import app.lifecycle.AutoDisposeUtils;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.netlib.bean.NetResponseBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class ReadHelperDataManager {

    /**
     * Replays only the latest helper-list answer to new subscribers; it has no value until the
     * first fetch returns, and a non-OK answer is stored just like a good one.
     */
    public BehaviorSubject<NetResponseBean<ArrayList<HelperFileInfo>>> helperSubject = BehaviorSubject.create();

    private ReadHelperDataManager() {

    }

    private static class InstanceHolder {
        private static final ReadHelperDataManager INSTANCE = new ReadHelperDataManager();
    }

    public static ReadHelperDataManager getInstance() {
        return InstanceHolder.INSTANCE;
    }


    /**
     * Reports false only when there is no local helper file and the latest server list, if one has
     * arrived, is empty; query errors are dropped without calling back.
     */
    public void checkHasHelperData(LifecycleOwner lifecycleOwner, HelperStateCallback helperStateCallback) {
        //从数据库检查帮助文件数量
        Observable.fromCallable(() -> {
                    return HelperDao.getHelperCount();
                }).compose(RxSchedulers.ioToMain())
                .throttleFirst(500, TimeUnit.SECONDS)
                .as(AutoDisposeUtils.bindLifecycle(lifecycleOwner))
                .subscribe(size -> {
                    // With no server answer yet, the local count decides alone, so 0 rows gives
                    // false and 3 rows gives true.
                    if(getInstance().helperSubject.getValue() != null){
                        if(CollectionUtils.isEmpty(getInstance().helperSubject.getValue().getData()) && size == 0){
                            //本地文件为空
                            helperStateCallback.onResult(false);
                        }else{
                            helperStateCallback.onResult(true);
                        }
                    }else{
                        if(size == 0){
                            helperStateCallback.onResult(false);
                        }else{
                            helperStateCallback.onResult(true);
                        }
                    }

                }, throwable -> {
                });
    }




    //拉取帮助文件
    public void fetchHelperList(){
        // Only the first page is requested: offset 0, up to 10 entries.
        HashMap<String,Object> map=new HashMap<>();
        map.put("offset",0);
        map.put("size",10);
        ApiHolder.getReadApi().getHelperList(map)
                .map(readHelperNetResponseBean->{
                    helperSubject.onNext(readHelperNetResponseBean);
                    // The marker value is ignored by the observer below; the answer reaches
                    // readers only through helperSubject.
                    return CollectResult.collect;
                })
                .compose(RxSchedulers.ioToMain())
                .subscribe(new Observer<CollectResult>() {


                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CollectResult collectResult) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, and helperSubject keeps its previous value.
                        Log.d("xxx",String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public interface HelperStateCallback {
        void onResult(boolean hasHelperData);
    }
}
