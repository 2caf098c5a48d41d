/*
 * Downloads files over HTTP into a per-app download directory, continuing a partial temp file with
 * a Range header when the request allows it, and looks up files already saved there. download()
 * checks storage and drops a request whose URL already has a live call. It then sizes the temp
 * file and runs DownloadSubscribe on an io thread; progress and completion reach DownloadObserver
 * on the main thread. The maps calls, callbacks and downloading are keyed by URL, while requests
 * and notifications are keyed by request id, and all their accesses hold the instance monitor.
 * pause(), resume() and cancel() act only on ids already registered in requests by
 * DownloadSubscribe.
 */
package com.zenritec.recite.upgrade;

import android.app.NotificationManager;
import android.content.Context;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import app.api.NetworkClientFactory;
import com.zenritec.recite.upgrade.installutil.ApkDownloadNotification;
import com.zenritec.recite.upgrade.installutil.ApkInstaller;
import com.torlalin.enviornment.common.StoragePaths;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.netlib.interceptor.DownloadProgressInterceptor;
import com.torlalin.netlib.util.ResponseCallback;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;

/**
 * 文件下载管理
 *
 */
public class DownloadManager {
    /**
     * Negative error codes that this class passes to DownloadCallback.onError and
     * ResponseCallback.onFail.
     */
    protected static final int ERROR_UNKNOWN = -1;
    protected static final int ERROR_NO_STORAGE = -3;
    protected static final int ERROR_IO = -4;
    protected static final int ERROR_MISSING_URL = -5;
    protected static final int ERROR_CANCELLED = -6;
    /**
     * Subfolder of the download directory used by both findApkFile and clearApkDir, so both
     * resolve the same place.
     */
    public static final String APK_SUBDIR = "apk";
    private static final long ONE_DAY_MILLIS = 1000 * 60 * 60 * 24;

    //read chunk buffer size
    public static final int BUFFER_SIZE = 1024 * 8;//8KB
    /**
     * Cached result of getDownloadDir; it stays null while the storage path cannot be resolved, so
     * each later call tries again.
     */
    private File directory;
    private static DownloadManager instance;
    /**
     * Live calls, registered callbacks and running flags, each keyed by URL; a URL present in
     * calls makes download() treat a new request for it as a duplicate.
     */
    private HashMap<String, Call> calls = new HashMap<>();
    private HashMap<String, DownloadCallback> callbacks = new HashMap<>();
    private HashMap<String, Boolean> downloading = new HashMap<>();
    private DownloadProgressInterceptor progressInterceptor = new DownloadProgressInterceptor();
    /**
     * Serves only fetch(); each download builds its own client in DownloadSubscribe so its
     * progress listener gets its own start offset.
     */
    private OkHttpClient httpClient = NetworkClientFactory.getInstance().createOkHttpBuilder(1)
            .addNetworkInterceptor(progressInterceptor)
            .build();
    /**
     * Active requests and their progress notifications, keyed by request id; a notification entry
     * is reused for the same id until it is cancelled.
     */
    private SparseArray<DownloadRequest> requests = new SparseArray<>();
    private SparseArray<ApkDownloadNotification> notifications = new SparseArray<>();

    /**
     * Private so instances come only from getInstance().
     */
    private DownloadManager() {
    }

    /**
     * bytes转成字符串实现方法，通过位运算以及Integer.toHexString方法把字节数组转换成字符串
     *
     * @param byteArray 字节数组
     * @return 字符串
     */
    public static String toHexString(byte[] byteArray) {
        //如果byte传入数组为null，则返回null
        if (byteArray == null || byteArray.length <= 0) {
            // An empty array also yields null, not an empty string.
            return null;
        }
        // Each byte becomes exactly two lowercase hex digits, so a 16-byte MD5 digest yields 32
        // characters.
        String str = "";
        for (int i = 0; i < byteArray.length; i++) {
            // Masking with 0xFF turns the signed byte into 0..255: byte -1 gives 255, printed as
            // ff, instead of a negative int.
            String hexString = Integer.toHexString(byteArray[i] & 0xFF);
            // Single-digit values get a leading zero: byte 10 gives a, stored as 0a.
            if (hexString.length() < 2) {
                str += 0;
            }
            str += hexString;
        }
        return str;
    }

