/*
 * Keeps a folder of downloaded learning videos, fetched one at a time from a FIFO queue. preload
 * adds a request and starts the loadNext chain if none is running, and each finished request
 * starts the next one. pathCache maps file names to local paths, and recentFileNames records
 * recently requested names. When the folder holds 150 or more files, part of the files not among
 * those names is deleted. The manager registers on RxBus in its constructor, and a background
 * event calls release, which clears all state and drops the singleton.
 */
package com.zenritec.recite.cache;

import android.os.Environment;
import android.text.TextUtils;
import android.util.LruCache;

import com.zenritec.recite.LearnApp;
import event.AppStateEvent;
import com.zenritec.recite.net.FileDownloadUtil;
import com.zenritec.recite.utils.VideoSettings;
import com.torlalin.enviornment.rxbus.RxBus;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.FileUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LearnVideoCacheManager {
    /**
     * The file count at or above which loadWithProgress deletes files before a new download.
     */
    private final int maxCacheFileCount = 150;
    /**
     * Only the 100 most recently requested names are protected from eviction.
     */
    private final int lruCapacity = 100;
    private volatile Map<String, String> pathCache = new ConcurrentHashMap<>();
    private List<VideoRequest> requestQueue = new ArrayList<>();
    private Disposable loadDisposable;
    /**
     * Names are stored as both key and value. Only the keys are checked, against file names,
     * during eviction.
     */
    private volatile LruCache<String, String> recentFileNames = new LruCache<>(lruCapacity);
    /**
     * Rebuilt on each eviction pass and emptied by release.
     */
    private volatile List<File> staleFiles = Collections.synchronizedList(new ArrayList<>());

    private static volatile LearnVideoCacheManager instance;

    private LearnVideoCacheManager() {
        RxBus.getDefault().register(this);
    }

    public static LearnVideoCacheManager getInstance() {
        if (instance == null) {
            synchronized (DalviRixManager.class) {
                if (instance == null) {
                    instance = new LearnVideoCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Uses mkdir, not mkdirs, so this relies on the app cache directory already existing.
     */
    public static File getCacheDir() {//缓存视频文件夹
        File parent = FileUtils.getAppCacheDir(LearnApp.getInstance().getBaseContext());
        File videoDir = new File(parent, DIR_CACHE);
        if (!videoDir.exists() || !videoDir.isDirectory()) {
            videoDir.mkdir();
        }
        return videoDir;
    }

    /**
     * A plain substring test, so any path containing the default folder name matches.
     */
    public static boolean isDefaultPath(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return false;
        }
        return fileName.contains(DIR_DEFAULT);
    }

    public static File getDefaultDir() {
        return getOrCreateDir(DIR_DEFAULT);
    }

    public static final String DIR_CACHE = ".learn-video-cache";
    public static final String DIR_DEFAULT = ".learn-video-default";
    public static final String SUFFIX_BEGIN = "_begin";
    public static final String SUFFIX_SENTENCE = "_sentence";


    /**
     * 根据dir创建文件夹，外置存储可用时优先写入外置存储
     */
    public static File getOrCreateDir(final String dir) {
        if ("mounted".equals(Environment.getExternalStorageState())) {
            File externalAppDir = LearnApp.getInstance().getBaseContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
            File file = new File(externalAppDir, dir);
            // When the external folder is missing, an existing internal folder of the same name
            // wins. This keeps files already stored internally in use.
            if (!file.exists() || !file.isDirectory()) {
                //如果接口有外置sd卡，再判断内置存储中是否已经存在相同文件夹，存在则优先存取内置存储中相同文件夹
                File internalAppDir = LearnApp.getInstance().getBaseContext().getFilesDir();
                File file2 = new File(internalAppDir, dir);
                if (file2.exists() && file2.isDirectory()) {
                    return file2;
                }
                // A plain file holding the folder's name would block mkdirs, so it is removed
                // first.
                if (file.exists() && !file.isDirectory()) {
                    file.delete();
                }
                try {
                    boolean mkdirs = file.mkdirs();
                    if (mkdirs) {
                        return file;
                    }
                } catch (Exception e) {
                }
                //外置存储创建失败时改用内置存储
                File internalAppDir2 = LearnApp.getInstance().getBaseContext().getFilesDir();
                // Fallback when mkdirs returned false or threw. The result of this mkdirs is not
                // checked before the folder is returned.
                file = new File(internalAppDir2, dir);
                if (file.exists() && !file.isDirectory()) {
                    file.delete();
                }
                file.mkdirs();
            }
            return file;
        } else {//外置存储不可用时，放在内置存储中
            File internalAppDir2 = LearnApp.getInstance().getBaseContext().getFilesDir();
            File file = new File(internalAppDir2, dir);
            if (file.exists() && file.isDirectory()) {
                return file;
            }
            if (file.exists() && !file.isDirectory()) {
                file.delete();
            }
            file.mkdirs();
            return file;
        }
    }

    private Observable<String> toObservable(String result) {
        return Observable.just(result);
    }

    /**
     * retried allows exactly one retry per request, as loadNext shows.
     */
    private static class VideoRequest {
        public String fileName;
        public String url;
        public boolean retried;
        public boolean finished;

        public VideoRequest(String fileName, String url) {
            this.fileName = fileName;
            this.url = url;
        }
    }

    private Observable<String> load(final VideoRequest req) {
        return loadWithProgress(null, req);
    }

    private Observable<String> loadWithProgress(BiConsumer<Long, Long> onProgressChange, final VideoRequest req) {
        File cacheDirFile = new File(LearnApp.getInstance().getCacheDirPath());
        long size = 0;
        try {
            size = FileUtils.getDirSize(cacheDirFile);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
        if (CollectionUtils.isEmpty(requestQueue) || size <= 52428800L) {// 50MB
            return toObservable("");
        }

        // An empty string tells loadNext that nothing was cached, and the request is then just
        // dropped.
        if (TextUtils.isEmpty(req.fileName) || TextUtils.isEmpty(req.url)) {
            return toObservable("");
        }
        // A memory hit returns the recorded path without checking that the file still exists.
        String res = pathCache.get(req.fileName);
        if (res != null) {
            LogUtil.debug("LearnVideoCacheManager 命中内存缓存");
            return toObservable(res);
        }
        // Emits the existing file on a disk hit, or the cache folder when a download is needed.
        // switchMap tells the two apart with isDirectory.
        return Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                File contentDir = LearnVideoCacheManager.getCacheDir();
                File[] files = contentDir.listFiles((File file) -> file.isFile());
                int length = files.length;
                File contentFile = new File(LearnVideoCacheManager.getCacheDir().getAbsolutePath(), req.fileName);
                if (!contentFile.exists()) {
                    Map<String, String> snapshot = recentFileNames.snapshot();
                    if (length >= maxCacheFileCount) {
                        //删除最近未使用的文件
                        staleFiles.clear();
                        for (int i = 0; i < length; i++) {
                            if (!snapshot.containsKey(files[i].getName())) {
                                staleFiles.add(files[i]);
                            }
                        }
                        // Deletes stale files in listing order and stops after index size/3. With
                        // 30 stale files it breaks at i == 10, so 11 are deleted. Their pathCache
                        // entries go too, so no deleted path is served from memory.
                        for (int i = 0; i < staleFiles.size(); i++) {
                            try {
                                pathCache.remove(staleFiles.get(i).getName());
                                staleFiles.get(i).delete();
                                if (i == staleFiles.size() / 3) {
                                    break;
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                    emitter.onNext(contentDir);
                } else {
                    LogUtil.debug("LearnVideoCacheManager 命中文件缓存:" + contentFile.getName());
                    emitter.onNext(contentFile);
                    emitter.onComplete();
                    return;
                }
            }
        }).switchMap(s -> {
            if (!s.isDirectory()) {
                return Observable.just(s.getAbsolutePath());
            } else {
                LogUtil.debug("LearnVideoCacheManager loadNext 开始缓存：" + req.fileName);
                if (requestQueue.size() > 1) {
                    for (int i = 0; i < requestQueue.size(); i++) {
                        VideoRequest item = requestQueue.get(i);
                        LogUtil.debug("LearnVideoCacheManager loadNext 排队文件：" + item.fileName);
                    }
                }
                return FileDownloadUtil.downloadFileAsObservable(req.url, req.fileName, s.getAbsolutePath(), onProgressChange);
            }
        });
    }

    /**
     * Cuts at the last dot only. For example, "a.b.mp4" gives "a.b", a name without a dot comes
     * back unchanged, and null or empty input is returned as is.
     */
    public static String removeExtension(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return fileName;
        }
        int dotIndex = fileName.lastIndexOf(".");
        if (dotIndex != -1) {
            return fileName.substring(0, dotIndex);
        }
        return fileName;
    }

    /**
     * The argument is used as a file name: it is recorded as recently used and looked up as a
     * pathCache key and in the cache folder. An empty string means not cached.
     */
    public String getCachedPath(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Recording the name before the lookup protects it from the next eviction even on a miss.
        recentFileNames.put(url, url);
        String mp3Url = pathCache.get(url);
        if (!TextUtils.isEmpty(mp3Url)) {
            if (new File(mp3Url).exists()) {//已缓存的文件
                return mp3Url;
            }
        }
        File cacheDir = LearnVideoCacheManager.getCacheDir();
        File mp3File = new File(cacheDir.getAbsolutePath(), url);
        if (mp3File.exists()) {
            return mp3File.getAbsolutePath();
        }
        return "";
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppFgBgSwitchEvent(AppStateEvent event) {
        if (event.isBackground()) {
            release();
        }
    }

    public void preload(String fileName, String fileUrl) {
        if (VideoSettings.getInstance().getPreloadMode() == 2) {
            return;
        }
        if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(fileUrl)) {
            return;
        }
        //添加缓存
        recentFileNames.put(fileName, fileName);

        LogUtil.debug("LearnVideoCacheManager preload thread：" + Thread.currentThread().getName());
        LogUtil.debug("LearnVideoCacheManager preload fileName：" + fileName);
        LogUtil.debug("LearnVideoCacheManager preload url：" + fileUrl);
        // Requests are deduplicated by file name only, so a second URL for a queued name is
        // ignored.
        for (VideoRequest video : requestQueue) {
            if (TextUtils.equals(video.fileName, fileName)) {
                LogUtil.debug("LearnVideoCacheManager preload 请求队列里有，返回");
                return;
            }
        }
        VideoRequest video = new VideoRequest(fileName, fileUrl);
        requestQueue.add(video);
        LogUtil.debug("LearnVideoCacheManager preload isLoading：" + isLoading);
        // Only one chain runs. A request added meanwhile is picked up when the running one
        // finishes.
        if (isLoading) {
            return;
        }
        isLoading = true;
        LogUtil.debug("LearnVideoCacheManager preload loadNext");
        loadNext();
    }



    /**
     * Always loads the head of the queue. Each outcome removes that request, except a first
     * failure, and then continues while the queue is not empty.
     */
    private void loadNext() {
        VideoRequest video = requestQueue.get(0);
        if (video == null) {
            isLoading = false;
            return;
        }
        loadDisposable = load(video)
                .compose(RxSchedulers.ioToMain())
                .subscribe(s -> {
                    if (TextUtils.isEmpty(s)) {
                        requestQueue.remove(video);
                        if (!CollectionUtils.isEmpty(requestQueue)) {
                            loadNext();
                        } else {
                            isLoading = false;
                        }
                        return;
                    }
                    pathCache.put(video.fileName, s);
                    requestQueue.remove(video);
                    if (!CollectionUtils.isEmpty(requestQueue)) {
                        LogUtil.debug("LearnVideoCacheManager loadNext success");
                        loadNext();
                    } else {
                        isLoading = false;
                    }
                }, throwable -> {
                    // The request stays at the head, so loadNext fetches the same file again. A
                    // second failure drops it.
                    if (!video.retried) {//第一次失败
                        LogUtil.debug("LearnVideoCacheManager loadNext failed 1");
                        video.retried = true;
                        loadNext();
                        return;
                    } else {//第二次失败
                        requestQueue.remove(video);
                        if (!CollectionUtils.isEmpty(requestQueue)) {
                            LogUtil.debug("LearnVideoCacheManager loadNext success failed 2");
                            loadNext();
                        } else {
                            LogUtil.debug("LearnVideoCacheManager loadNext success failed 3");
                            isLoading = false;
                        }
                    }
                });
    }

    private boolean isLoading;

    /**
     * Disposing stops the running chain without clearing isLoading. Setting instance to null makes
     * the next getInstance build a new manager, which registers on RxBus again.
     */
    public void release() {
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        requestQueue.clear();
        recentFileNames.evictAll();
        pathCache.clear();
        staleFiles.clear();
        instance = null;
        RxBus.getDefault().unregister(this);
    }
}
