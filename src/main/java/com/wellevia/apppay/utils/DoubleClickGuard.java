package com.wellevia.apppay.utils;

import android.os.SystemClock;

/**
 * Drops a second pay call that comes within a second of the first.
 */
public class DoubleClickGuard {
    private static final long INTERVAL_MS = 1000;
    private static long lastTime;

    public static synchronized boolean isRepeated() {
        long now = SystemClock.elapsedRealtime();
        boolean repeated = lastTime != 0 && now - lastTime < INTERVAL_MS;
        lastTime = now;
        return repeated;
    }
}
