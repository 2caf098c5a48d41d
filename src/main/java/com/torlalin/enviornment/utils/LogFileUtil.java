/*
 * Buffers log lines in memory and appends them to a log file in the external cache directory.
 * append adds lines to the list from any thread. A timer started in the constructor calls
 * flushToFile every 10 seconds on the IO scheduler. That call writes the buffered lines and then
 * removes only those it wrote, so lines added during a write wait for the next flush.
 */
package com.torlalin.enviornment.utils;

import app.config.env.EnvironmentManager;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class LogFileUtil {
    /**
     * CopyOnWriteArrayList lets append run on other threads while the flush copies the list and
     * removes entries from it.
     */
    public List<String> pendingLogs = new CopyOnWriteArrayList<>();
    public File logDir;
    public File logFile;

    public LogFileUtil() {
        logDir = CacheFileUtils.getExternalCacheDir2(EnvironmentManager.getInstance().getContext());
        String filename = LogFileNameUtil.getLogFileName();
        logFile = new File(logDir, filename);
        // If creation fails, the error is only printed. flushToFile then returns early on every
        // tick, and lines keep piling up in pendingLogs.
        if (!logFile.exists()) {
            try {
                logFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Flush pending logs to the file every 10 seconds
        io.reactivex.rxjava3.core.Observable
                .interval(10000, TimeUnit.MILLISECONDS).observeOn(Schedulers.io()).subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Keeping the disposable allows the 10-second timer to be cancelled
                        // through this field.
                        subscription = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        LogUtil.error("LogFileUtil-pop log");
                        flushToFile();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void flushToFile() {
        if (logFile == null || !logFile.exists() || pendingLogs == null
                || pendingLogs.size() == 0) {
            return;
        }

        // Writing from a snapshot means lines appended during the write are left for a later pass.
        List<String> copyList = new ArrayList<>(pendingLogs);
        int written = 0;
        FileOutputStream fos = null;
        try {

            fos = new FileOutputStream(logFile, true);
            for (String log : copyList) {
                fos.write((log + "\n").getBytes());
                written++;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Removing exactly as many entries from the front as were written keeps lines appended
            // meanwhile. It also leaves unwritten lines for the next flush after an IO error.
            // Example: 5 buffered, the fourth write fails, 3 are removed and 2 are retried.
            for (int i = 0; i < written; i++) {
                pendingLogs.remove(0);
            }
        }
    }

    public void append(String log) {
        pendingLogs.add(log);
        LogUtil.error("LogFileUtil-put log: " + log);
    }

    public Disposable subscription;
}
