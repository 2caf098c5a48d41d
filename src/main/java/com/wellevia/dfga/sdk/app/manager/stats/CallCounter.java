package com.wellevia.dfga.sdk.app.manager.stats;

import android.content.Context;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Counts the app's calls of the SDK's tracked methods (DfgaPlatform).
 */
public class CallCounter {
    private static final AtomicLong count = new AtomicLong();

    public static void increment(Context context) {
        count.incrementAndGet();
    }
}
