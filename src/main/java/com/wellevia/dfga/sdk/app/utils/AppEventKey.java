package com.wellevia.dfga.sdk.app.utils;

/**
 * Property keys of the SDK's events.
 */
public class AppEventKey {
    public static final String DEVICE_ID = "$device_id";

    // Keys of an H5 page's track message (named after the members: no file gives the page's side).
    public static final String KEY_IS_H5 = "$is_h5";
    public static final String KEY_PROJECT_NAME = "$project_name";
    public static final String KEY_EVENT_NAME = "$event_name";

    // A request's outcome (HttpEngine's failure reports).
    public static final String RESPONSE_CODE = "$response_code";
    public static final String REQUEST_URL = "$request_url";
    public static final String RESPONSE_MESSAGE = "$response_message";
    public static final String COST_TIME = "$cost_time";
    public static final String EXCEPTION = "$exception";
    public static final String REQUEST_TAG = "$request_tag";
}
