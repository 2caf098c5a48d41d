/*
 * Tracks recorded audio files by absolute path in a bounded least-recently-used cache and deletes
 * a file from disk when the cache evicts its path. The first getInstance call builds the cache and
 * then scans the speech directory in the background, adding each existing regular file. New
 * recordings are registered through addToCache. The startup scan and addToCache both put entries
 * while holding the shared LOCK. Removal happens only through eviction, which triggers an
 * asynchronous delete whose result is only logged.
 */
package com.zenritec.recite.ui.speech;

import android.text.TextUtils;
import android.util.LruCache;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.FileUtils;
import com.torlalin.enviornment.utils.LogUtil;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * 录音文件管理
 * 录音文件路径使用LRU算法管理，被淘汰的文件会从磁盘删除
 */
public class SpeechFileManager {
    /**
     * Volatile so the double-checked lock in getInstance cannot publish a half-built manager to
     * another thread.
     */
    private static volatile SpeechFileManager instance;

    /**
     * Guards createTestData so it creates files at most once per process, unless another caller
     * resets this flag.
     */
    public static boolean testDataCreated = false;

    public static final String logPrefix = "SpeechFileManager ";

    // 缓存容量
    private static final int CACHE_CAPACITY = 1000;

    // 录音文件缓存
    // key为文件的绝对路径，value为文件的绝对路径
    private volatile LruCache<String, String> fileCache;

    /**
     * Serialises cache writes from the background startup scan and from addToCache, so the two
     * never put entries at the same time.
     */
    public static Object LOCK = new Object();

    private SpeechFileManager() {
        // The LruCache default size of one per entry makes CACHE_CAPACITY a file count: putting a
        // 1001st distinct path evicts the least recently used one.
        fileCache = new LruCache<String, String>(CACHE_CAPACITY) {
            @Override
            protected void entryRemoved(boolean evicted, String key, String oldValue, String newValue) {
                // evicted is false when a put replaces an existing key or an entry is removed
                // explicitly, so only capacity-driven eviction deletes a file.
                if (!evicted) return;
                // The deletion runs on the io scheduler so the thread that caused the eviction,
                // possibly the main thread, does not block on disk work.
                Single.fromCallable(() -> {
                    if (!TextUtils.isEmpty(key)) {
                        File file = new File(key);
                        boolean deleted = file.exists() ? file.delete() : false;
                        // A missing file, a failed delete and an empty key all give "fail", which
                        // still reaches the success consumer; only a thrown exception reaches the
                        // error branch.
                        return deleted ? key : "fail";
                    }
                    return "fail";
                })
                        .compose(RxSchedulers.ioToMain())
                        .subscribe(s -> LogUtil.debug(SpeechFileManager.logPrefix + "file delete success! file is " + s),
                                throwable -> {
                            LogUtil.debug(SpeechFileManager.logPrefix + "file delete failed");
                            if (throwable != null) {
                                LogUtil.debug(logPrefix + throwable.getMessage());
                            }
                        });
            }
        };
        Single.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                synchronized (LOCK) {
                    LogUtil.debug("SpeechFileManager thread is " + Thread.currentThread());
                    LogUtil.debug("SpeechFileManager load old files to cache");
                    // 将录音目录中已有的文件加入缓存
                    String rootPath = LearnApp.getInstance().getSpeechDir();
                    // If the speech directory does not exist yet, the scan adds nothing and the
                    // cache starts empty.
                    File rootDir = new File(rootPath);
                    if (rootDir.exists()) {
                        File[] files = rootDir.listFiles();
                        // listFiles returns null when the directory cannot be read; that case and
                        // an empty directory both end the scan early.
                        if (files == null || files.length == 0) {
                            return RxSchedulers.EMPTY;
                        }
                        for (int i = 0; i < files.length; i++) {
                            File file = files[i];
                            // Subdirectories are skipped, so only plain files at the top level are
                            // ever tracked or deleted. If more than CACHE_CAPACITY files exist,
                            // the earliest ones put are evicted and deleted during this loop.
                            if (file.isFile()) {
                                fileCache.put(file.getAbsolutePath(), file.getAbsolutePath());
                                LogUtil.debug(logPrefix + "file " + file.getName() + " load to cache");
                            }
                        }
                    }
                }
                return RxSchedulers.EMPTY;
            }
        }).compose(RxSchedulers.ioToMain())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Lazily creates the single instance. The first caller also starts the background scan of
     * existing recordings.
     */
    public static SpeechFileManager getInstance() {
        if (instance == null) {
            synchronized (SpeechFileManager.class) {
                if (instance == null) {
                    instance = new SpeechFileManager();
                }
            }
        }
        return instance;
    }

    /**
     * 创建测试数据
     */
    public static void createTestData() {
        // The flag is checked and set on the calling thread before any file is written, so a
        // second call returns at once even while the first is still running.
        if (testDataCreated) return;
        testDataCreated = true;
        LogUtil.debug(logPrefix + "create test data");
        Single.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                LogUtil.debug(logPrefix + "make test data");
                String rootPath = LearnApp.getInstance().getSpeechDir();
                // Creates CACHE_CAPACITY files named test0 to test999 in the speech directory,
                // enough to fill the cache once the startup scan loads them.
                for (int i = 0; i < CACHE_CAPACITY; i++) {
                    File file = new File(rootPath, "test" + i);
                    if (FileUtils.createFile(file)) {
                        LogUtil.debug(logPrefix + "file " + i + " created");
                    }
                }
                return RxSchedulers.EMPTY;
            }
        }).compose(RxSchedulers.ioToMain())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        LogUtil.debug(logPrefix + "create test data success!");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.debug(logPrefix + "create test data falied!");
                    }
                });
    }

    /**
     * 添加到缓存
     *
     * @param filePath 待缓存的文件路径
     */
    public void addToCache(String filePath) {
        // Adding a path that is already cached only marks it most recently used; the replaced
        // value triggers entryRemoved with evicted false, so the file is kept.
        LogUtil.debug(logPrefix + "add2Cache file is " + filePath);
        synchronized (LOCK) {
            LogUtil.debug(logPrefix + "add2Cache thread is " + Thread.currentThread());
            fileCache.put(filePath, filePath);
        }
    }
}
