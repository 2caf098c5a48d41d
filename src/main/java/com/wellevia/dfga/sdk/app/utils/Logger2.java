package com.wellevia.dfga.sdk.app.utils;

import android.util.Log;

/**
 * Log of the analytics SDK: debug and info lines only while debug is on, warnings and errors
 * always.
 */
public class Logger2 {
    private static final String TAG = "DfgaSDK";
    private static volatile boolean debug;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void log(String msg) {
        debug(msg);
    }

    public static void d(String msg) {
        debug(msg);
    }

    public static void debug(String msg) {
        if (debug) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void debugWithTag(String tag, String msg) {
        if (debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void info(String msg) {
        if (debug) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    /** An info line made with String.format. */
    public static void info(String format, Object... args) {
        if (debug) {
            Log.i(TAG, String.format(format, args));
        }
    }

    public static void w(String msg) {
        warn(msg);
    }

    /** A warning with a value after its text. */
    public static void w(String msg, String value) {
        warn(msg + value);
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
