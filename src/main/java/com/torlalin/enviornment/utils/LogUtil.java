/*
 * Static logging front end over android.util.Log, filtered by one shared level. Each leveled
 * method compares logLevel with a Log priority and tags the message with the calling class and
 * method, both read from a fixed stack depth. errorToFile also hands the line to a lazily created
 * LogFileUtil for buffered file output. infoChunked splits long text into 4000-character pieces.
 */
package com.torlalin.enviornment.utils;

import android.text.TextUtils;
import android.util.Log;

public class LogUtil {
    public static final int MAX_LOG_LENGTH = 4000;
    /**
     * Starts at ASSERT, which is above ERROR, so every leveled method stays silent until
     * setLogLevel lowers it.
     */
    public static volatile int logLevel = android.util.Log.ASSERT;
    public static LogFileUtil logWriter;

    /**
     * 输出详细日志
     */
    public static void verbose(String msg) {
        if (logLevel <= android.util.Log.VERBOSE) {
            android.util.Log.d(getCallerClassName(), new StringBuilder("(").append(getCallerMethodName()).append(") ")
                    .append(msg).toString());
        }
    }

    /**
     * 输出调试日志
     */
    public static void debug(String msg) {
        if (logLevel <= android.util.Log.DEBUG) {
            android.util.Log.d(getCallerClassName(), new StringBuilder("(").append(getCallerMethodName()).append(") ")
                    .append(msg).toString());
        }
    }

    /**
     * 输出信息日志
     */
    public static void info(String msg) {
        if (logLevel <= android.util.Log.INFO) {
            android.util.Log.i(getCallerClassName(), new StringBuilder("(").append(getCallerMethodName()).append(") ")
                    .append(msg).toString());
        }
    }

    /**
     * 输出较长content.length > 4000
     * 可以做到 经过android.Util.Log输出的没有字符丢失
     *
     * @param tag      TAG
     * @param content  内容
     */

    public static void infoChunked(String tag, String content) {
        if (logLevel <= android.util.Log.INFO) {
            if (TextUtils.isEmpty(content)) {
                return;
            }
            // Example: a length of 9000 gives chunks [0,4000), [4000,8000) and [8000,9000). A
            // length of 8000 plans three passes but breaks after the second, once end reaches the
            // length, so no empty chunk is logged.
            for (int i = 0; i < content.length() / MAX_LOG_LENGTH + 1; i++) {
                int start = i * MAX_LOG_LENGTH;
                int end = Math.min((i + 1) * MAX_LOG_LENGTH, content.length());
                String substring = content.substring(start, end);
                android.util.Log.i(tag, substring);
                if (end == content.length()) {
                    break;
                }
            }
        }
    }

    /**
     * 输出警告日志
     */
    public static void warn(String msg) {
        if (logLevel <= android.util.Log.WARN) {
            android.util.Log.w(getCallerClassName(), new StringBuilder("(").append(getCallerMethodName()).append(") ")
                    .append(msg).toString());
        }
    }

    /**
     * 输出错误日志
     */
    public static void error(String msg) {
        if (logLevel <= android.util.Log.ERROR) {
            android.util.Log.e(getCallerClassName(), new StringBuilder("(").append(getCallerMethodName()).append(") ")
                    .append(msg).toString());
        }
    }

    public static void errorToFile(String msg) {
        if (logLevel <= android.util.Log.ERROR) {
            android.util.Log.e(getCallerClassName(), new StringBuilder("(").append(getCallerMethodName()).append(") ")
                    .append(msg).toString());

            // The writer, and with it the log file and its flush timer, is created on the first
            // errorToFile call that passes the level check.
            if(logWriter == null) {
                logWriter = new LogFileUtil();
            }

            String filename = LogFileNameUtil.getLogFileName();
            String logLine = getCallerClassName() + " (" + getCallerMethodName() + ") "
                    + msg;

            // Each buffered line is prefixed with the log file name and a colon.
            logWriter.append(filename + ":" + logLine);
        }
    }

    /**
     * 输出错误日志
     */
    public static void errorWithCode(int errorCode, Throwable throwable) {
        // A null throwable throws NullPointerException here. A null message is simply printed as
        // the text null.
        String msg = "errorCode = " + errorCode + " throwable msg = " + throwable.getMessage();
        error(msg);

    }

    public static String getCallerClassName() {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        // The fixed index 4 counts a set number of frames above the stack-trace call. It names the
        // intended caller only when this helper is called directly from a LogUtil logging method.
        return stackTraceElements[4].getClassName();
    }

    public static String getCallerMethodName() {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        return stackTraceElements[4].getMethodName();
    }

    /**
     * 设置输出的日志level, 大于等于此level的日志才被输出
     *
     * @param level detailed: {@linkplain android.util.Log#VERBOSE}
     *              debug:  {@linkplain android.util.Log#DEBUG}
     *              info:   {@linkplain android.util.Log#INFO}
     *              warn:   {@linkplain android.util.Log#WARN}
     *              error:  {@linkplain android.util.Log#ERROR}
     */
    public static void setLogLevel(int level) {
        // Takes an android.util.Log priority. logLevel is volatile, so logging on other threads
        // sees the change.
        logLevel = level;
    }

    /**
     * 获取当前日志level
     */
    public static int getLogLevel() {
        return logLevel;
    }
}
