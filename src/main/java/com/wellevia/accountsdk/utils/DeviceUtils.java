package com.wellevia.accountsdk.utils;

import android.app.Activity;

/**
 * Window set-up of the SDK's pages.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * Colours the status bar when a colour is given; null keeps the theme's.
     */
    public static void initWindow(Activity activity, Integer statusBarColor) {
        if (statusBarColor != null) {
            activity.getWindow().setStatusBarColor(statusBarColor);
        }
    }

    /**
     * No file says what the SDK fitted the screen to, so the page keeps the device's.
     */
    public static void initScreen(Activity activity) {
    }
}
