/*
 * Stores API calls that could not be sent and replays them by reflection once the device is
 * online. saveRequest writes a call to the request database and registers a connectivity receiver;
 * when the network comes up, that receiver runs flushPendingRequests, which replays unfinished
 * records, deletes those that succeed, counts failures and unregisters the receiver once the
 * database returns nothing more. restoreCache moves a per-user JSON cache file back into the
 * database before replay. The static syncing flag keeps the receiver from starting a second flush
 * while one is running, and registered listeners are told the outcome.
 */
package com.zenritec.recite.net.requestcache;

import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.requestcache.RequestCacheBean;
import com.zenritec.recite.db.requestcache.RequestCacheDaoProxy;
import app.api.ApiHolder;
import callback.ValueCallback2;
import com.zenritec.recite.utils.UserSession;
import com.torlalin.enviornment.common.DefaultSubscriber;
import app.storage.StoragePaths;
import io.reactivex.schedulers.Schedulers;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.netlib.NetWorkChangeReceiver;
import com.torlalin.netlib.bean.NetResponseBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * <p>
 * 缓存请求，并在网络可用时重新发送
 */
public class RequestCacheProxy {
    /**
     * Created lazily as a CopyOnWriteArrayList, so notifyListeners iterates a snapshot and a
     * listener may add or remove itself inside its own callback.
     */
    private static List<ValueCallback2<Boolean>> listeners;
    /**
     * True from the start of flushPendingRequests until its Single finishes or fails; restoreCache
     * and the network receiver skip their work while it is set.
     */
    private static boolean syncing = false;

    private static NetWorkChangeReceiver networkReceiver;
    static final String TAG = "requestcacheproxy";
    /**
     * Built once at class load from the app's cache directory, so LearnApp must already have an
     * instance; the %s is the user id, for example uid 42 gives requestCache_42.txt in that
     * directory.
     */
    static final String cacheFilePathFormat = StoragePaths.getCacheDir(LearnApp.getInstance().getApplicationContext()) + "/requestCache_%s.txt";
    static List<RequestCacheBean> pendingRequests;

    static void ensureReceiverRegistered() {
        registerNetworkReceiver();
    }

