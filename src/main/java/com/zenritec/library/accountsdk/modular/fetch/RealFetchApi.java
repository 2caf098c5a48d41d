/*
 * Implements the SDK's public network interface, sending each kind of request down its own path:
 * file downloads run one at a time on a single-thread executor through RecommandPicTask, picture
 * fetches run as Glide jobs on a three-thread pool with concurrent callers for a URL merged, and
 * API calls become FetchApiTask requests. A list of url+path keys and a map of picture URLs stop
 * duplicate work while a job is pending. Host lookups use OkHttp's system DNS, a dnsjava resolver
 * or both, either blocking the caller or running on RxJava's io scheduler.
 */
package com.zenritec.library.accountsdk.modular.fetch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.BaseProxy;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.ainterface.fetch.IHDownloadFileCallback;
import com.zenritec.library.accountsdk.ainterface.fetch.IHNetworkChangeCallback;
import com.zenritec.library.accountsdk.ainterface.fetch.IHNetworkFetchCallback;
import com.zenritec.library.accountsdk.ainterface.fetch.PublicNetInterface;
import com.zenritec.library.accountsdk.ainterface.net.IHDNSLookupCallback;
import com.zenritec.library.accountsdk.bean.FailMessage;
import com.zenritec.library.accountsdk.bean.net.IHDNSType;
import com.zenritec.library.accountsdk.bean.net.IHNSLookup;
import com.zenritec.library.accountsdk.bean.net.IHNetFetch;
import com.zenritec.library.accountsdk.bean.net.IHNetworkErrorStatus;
import com.zenritec.library.accountsdk.net.HttpTask;
import com.zenritec.library.accountsdk.permission.PermissionManager;
import com.zenritec.library.accountsdk.task.operation.RecommandPicTask;
import com.zenritec.library.accountsdk.utils.L;
import com.zenritec.library.accountsdk.utils.NetworkUtil;
import com.zenritec.library.accountsdk.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Dns;

import org.xbill.DNS.Address;
import org.xbill.DNS.ExtendedResolver;
import org.xbill.DNS.Lookup;
import org.xbill.DNS.Resolver;
import org.xbill.DNS.SimpleResolver;

/**
 * Network facade: downloads, API fetches, picture fetches and DNS lookups, with download callbacks
 * delivered through the zenritec handler.
 */
public class RealFetchApi extends BaseProxy implements PublicNetInterface{

    /**
     * Runs the Glide picture jobs, so at most three pictures download at once while the rest
     * queue.
     */
    private ExecutorService fixedThreadPool = null;

    /**
     * Static yet reassigned by every constructor call, so downloadFile on any instance submits to
     * the newest instance's executor, where downloads run strictly one after another.
     */
    private static ExecutorService singleThreadExecutor;

    public RealFetchApi() {
        singleThreadExecutor = Executors.newSingleThreadExecutor();
        fixedThreadPool = Executors.newFixedThreadPool(3);
    }

    /**
     * Maps a picture URL to every callback waiting for it; a present key means a Glide job for
     * that URL is queued or running.
     */
    private ConcurrentHashMap<String, List<IHDownloadFileCallback>> cachePicDownload = new ConcurrentHashMap<>();

    /**
     * Holds url+path keys of downloads queued or running, so downloadFile can drop an identical
     * request while one is pending.
     */
    private List<String> mDownloadResCache = Collections.synchronizedList(new ArrayList<>());

    /**
     * Set by dnsInit so later calls skip installing the resolver again.
     */
    private boolean mInitialized;

    /**
     * Makes dnsjava's Lookup default a resolver aimed at one fixed server, which Address.getByName
     * in both lookupURL methods then queries. The flag is set before the attempt, so a
     * construction exception is swallowed and not retried.
     */
    private void dnsInit() {
        if (mInitialized){
            return;
        }
        mInitialized = true;
        try {
            SimpleResolver resolver = new SimpleResolver("114.114.114.114");
            Lookup.setDefaultResolver(new ExtendedResolver(new Resolver[]{resolver}));
        } catch (Exception e) {
        }
    }

