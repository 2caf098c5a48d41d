/*
 * Scans every file under the manager's log base directory and, for each file, either deletes it
 * when logging is disabled or queues it for upload when no active writer owns it. It reads the
 * manager's base directory, enabled flag, writer map and executor through static accessors, so it
 * acts on their values at the moment it runs.
 */
package com.xiaomi.gamecenter.appjoint.log;

import android.text.TextUtils;

import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/**
 * 清除任务，上传日志
 *
 */
public final class LogCleanupTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final RuntimeLogManager manager;

    public LogCleanupTask(RuntimeLogManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 715, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null list means the base directory is unset or is not a directory, so there is nothing
        // to clean.
        List<String> files = RuntimeLogManager.listLogFiles(this.manager, RuntimeLogManager.getBaseDir(this.manager));
        if (files == null) {
            return;
        }
        Iterator fileIterator = files.iterator();
        while (fileIterator.hasNext()) {
            String path = (String) fileIterator.next();
            // The enabled flag is read again for every file, so a change made during the scan
            // affects the files that remain.
            if (!RuntimeLogManager.getEnabled(this.manager)) {
                new File(path).delete();
            } else {
                // skip files that a running writer is still writing to
                boolean found = false;
                // A file stays untouched until its writer has been stopped and removed from the
                // map.
                Iterator writerIterator = RuntimeLogManager.getWriters(this.manager).values().iterator();
                while (writerIterator.hasNext()) {
                    RuntimeLogWriter w = (RuntimeLogWriter) writerIterator.next();
                    if (TextUtils.equals(w.getLogFilePath(), path)) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    // The word "crash" anywhere in the path selects the crash uploader, and
                    // logCrash writes into a "crash" subfolder.
                    if (path.contains("crash")) {
                        RuntimeLogManager.getExecutor(this.manager).execute(new CrashUploader(path));
                    } else {
                        RuntimeLogManager.getExecutor(this.manager).execute(new RuntimeLoggerUploader(path, true));
                    }
                }
            }
        }
    }
}
