/*
 * Creates threads named with a prefix and a running number, such as "DfgaHttp-Thread #1"; a null
 * or empty name keeps the default prefix.
 */
package com.wellevia.dfga.sdk.app.http;

import android.text.TextUtils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    /**
     * Starts at 1 and counts per factory, so names within it never repeat.
     */
    private final AtomicInteger threadNumber = new AtomicInteger(1);
    private String namePrefix = "Dfga-Thread";

    public NamedThreadFactory(String name) {
        if (!TextUtils.isEmpty(name)) {
            this.namePrefix = name;
        }
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, namePrefix + " #" + threadNumber.getAndIncrement());
    }

}
