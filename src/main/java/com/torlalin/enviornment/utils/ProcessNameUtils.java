/*
 * Finds the current process's name by trying three sources in turn and returning the first
 * non-empty result: Application.getProcessName on API 28 and above, a reflective call to
 * ActivityThread.currentProcessName, then a search of running processes for this process's pid.
 * getProcessName logs which numbered gate answered; the last source may still return null.
 */
package com.torlalin.enviornment.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;
import java.util.List;

public class ProcessNameUtils {

  public static final String TAG = ProcessNameUtils.class.getName() + ": ";

  public static String getProcessName(Context context) {
    String processName;

    processName = getProcessNameFromApplication();
    if (!TextUtils.isEmpty(processName)) {
      Log.d(TAG, "gate1 " + processName);
      return processName;
    }

    processName = getProcessNameFromActivityThread();
    if (!TextUtils.isEmpty(processName)) {
      Log.d(TAG, "gate2 " + processName);
      return processName;
    }

    processName = getProcessNameFromActivityManager(context);
    Log.d(TAG, "gate3 " + processName);
    return processName;
  }


  /**
   * Returns null when the context is null, when no ActivityManager is available, or when no
   * running entry has this pid.
   */
  public static String getProcessNameFromActivityManager(@NonNull Context context) {
    if (context == null) {
      return null;
    }

    final int pid = android.os.Process.myPid();
    final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    if (am != null) {
      List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
      if (runningAppProcesses != null) {
        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
          if (processInfo.pid == pid) {
            return processInfo.processName;
          }
        }
      }
    }
    return null;
  }

  public static String getProcessNameFromActivityThread() {
    try {
      final String reflectActivityThreadClass = "android.app.ActivityThread";

      // Passing false loads the class without running its static initializer.
      final Class<?> activityThread = Class.forName(
          reflectActivityThreadClass,
          false,
          Application.class.getClassLoader()
      );

      final Method currentProcessName = activityThread.getDeclaredMethod("currentProcessName");
      currentProcessName.setAccessible(true);
      Object o = currentProcessName.invoke(null);
      // Any thrown failure, such as a missing class or method, is caught and ends in null so the
      // caller moves on to the next source.
      return o instanceof String ? (String) o : null;
    } catch (final Throwable ignored) {
    }
    return null;
  }

  public static String getProcessNameFromApplication() {
    // Below API 28 (P) this static method does not exist, so null sends the caller to the next
    // source.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      return Application.getProcessName();
    }
    return null;
  }
}
