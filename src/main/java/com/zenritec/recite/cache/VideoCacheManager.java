/*
 * Downloads course videos into an on-disk cache ahead of playback, one request at a time. Callers
 * queue a file name and URL with preloadVideo or preloadVideoUnchecked. The first queued request
 * then runs through startNextLoad, createSource and loadNextSource on an IO thread, and its result
 * is handled by onLoadSuccess or onLoadError on the main thread. Those handlers either start the
 * next queued request or clear the loading flag. Names passed to getCachedPath or a preload call
 * go into an LRU so that cache trimming spares them, and the whole manager is torn down when the
 * app goes to the background.
 */
package com.zenritec.recite.cache;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.LruCache;

import event.AppStateEvent;


import com.zenritec.recite.LearnApp;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.CacheFileUtils;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;

import com.zenritec.recite.net.FileDownloadUtil;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.zenritec.recite.utils.ReciteSettings;
import com.torlalin.enviornment.rxbus.RxBus;
import io.reactivex.functions.Function;
import io.reactivex.functions.BiConsumer;
import com.zenritec.recite.base.rx.RxSchedulers;

/**
 * 预加载下一个课程视频
 */
public class VideoCacheManager {

    public static final String VIDEO_BEGIN_SUFFIX = "_begin";

    public static final String VIDEO_SENTENCE_SUFFIX = "_sentence";

    /**
     * 默认背景视频缓存文件路径
     */
    public static final String VIDEO_DEFAULT_DIR = ".learn-video-default";

    /**
     * 缓存视频的支持目录
     */
    public static final String VIDEO_CACHE_DIR = ".learn-video-cache";


    public static volatile VideoCacheManager instance;

    /**
     * True while a download chain is running; the preload methods only call startNextLoad when
     * this is false, so a second chain is not started alongside the first.
     */
    public boolean loading;

    public final int maxCachedFiles = 150;

    public final int maxRecentFiles = 100;

    /**
     * FIFO queue of downloads; the entry at index 0 is the one being worked on.
     */
    public List<PreloadRequest> pendingRequests = new ArrayList<>();

    /**
     * Used as a set of recently requested names (each value equals its key); eviction in
     * createSource skips any file whose name is a key here.
     */
    public volatile LruCache<String, String> recentFiles = new LruCache<>(100);


    /**
     * Scratch list rebuilt on each trim with the files that are eviction candidates.
     */
    public volatile List<File> cachedFiles = Collections.synchronizedList(new ArrayList<>());
    /**
     * Maps a file name to the absolute path of a completed download, filled by onLoadSuccess.
     */
    public volatile Map<String/* filename */, String/* 文件具体路径 */> cachedPaths = new ConcurrentHashMap<>();

    public Disposable loadSubscription;

    public static class PreloadRequest {
        public String fileName;
        public String url;
        public boolean retried;
        public boolean ready;

        public PreloadRequest(String fileName, String url) {
            this.fileName = fileName;
            this.url = url;
        }
    }

    public VideoCacheManager() {
        RxBus.getDefault().register(this);
    }

