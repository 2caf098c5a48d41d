/*
 * Owns one named HandlerThread that SDK workers share, and hands out its Looper. A new thread is
 * started when none exists or the last one has died. Releasing quits the thread and clears the
 * reference, so the next getWorkerLooper call starts a fresh thread.
 */
package com.zenritec.library.accountsdk.worker;

import android.os.Build;
import android.os.HandlerThread;
import android.os.Looper;

public class WorkerExecutor {

    private static final String WORKER_THREAD_NAME = "SDKWorkerThread";

    private static volatile WorkerExecutor INSTANCE;

    private HandlerThread mWorkerHandlerThread = null;

    public static WorkerExecutor getInstance() {
        if (INSTANCE == null) {
            synchronized (WorkerExecutor.class) {
                if (INSTANCE == null) {
                    INSTANCE = new WorkerExecutor();
                }
            }
        }
        return INSTANCE;
    }

    public Looper getWorkerLooper() {
        // Locks on the class so that callers running at the same time cannot each start a thread.
        // getLooper blocks until the new thread has prepared its looper.
        synchronized (WorkerExecutor.class) {
            if (mWorkerHandlerThread == null || !mWorkerHandlerThread.isAlive()) {
                HandlerThread thread = new HandlerThread(WORKER_THREAD_NAME);
                thread.start();
                mWorkerHandlerThread = thread;
            }
            return mWorkerHandlerThread.getLooper();
        }
    }

    public void releaseWorkerLooper() {
        synchronized (WorkerExecutor.class) {
            if (mWorkerHandlerThread != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    mWorkerHandlerThread.quitSafely();
                } else {
                    mWorkerHandlerThread.quit();
                }
                mWorkerHandlerThread = null;
            }
        }
    }

}
