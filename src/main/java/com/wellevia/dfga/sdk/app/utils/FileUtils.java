package com.wellevia.dfga.sdk.app.utils;

import android.text.TextUtils;

import com.torlalin.enviornment.utils.ProcessNameUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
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

    /** The file's text (UTF-8); null when it is missing or cannot be read. */
    public static String readFile(File file) {
        return file == null ? null : com.torlalin.enviornment.utils.FileUtils.readFileText(file.getPath());
    }

    /** Writes the text (UTF-8), after what the file holds when append is true; false when it fails. */
    public static boolean writeFile(File file, String text, boolean append) {
        if (file == null) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file, append)) {
            out.write((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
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