    /**
     * Resolves the temp file for the request, inside its subfolder when getDir() is set, and
     * records the bytes already on disk as the loaded length, which DownloadSubscribe later uses
     * as the Range start.
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    private DownloadRequest prepareFile(DownloadRequest request) {
        File file;
        if (!TextUtils.isEmpty(request.getDir())) {
            File dir = new File(getDownloadDir().getAbsolutePath() + File.separator + request.getDir());
            if (!dir.exists()) dir.mkdirs();
            file = new File(dir, request.getTempFileName());
        } else {
            file = new File(getDownloadDir(), request.getTempFileName());
        }
        if (!request.isSupportRange()) {
            //是否支持断点续传，如果不支持,删除原来的文件，重新下载
            if (file.exists()) {
                file.delete();
            }
        }
        if (file.exists()) {
            // A 1048576-byte partial file sets loaded length 1048576, and the request then asks
            // for bytes=1048576-.
            request.setLoadedLength(file.length());
        } else {
            request.setLoadedLength(0L);
            // An empty file is created so the later append-mode write has a target; a failure here
            // is only logged.
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return request;
    }

    /**
     * Builds <download dir>/apk/<app name><version>.apk, e.g. version 2.1 gives <app name>2.1.apk,
     * and returns whether it exists together with the file so callers get the path either way.
     */
    public static Pair<Boolean, File> findApkFile(String version) {
        String app_name = LearnApp.getInstance().getResources().getString(R.string.app_name);
        String fileName = app_name + version + ".apk";
        File file = new File(getInstance().getDownloadDir().getAbsolutePath() + File.separator + APK_SUBDIR + File.separator + fileName);
        return new Pair<>(file.exists(), file);
    }

