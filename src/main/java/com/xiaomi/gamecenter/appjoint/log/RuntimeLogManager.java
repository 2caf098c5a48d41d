/*
 * A single shared instance owns the runtime log directory, a map of active log writers and a
 * cached thread pool. init must run first to set the base directory and the crash folder.
 * startRuntimeLog creates a writer with a fresh file and runs it on the pool, writeLog feeds text
 * to one writer or to all of them, stopRuntimeLog finishes a writer and drops it, and logCrash
 * queues a one-off crash writer. enable sets the flag and queues a LogCleanupTask for files that
 * no writer holds. Most methods first ask PatchProxy and return its result when it reports the
 * call as supported.
 */
package com.xiaomi.gamecenter.appjoint.log;

import android.content.Context;
import android.text.TextUtils;

import cn.com.wali.basetool.utils.MD5;

import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;

import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 *  管理入口，包括写日志和上传
 *
 */
public class RuntimeLogManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 日志路径
     */
    private String baseDir;

    private String logFolder;

    /**
     * The pool is a cached pool with no thread limit: each writer, crash writer, cleanup task and
     * upload task gets a thread, and idle threads are reused.
     */
    private ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * The map is keyed by folderName/fileName from buildPath, not by file path, so a second start
     * with the same pair replaces the mapped writer. It is concurrent so that writeLog and the
     * cleanup task can iterate it while other calls add or remove entries.
     */
    private Map<String, RuntimeLogWriter> writers = new ConcurrentHashMap();
    /**
     * The flag starts true. While it is false, starting, writing and crash logging do nothing, and
     * the cleanup task deletes files instead of uploading them.
     */
    private boolean enabled = true;
    private static final RuntimeLogManager instance = new RuntimeLogManager();

    private String buildPath(String folderName, String afn) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{folderName, afn}, this, changeQuickRedirect, false, 709, new Class[]{String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Only builds the map key: "game" and "login" give "game" + separator + "login", with no
        // base directory in front.
        return folderName + File.separator + afn;
    }

    private String ensureDir(String folderName, String afn) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{folderName, afn}, this, changeQuickRedirect, false, 710, new Class[]{String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Unlike buildPath, the path is prefixed with the base directory, for example
        // baseDir/game/login, and any missing folders are created.
        String dir = this.baseDir + File.separator + folderName +
                File.separator + afn;
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return dir;
    }

    private String newLogFilePath(String folderName, String afn) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{folderName, afn}, this, changeQuickRedirect, false, 711, new Class[]{String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Each call yields a new file name from generateUniqueId, so every started writer or crash
        // gets its own file, such as baseDir/game/login/<id>.log.
        return this.ensureDir(folderName, afn) + File.separator + generateUniqueId() + ".log";
    }

    public void init(Context mc, String logFolder) {
        if (PatchProxy.proxy(new Object[]{mc, logFolder}, this, changeQuickRedirect, false, 702, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The runtime subfolder of the external cache directory becomes the root that the cleanup
        // task scans.
        this.baseDir = mc.getExternalCacheDir() + File.separator + "runtime";
        this.logFolder = logFolder;
    }

    private RuntimeLogManager() {
    }

    public static RuntimeLogManager getInstance() {
        return instance;
    }

    public static String getBaseDir(RuntimeLogManager runtimeLogManager) {
        return runtimeLogManager.baseDir;
    }

    public static List listLogFiles(RuntimeLogManager runtimeLogManager, String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{runtimeLogManager, str}, null, changeQuickRedirect, true, 714, new Class[]{RuntimeLogManager.class, String.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // A static bridge through which LogCleanupTask reaches the private recursive listing.
        return runtimeLogManager.listFilesRecursive(str);
    }

    private List<String> listFilesRecursive(String baseDir) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{baseDir}, this, changeQuickRedirect, false, 712, new Class[]{String.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Returns null for an empty path or for a path that is not a directory, but returns an
        // empty list for a directory that holds no files.
        if (TextUtils.isEmpty(baseDir)) {
            return null;
        }
        File file = new File(baseDir);
        if (!file.isDirectory()) {
            return null;
        }
        File[] files = file.listFiles();
        List<String> resultList = new ArrayList<>();
        if (files != null && files.length > 0) {
            for (File f : files) {
                if (f.isDirectory()) {
                    // Only regular files appear in the result, as absolute paths, and each
                    // subdirectory adds its own files recursively.
                    List<String> subList = listFilesRecursive(f.getAbsolutePath());
                    if (subList != null && subList.size() > 0) {
                        resultList.addAll(subList);
                    }
                } else {
                    resultList.add(f.getAbsolutePath());
                }
            }
        }
        return resultList;
    }

    /**
     * return Writer if exists; otherwise return null;
     */
    private RuntimeLogWriter getWriter(String folderName, String fn) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{folderName, fn}, this, changeQuickRedirect, false, 708, new Class[]{String.class, String.class}, RuntimeLogWriter.class);
        if (result.isSupported) {
            return (RuntimeLogWriter) result.result;
        }
        String key = buildPath(folderName, fn);
        return writers.get(key);
    }

    public static boolean getEnabled(RuntimeLogManager runtimeLogManager) {
        return runtimeLogManager.enabled;
    }

    public static Map getWriters(RuntimeLogManager runtimeLogManager) {
        return runtimeLogManager.writers;
    }

    private static String generateUniqueId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 713, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The bytes of a random UUID string are passed through MD5.a, and its string result
        // becomes the log file name.
        String id = UUID.randomUUID().toString();
        return MD5.a(id.getBytes());
    }

    public static ExecutorService getExecutor(RuntimeLogManager runtimeLogManager) {
        return runtimeLogManager.executor;
    }

    public final void stopRuntimeLog(String folderName, String fn) {
        if (PatchProxy.proxy(new Object[]{folderName, fn}, this, changeQuickRedirect, false, 707, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        RuntimeLogWriter w = this.getWriter(folderName, fn);
        if (w != null) {
            // The writer is finished before it is removed, so it stays in the map until it is done
            // and a cleanup running meanwhile still skips its file.
            w.finish();
            writers.remove(buildPath(folderName, fn));
        }
    }

    public final void startRuntimeLog(String folderName, String fileName, String userIx) {
        if (PatchProxy.proxy(new Object[]{folderName, fileName, userIx}, this, changeQuickRedirect, false, 704, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!this.enabled) {
            return;
        }
        // The writer is registered before it is submitted, so writeLog calls made right after this
        // method returns already reach it.
        String path = this.newLogFilePath(folderName, fileName);
        RuntimeLogWriter rWriter = new RuntimeLogWriter(path, userIx, fileName);
        writers.put(buildPath(folderName, fileName), rWriter);
        executor.execute(rWriter);
    }

    public final void logCrash(Thread thread, Throwable error) {
        if (PatchProxy.proxy(new Object[]{thread, error}, this, changeQuickRedirect, false, 706, new Class[]{Thread.class, Throwable.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!this.enabled) {
            return;
        }
        // Both values come from init; before init has run, this returns without writing anything.
        if (TextUtils.isEmpty(baseDir) || TextUtils.isEmpty(logFolder)) {
            return;
        }
        // Uses "crash" as the subfolder name, which is what the cleanup task looks for to choose
        // the crash uploader.
        String path = this.newLogFilePath(this.logFolder, "crash");
        File file = new File(path).getParentFile();
        if (!file.exists()) {
            file.mkdirs();
        }
        // The timestamp follows year-month-day-hour:minute:second:millisecond in the default
        // locale and is taken when the crash is logged, not when the file is written.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss:SSS", Locale.getDefault());
        Date date = new Date();
        CrashWriter cWriter = new CrashWriter(path, sdf.format(date), thread, error);
        executor.execute(cWriter);
    }

    public final void writeLog(String folderName, String fileName, String text) {
        if (PatchProxy.proxy(new Object[]{folderName, fileName, text}, this, changeQuickRedirect, false, 705, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!this.enabled) {
            return;
        }
        // When both names are given, the text goes only to that writer and is dropped if none is
        // registered; otherwise it is sent to every active writer.
        if (!TextUtils.isEmpty(folderName) && !TextUtils.isEmpty(fileName)) {
            RuntimeLogWriter writer = this.getWriter(folderName, fileName);
            if (writer != null) {
                writer.addMessage(text);
            }
            return;
        }
        Iterator<RuntimeLogWriter> iterator = writers.values().iterator();
        while (iterator.hasNext()) {
            RuntimeLogWriter w = iterator.next();
            w.addMessage(text);
        }
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void enable() {
        if (PatchProxy.proxy(new Object[]{(byte) 1}, this, changeQuickRedirect, false, 703, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The flag is set before the cleanup is queued, so the task sees logging as enabled and
        // uploads idle files rather than deleting them.
        this.enabled = true;
        executor.execute(new LogCleanupTask(this));
    }
}
