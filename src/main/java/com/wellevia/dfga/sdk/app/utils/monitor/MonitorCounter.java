/*
 * Sums the integer counters stored as string values in a private SharedPreferences file named
 * "monitor_index" plus a suffix. The preferences handle is opened lazily on first use and reused
 * afterwards, and both methods lock on the class.
 */
package com.wellevia.dfga.sdk.app.utils.monitor;

import android.content.Context;
import android.content.SharedPreferences;

import com.torlalin.enviornment.utils.StringUtils;

import text.TextBuilder2;

import java.util.Map;

public class MonitorCounter {
  public static final String prefsName = TextBuilder2.newBuilder("monitor_index").append(StringUtils.getSuffix()).toString();
  private static SharedPreferences prefs = null;

  private static synchronized void initPrefs(Context context) {
    if (prefs == null) {
      prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }
  }

  public static synchronized int totalMonitorCount(Context context) {
    initPrefs(context);
    int total = 0;
    // Values that are not strings or do not parse as integers are skipped. An empty file gives 0,
    // and the int sum wraps if the counters overflow.
    for (Map.Entry<String, String> entry : ((Map<String, String>) prefs.getAll()).entrySet()) {
      try {
        total += Integer.valueOf(entry.getValue());
      } catch (Exception ex) {
        // do nothing
      }
    }
    return total;
  }
}
