package com.wellevia.dfga.sdk.app.utils;

import android.content.Context;

import com.wellevia.dfga.sdk.app.event.EventManager;
import com.wellevia.dfga.sdk.app.manager.DfgaPreferences;

import java.util.Map;

/**
 * Reports a failed request as an event of the app's project under the request's event name.
 */
public class EventReporter {

    /** The params go in as they are, with the description and the HTTP status added. */
    public static void report(Context context, String eventName, String desc, int status, Map<String, Object> params) {
        Map<String, Object> properties = DataConverter.toObjectMap(params);
        properties.put("desc", desc);
        properties.put("status", status);
        EventManager.getInstance().track(DfgaPreferences.getProjectName(context), eventName, properties);
    }
}