    /**
     * 清理Apk文件目录
     */
    public static void clearApkDir() {
        // Deletes only direct children of the apk folder, not the folder itself, and swallows any
        // exception.
        try {
            String externalStorage = getInstance().getDownloadDir().getAbsolutePath();
            File dir = new File(externalStorage, APK_SUBDIR);
            if (!dir.exists()) {
                return;
            }
            File[] children = dir.listFiles();
            if (children.length == 0) {
                return;
            }
            for (int i = 0; i < children.length; i++) {
                children[i].delete();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Closes each non-null argument in turn; an IOException from one is logged and the rest are
     * still closed.
     */
    private void closeQuietly(Closeable... closeables) {
        if (closeables == null) return;
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 将URL进行md5放入
     */
    public static String md5(String string) {
        byte[] hash;
        String md5 = null;
        // Hashes the string's default-charset bytes into 32 hex digits; if MD5 is unavailable, the
        // decimal String.hashCode is returned instead, so the name format differs between the two
        // paths.
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(string.getBytes());
            hash = md.digest();
            md5 = toHexString(hash);
        } catch (NoSuchAlgorithmException e) {
            //It is ok not to use md5
            md5 = String.valueOf(string.hashCode());
        }

        return md5;
    }

    public static long getAvailableSpace(File dir) {
        final StatFs stats = new StatFs(dir.getPath());
        // Both factors are widened to long before multiplying: 1,000,000 available blocks of 4096
        // bytes is 4,096,000,000, beyond the int range.
        return (long) stats.getAvailableBlocks() * (long) stats.getBlockSize();
    }

    public static DownloadManager getInstance() {
        // Creates the single instance on first use; the second null check inside the class lock
        // stops two threads that both saw null from each constructing one.
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }

        return instance;
    }

    /**
     * download the request File
     */
    public void download(DownloadRequest downloadRequest, final DownloadCallback downloadCallback) {

        // A null directory means the storage path could not be resolved; the error goes to the
        // callback on the calling thread and nothing starts.
        if (getDownloadDir() == null) {
            if (downloadCallback != null) {
                downloadCallback.onError(ERROR_NO_STORAGE);
            }
            return;
        }

        // Type 2 requests get a notification built from getApkInfo() title and content, so they
        // are refused with ERROR_MISSING_URL when it is absent.
        if (downloadRequest.getType() == 2 && null == downloadRequest.getApkInfo()) {
            if (downloadCallback != null) {
                downloadCallback.onError(ERROR_MISSING_URL);
            }
            return;
        }


        // The chain subscribes on an io thread: filter drops duplicates, map sizes the temp file,
        // and flatMap runs the blocking download. onNext and onComplete are observed on the main
        // thread, but onStart and onError calls made inside DownloadSubscribe run on the io
        // thread.
        Flowable.just(downloadRequest)
                .filter(new Predicate<DownloadRequest>() {
                    @Override
                    public boolean test(DownloadRequest request) throws Exception {
                        synchronized (DownloadManager.this) {
                            // A live call for this URL marks the request as a duplicate. Before it
                            // is dropped, an earlier request for the same URL that hides its
                            // notification is switched to show it when the new one asks to, and
                            // that notification is reset to 0.
                            if (calls.containsKey(request.getUrl())) {
                                //检查其它的request，
                                for (int i = 0; i < requests.size(); i++) {
                                    DownloadRequest req = requests.valueAt(i);
                                    if (TextUtils.equals(req.getUrl(), request.getUrl()) && !req.isShowNotification() &&
                                            request.isShowNotification()) {
                                        //在结束的地方，检测所有的request,如果后续的request需要显示在前台，请改变状态
                                        ApkDownloadNotification apkDownloadNotification = notifications.get(req.getId());
                                        if (apkDownloadNotification != null) apkDownloadNotification.updateProgress(0);
                                        req.setShowNotification(request.isShowNotification());
                                    }
                                }
                                // Returning false leaves the stream empty, so this duplicate's
                                // callback gets onComplete at once with no progress, while the
                                // running download keeps reporting to the first callback.
                                return false;
                            } else {
                                return true;
                            }
                        }
                    }
                })
                .map(new Function<DownloadRequest, DownloadRequest>() {
                    @Override
                    public DownloadRequest apply(DownloadRequest request) throws Exception {
                        return prepareFile(request);
                    }
                })
                .flatMap(new Function<DownloadRequest, Publisher<DownloadRequest>>() {
                    @Override
                    public Publisher<DownloadRequest> apply(DownloadRequest request) throws Exception {
                        // With DROP, progress items arriving while downstream has no outstanding
                        // request are discarded rather than buffered; completion is unaffected.
                        return Flowable.create(new DownloadSubscribe(request, downloadCallback), BackpressureStrategy.DROP);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DownloadObserver(downloadCallback));
    }

    /**
     * Forwards stream events to the caller's callback on the main thread; any error in the chain,
     * including an exception thrown out of DownloadSubscribe.subscribe, is reported as
     * ERROR_UNKNOWN.
     */
    private static class DownloadObserver implements FlowableSubscriber<DownloadRequest> {

        private DownloadCallback mDownloadCallBack;

        public DownloadObserver(DownloadCallback mDownloadCallBack) {
            this.mDownloadCallBack = mDownloadCallBack;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // without a request no progress or completion would be delivered
            s.request(Long.MAX_VALUE);
        }

        @Override
        public void onNext(DownloadRequest downloadRequest) {
            if (mDownloadCallBack != null) {
                mDownloadCallBack.onProgress(downloadRequest.getLoadedLength(), downloadRequest.getTotalLength(), downloadRequest.getProgress());
            }
        }

        @Override
        public void onError(Throwable t) {
            if (mDownloadCallBack != null) {
                mDownloadCallBack.onError(ERROR_UNKNOWN);
            }
        }

        @Override
        public void onComplete() {
            if (mDownloadCallBack != null) {
                mDownloadCallBack.onComplete();
            }
        }
    }

    /**
     * Performs one blocking download on the io thread: it registers state, builds the request,
     * streams the body into the temp file and renames it to the final name. Its error paths report
     * only while isDownloading(url) is true, so a call stopped by pause() or cancel() ends without
     * an error callback.
     */
    private class DownloadSubscribe implements FlowableOnSubscribe<DownloadRequest> {
        private DownloadRequest mDownloadRequest;
        private DownloadCallback mDownloadCallBack;

        public DownloadSubscribe(DownloadRequest downloadRequest, DownloadCallback downloadCallback) {
            this.mDownloadRequest = downloadRequest;
            this.mDownloadCallBack = downloadCallback;
        }

        @Override
        public void subscribe(FlowableEmitter<DownloadRequest> emitter) throws Exception {
            final String url = mDownloadRequest.getUrl();
            synchronized (DownloadManager.this) {
                // Marks the URL active so later error paths will report, and stores the callback
                // for pause() and cancel() to notify.
                downloading.put(url, Boolean.TRUE);
                if (mDownloadCallBack != null) {
                    callbacks.put(url, mDownloadCallBack);
                }
            }

            //create actually Call
            Request.Builder builder = new Request.Builder();
            builder = builder.url(url);

            // POST sends the request params as a JSON body; any other method value leaves the
            // builder's default GET.
            if (mDownloadRequest.getMethod().equals("POST")) {
                String json = GsonUtils.toJsonSafe(mDownloadRequest.getParams());
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                builder = builder.post(requestBody);
            }

            // The offset comes from prepareFile, e.g. bytes=5000- when 5000 bytes were saved
            // earlier.
            if (mDownloadRequest.isSupportRange()) {
                //如果支持断点续传,设置断点续传RANGE http 头
                builder = builder.addHeader("RANGE", "bytes=" + mDownloadRequest.getLoadedLength() + "-");
            }

            //文件下载进度通知,目前只针对apk文件下载
            ApkDownloadNotification downloadNotification = null;
            // Reuses the notification kept for this id, as after pause and resume, unless it was
            // cancelled; otherwise a new one is built from the apk info.
            if (mDownloadRequest.getType() == 2) {
                synchronized (DownloadManager.this) {
                    downloadNotification = notifications.get(mDownloadRequest.getId());
                    if (downloadNotification == null || downloadNotification.isCancelled()) {
                        downloadNotification = new ApkDownloadNotification(mDownloadRequest.getId(), mDownloadRequest.getApkInfo().title, mDownloadRequest.getApkInfo().content, mDownloadRequest.getFileName());
                        notifications.put(mDownloadRequest.getId(), downloadNotification);
                    }
                }
            }

            Request request = builder.build();
            long loaded = mDownloadRequest.getLoadedLength();
            final ApkDownloadNotification finalDownloadNotification = downloadNotification;
            final DownloadProgressInterceptor downloadInterceptor = new DownloadProgressInterceptor();
            // Total length is the start offset plus the listener's second count, and percent is
            // the first count over that total: start 1000 with counts 3000 and 4000 gives total
            // 5000 and 60 percent. An item is emitted only when the percent rises.
            downloadInterceptor.setProgressListener((int) loaded, new BiConsumer<Long, Long>() {
                @Override
                public void accept(Long done, Long chunk) throws Exception {
                    //设置下载进度
                    mDownloadRequest.setTotalLength(loaded + chunk);
                    mDownloadRequest.setLoadedLength(done);
                    synchronized (DownloadManager.this) {
                        requests.put(mDownloadRequest.getId(), mDownloadRequest);
                    }
                    int percent = 0;
                    // When the second count is 0, percent stays 0 and no division happens.
                    if (chunk != 0) {
                        percent = (int) ((double) done * 100 / (double) mDownloadRequest.getTotalLength());
                    }
                    if (mDownloadRequest.getProgress() < percent) {
                        mDownloadRequest.setProgress(percent);
                        if (finalDownloadNotification != null && mDownloadRequest.isShowNotification()) {
                            finalDownloadNotification.updateProgress(percent);
                        }
                        emitter.onNext(mDownloadRequest);
                    }
                }
            });

            // A fresh client per download carries this request's own interceptor, so listeners of
            // concurrent downloads do not mix.
            OkHttpClient downloadClient = NetworkClientFactory.getInstance().createOkHttpBuilder(1)
                    .addNetworkInterceptor(downloadInterceptor)
                    .build();
            Call call = downloadClient.newCall(request);
            // Registered before execute() so pause() and cancel() on other threads can find and
            // cancel this call.
            synchronized (DownloadManager.this) {
                requests.put(mDownloadRequest.getId(), mDownloadRequest);
                calls.put(url, call);
            }
            if (mDownloadCallBack != null) {
                mDownloadCallBack.onStart();
            }
            Response response = null;
            try {
                // execute() blocks this io thread; a cancelled call throws here or later during
                // the read.
                response = call.execute();
            } catch (Exception e) {
                e.printStackTrace();
                if (isDownloading(url)) {
                    if (mDownloadCallBack != null) mDownloadCallBack.onError(ERROR_UNKNOWN);
                    cancel(mDownloadRequest.getId());
                    if (downloadNotification != null) downloadNotification.cancel();
                }
                return;
            }

            // Any non-2xx status ends the download; 206 Partial Content from a range request
            // counts as success.
            if (!response.isSuccessful()) {
                response.close();
                if (isDownloading(url)) {
                    if (mDownloadCallBack != null) mDownloadCallBack.onError(ERROR_UNKNOWN);
                    cancel(mDownloadRequest.getId());
                    if (downloadNotification != null) downloadNotification.cancel();
                }
                return;
            }

            //start reading bytes
            InputStream is = null;
            FileOutputStream outputStream = null;
            // Stays true unless writing or renaming throws; only then are the size check, install
            // and onComplete skipped.
            boolean retry = true;

            File file;
            // Recomputes the temp path used by prepareFile, recreating the file empty if it is
            // gone.
            if (TextUtils.isEmpty(mDownloadRequest.getDir())) {
                file = new File(getDownloadDir(), mDownloadRequest.getTempFileName());
            } else {
                File dic = new File(getDownloadDir().getAbsolutePath() + File.separator + mDownloadRequest.getDir() + File.separator + mDownloadRequest.getTempFileName());
                file = dic;
            }
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            String downloadFilePath = "";
            try {
                is = response.body().byteStream();
                // Append mode puts new bytes after the partial data counted in the Range offset;
                // without range support prepareFile removed the old file, so writing starts from
                // empty.
                outputStream = new FileOutputStream(file, true);
                byte[] buffer = new byte[BUFFER_SIZE];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                }
                outputStream.flush();
                // Entries are dropped once the body is written, so a later pause() or cancel() for
                // this id does nothing; the URL's downloading flag stays TRUE.
                synchronized (DownloadManager.this) {
                    calls.remove(url);
                    callbacks.remove(url);
                    requests.remove(mDownloadRequest.getId());
                }

                //检测文件是否存在，存在则删除，然后设置当前的apk为文件名称
                File realFile;
                if (TextUtils.isEmpty(mDownloadRequest.getDir())) {
                    realFile = new File(getDownloadDir(), mDownloadRequest.getFileName());
                } else {
                    File dic = new File(getDownloadDir().getAbsolutePath() + File.separator + mDownloadRequest.getDir() + File.separator + mDownloadRequest.getFileName());
                    realFile = dic;
                }
                downloadFilePath = realFile.getAbsolutePath();
                // An older file with the final name is deleted first so the temp file can take its
                // name.
                if (realFile.exists()) {
                    realFile.delete();
                }
                file.renameTo(realFile);
            } catch (Exception e) {
                e.printStackTrace();
                retry = false;
                // Reported as ERROR_IO only while still active; after pause or cancel the read
                // failure is ignored.
                if (isDownloading(url)) {
                    if (mDownloadCallBack != null)
                        mDownloadCallBack.onError(ERROR_IO);
                    cancel(mDownloadRequest.getId());
                    if (downloadNotification != null) downloadNotification.cancel();
                }
            } finally {
                closeQuietly(is, outputStream);
            }
            if (retry) {
                File saveFile = new File(downloadFilePath);
                // An absent or empty final file, for instance when the rename did not happen, is
                // reported as ERROR_NO_STORAGE.
                if (!saveFile.exists() || saveFile.length() == 0) {
                    saveFile.delete();
                    if (isDownloading(url)) {
                        if (mDownloadCallBack != null)
                            mDownloadCallBack.onError(ERROR_NO_STORAGE);
                        cancel(mDownloadRequest.getId());
                    }
                } else {
                    // Only type 2 requests that show a notification start installation; onComplete
                    // then reaches the observer on the main thread.
                    if (mDownloadRequest.getType() == 2 && mDownloadRequest.isShowNotification()) {
                        ApkInstaller.install(saveFile);
                    }
                    emitter.onComplete();
                }
                // The notification is removed on both outcomes; after a failed write it was
                // already cancelled in the catch block.
                if (downloadNotification != null) downloadNotification.cancel();
            }
        }
    }

    /**
     * Reads the flag set TRUE when DownloadSubscribe starts and FALSE by pause() or cancel().
     */
    private synchronized boolean isDownloading(String url) {
        return downloading.get(url);
    }

    /**
     * Stops the call for the request's URL, removes its call, request and callback entries and
     * fires onCancel; the FALSE flag keeps the aborted call from reporting an error. An unknown or
     * finished id is ignored.
     */
    public synchronized void cancel(int requestId) {
        DownloadRequest downloadRequest = requests.get(requestId);
        if (downloadRequest == null) {
            return;
        }
        String url = downloadRequest.getUrl();
        downloading.put(url, Boolean.FALSE);
        Call call = calls.get(url);
        if (call != null) {
            call.cancel();
        }
        calls.remove(url);
        requests.remove(downloadRequest.getId());
        DownloadCallback callback = callbacks.get(url);
        if (callback != null) {
            callback.onCancel();
        }
        callbacks.remove(url);
    }

    /**
     * Removes every notification this app has posted, not only download progress ones.
     */
    public void cancelAllNotifications() {
        NotificationManager ns = (NotificationManager) LearnApp.getInstance().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        ns.cancelAll();
    }

    /**
     * Runs an asynchronous request on httpClient; callbacks come on an OkHttp worker thread, and a
     * successful Response is passed to onSuccess without being closed here.
     */
    public void fetch(String url, final ResponseCallback responseCallback) {
        Request request = new Request.Builder().url(url).build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (responseCallback != null) {
                    responseCallback.onFail(ERROR_UNKNOWN, null, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (responseCallback == null) {
                    return;
                } else if (response.isSuccessful()) {
                    responseCallback.onSuccess(response);
                } else {
                    // A non-2xx response is reported with ERROR_UNKNOWN and no exception.
                    responseCallback.onFail(ERROR_UNKNOWN, null, null);
                }
            }
        });
    }

    /**
     * Creates the directory on first success and caches it; an exception yields null, which
     * download() and findFileInDir treat as no storage.
     */
    public File getDownloadDir() {
        if (null != directory) {
            return directory;
        }
        try {
            String path = StoragePaths.getPath(LearnApp.getInstance().getBaseContext(), StoragePaths.DOWNLOAD);
            File folder = new File(path);
            if (!folder.exists()) {
                //文件不存在，则创建文件
                folder.mkdirs();
            }
            directory = folder;
        } catch (Exception e) {
            directory = null;
        }
        return directory;
    }


    @SuppressWarnings("ResultOfMethodCallIgnored")
    public File findDownloadedFile(DownloadRequest downloadRequest) {
        String fileName = downloadRequest.getFileName();
        if (TextUtils.isEmpty(fileName)) {
            // With no file name set, the name is the MD5 of the URL tail from its last slash,
            // slash included: a URL ending in /a.apk hashes "/a.apk".
            fileName = md5(downloadRequest.getUrl().substring(downloadRequest.getUrl().lastIndexOf("/")));
        }
        File file;
        if (TextUtils.isEmpty(downloadRequest.getDir())) {
            file = new File(getDownloadDir(), fileName);
        } else {
            file = new File(getDownloadDir().getAbsolutePath() + File.separator + downloadRequest.getDir(), fileName);
        }
        if (file.exists()) {
            return file;
        }
        return null;
    }


    /**
     * Looks only at the top level of the download directory.
     */
    public File findFile(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        return findFileInDir(null, fileName);
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    public File findFileInDir(String dir, String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        // Returns null instead of failing when the storage directory cannot be resolved.
        if (getDownloadDir() == null) {
            return null;
        }
        File file;
        if (TextUtils.isEmpty(dir)) {
            file = new File(getDownloadDir(), fileName);
        } else {
            file = new File(getDownloadDir().getAbsolutePath() + File.separator + dir, fileName);
        }
        if (file.exists()) {
            return file;
        }
        return null;
    }

    /**
     * 通过文件的URL路径，查找该URL映射的文件是否已经下载
     */
    public File findFileByUrl(String url) {
        // Wraps the URL in a request so findDownloadedFile applies its naming rule, which hashes
        // the URL tail when no file name is set.
        DownloadRequest downloadRequest = new DownloadRequest.DownloadRequestBuilder().setUrl(url).build();
        return findDownloadedFile(downloadRequest);
    }

    /**
     * Unlike cancel(), keeps the request and callback entries so resume() can restart. The call
     * entry also stays, so a new download() of the same URL is still dropped as a duplicate while
     * paused.
     */
    public synchronized void pause(int requestId) {
        DownloadRequest downloadRequest = requests.get(requestId);
        if (downloadRequest == null) {
            return;
        }
        String url = downloadRequest.getUrl();
        downloading.put(url, Boolean.FALSE);
        Call call = calls.get(url);
        if (call != null) {
            call.cancel();
        }
        DownloadCallback callback = callbacks.get(url);
        if (callback != null) {
            callback.onPause();
        }
    }

    /**
     * Removes the stale call entry so the duplicate filter lets the request through, then restarts
     * it with the stored callback; prepareFile measures the partial temp file so a range-capable
     * request continues from there.
     */
    public synchronized void resume(int requestId) {
        DownloadRequest downloadRequest = requests.get(requestId);
        if (downloadRequest == null) {
            return;
        }
        Call call = calls.get(downloadRequest.getUrl());
        if (call != null) {
            calls.remove(downloadRequest.getUrl());
        }
        String url = downloadRequest.getUrl();
        download(downloadRequest, callbacks.get(url));
    }
}
