/*
 * Runs runnables on the main thread, either at once or after a delay, through a single Handler
 * that is built on first use. Keyed posts also store the runnable in a static map, so remove(key)
 * can cancel it without the caller holding the instance.
 */
package com.zenritec.library.accountsdk.utils.thread;

import android.os.Handler;
import android.os.Looper;

import com.zenritec.library.accountsdk.utils.L;

import java.util.HashMap;

/**
 * 主线程计时器
 * <p>
 * 注意:做非线程安全处理
 */
public class TimerMainLoop {

    private static Handler mHandler;

    private static HashMap<String, Runnable> mRunnableMap = new HashMap<>();

    /**
     * Bound to the main looper, so work posted from any thread runs on the main thread.
     */
    private static Handler getHandler() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }

    public static void post(Runnable runnable) {
        getHandler().post(runnable);
    }

    public static void post(Runnable runnable, long delayTimeMs) {
        getHandler().postDelayed(runnable, delayTimeMs);
    }

    public static void post(String key, Runnable runnable, long delayTimeMs) {
        // A repeated key replaces the stored entry, so only the latest runnable can be cancelled
        // by key.
        mRunnableMap.put(key, runnable);
        getHandler().postDelayed(runnable, delayTimeMs);
    }

    public static void remove(Runnable runnable) {
        getHandler().removeCallbacks(runnable);
    }

    public static void remove(String key) {
        Runnable runnable = mRunnableMap.remove(key);
        if (runnable != null) {
            remove(runnable);
        } else {
            L.i("runnable is null!");
        }
    }
}
