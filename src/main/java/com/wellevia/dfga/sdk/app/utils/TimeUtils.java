package com.wellevia.dfga.sdk.app.utils;

/**
 * Time helpers of the analytics SDK.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /** The time in milliseconds the given number of days before now. */
    public static long daysAgo(int days) {
        return System.currentTimeMillis() - days * 24L * 60 * 60 * 1000;
    }
}
