/*
 * Downloads files over HTTP into an app download directory, resuming a partial temp file with a
 * Range header and reporting start, progress, pause, cancel, error and finish through per-URL
 * callbacks. startDownload ignores a URL that already has a live call, sizes the temp file in
 * prepareDownloadFile, then runs DownloadSubscriber on an io thread, and DownloadObserver forwards
 * its emissions on the main thread. Shared state is keyed by URL (calls, paused, callbacks) and by
 * task id (requests, tasks); pauseTask, resumeTask and removeTask look a task up by id and then
 * act on its URL entries. A finished temp file is renamed to the request's fileName, and type 2
 * requests also drive a progress notification.
 */
package app.update;

import android.app.NotificationManager;
import android.content.Context;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import app.api.NetworkClientFactory;
import app.network.interceptor.ProgressResponseInterceptor;
import com.zenritec.recite.upgrade.installutil.ApkDownloadNotification;
import app.notification.DownloadedFileHandler;
import app.storage.StoragePaths;
import app.upload.ResultCallback;

import com.zenritec.recite.LearnApp;
import com.torlalin.enviornment.utils.GsonUtils;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableSubscriber;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * support breakpoint
 *
 */
public class DownloadManager {

    /**
     * Codes passed to DownloadCallback.onDownloadError; the network code also covers non-2xx
     * responses and any error that reaches DownloadObserver.onError.
     */
    public static final int ERROR_NETWORK = -1;
    public static final int ERROR_NO_DIRECTORY = -3;
    public static final int ERROR_IO = -4;
    public static final int ERROR_INVALID_REQUEST = -5;
    public static final int ERROR_VERIFY_FAILED = -6;

    /**
     * Size in bytes of the chunk read from the response body and appended to the temp file on each
     * loop pass.
     */
    public static final int BUFFER_SIZE = 8192;

    public static final String EMPTY = "";
    public static final long ONE_DAY_MILLIS = 24 * 3600000;
    public static DownloadManager instance;

    /**
     * Resolved lazily by getDownloadDir; it stays null if resolving fails, so the lookup is tried
     * again on the next call.
     */
    public File downloadDir;
    /**
     * Live call per URL; while a URL has an entry here, startDownload ignores further requests for
     * it.
     */
    public HashMap<String, Call> calls = new HashMap<>();
    /**
     * TRUE marks a download that is running and FALSE one stopped by pauseTask or removeTask;
     * failures are only reported while the value is TRUE, so a deliberate stop stays silent.
     */
    public HashMap<String, Boolean> paused = new HashMap<>();
    /**
     * Callback per URL, kept through pauseTask so that resumeTask can restart with the same
     * listener.
     */
    public HashMap<String, DownloadCallback> callbacks = new HashMap<>();
    public ProgressResponseInterceptor progressTracker = new ProgressResponseInterceptor();
    /**
     * Shared client used by fetch; downloads build their own client around a per-call tracker.
     */
    public OkHttpClient httpClient = NetworkClientFactory.getInstance()
            .createOkHttpBuilder(1)
            .addNetworkInterceptor(progressTracker)
            .build();

    /**
     * Requests keyed by taskId, rewritten on each progress tick so pause, resume and remove see
     * the current downloadSize.
     */
    public SparseArray<DownloadTask> requests = new SparseArray<>();
    /**
     * Notification per taskId, reused across restarts unless it is missing or cancelled.
     */
    public SparseArray<ApkDownloadNotification> tasks = new SparseArray<>();

    /**
     * Lazy singleton built under a class lock, with a second null check so that two threads
     * passing the first check still create one instance.
     */
    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    public static Pair<Boolean, File> findApkFile(String versionName) {
        // The name is the app_name string followed by the version and ".apk", e.g. version "2.1"
        // gives app_name + "2.1.apk", inside the apk subfolder of the download dir.
        String apkName = LearnApp.getInstance().getResources().getString(com.zenritec.recite.R.string.app_name) + versionName + ".apk";
        File apkFile = new File(getInstance().getDownloadDir().getAbsolutePath() + File.separator + "apk" + File.separator + apkName);
        // first tells whether the file exists, second is the File either way, so a caller can also
        // use it as a download target.
        return new Pair<>(apkFile.exists(), apkFile);
    }

