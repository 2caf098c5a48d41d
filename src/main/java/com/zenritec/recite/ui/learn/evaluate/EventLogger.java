/*
 * Wraps one key/value pair in a new map and uploads it as the parameters of the named tracking
 * event.
 */
package com.zenritec.recite.ui.learn.evaluate;

import java.util.HashMap;

import app.analytics.TrackingHelper;

public final class EventLogger {
    public static void trackWithParam(String key, String value, String event) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        TrackingHelper.uploadEventWithParams(event, map);
    }
}
