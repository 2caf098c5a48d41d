package com.wellevia.dfga.sdk.app.utils;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Memory of the device.
 */
public class MemoryUtils {

    /** Total RAM in bytes; 0 when unknown. */
    public static long getTotalMemory(Context context) {
        if (context == null) {
            return 0;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return 0;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info.totalMem;
    }

    /** Total RAM as text in MB, e.g. "3814". */
    public static String getMemorySize(Context context) {
        return String.valueOf(getTotalMemory(context) / (1024 * 1024));
    }
}
