/*
 * Shared helpers for the database layer: they turn failures into tracked events through
 * EventManager and create ORMLite tables without letting an exception escape.
 */
package com.wellevia.dfga.sdk.app.db;

import android.content.Context;
import android.text.TextUtils;

import com.wellevia.dfga.sdk.app.event.EventManager;
import com.wellevia.dfga.sdk.app.manager.DfgaPreferences;
import com.wellevia.dfga.sdk.app.utils.FileUtils;
import com.wellevia.dfga.sdk.app.utils.Logger2;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.util.HashMap;
import java.util.Map;

public final class DatabaseUtil {

    public static void reportError(Context context, int code, String msg, Map<String, String> extra) {
        // An empty source makes reportErrorWithSource fall back to the stored task id.
        reportErrorWithSource(context, "", code, msg, extra);

    }

    public static void reportErrorWithSource(Context context, String source, int code, String msg, Map<String, String> extra) {
        Logger2.debugWithTag("DatabaseUtil", "code = " + code + ", errorMsg = " + msg);
        // fall back to the current task id when no source is given
        if (TextUtils.isEmpty(source)) {
            source = DfgaPreferences.getTaskId(context) + "";
        }
        // The source must be a decimal integer string, otherwise Integer.parseInt throws
        // NumberFormatException; the numeric code is sent as its string form.
        EventManager.getInstance().trackEvent(context, Integer.parseInt(source), String.valueOf(code), msg, extra);
    }

    public static void createTableSafely(Context ctx, String clazzName, ConnectionSource connSource,
                                         Class clazz, String methodName) {
        // Failures are logged and reported as code 2001 with the class, method and table name, and
        // are not rethrown, so the caller continues even when the table was not created.
        try {
            TableUtils.createTableIfNotExists(connSource, clazz);
        } catch (Exception e) {
            Logger2.error(FileUtils.getStackTraceString(e));
            HashMap<String, String> errorData = new HashMap<>();
            errorData.put("class", clazzName);
            errorData.put("method", methodName);
            errorData.put("table", clazz.getName());
            DatabaseUtil.reportError(ctx, 2001, e.toString(), errorData);
        }
    }
}