    public static void addListener(ValueCallback2<Boolean> listener) {
        if (listeners == null) {
            listeners = new CopyOnWriteArrayList<>();
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private static void notifyListeners(boolean success) {
        if (listeners != null) {
            for (ValueCallback2<Boolean> listener : listeners) {
                listener.accept(success);
            }
        }
    }

    /**
     * Returns at once without notifying anyone if a flush is already running; a logged-out user
     * instead reports false to listeners.
     */
    public static void restoreCache() {
        LogUtil.infoChunked(TAG, "file to cache");
        if (!UserSession.isLoggedIn()) {
            notifyListeners(false);
            LogUtil.infoChunked("lxy123","logout return");
            return;
        }
        if (syncing) {
            return;
        }
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                List<RequestCacheBean> cacheList = new ArrayList<>();
                // The file is chosen by the current user id, so each account restores only its own
                // saved requests.
                File cacheFile = new File(cacheFilePath(UserSession.getInstance().getUid()));
                boolean success = false;
                if (cacheFile.exists()) {
                    //把这些缓存写回数据库中去
                    FileInputStream fis = null;
                    try {
                        fis = new FileInputStream(cacheFile);
                        ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
                        byte[] buffer = new byte[1024];
                        int len;
                        // Reads the whole file in 1024-byte chunks into memory before parsing,
                        // because the JSON list must be decoded as one string.
                        while ((len = fis.read(buffer)) != -1) {
                            outSteam.write(buffer, 0, len);
                        }
                        outSteam.close();
                        fis.close();

                        List<RequestCacheBean> fileList = (List<RequestCacheBean>) GsonUtils.fromJsonType(outSteam.toString(), new TypeToken<List<RequestCacheBean>>() {
                        }.getType());

                        if (!CollectionUtils.isEmpty(fileList)) {
                            // Blocks this worker thread until the insert finishes, so success is
                            // only reported after the records are in the database.
                            RequestCacheDaoProxy.addRequests(fileList).blockingGet();
                            success = true;
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (fis != null) {
                            try {
                                fis.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // Runs in finally, so the file is removed even when reading or parsing
                        // failed and its contents are not read a second time.
                        deleteCacheFile();
                    }
                } else {
                    // With no file, success only means the database still holds queued requests
                    // that need the receiver.
                    long requestCount = RequestCacheDaoProxy.getRequestCount2();
                    success = requestCount > 0;
                }

                emitter.onNext(success);
                emitter.onComplete();
            }
        }).compose(RxSchedulers.ioToMain()).subscribe(new DefaultSubscriber<Boolean>() {
            @Override
            public void onError(Throwable e) {
                notifyListeners(false);
            }

            @Override
            public void onNext(Boolean success) {
                // Pending work only registers the network receiver and leaves listeners waiting
                // for a flush; with nothing pending, listeners hear true straight away.
                if (success) {
                    ensureReceiverRegistered();
                } else {
                    notifyListeners(true);
                }
            }
        });
    }

    public static void deleteCacheFile() {
        File cacheFile = new File(cacheFilePath(UserSession.getInstance().getUid()));
        if (cacheFile.exists()) {
            cacheFile.delete();
        }
    }

    /**
     * Emits true only if the request count is zero after replay, so any record left behind, failed
     * or skipped because the device went offline, yields false.
     */
    public static Single<Boolean> flushPendingRequests() {
        // Set before the login check so that a concurrent caller sees the flag at once; each exit
        // path below clears it again.
        syncing = true;
        if (!UserSession.isLoggedIn()) {
            syncing = false;
            return Single.just(false);
        }

        return Single.fromCallable(() -> {
            replayRequests();
            long count = RequestCacheDaoProxy.getRequestCount2();
            return count == 0;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(aBoolean -> {
            syncing = false;
            return aBoolean;
        }).doOnError(e -> syncing = false);
    }

    /**
     * Each pass reloads the unfinished records and recurses after the loop, so records added
     * during a pass are picked up; recursion stops when the database returns an empty list, which
     * also unregisters the receiver.
     */
    private static void replayRequests() {
        List<RequestCacheBean> requests = RequestCacheDaoProxy.getUnFinishedRequests().blockingGet();
        if (!CollectionUtils.isEmpty(requests)) {
            for (RequestCacheBean request : requests) {
                request.setApiInterfaceAndReturnClassWithName(request);
                // Checked per record, so a logout or lost connection ends the whole replay at
                // once, without recursing and without unregistering the receiver.
                if (!UserSession.isLoggedIn() || !NetworkUtils2.isConnected()) {
                    return;
                }
                if (request.apiInterface != null && !TextUtils.isEmpty(request.methodName)) {
                    Map<String, Object>[] param = request.param;
                    // Each stored parameter map becomes one Map.class in the lookup signature; two
                    // maps look up methodName(Map, Map).
                    final Class[] arguments = new Class[param.length];
                    for (int p = 0; p < param.length; p++) {
                        arguments[p] = Map.class;
                    }
                    Method reqMethod;
                    try {
                        Class requestApi = request.apiInterface;
                        reqMethod = requestApi.getDeclaredMethod(request.methodName, arguments);
                        // The stored maps are spread as separate arguments and the call runs on
                        // the API instance that ApiHolder returns for that interface.
                        Object result = reqMethod.invoke(ApiHolder.findApi(request.apiInterface), (Object[]) param);
                        handleResponse(request, result);
                    } catch (Exception e) {
                        e.printStackTrace();
                        markFailed(request);
                    }
                } else {
                    // A record without an interface or method name cannot be replayed, so it is
                    // deleted rather than retried forever.
                    deleteRecord(request);
                }
            }
            replayRequests();
        } else {
            unregisterNetworkReceiver();
        }
    }

    private static String cacheFilePath(String uid) {
        return String.format(cacheFilePathFormat, uid);
    }

    private static void markFailed(RequestCacheBean rc) {
        // Failures while offline are not counted, so lost connectivity does not use up a request's
        // retry count.
        if (NetworkUtils2.isConnected()) {
            rc.failedTimes++;
            RequestCacheDaoProxy.handleFailedRequest(rc).blockingGet();
        }
    }

    /**
     * For Observable-returning calls, blockingLast waits for the final emission: a NetResponseBean
     * with code 0 or any other value deletes the record, a nonzero code or an exception counts as
     * a failure. Any other return type is deleted without checking the result.
     */
    private static void handleResponse(RequestCacheBean request, Object result) {
        if (request.returnClass == Observable.class) {
            Object lastVal = null;
            try {
                lastVal = ((Observable) result).blockingLast();
                if (lastVal instanceof NetResponseBean) {
                    if (((NetResponseBean) lastVal).getCode() == 0) {
                        deleteRecord(request);
                    } else {
                        markFailed(request);
                    }
                } else {
                    deleteRecord(request);
                }
            } catch (Exception e) {
                // 失败
                markFailed(request);
            }
        } else {
            deleteRecord(request);
        }
    }

    private static void deleteRecord(RequestCacheBean request) {
        if (request != null) {
            RequestCacheDaoProxy.deleteRequest(request).blockingGet();
        }
    }


    /**
     * The receiver object is created once and reused, but it is registered with the application
     * context on every call.
     */
    private static void registerNetworkReceiver() {
        if (networkReceiver == null) {
            networkReceiver = new NetWorkChangeReceiver(new BiConsumer<Context, Boolean>() {
                @Override
                public void accept(Context context, Boolean aBoolean) {
                    if (aBoolean) {
                        LogUtil.infoChunked(TAG, "onHandleIntent network is available");
                        if (!syncing) {
                            // Listeners hear true whenever the flush completes, whatever its
                            // Boolean result, and false only when it errors.
                            flushPendingRequests().subscribe(
                                success -> notifyListeners(true),
                                e -> notifyListeners(false)
                            );
                        }
                    }
                }
            });
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        LearnApp.getInstance().getApplicationContext().registerReceiver(networkReceiver, filter);
        LogUtil.infoChunked(TAG, "RequestCacheProxy registerNetWorkChangedReceiver");
    }

    public static void removeListener(ValueCallback2<Boolean> listener) {
        if (listeners != null && listener != null) {
            if (listeners.contains(listener)) {
                listeners.remove(listener);
            }
        }
    }

    /**
     * The varargs maps become the call's parameters, and their count later decides the reflected
     * method's signature.
     */
    public static void saveRequest(Class targetClass, String methodName, Class returnType, Map<String, Object>... param) {
        RequestCacheBean request = new RequestCacheBean(targetClass, methodName, param, returnType);
        // Creation time is stored in milliseconds since the epoch.
        request.createTime = System.currentTimeMillis();
        RequestCacheDaoProxy.addRequest(request).compose(RxSchedulers.ioToMain()).subscribe(new SingleObserver<Boolean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                if (aBoolean) {
                    // The receiver is only registered when the DAO reports the insert succeeded;
                    // insert errors are dropped silently.
                    ensureReceiverRegistered();
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    private static void unregisterNetworkReceiver() {
        if (networkReceiver != null) {
            try {
                LearnApp.getInstance().getApplicationContext().unregisterReceiver(networkReceiver);
            } catch (IllegalArgumentException e) {
            }

            LogUtil.infoChunked(TAG, "RequestCacheProxy unregisterNetWorkChangedReceiver");
        }
    }
}
