/*
 * Static logger that writes to Android Log once configure or enableLogging turns it on. Every log
 * method funnels into printLog, which prefixes the message with the calling file, line and method.
 * printLog uses the per-call tag when one is given, or else the shared default tag.
 */
package com.wellevia.accountsdk.utils;

import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

public class Logger2 {

    public static void logInfo(String msg) {
        printLog(Log.INFO, null, msg);
    }

    public static void logError(String msg) {
        printLog(Log.ERROR, null, msg);
    }

    public static void logWarn(String msg) {
        printLog(Log.WARN, null, msg);
    }

    public static void logVerbose(String msg) {
        printLog(Log.VERBOSE, null, msg);
    }

    public static void logDebug(String msg) {
        printLog(Log.DEBUG, null, msg);
    }

    /**
     * Off by default: printLog returns at once, before reading the stack, until configure or
     * enableLogging(true) runs.
     */
    private static boolean enabled = false;
    private static String tag = "";

    public static void logInfo(String tag, String msg) {
        printLog(Log.INFO, tag, msg);
    }

    public static void logError(String tag, String msg) {
        printLog(Log.ERROR, tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        printLog(Log.DEBUG, tag, msg);
    }

    /**
     * An empty or null tag keeps the current default tag, so enableLogging switches output without
     * touching it.
     */
    public static void configure(boolean enabled, String tag) {
        Logger2.enabled = enabled;
        if (!TextUtils.isEmpty(tag)) {
            Logger2.tag = tag;
        }
    }

    public static void enableLogging(boolean enabled) {
        configure(enabled, "");
    }

    public static void logVerbose(String format, Object... args) {
        printLog(Log.VERBOSE, null, String.format(Locale.getDefault(), format, args));
    }



    private static void printLog(int level, String tag, String msg) {
        if (!enabled) {
            return;
        }
        // On Android the first two frames belong to the stack lookup itself, followed by printLog
        // and then the public log method, so index 4 is the code that called Logger2; this holds
        // only while each log method calls printLog directly.
        StackTraceElement[] stackElements = Thread.currentThread().getStackTrace();
        String fileName = stackElements[4].getFileName();         // 文件名
        String methodName = stackElements[4].getMethodName();     // 函数名
        int lineNumber = stackElements[4].getLineNumber();        // 行数
        if (TextUtils.isEmpty(tag)) {
            tag = Logger2.tag;
        }
        String function = methodName.substring(0, 1).toUpperCase() + methodName.substring(1);

        StringBuilder info = new StringBuilder();
        info.append("[(")
                .append(fileName)
                .append(":")
                .append(lineNumber)
                .append(")#")
                .append(function)
                .append("").append(msg);
        // Levels other than the five Log constants handled here print nothing.
        switch (level) {
            case Log.VERBOSE:
                Log.v(tag, info.toString());
                break;
            case Log.DEBUG:
                Log.d(tag, info.toString());
                break;
            case Log.INFO:
                Log.i(tag, info.toString());
                break;
            case Log.WARN:
                Log.w(tag, info.toString());
                break;
            case Log.ERROR:
                Log.e(tag, info.toString());
                break;
        }
    }
}