    /**
     * Deletes each file directly under the apk subfolder; any exception, such as one from a null
     * download dir, is swallowed.
     */
    public static void clearApkFiles() {
        try {
            String downloadDirPath = getInstance().getDownloadDir().getAbsolutePath();
            File apkDir = new File(downloadDirPath, "apk");
            if (!apkDir.exists()) {
                return;
            }
            File[] files = apkDir.listFiles();
            if (files.length == 0) {
                return;
            }
            for (int i = 0; i < files.length; i++) {
                files[i].delete();
            }
        } catch (Exception e) {
            // best effort cleanup
        }
    }

    /**
     * start download
     *
     * @param request    download info
     * @param downloadCallBack download callback
     */
    public void startDownload(DownloadTask request,
                              final DownloadCallback downloadCallBack) {
        // Checked first because prepareDownloadFile and the subscriber dereference the directory
        // without null checks.
        if (getDownloadDir() == null) {
            if (downloadCallBack != null) {
                downloadCallBack.onDownloadError(ERROR_NO_DIRECTORY);
            }
            return;
        }
        // Type 2 requests need downloadBean, whose title and description fill the notification.
        if (request.type == 2 && request.downloadBean == null) {
            if (downloadCallBack != null) {
                downloadCallBack.onDownloadError(ERROR_INVALID_REQUEST);
            }
            return;
        }
        // The chain subscribes on the io scheduler and delivers to DownloadObserver on the main
        // thread; callbacks that DownloadSubscriber calls directly, such as onDownloadStart and
        // errors, run on the io thread.
        io.reactivex.Flowable.just(request)
                .filter(new Predicate<DownloadTask>() {
                    @Override
                    public boolean test(DownloadTask downloadRequest) throws Exception {
                        // A paused task keeps its cancelled call in calls, which is why resumeTask
                        // removes that entry before restarting.
                        if (calls.containsKey(downloadRequest.url)) {
                            for (int i = 0; i < requests.size(); i++) {
                                DownloadTask rawRequest = requests.valueAt(i);
                                if (TextUtils.equals(rawRequest.url, downloadRequest.url)) {
                                    // When a duplicate asks for a notification the running request
                                    // lacked, the running request is switched to show one and its
                                    // notification is reset to 0, instead of a second download
                                    // starting.
                                    if (!rawRequest.showNotification && downloadRequest.showNotification) {
                                        ApkDownloadNotification notification = tasks.get(rawRequest.taskId);
                                        if (notification != null) notification.updateProgress(0);
                                        rawRequest.showNotification = downloadRequest.showNotification;
                                    }
                                }
                            }
                            // Returning false completes the stream with no item, so
                            // DownloadObserver calls onDownloadFinish on this caller's callback.
                            return false;
                        }
                        return true;
                    }
                }).map(new Function<DownloadTask, DownloadTask>() {
            @Override
            public DownloadTask apply(DownloadTask downloadRequest) throws Exception {
                // Sets downloadSize from any leftover temp file before the subscriber builds the
                // Range header.
                return prepareDownloadFile(downloadRequest);
            }
        })
                .flatMap(new Function<DownloadTask, org.reactivestreams.Publisher<DownloadTask>>() {

                    @Override
                    public org.reactivestreams.Publisher<DownloadTask> apply(DownloadTask downloadRequest) throws Exception {
                        // DROP discards progress items the main-thread observer has not yet
                        // requested; completion is still delivered.
                        return io.reactivex.Flowable.create(new DownloadSubscriber(downloadRequest, downloadCallBack), io.reactivex.BackpressureStrategy.DROP);
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new DownloadObserver(downloadCallBack));
    }

    /**
     * Stops a task for good. The URL is marked not running before the cancel, so the failing
     * execute or read in the subscriber reports nothing; then the call, request and callback are
     * dropped and onDownloadCancel is sent.
     */
    public void removeTask(int taskId) {
        DownloadTask request = requests.get(taskId);
        if (request == null) {
            return;
        }
        String url = request.url;
        paused.put(url, Boolean.FALSE);
        Call call = calls.get(url);
        if (call != null) {
            call.cancel();
        }
        calls.remove(url);
        requests.remove(request.taskId);
        DownloadCallback callBack = callbacks.get(url);
        if (callBack != null) {
            callBack.onDownloadCancel();
        }
        callbacks.remove(url);
    }

    public final DownloadTask prepareDownloadFile(DownloadTask request) {
        File downloadFile;
        // Creates the sub-folder if needed; the temp file lives at tempFilePath under it, or
        // directly under the download dir.
        if (!TextUtils.isEmpty(request.folderName)) {
            String fileDirPath = getDownloadDir().getAbsolutePath() + File.separator + request.folderName;
            File fileDir = new File(fileDirPath);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            downloadFile = new File(fileDir, request.tempFilePath);
        } else {
            downloadFile = new File(getDownloadDir(), request.tempFilePath);
        }
        // Without breakpoint support any leftover temp file is discarded, so the download starts
        // from byte 0.
        if (!request.breakpointEnable && downloadFile.exists()) { //不支持断点续传或者一次下载
            downloadFile.delete();
        }
        if (downloadFile.exists()) {
            // e.g. a 4096-byte leftover gives downloadSize 4096 and later a Range of
            // "bytes=4096-".
            request.downloadSize = downloadFile.length();
        } else {
            request.downloadSize = 0;
            try {
                // A creation failure is only printed; the subscriber tries to create the file
                // again before writing.
                downloadFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return request;
    }

    /**
     * Cancels every notification the app has posted, not only download ones.
     */
    public void cancelNotifications() {
        NotificationManager manager
                = (NotificationManager) LearnApp.getInstance().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }

    /**
     * Each closeable is closed in its own try, so one failing close does not skip the rest; a null
     * array and null elements are skipped.
     */
    public final void closeQuietly(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable == null) {
                continue;
            }
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * One-shot GET on the shared client. Network failures and non-2xx responses both give
     * onFailure with code -1, and only the network failure carries the exception; on success the
     * Response goes to the callback without being closed here.
     */
    public void fetch(String url, final ResultCallback callback) {
        Request request = new Request.Builder().url(url).build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onFailure(-1, null, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (callback == null) {
                    return;
                }

                if (response.isSuccessful()) {
                    callback.onSuccess(response);
                } else {
                    callback.onFailure(-1, null, null);
                }
            }
        });
    }

    public File getDownloadDir() {
        if (downloadDir != null) {
            return downloadDir;
        }
        try {
            // Path comes from StoragePaths for downloadDirName, and the directory is created if
            // absent.
            String downloadDirPath = StoragePaths.getDirPath(LearnApp.getInstance().getBaseContext(), StoragePaths.downloadDirName);
            File downloadDir = new File(downloadDirPath);
            if (!downloadDir.exists()) {
                downloadDir.mkdirs();
            }
            this.downloadDir = downloadDir;
        } catch (Exception e) {
            this.downloadDir = null;
        }
        return this.downloadDir;
    }

    public File getFile(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        return getFile(null, fileName);
    }

    /**
     * Returns the file only if it exists, so null means an empty name, no download dir, or no such
     * file.
     */
    public File getFile(String folderName, String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        if (getDownloadDir() == null) {
            return null;
        }
        File file;
        if (TextUtils.isEmpty(folderName)) {
            file = new File(getDownloadDir(), fileName);
        } else {
            file = new File(getDownloadDir().getAbsolutePath() + File.separator + folderName + File.separator + fileName);
        }
        if (file.exists()) {
            return file;
        }
        return null;
    }

    /**
     * check file exist
     *
     * @param request download request
     * @return file
     */
    public File findDownloadedFile(DownloadTask request) {
        // Without a fileName the name is hashKey of the URL's tail including its slash, e.g.
        // "a/b/c.apk" hashes "/c.apk".
        String fileName = request.fileName;
        if (TextUtils.isEmpty(fileName)) {
            String url = request.url;
            fileName = hashKey(url.substring(url.lastIndexOf("/")));
        }

        File targetFile;
        if (TextUtils.isEmpty(request.folderName)) {
            targetFile = new File(getDownloadDir(), fileName);
        } else {
            targetFile = new File(getDownloadDir().getAbsolutePath() + File.separator +
                    request.folderName + File.separator + fileName);
        }
        // Looks for the final name, not the temp path, so a download still in progress is not
        // found.
        if (targetFile.exists()) {
            return targetFile;
        }
        return null;
    }

    public File getDownloadedFileByUrl(String url) {
        // Builds a request with only a URL, so the hashed-name branch picks the file.
        return findDownloadedFile(new DownloadTask.Builder().url(url).build());
    }

    public static String hashKey(String key) {
        String cacheKey;
        try {
            // The digest of the key's bytes is rendered as hex; if the algorithm lookup throws
            // NoSuchAlgorithmException, the key's decimal hashCode is used instead.
            MessageDigest mDigest = MessageDigest.getInstance(EMPTY);
            mDigest.update(key.getBytes());
            cacheKey = bytesToHex(mDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }


    /**
     * Gives two lowercase hex digits per byte, e.g. 0x0A becomes "a", padded to "0a", and 0xFF
     * becomes "ff"; null or empty input returns null, not an empty string.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(EMPTY);
        if (bytes != null && bytes.length > 0) {
            for (int i = 0; i < bytes.length; i++) {
                String hex = Integer.toHexString(0xFF & bytes[i]);
                if (hex.length() < 2) {
                    sb.append(0);
                }
                sb.append(hex);
            }
            return sb.toString();
        } else {
            return null;
        }
    }

    public static long getAvailableBytes(File dir) {
        StatFs fileStats = new StatFs(dir.getPath());
        // The cast comes before the multiply so the product stays a long: 1,000,000 blocks of 4096
        // bytes is 4,096,000,000, beyond int range.
        return (long) fileStats.getAvailableBlocks() * fileStats.getBlockSize();
    }

    /**
     * Like removeTask it marks the URL not running and cancels the call, but it keeps the request,
     * the callback and the cancelled call so that resumeTask can restart; the temp file stays on
     * disk for the resume.
     */
    public void pauseTask(int taskId) {
        DownloadTask request = requests.get(taskId);
        if (request == null) {
            return;
        }
        String url = request.url;
        paused.put(url, Boolean.FALSE);
        Call call = calls.get(url);
        if (call != null) {
            call.cancel();
        }
        DownloadCallback callBack = callbacks.get(url);
        if (callBack != null) {
            callBack.onDownloadPause();
        }
    }

    public void resumeTask(int taskId) {
        DownloadTask request = requests.get(taskId);
        if (request == null) {
            return;
        }
        // The stale call has to go, or the filter in startDownload would treat the URL as still
        // running and drop the restart.
        Call call = calls.get(request.url);
        if (call != null) {
            calls.remove(request.url);
        }
        String url = request.url;
        // prepareDownloadFile re-reads the temp file length, so with breakpoint support the
        // download continues where the pause left it.
        startDownload(request, callbacks.get(url));
    }

    /**
     * Main-thread end of the chain: each emitted task becomes a progress callback, any error
     * becomes ERROR_NETWORK, and completion becomes onDownloadFinish.
     */
    public static class DownloadObserver implements FlowableSubscriber<DownloadTask> {

        public DownloadCallback callback;

        public DownloadObserver(DownloadCallback downloadCallBack) {
            callback = downloadCallBack;
        }

        @Override
        public void onSubscribe(org.reactivestreams.Subscription s) {}

        @Override
        public void onNext(DownloadTask progress) {
            if (callback != null) {
                callback.onDownloadProgress(progress.downloadSize, progress.fileSize, progress.downloadProgress);
            }
        }

        @Override
        public void onError(Throwable t) {
            if (callback != null) {
                callback.onDownloadError(ERROR_NETWORK);
            }
        }

        @Override
        public void onComplete() {
            if (callback != null) {
                callback.onDownloadFinish();
            }
        }
    }

    /**
     * Runs one download on the io thread. It builds the request, executes it synchronously,
     * appends the body to the temp file, renames that file to the final name and completes;
     * failure paths call the callback directly and return without ending the emitter.
     */
    public class DownloadSubscriber implements io.reactivex.FlowableOnSubscribe<DownloadTask> {

        public DownloadTask request;
        public DownloadCallback callback;

        public DownloadSubscriber(DownloadTask downloadRequest, DownloadCallback downloadCallback) {
            request = downloadRequest;
            callback = downloadCallback;
        }

        @Override
        public void subscribe(FlowableEmitter<DownloadTask> dw) throws Exception {
            String url = request.url;
            // Set before execute so that a failure not caused by pauseTask or removeTask gets
            // reported.
            paused.put(url, Boolean.TRUE);
            if (callback != null) {
                callbacks.put(url, callback);
            }
            final Request.Builder builder = new Request.Builder().url(url);
            if (request.method.equals("POST")) {
                // A POST sends postParams serialized as JSON.
                builder.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJsonSafe(request.postParams)));
            }
            if (request.breakpointEnable) {
                // Asks only for the bytes after those already on disk; this pairs with the
                // append-mode stream below.
                builder.addHeader("RANGE", "bytes=" + request.downloadSize + "-");
            }

            ApkDownloadNotification task = null;
            if (request.type == 2) {
                task = tasks.get(request.taskId);
                // A new notification is made when none exists for the task or the previous one was
                // cancelled.
                if (task == null || task.isCancelled()) {
                    task = new ApkDownloadNotification(request.taskId,
                            request.downloadBean.title,
                            request.downloadBean.description,
                            request.fileName);
                    tasks.put(request.taskId, task);
                }
            }

            final ApkDownloadNotification capturedTask = task;
            // Captured so the listener can add it back to the length of the remaining range.
            final long startOffset = request.downloadSize;
            Request okRequest = builder.build();
            // A fresh tracker per download gives each one its own offset and listener.
            final ProgressResponseInterceptor progressTracker = new ProgressResponseInterceptor();
            progressTracker.configure((int) startOffset, new BiConsumer<Long, Long>() {
                @Override
                public void accept(Long downloaded, Long total) throws Exception {
                    // e.g. offset 4000 and a total of 6000 give fileSize 10000; downloaded at 7000
                    // then gives progress 70.
                    request.fileSize = startOffset + total;
                    request.downloadSize = downloaded;
                    requests.put(request.taskId, request);
                    int progress = (total == 0 ? 0 : (int) (downloaded * 100.0 / request.fileSize));
                    // Emits only when the whole percent rises, which caps emissions at about one
                    // per percent.
                    if (request.downloadProgress < progress) {
                        request.downloadProgress = progress;
                        if (capturedTask != null && request.showNotification) {
                            capturedTask.updateProgress(progress);
                        }
                        dw.onNext(request);
                    }
                }
            });

            // A new client per download carries this download's tracker as a network interceptor.
            Call call = NetworkClientFactory.getInstance().createOkHttpBuilder(1)
                    .addNetworkInterceptor(progressTracker)
                    .build().newCall(okRequest);
            // Registered before the blocking execute so that pauseTask and removeTask can find and
            // cancel the call.
            requests.put(request.taskId, request);
            calls.put(url, call);
            if (callback != null) {
                callback.onDownloadStart();
            }
            Response response;
            try {
                response = call.execute();
            } catch (final Exception e) {
                e.printStackTrace();
                // After a pause or remove the value is FALSE and the exception is ignored;
                // otherwise ERROR_NETWORK is sent, removeTask cleans up and also sends
                // onDownloadCancel, and the notification is cancelled.
                if (paused.get(url)) {
                    if (callback != null) {
                        callback.onDownloadError(ERROR_NETWORK);
                    }
                    removeTask(request.taskId);
                    if (task != null) {
                        task.cancel();
                    }
                }
                return;
            }
            // A non-2xx status is handled like a failed call, with the body closed first.
            if (!response.isSuccessful()) {
                response.close();
                if (paused.get(url)) {
                    if (callback != null) {
                        callback.onDownloadError(ERROR_NETWORK);
                    }
                    removeTask(request.taskId);
                    if (task != null) {
                        task.cancel();
                    }
                }
                return;
            }

            File downloadFile;
            if (TextUtils.isEmpty(request.folderName)) {
                downloadFile = new File(getDownloadDir(), request.tempFilePath);
            } else {
                downloadFile = new File(getDownloadDir().getAbsolutePath() + File.separator +
                        request.folderName + File.separator + request.tempFilePath);
            }
            // Recreates the temp file if it vanished after prepareDownloadFile.
            if (!downloadFile.exists()) {
                try {
                    downloadFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            InputStream is = null;
            FileOutputStream fos = null;
            boolean downloadSuccess = true;
            String downloadFilePath = EMPTY;
            try {
                is = response.body().byteStream();
                // Append mode makes the received bytes follow the resumed prefix already on disk.
                fos = new FileOutputStream(downloadFile, true);
                byte[] buffer = new byte[BUFFER_SIZE];
                int length;
                while ((length = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, length);
                }
                fos.flush();
                // Bookkeeping is cleared before the rename, so the URL is free for new downloads
                // and a later removeTask for this id returns early.
                calls.remove(url);
                callbacks.remove(url);
                requests.remove(request.taskId);
                File targetFile;
                if (TextUtils.isEmpty(request.folderName)) {
                    targetFile = new File(getDownloadDir(), request.fileName);
                } else {
                    targetFile = new File(getDownloadDir().getAbsolutePath() + File.separator +
                            request.folderName + File.separator + request.fileName);
                }
                // The path is kept for the size check that runs after the streams are closed.
                downloadFilePath = targetFile.getAbsolutePath();
                if (targetFile.exists()) {
                    // An older file with the final name is deleted first, since how renameTo
                    // treats an existing target depends on the platform.
                    targetFile.delete();
                }
                downloadFile.renameTo(targetFile);

            } catch (Exception e) {
                downloadSuccess = false;
                e.printStackTrace();
                // A failure mid-stream is silent after a pause or remove; otherwise it reports
                // ERROR_IO and cleans up.
                if (paused.get(url)) {
                    if (callback != null) {
                        callback.onDownloadError(ERROR_IO);
                    }
                    removeTask(request.taskId);
                    if (task != null) {
                        task.cancel();
                    }
                }
            } finally {
                closeQuietly(is, fos);
            }
            if (downloadSuccess) {
                File targetFile = new File(downloadFilePath);
                // A missing or empty final file, e.g. from a failed rename or a zero-byte body, is
                // deleted and reported as ERROR_NO_DIRECTORY; removeTask returns early here
                // because the request was already removed.
                if (!targetFile.exists() || targetFile.length() == 0) {
                    targetFile.delete();
                    if (paused.get(url)) {
                        if (callback != null) {
                            callback.onDownloadError(ERROR_NO_DIRECTORY);
                        }
                        removeTask(request.taskId);
                    }
                } else {
                    // A type 2 download that shows a notification hands the finished file to
                    // DownloadedFileHandler before completing.
                    if (request.type == 2 && request.showNotification) {
                        DownloadedFileHandler.handle(targetFile);
                    }
                    dw.onComplete();
                }
                // The notification is cancelled after success and after the empty-file case alike.
                if (task != null) {
                    task.cancel();
                }
            }
        }
    }
}
