package com.wellevia.dfga.sdk.app.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Set;

/**
 * The app's package and its process (thread and file counts from /proc, for crash reports).
 */
public class PackageUtils {

    /** The installed app's PackageInfo; null when it can't be read. */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }

    /** The process's live threads. */
    public static Set<Thread> getAllThreads() {
        return Thread.getAllStackTraces().keySet();
    }

    /** The VmSize line of /proc/self/status, e.g. "1234567 kB"; "" when unreadable. */
    public static String getVmSize() {
        return readField("/proc/self/status", "VmSize:");
    }

    /** The thread count of /proc/self/status; "" when unreadable. */
    public static String getThreads() {
        return readField("/proc/self/status", "Threads:");
    }

    /** The system's thread limit (/proc/sys/kernel/threads-max); "" when unreadable. */
    public static String getMaxThreads() {
        return readField("/proc/sys/kernel/threads-max", "");
    }

    /** The "Max open files" line of /proc/self/limits; "" when unreadable. */
    public static String getFdLimit() {
        return readField("/proc/self/limits", "Max open files");
    }

    /** How many files the process has open (/proc/self/fd); "" when unreadable. */
    public static String getCurrentFdNum() {
        String[] fds = new File("/proc/self/fd").list();
        return fds == null ? "" : String.valueOf(fds.length);
    }

    /** The rest of the first line starting with prefix, trimmed. */
    private static String readField(String path, String prefix) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith(prefix)) {
                    return line.substring(prefix.length()).trim();
                }
            }
        } catch (IOException e) {
            return "";
        }
        return "";
    }
}
