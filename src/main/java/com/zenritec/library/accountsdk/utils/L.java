/*
 * Wraps android.util.Log at four levels. Each level has a default-tag overload that forwards to
 * the tagged version, and every write checks the public static flag isShowLog.
 */
package com.zenritec.library.accountsdk.utils;

import android.util.Log;

/**
 * Log of the account library; writes only while isShowLog is on.
 */
public class L {
    private static final String TAG = "zenritec_account";
    /**
     * The flag is read on every call, so changing it affects all later log calls. It starts false,
     * so nothing is written until it is set.
     */
    public static boolean isShowLog = false;

    public static void v(String msg) {
        v(TAG, msg);
    }

    public static void v(String tag, String msg) {
        if (isShowLog) {
            // String.valueOf passes a null message on as the text "null".
            Log.v(tag, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (isShowLog) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void w(String msg) {
        w(TAG, msg);
    }

    public static void w(String tag, String msg) {
        if (isShowLog) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (isShowLog) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
