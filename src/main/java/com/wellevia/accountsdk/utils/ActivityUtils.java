/*
 * fixOrientation reads two window flags from the activity's theme through isTranslucentOrFloating.
 * On API 26 only, it resets the requested orientation to unspecified.
 */
package com.wellevia.accountsdk.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

/**
 * Android 8.0 refuses a fixed orientation on a translucent or floating activity: such a page is
 * left unspecified there.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static boolean isTranslucentOrFloating(Activity activity) {
        TypedArray array = activity.obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating});
        // Indexes 0 and 1 follow the order of the attribute array above, and a missing attribute
        // counts as false.
        boolean result = array.getBoolean(0, false) || array.getBoolean(1, false);
        array.recycle();
        return result;
    }

    public static void fixOrientation(Activity activity) {
        // SDK_INT must equal O exactly, so API 26 is changed and 27 and later are left alone.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating(activity)) {
            activity.getWindow().getAttributes().screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        }
    }
}
