/*
 * Decides whether helper files are available by combining a locally stored count with the latest
 * helper-file list fetched from the server. fetchHelperList requests the first 10 entries and
 * pushes each response into helperSubject, which keeps the latest one. checkHasHelperFile later
 * reads the local count and passes it to notifyHelperStatus, which checks it against the holder
 * singleton's cached response and calls the listener. The holder's subject is the only state the
 * two steps share, so fetchHelperList counts only when called on that instance.
 */
package com.zenritec.recite.cache;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import com.torlalin.enviornment.utils.CollectionUtils;

import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.db.cache.FileInfo;
import app.db.cache.FileInfoRepository;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.lifecycle.AutoDisposeUtils;

import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import com.zenritec.recite.base.rx.RxSchedulers;

/**
 * 获取辅助文件列表，并检查是否存在辅助文件.
 */
public class HelperFileChecker {

    public BehaviorSubject<ApiResponse<ArrayList<FileInfo>>> helperSubject = BehaviorSubject.create();

    public interface HasHelperListener {
        public void onResult(boolean hasHelperFile);
    }

    public static class SingletonHolder {
        /**
         * Created on first use of SingletonHolder; JVM class initialization ensures this happens
         * once, even when threads access it at the same time.
         */
        public static final HelperFileChecker instance = new HelperFileChecker();
        public static HelperFileChecker getInstance() {
            return instance;
        }
    }

    public HelperFileChecker() {}

    public static HelperFileChecker getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Returns Unit so the map step has a non-null value to emit; updating the subject is its only
     * effect.
     */
    private Unit emitHelperList(ApiResponse<ArrayList<FileInfo>> listResp) throws Exception {
        helperSubject.onNext(listResp);
        return Unit.INSTANCE;
    }

    public void fetchHelperList() {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("offset", 0);
        paramMap.put("size", 10);
        ApiHolder.getReadApi().getHelperList(paramMap)
                .map(listResp -> emitHelperList(listResp)).compose(RxSchedulers.ioToMain()).subscribe(new Observer<Unit>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Unit listResp) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // Failures only reach this log, so helperSubject keeps its previous value, or
                // stays empty.
                Log.d("xxx", String.valueOf(e.getMessage()));
            }
        });
    }

    public static Integer loadHelperCount() throws Exception {
        return FileInfoRepository.countInfos();
    }

    public static void notifyHelperStatus(HasHelperListener listener,Integer count) throws Exception{
        // With a cached response, the result is false only when its data is empty and the local
        // count is 0, e.g. an empty list with 3 local files gives true. With no cached response,
        // the local count alone decides.
        if (SingletonHolder.getInstance().helperSubject.getValue() != null) {
            //肯定有值
            if (CollectionUtils.isEmpty(SingletonHolder.getInstance().helperSubject.getValue().getData()) && count.intValue() == 0) {
                //本地辅助文件个数为0，外部也没有辅助文件。
                listener.onResult(false);
            } else {
                listener.onResult(true);
            }
        } else {
            if (count.intValue() == 0) {
                listener.onResult(false);
            } else {
                listener.onResult(true);
            }
        }
    }

    public void checkHasHelperFile(LifecycleOwner lifecycleOwner, HasHelperListener hasHelperFileListener) {
        // Errors from the count query are swallowed, so the listener is not called in that case.
        // The subscription ends with the lifecycle owner.
        Observable.fromCallable(HelperFileChecker::loadHelperCount).compose(RxSchedulers.ioToMain())
                .throttleFirst(500L, TimeUnit.SECONDS)
                .as(AutoDisposeUtils.bindLifecycle(lifecycleOwner))
                .subscribe(count -> notifyHelperStatus(hasHelperFileListener,count), throwable -> {
                    // 忽略错误
                });
    }

}
