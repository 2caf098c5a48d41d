package com.wellevia.dfga.sdk.app.utils;

import android.text.TextUtils;

import com.torlalin.enviornment.utils.ProcessNameUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * File and text helpers of the analytics SDK.
 */
public class FileUtils {

    /** The throwable's stack trace as printStackTrace writes it; "" for null. */
    public static String getStackTraceString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * Ending of the SDK's file names, so that each process keeps its own files: "" in the main
     * process, "_push" in "app:push".
     */
    public static String getSuffix() {
        String processName = ProcessNameUtils.getProcessNameFromActivityThread();
        if (processName == null || processName.indexOf(':') < 0) {
            return "";
        }
        return "_" + processName.substring(processName.indexOf(':') + 1);
    }
}