    /**
     * Moves the result onto the zenritec handler's thread, so callers never get it on the download
     * thread.
     */
    private void runMainCallBack(boolean result, String path, String msg, IHDownloadFileCallback callback) {
        AccountHelp.getInstance().getZenritecHandler().post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.downloadFinish(result, path, msg);
                }
            }
        });
    }

    @Override
    public void addNetworkStatusChangedNotification(IHNetworkChangeCallback callback) {

    }

    @Override
    public int currentNetworkStatus() {
        return NetworkUtil.getNetworkType();
    }

    @Override
    public void downloadFile(final String url, final String path, final IHDownloadFileCallback callback) {
        synchronized (mDownloadResCache) {
            if(mDownloadResCache.contains(url+path)){
                // A duplicate returns without calling its callback, so that caller gets no answer.
                return;
            }
            mDownloadResCache.add(url+path);
        }
        File f = new File(path);
        if (f.isDirectory() && !f.exists()) {
            f.mkdir();
        }
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String data = new RecommandPicTask(url).okHttpDownload(url, path);
                // The returned string is taken as the saved file path unless it starts with
                // "error:", in which case the whole string becomes the error message; null or
                // empty is reported as "data is null".
                if (!TextUtils.isEmpty(data)) {
                    if (data.startsWith("error:")) {
                        // 下载失败
                        runMainCallBack(false,"",data,callback);
                    } else {
                        runMainCallBack(true, data, "success", callback);
                    }
                } else {
                    runMainCallBack(false, "", "data is null", callback);
                }
                // The key is released once the result is posted, not when the callback runs, so an
                // identical request can start before the caller sees this result.
                mDownloadResCache.remove(url+path);
                // Above 1000 entries the list is emptied, which also forgets keys of downloads
                // still queued, so duplicates of those are accepted again.
                if(mDownloadResCache.size() > 1000){
                    mDownloadResCache.clear();
                }
            }
        });
    }

    @Override
    public void downloadResource(String url, String className, IHDownloadFileCallback callback) {

    }

    @Override
    public void fetchAPIWithURL(String url, Map<String, String> extParams, @IHNetFetch.Method String method, final IHNetworkFetchCallback callback) {
        fetchAPIWithURL(url, null, extParams, method, callback);
    }

    @Override
    public void fetchAPIWithURL(final String url, Map<String, String> signParams, Map<String, String> extParams, String method, final IHNetworkFetchCallback callback) {
        // Both callbacks run wherever StringHttpTask invokes them; unlike downloads, nothing here
        // reposts them to the zenritec handler.
        FetchApiTask fetchApiTask = new FetchApiTask(url, signParams, extParams, new INativeCallback() {
            @Override
            public void onFailure(FailMessage failMessage) {
                if (callback != null) {
                    callback.onFailure(failMessage);
                }
            }

            @Override
            public void onSuccess(HttpTask task) {
                if (callback != null) {
                    FetchApiTask fetchApiTask = (FetchApiTask) task;
                    String result = fetchApiTask.getResult();
                    callback.onSuccess(result);
                }
            }
        });

        // Only the exact lowercase "post" selects a POST; "POST", null or any other value falls
        // back to executeExtAsy.
        if (!TextUtils.isEmpty(method) && "post".equals(method)) {
            fetchApiTask.executeExtAsyPost();
        } else {
            fetchApiTask.executeExtAsy();
        }
    }

    @Override
    public synchronized void fetchPicture(final String url, final IHDownloadFileCallback callback) {
        // The method locks this object, the same lock the completion takes to remove the waiter
        // list, so no callback is added to a list already handed out.
        boolean refresh = false;
        if (cachePicDownload.containsKey(url)) {
            refresh = true;
        } else {
            cachePicDownload.put(url, new ArrayList<IHDownloadFileCallback>());
        }
        cachePicDownload.get(url).add(callback);
        // Later callers for a pending URL just join its list, e.g. three calls before the job
        // finishes give one download and three callbacks.
        if (refresh) {
            return;
        }

        // Called on the pool thread, this wrapper reposts to the zenritec handler, where waiters
        // are told in arrival order.
        DownLoadForGlideService downLoadForGlideService = new DownLoadForGlideService(url, new IHDownloadFileCallback() {
            @Override
            public void downloadFinish(final boolean isSuccess, final String filePath, final String errorMsg) {
                AccountHelp.getInstance().getZenritecHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        List<IHDownloadFileCallback> waiters;
                        synchronized (RealFetchApi.this) {
                            // Removed before every waiter is told, so a later request for this
                            // url starts a new download.
                            waiters = cachePicDownload.remove(url);
                        }
                        if (waiters != null) {
                            for (IHDownloadFileCallback fileCallback : waiters) {
                                L.v(url + "--->" + isSuccess);
                                if (fileCallback != null) {
                                    fileCallback.downloadFinish(isSuccess, filePath, errorMsg);
                                }
                            }
                        }
                    }
                });
            }
        });
        if (fixedThreadPool != null) {
            fixedThreadPool.execute(downLoadForGlideService);
        }
    }

    @Override
    public IHNSLookup lookupURL(String domain, @IHDNSType.Type int dnsType) {
        Uri uri = Uri.parse(domain);
        if (TextUtils.isEmpty(uri.getHost())) {
            return null;
        }
        List<InetAddress> lookup = null;
        try {
            long startTime = System.currentTimeMillis();
            // 1: system DNS only, 2: custom resolver only, otherwise system DNS with resolver fallback
            if (dnsType == 1) {
                lookup = Dns.SYSTEM.lookup(uri.getHost());
            } else if (dnsType == 2) {
                dnsInit();
                InetAddress byName = Address.getByName(uri.getHost());
                lookup = Collections.singletonList(byName);
            } else {
                lookup = Dns.SYSTEM.lookup(uri.getHost());
                // Dns.SYSTEM throws UnknownHostException when resolution fails, so that case goes
                // to the catch and returns null; only an empty or null-first result reaches
                // dnsjava here.
                if (Utils.isEmpty(lookup) || lookup.get(0) == null) {
                    dnsInit();
                    InetAddress byName = Address.getByName(uri.getHost());
                    lookup = Collections.singletonList(byName);
                }
            }

            // When the fallback runs, the measured time covers both attempts and any first-time
            // resolver setup.
            long endTime = System.currentTimeMillis();
            long lookTime = endTime - startTime;
            if (!Utils.isEmpty(lookup) && lookup.get(0) != null) {
                IHNSLookup ihnsLookup = new IHNSLookup();
                ihnsLookup.setIp(lookup.get(0).getHostAddress());
                ihnsLookup.setLookupTime(lookTime);
                return ihnsLookup;
            }
        } catch (Exception e) {
        }
        return null;
    }

    @SuppressLint("CheckResult")
    @Override
    public void lookupURL(final String domain, @IHDNSType.Type final int dnsType, final IHDNSLookupCallback callback) {
        try {
            final Uri uri = Uri.parse(domain);
            if (TextUtils.isEmpty(uri.getHost())) {
                if (callback != null) {
                    callback.completion(null, dnsType);
                }
                return;
            }

            // The Disposable from subscribe is discarded, as the CheckResult suppression permits,
            // so the lookup can't be cancelled; it runs on an io thread and the callback on the
            // Android main thread.
            Observable.create(new ObservableOnSubscribe<IHNSLookup>() {
                @Override
                public void subscribe(ObservableEmitter<IHNSLookup> emitter) throws UnknownHostException {
                    // Unlike the blocking version there is no catch here; exceptions from either
                    // resolver go to the error consumer, which reports null.
                    List<InetAddress> lookup = null;
                    long startTime = System.currentTimeMillis();
                    // 1: system DNS only, 2: custom resolver only, otherwise system DNS with resolver fallback
                    if (dnsType == 1) {
                        lookup = Dns.SYSTEM.lookup(uri.getHost());
                    } else if (dnsType == 2) {
                        dnsInit();
                        InetAddress byName = Address.getByName(uri.getHost());
                        lookup = Collections.singletonList(byName);
                    } else {
                        lookup = Dns.SYSTEM.lookup(uri.getHost());
                        if (Utils.isEmpty(lookup) || lookup.get(0) == null) {
                            dnsInit();
                            InetAddress byName = Address.getByName(uri.getHost());
                            lookup = Collections.singletonList(byName);
                        }
                    }
                    long endTime = System.currentTimeMillis();
                    long lookTime = endTime - startTime;
                    IHNSLookup ihnsLookup = null;
                    if (!Utils.isEmpty(lookup) && lookup.get(0) != null) {
                        ihnsLookup = new IHNSLookup();
                        ihnsLookup.setIp(lookup.get(0).getHostAddress());
                        ihnsLookup.setLookupTime(lookTime);
                    }
                    // RxJava 2 forbids null items, so when no address was found onNext(null) turns
                    // into an error and the error consumer delivers the null result instead.
                    emitter.onNext(ihnsLookup);
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<IHNSLookup>() {
                        @Override
                        public void accept(IHNSLookup ihnsLookup) throws Exception{
                            if (callback != null) {
                                callback.completion(ihnsLookup, dnsType);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (callback != null) {
                                callback.completion(null, dnsType);
                            }
                            L.v("sdk_net", "lookup error:" + throwable.toString());
                        }
                    });
        } catch (Exception e) {
            if (callback != null) {
                callback.completion(null, dnsType);
            }
            L.v("sdk_net", "lookup error:" + e.toString());
        }
    }

    @Override
    @IHNetworkErrorStatus.Status
    public int networkErrorStatus(Activity mContext) {
        return PermissionManager.networkErrorStatus(mContext);
    }
}
