package com.wellevia.share.utils;

import android.util.Log;

/**
 * Log of the share module, written to logcat under the caller's tag.
 */
public class ShareLogger {
    private static final String TAG = "OneShareAPI";
    private static boolean enabled = true;

    public static void init() {
        enabled = true;
    }

    public static void log(String tag, String message) {
        if (enabled) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void logMessage(String message) {
        log(TAG, message);
    }
}
