/*
 * Keeps API calls as persisted RequestCache records and replays them later, oldest first, through
 * reflection on the API interfaces. addRequest stores a record. loadCacheFile imports a per-user
 * JSON file of records into the store and then starts a replay. A connectivity receiver calls
 * onNetworkChanged, which runs startSync and runCacheRequests on the IO scheduler, then reports
 * the outcome to registered listeners on the main thread. The static isSyncing flag is shared by
 * startSync, onNetworkChanged and loadCacheFile so that only one replay starts at a time.
 */
package app.requestcache;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.utils.UserSession;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.GsonUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

import app.storage.DisposingObserver;
import app.storage.StoragePaths;

import io.reactivex.disposables.Disposable;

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

import io.reactivex.schedulers.Schedulers;

import com.torlalin.netlib.NetWorkChangeReceiver;

import app.base2.ApiResponse;

import requestcache.RequestCache;
import requestcache.RequestCacheManager;

import app.api.ApiHolder;

import callback.ValueCallback2;

import io.reactivex.functions.Action;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;

import com.zenritec.recite.base.rx.RxSchedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RequestCacheProxy {
    public static final String TAG = "requestcacheproxy";
    /**
     * Declared but not read or written by any method here; pending records live in
     * RequestCacheManager.
     */
    public static List<RequestCache> cachedRequests;
    /**
     * Single receiver instance; non-null means it is registered, so registration is not repeated.
     */
    public static NetWorkChangeReceiver networkReceiver;
    /**
     * Created lazily by addNetWorkListener; stays null until the first listener is added.
     */
    public static List<ValueCallback2<Boolean>> networkListeners;
    /**
     * Built once at class load, which needs the application instance to exist. The %s is filled
     * with a user uuid, so uuid "abc" gives "<cacheDir>/requestCache_abc.txt".
     */
    public static final String cacheFilePathFormat =
            StoragePaths.getCacheDir(LearnApp.getInstance().getApplicationContext()) + "/requestCache_%s.txt";
    public static boolean isSyncing = false; // 是否正在上传未成功的请求

    /**
     * Idempotent: a second call only logs. Each connectivity broadcast is forwarded to
     * onNetworkStatusChanged with the connected flag.
     */
    public static void registerNetWorkChangedReceiver() {
        if (networkReceiver == null) {
            networkReceiver = new NetWorkChangeReceiver(new BiConsumer<Context, Boolean>() {
                @Override
                public void accept(Context context, Boolean isConnect) {
                    LogUtil.infoChunked(TAG, "onHandleIntent network is available");
                    onNetworkStatusChanged(isConnect);
                }
            });
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            LearnApp.getInstance().getApplicationContext().registerReceiver(networkReceiver, filter);
        }
        LogUtil.infoChunked(TAG, "RequestCacheProxy registerNetWorkChangedReceiver");
    }

    public static void onNetworkStatusChanged(boolean isConnected) {
        onNetworkChanged(isConnected);
    }


    /**
     * Clears the field after unregistering, so a later register call builds and registers a fresh
     * receiver.
     */
    public static void unregisterNetWorkChangedReceiver() {
        if (networkReceiver != null) {
            try {
                LearnApp.getInstance().getApplicationContext().unregisterReceiver(networkReceiver);
            } catch (IllegalArgumentException e) {
            }// 接收器未注册
            networkReceiver = null;
            LogUtil.infoChunked(TAG, "RequestCacheProxy unregisterNetWorkChangedReceiver");
        }
    }

    /**
     * Does nothing if no listener list exists yet or the callback is null.
     */
    public static void removeNetWorkListener(ValueCallback2<Boolean> callback) {
        if (networkListeners != null && callback != null) {
            if (networkListeners.contains(callback)) {
                networkListeners.remove(callback);
            }
        }
    }

    /**
     * Uses a copy-on-write list so that callbacks which add or remove listeners during
     * notifyListeners do not disturb the iteration. A callback already in the list is not added
     * twice.
     */
    public static void addNetWorkListener(ValueCallback2<Boolean> callback) {
        if (networkListeners == null) {
            networkListeners = new CopyOnWriteArrayList<>();
        }
        if (!networkListeners.contains(callback)) {
            networkListeners.add(callback);
        }
    }

    /**
     * Calls listeners in registration order, on the caller's thread; with no listener list it does
     * nothing.
     */
    public static void notifyListeners(boolean isSuccess) {
        if (networkListeners != null) {
            for (ValueCallback2<Boolean> callback : networkListeners) {
                callback.accept(isSuccess);
            }
        }
    }

    /**
     * Stamps the creation time and saves the record on the IO scheduler. The bean is returned at
     * once, before the save finishes, and save errors are ignored.
     */
    public static RequestCache addRequest(Class apiInterface, String methodName, Class returnCls, Map<String, Object>... param) {
        RequestCache bean = new RequestCache(apiInterface, methodName, param, returnCls);
        bean.createTime = System.currentTimeMillis();
        RequestCacheManager.saveRequest(bean)
                .compose(RxSchedulers.<Boolean>ioToMain())
                .subscribe(new SingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
        return bean;
    }


    /**
     * While a replay is running, the event is dropped. On connect it starts a replay; doFinally
     * clears isSyncing after success or error. The emitted Boolean is not read, so any completed
     * replay reports true even if records remain. On disconnect it reports false.
     */
    public static void onNetworkChanged(boolean isSuccess) {
        if (!isSyncing) {
            if (isSuccess) {
                startSync()
                        .doFinally(new Action() {
                            @Override
                            public void run() throws Exception {
                                setSyncing(false);
                            }
                        })
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean s) throws Exception {
                                notifySyncResult(true);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                onSyncError(throwable);
                            }
                        });
            } else {
                notifySyncResult(false);
            }
        }
    }

    /**
     * Returns the value just assigned.
     */
    public static boolean setSyncing(boolean b) {
        return isSyncing = b;
    }

    /**
     * Reports a failed sync to listeners after printing the error.
     */
    public static void onSyncError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        notifySyncResult(false);
    }

    public static void notifySyncResult(boolean isSuccess) {
        notifyListeners(isSuccess);
    }

    /**
     * Returns early if the user is logged out, and reports false. Returns silently if a replay is
     * already running.
     */
    public static void loadCacheFile() {
        // 将缓存文件中的请求存入本地，删除该文件并尝试上传
        LogUtil.infoChunked(TAG, "file to cache");
        if (!UserSession.isLoggedIn()) {
            notifySyncResult(false);
            LogUtil.infoChunked("devtag", "logout return");
            return;
        }
        if (isSyncing) {
            return;
        }
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                List<RequestCache> list = new ArrayList<>();
                String cacheFilePath = getCacheFilePath(UserSession.getInstance().getUuid());
                File file = new File(cacheFilePath);
                Boolean result = false;
                // With no file, the result is true only if earlier records are still waiting in
                // the store.
                if (file.exists()) {
                    try {
                        // 文件输入流用于读取文件
                        FileInputStream in = new FileInputStream(file);
                        // 内存输出流，用于缓存读取的数据
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buffer = new byte[1024];
                        int i;
                        // 循环读取直到到达文件末尾
                        while (-1 != (i = in.read(buffer))) {
                            out.write(buffer, 0, i);
                        }
                        out.close();
                        in.close();
                        // A parse failure is not caught here; it reaches onError and is reported
                        // as false. The finally block still deletes the file.
                        List<RequestCache> requests = GsonUtils.fromJsonType(out.toString(),
                                new TypeToken<List<RequestCache>>() {
                                }.getType());
                        // Saves synchronously on this IO thread, so the store holds the records
                        // before the result is emitted.
                        if (!CollectionUtils.isEmpty(requests)) {
                            RequestCacheManager.saveBatch(requests)
                                    .blockingGet();
                            result = true;
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // Runs on success and on read errors alike, so a file is imported at most
                        // once.
                        deleteCacheFile();
                    }
                } else {
                    if (RequestCacheManager.countRequests() > 0) {
                        result = true;
                    }
                }
                emitter.onNext(result);
                emitter.onComplete();
            }
        })
                .compose(RxSchedulers.<Boolean>ioToMain())
                .subscribe(new DisposingObserver<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        notifySyncResult(false);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // true means there is work to replay, so a replay starts with the current
                        // connectivity state. false means nothing is pending, which is reported as
                        // a successful sync.
                        if (aBoolean) {
                            onNetworkStatusChanged(NetworkUtils2.isConnected());
                        } else {
                            notifySyncResult(true);
                        }
                    }
                });
    }

    public static String getCacheFilePath(String uuid) {
        return formatCacheFilePath(uuid);
    }

    public static String formatCacheFilePath(String uuid) {
        return String.format(cacheFilePathFormat, uuid);
    }

    /**
     * Uses the current user's uuid, so it removes only that user's file; the result of delete is
     * ignored.
     */
    public static void deleteCacheFile() {
        File file = new File(formatCacheFilePath(UserSession.getInstance().getUuid()));
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Removes the record from the store on the IO scheduler; the result and any error are ignored.
     */
    public static void sendRequestAsync(final RequestCache requestCacheBean) {
        RequestCacheManager
                .deleteRequest(requestCacheBean).compose(RxSchedulers.<Boolean>ioToMain()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean s) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    /**
     * Sets isSyncing synchronously, before anyone subscribes; the subscriber must clear it
     * (onNetworkChanged does this in doFinally). When logged out it clears the flag itself and
     * emits false without touching the store. Otherwise it emits true only if the store is empty
     * after draining: for example, 3 records where one fails and is kept give false.
     */
    public static Single<Boolean> startSync() {
        isSyncing = true;
        if (!UserSession.isLoggedIn()) {//未登录
            isSyncing = false;
            return Single.just(false);
        }
        return Single.fromCallable(() -> {
            runCacheRequests();
            return RequestCacheManager.countRequests() == 0;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Blocking loop meant for a background thread. Each pass takes the oldest stored record and,
     * after a replay, deletes it or records a failure. It stops early as soon as the user is
     * logged out or the network drops.
     */
    public static void runCacheRequests() {
        RequestCache request = null;
        while ((request = RequestCacheManager.peekOldest()) != null) {
            LogUtil.error("requesting___" + request.methodName + " " + request.id);
            request.resolveClasses(request);
            if (!UserSession.isLoggedIn() || !NetworkUtils2.isConnected()) {
                break;
            }
            if (request.apiInterface != null && !TextUtils.isEmpty(request.methodName)) {
                final Map<String, Object>[] param = request.param;
                // The API method is looked up by name with one Map parameter per stored argument;
                // two stored maps look up name(Map, Map).
                Class[] methodParamTypes = new Class[param.length];
                for (int i = 0; i < param.length; i++) {
                    methodParamTypes[i] = Map.class;
                }
                Class apiClz = request.apiInterface;
                Method method = null;
                try {
                    method = apiClz.getDeclaredMethod(request.methodName, methodParamTypes);
                    // Invokes on the API instance from ApiHolder, passing the stored maps as the
                    // argument array. Lookup, access or invocation errors all count as a failed
                    // request.
                    Object retObj = method.invoke(ApiHolder.findApi(request.apiInterface), param);
                    handleRequestResult(request, retObj);
                } catch (Exception e) {
                    e.printStackTrace();
                    markRequestFailed(request);
                }
            } else {
                // A record without an interface or method name cannot be replayed, so it is just
                // removed.
                sendRequest(request);
            }
        }
    }

    /**
     * For Observable return types, blocks for the last emission. An ApiResponse with code 0, or
     * any value that is not an ApiResponse, counts as success and removes the record. Any other
     * code, or an exception, marks it failed. For other return types the record is removed without
     * inspecting the result.
     */
    public static void handleRequestResult(RequestCache request, Object retObj) {
        if (request.returnClass == Observable.class) {//异步请求，接口变成同步请求
            try {
                Object o = ((Observable) retObj).blockingLast();
                if (o instanceof ApiResponse) {
                    if (((ApiResponse) o).getCode() == 0) {
                        sendRequest(request);
                    } else {
                        markRequestFailed(request);
                    }
                } else {
                    sendRequest(request);
                }
            } catch (Exception e) {
                markRequestFailed(request);
            }
        } else {
            sendRequest(request);
        }
    }

    /**
     * Removes the record from the store, blocking until the delete finishes; used once a replay
     * counts as done.
     */
    public static void sendRequest(RequestCache bean) {
        if (bean != null) {
            RequestCacheManager.deleteRequest(bean).blockingGet();
        }
    }

    /**
     * Counts a failure only while connected. The record's failedTimes is incremented and the
     * record is written back, blocking.
     */
    public static void markRequestFailed(RequestCache bean) {
        if (NetworkUtils2.isConnected(null))
        {
            bean.failedTimes++;
            RequestCacheManager.saveOrRetry(bean).blockingGet();
        }
    }

}
