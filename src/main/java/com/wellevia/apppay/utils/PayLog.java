/*
 * Thin wrapper over android.util.Log with one tag; log and debug print only while the public debug
 * flag is on, while info, warn and error always print.
 */
package com.wellevia.apppay.utils;

import android.util.Log;

/**
 * Log of the pay SDK (tag "PaySDK"); debug and log lines only while debug is on.
 */
public class PayLog {
    private static final String TAG = "PaySDK";
    /**
     * Public, so any code may switch it at run time; it starts off.
     */
    public static boolean debug = false;

    public static void log(String msg) {
        if (debug) {
            // String.valueOf turns a null message into the text "null".
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void debug(String msg) {
        if (debug) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /**
     * These overloads use the given tag instead of the SDK's own one.
     */
    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
