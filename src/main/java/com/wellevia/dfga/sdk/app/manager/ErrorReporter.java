/*
 * Sends errors and named events to EventManager.trackEvent, filling in the stored task id from
 * DfgaPreferences when the caller gives none. Exceptions are also printed and logged, then tracked
 * under errorCode with extra "method" and "stackTrace" parameters; plain events use the fixed code
 * "2005".
 */
package com.wellevia.dfga.sdk.app.manager;

import android.content.Context;
import android.text.TextUtils;

import com.wellevia.dfga.sdk.app.event.EventManager;
import com.wellevia.dfga.sdk.app.utils.FileUtils;
import com.wellevia.dfga.sdk.app.utils.Logger2;

import java.util.HashMap;
import java.util.Map;

public class ErrorReporter {

    public static void report(Context context, String eventId) {
        reportEvent(context, eventId, null);
    }

    public static void reportException(Context context, String eventId, String taskId,
                                       int errorCode, Exception e, Map<String, String> params) {
        e.printStackTrace();
        Logger2.error("m = " + eventId + ", msg = "
                + e.toString());
        // With a null context the exception is only printed and logged, never tracked.
        if (context != null) {
            if (TextUtils.isEmpty(taskId)) {
                // taskId must hold an integer, because Integer.parseInt below throws
                // NumberFormatException for any non-numeric string.
                taskId = "" + DfgaPreferences.getTaskId(context);
            }
            if (params == null) {
                // A map passed in by the caller is changed in place; a new map is created only
                // when params is null.
                params = new HashMap<String, String>();
            }
            params.put("method", eventId);
            params.put("stackTrace", FileUtils.getStackTraceString(e));
            EventManager.getInstance().trackEvent(context, Integer.parseInt(taskId), String.valueOf(errorCode), e.toString(), params);
        }
    }

    public static void reportEvent(Context context, String eventName,
                                   Map<String, String> params) {
        if (context == null) {
            Logger2.error("Context is null");
            return;
        }
        int taskId = DfgaPreferences.getTaskId(context);
        EventManager.getInstance().trackEvent(context, taskId, "2005", eventName, params);
    }
}
