/*
 * Provides one shared ThreadUtil instance that runs tasks on a lazily created cached thread pool,
 * on a lazily created single worker that runs tasks one at a time in submission order, or on the
 * Android main thread. If a pool cannot be created, the task still runs on a fresh Thread.
 */
package com.zenritec.library.accountsdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtil {
    public static final ThreadUtil INST = new ThreadUtil();
    private ExecutorService executors;
    private ExecutorService singleExecutors;

    private ThreadUtil() {
    }

    /**
     * Returns null if pool creation throws, which excute treats as the cue to start a plain thread
     * instead.
     */
    private ExecutorService getExecutorService() {
        if (this.executors == null) {
            try {
                this.executors = Executors.newCachedThreadPool();
            } catch (Exception e) {
                Log.e("ThreadUtil", "create thread service error:" + e.getMessage());
            }
        }
        return this.executors;
    }

    private synchronized ExecutorService getSingleExecutorService() {
        if (this.singleExecutors == null) {
            try {
                this.singleExecutors = Executors.newSingleThreadExecutor();
            } catch (Exception e) {
                Log.e("ThreadUtil", "create newSingleThreadExecutor error:" + e.getMessage());
            }
        }
        return this.singleExecutors;
    }

    public final void excute(Runnable runnable) {
        ExecutorService executorService = getExecutorService();
        if (executorService != null) {
            executorService.execute(runnable);
        } else {
            new Thread(runnable).start();
        }
    }

    /**
     * Posts through a Handler on the main Looper, so the task runs later on the main thread even
     * when called from it.
     */
    public final void excuteInMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Ordering holds only while the single executor exists; in the fallback case each task gets
     * its own thread and may overlap others.
     */
    public final void executeInSingleThread(Runnable runnable) {
        ExecutorService singleExecutorService = getSingleExecutorService();
        if (singleExecutorService != null) {
            singleExecutorService.execute(runnable);
        } else {
            new Thread(runnable).start();
        }
    }
}
