package com.wellevia.dfga.sdk.app.utils;

/**
 * Property keys of the SDK's events.
 */
public class AppEventKey {
    public static final String DEVICE_ID = "$device_id";
}