    /**
     * Double-checked lazy singleton; the field is volatile so the published instance is fully
     * built. release sets it back to null, so the next call builds and registers a fresh manager.
     */
    public static VideoCacheManager getInstance() {
        if (instance == null) {
            synchronized (DalviRixManager.class) {
                if (instance == null) {
                    instance = new VideoCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Looks up a playable local path, in-memory map first and then the cache directory on disk,
     * returning "" when neither holds the file. Marks the name as recent so trimming will not
     * delete it.
     */
    public String getCachedPath(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        recentFiles.put(fileName, fileName);
        String path = cachedPaths.get(fileName);
        // A remembered path whose file has since been deleted falls through to the disk check.
        if (!TextUtils.isEmpty(path)) {
            if(new File(path).exists()){
                return path;
            }
        }
        File file = new File(getVideoCacheDir().getAbsolutePath(), fileName);
        if (file.exists()) {
            return file.getAbsolutePath();
        }
        return "";
    }

    // 是否下载成功了， 成功了就返回文件的path
    public final Observable<String> createSource(final BiConsumer<Long, Long> listener, final PreloadRequest request) {
        // Free space is measured on the app's storage path; if that throws, the size stays 0 and
        // the low-space branch below returns "".
        File videoCacheDir = new File(LearnApp.getInstance().getStoragePath());
        long videoCacheSize = 0;
        try {
            videoCacheSize = CacheFileUtils.getAvailableSize(videoCacheDir);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
        // Yields "" rather than downloading when nothing is queued or at most 50 MiB (52,428,800
        // bytes) are free; onLoadSuccess then records nothing but still dequeues the request.
        if (CollectionUtils.isEmpty(pendingRequests) || videoCacheSize <= 50 * 1024 * 1024) {
            return justPath("");
        }
        if (!TextUtils.isEmpty(request.fileName) && !TextUtils.isEmpty(request.url)) {
            String path = cachedPaths.get(request.fileName);
            if (path != null) {
                LogUtil.debug("LearnVideoCacheManager 命中内存缓存");
                return justPath(path);
            }
            // Emits either the already-cached file itself or the cache directory; loadNextSource
            // tells these apart with isDirectory and downloads only for the directory.
            return Observable.create(new ObservableOnSubscribe<File>() {
                @Override
                public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                    File dir = getVideoCacheDir();
                    File[] filenames = dir.listFiles(new FileFilter() {
                        @Override
                        public boolean accept(File pathname) {
                            return !pathname.isDirectory();
                        }
                    });

                    int cachedFileCount = filenames.length;
                    File playFile = new File(getVideoCacheDir().getAbsolutePath(), request.fileName);
                    if (playFile.exists()) {
                        LogUtil.debug("LearnVideoCacheManager 命中文件缓存:" + playFile.getName());
                        emitter.onNext(playFile);
                        emitter.onComplete();
                        return;
                    }
                    // Copies the LRU keys at this moment so the checks below see a stable set.
                    Map<String, String> snapshot = recentFiles.snapshot();
                    // 缓存文件过多时，删除一部分最近未使用的文件
                    if (cachedFileCount >= VideoCacheManager.this.maxCachedFiles) {
                        cachedFiles.clear();
                        for (int i = 0; i < cachedFileCount; i++) {
                            if (!snapshot.containsKey(filenames[i].getName())) {
                                cachedFiles.add(filenames[i]);
                            }
                        }
                        for (int i = 0; i < cachedFiles.size(); i++) {
                            try {
                                cachedPaths.remove(cachedFiles.get(i).getName());
                                cachedFiles.get(i).delete();
                                // Deletes from the front of the list through index size()/3; if an
                                // exception is caught for an entry, the loop moves on to the next
                                // index.
                                if (i == cachedFiles.size() / 3) {
                                    break;
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                    emitter.onNext(dir);
                }
            }).switchMap(new Function<File, ObservableSource<String>>() {
                @Override
                public ObservableSource<String> apply(File file) throws Exception {
                    // switchMap swaps the emitted File for the download stream, so the subscriber
                    // receives a path string.
                    return loadNextSource(request, listener, file);
                }
            });
        }
        return justPath("");
    }

    /**
     * Runs the queued download with no progress listener.
     */
    public final Observable<String> createLoadSource(PreloadRequest request) {
        return createSource(null, request);
    }

    /**
     * A non-directory argument is a cache hit, so its path is returned without downloading.
     */
    private ObservableSource loadNextSource(PreloadRequest request, BiConsumer<Long, Long> listener, File dir) throws Exception {
        if (!dir.isDirectory()) {
            return Observable.just(dir.getAbsolutePath());
        }
        LogUtil.debug("LearnVideoCacheManager loadNext 开始缓存：" + request.fileName);
        if (pendingRequests.size() > 1) {
            for (int i = 0; i < pendingRequests.size(); i++) {
                PreloadRequest preloadRequest = pendingRequests.get(i);
                LogUtil.debug("LearnVideoCacheManager loadNext 排队文件：" + preloadRequest.fileName);
            }
        }
        return FileDownloadUtil.downloadFileAsObservable(request.url, request.fileName, dir.getAbsolutePath(), listener);
    }

    /**
     * The first failure marks the request as retried and restarts it in place, because it stays at
     * the head of the queue. The second failure drops it and moves on to the next request, or
     * stops loading when the queue is empty.
     */
    private void onLoadError(PreloadRequest request, Throwable errorThrowable) throws Exception {
        if (!request.retried) {
            LogUtil.debug("LearnVideoCacheManager loadNext failed 1");
            request.retried = true;
            startNextLoad();
            return;
        }
        pendingRequests.remove(request);
        if (!CollectionUtils.isEmpty(pendingRequests)) {
            LogUtil.debug("LearnVideoCacheManager loadNext success failed 2");
            startNextLoad();
        }
        else {
            LogUtil.debug("LearnVideoCacheManager loadNext success failed 3");
            loading = false;
        }
    }

    /**
     * An empty path, such as from the low-space branch, is not remembered, but the request is
     * still dequeued and the next one started.
     */
    private void onLoadSuccess(PreloadRequest request, String path) throws Exception {
        if (!TextUtils.isEmpty(path)) {
            cachedPaths.put(request.fileName, path);
        }
        pendingRequests.remove(request);
        if (!CollectionUtils.isEmpty(pendingRequests)) {
            LogUtil.debug("LearnVideoCacheManager loadNext success");
            startNextLoad();
        }
        else {
            loading = false;
        }
    }

    public final void startNextLoad() {
        // The queue head is always the request in flight. It leaves the queue only on a result or
        // on a second failure, so the duplicate checks in the preload methods also cover the
        // active download.
        final PreloadRequest request = pendingRequests.get(0);
        if (request == null) {
            loading = false;
        }
        else {
            // The subscription is kept so release can dispose of a download that is still in
            // flight.
            loadSubscription = createLoadSource(request)
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(path -> onLoadSuccess(request, path),
                            errorThrowable -> onLoadError(request, errorThrowable));
        }
    }

    public final Observable<String> justPath(String path) {
        return Observable.just(path);
    }

    /**
     * True for paths inside the default background-video directory, matched as a substring of the
     * path.
     */
    public static boolean isDefaultFile(String path) {
        return !TextUtils.isEmpty(path) && path.contains(VIDEO_DEFAULT_DIR);
    }


    /**
     * Queues a download unless the learn mode setting is 2. Empty names or URLs and names already
     * queued are ignored, and the chain is started only when it is idle.
     */
    public void preloadVideo(final String fileName, final String url) {
        if (ReciteSettings.getInstance().getLearnMode() == 2) {
            return;
        }
        if (!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(url)) {
            // Marked as recent before the duplicate check, so even a skipped request protects the
            // file from trimming.
            recentFiles.put(fileName, fileName);
            LogUtil.debug("LearnVideoCacheManager preload thread：" + Thread.currentThread().getName());
            LogUtil.debug("LearnVideoCacheManager preload fileName：" + fileName);
            LogUtil.debug("LearnVideoCacheManager preload url：" + url);

            for (PreloadRequest pendingRequest : pendingRequests) {
                if (TextUtils.equals(pendingRequest.fileName, fileName)) {
                    LogUtil.debug("LearnVideoCacheManager preload 请求队列里有，返回");
                    return;
                }
            }

            PreloadRequest request = new PreloadRequest(fileName, url);
            pendingRequests.add(request);
            LogUtil.debug("LearnVideoCacheManager preload isLoading：" + loading);
            if (loading) {
                return;
            }
            loading = true;
            LogUtil.debug("LearnVideoCacheManager preload loadNext");
            startNextLoad();
        }
    }

    /**
     * Same queuing as preloadVideo but without the learn mode check.
     */
    public void preloadVideoUnchecked(final String fileName, final String url) {
        if (!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(url)) {
            recentFiles.put(fileName, fileName);
            LogUtil.debug("LearnVideoCacheManager preload thread：" + Thread.currentThread().getName());
            LogUtil.debug("LearnVideoCacheManager preload fileName：" + fileName);
            LogUtil.debug("LearnVideoCacheManager preload url：" + url);

            for (PreloadRequest pendingRequest : pendingRequests) {
                if (TextUtils.equals(pendingRequest.fileName, fileName)) {
                    LogUtil.debug("LearnVideoCacheManager preload 请求队列里有，返回");
                    return;
                }
            }

            PreloadRequest request = new PreloadRequest(fileName, url);
            pendingRequests.add(request);
            LogUtil.debug("LearnVideoCacheManager preload isLoading：" + loading);
            if (loading) {
                return;
            }
            loading = true;
            LogUtil.debug("LearnVideoCacheManager preload loadNext");
            startNextLoad();
        }
    }

    /**
     * Removes the last extension only, e.g. "a.b.mp4" becomes "a.b", and ".mp4" becomes "" because
     * the dot is at index 0.
     */
    public static String stripExtension(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return fileName;
        }
        int index = fileName.lastIndexOf('.');
        if (index != -1) {
            return fileName.substring(0, index);
        }
        return fileName;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppFgBgSwitchEvent(AppStateEvent event) {
        // Only the switch to background triggers teardown; coming back to the foreground does
        // nothing here.
        if (event.isBackground()) {
            release();
        }
    }

    /**
     * Stops the running download and clears the queue and all lookups. It then drops the singleton
     * and unsubscribes from the bus, so later callers get a new manager.
     */
    public void release() {
        if (loadSubscription != null && !loadSubscription.isDisposed()) {
            loadSubscription.dispose();
        }
        pendingRequests.clear();
        recentFiles.evictAll();
        cachedPaths.clear();
        cachedFiles.clear();
        instance = null;
        RxBus.getDefault().unregister(this);
    }

    public static File getDefaultVideoDir() {
        return resolveDir(VIDEO_DEFAULT_DIR);
    }


    /**
     * Creates a single directory level under the cache root when it is missing.
     */
    public static File getVideoCacheDir() {
        File dir = CacheFileUtils.getCacheRoot(LearnApp.getInstance().getBaseContext());
        File file = new File(dir, VIDEO_CACHE_DIR);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdir();
        }
        return file;
    }

    /**
     * 解析视频存放的路径地址
     * 外部存储不可用或无法创建目录时，使用内部存储
     */
    public static File resolveDir(String subDir) {
        // When external storage is not mounted, the app's internal files directory is used, and
        // any plain file occupying the name is deleted first.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            Context context = LearnApp.getInstance().getBaseContext();
            File internalRoot = new File(context.getFilesDir(), subDir);

            if (internalRoot.exists() && internalRoot.isDirectory())
                return internalRoot;

            if (internalRoot.exists() && !internalRoot.isDirectory()) {
                internalRoot.delete();
            }

            internalRoot.mkdirs();
            return internalRoot;
        }

        // With storage mounted, an existing external directory is preferred, then an existing
        // internal one; otherwise external creation is tried.
        File externalRoot = new File(LearnApp.getInstance().getBaseContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES), subDir);
        if (externalRoot.exists() && externalRoot.isDirectory())
            return externalRoot;

        File internalRoot = new File(LearnApp.instance.getBaseContext().getFilesDir(), subDir);
        if (internalRoot.exists() && internalRoot.isDirectory())
            return internalRoot;

        if (externalRoot.exists() && !externalRoot.isDirectory()) {
            externalRoot.delete();
        }
        try {
            if (externalRoot.mkdirs()) {
                return externalRoot;
            }
        } catch (Exception e) {
        }
        // Reached when creating the external directory failed or threw, so the directory is
        // created in internal storage instead.
        File fallbackRoot = new File(LearnApp.instance.getBaseContext().getFilesDir(), subDir);
        if (fallbackRoot.exists() && !fallbackRoot.isDirectory()) {
            fallbackRoot.delete();
        }
        fallbackRoot.mkdirs();
        return fallbackRoot;
    }
}
