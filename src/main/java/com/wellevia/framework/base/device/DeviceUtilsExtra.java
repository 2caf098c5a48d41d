package com.wellevia.framework.base.device;

import android.content.Context;

/**
 * Error code of the last OAID lookup, reported with the MIIT event; empty when none was made.
 */
public class DeviceUtilsExtra {

    public static String getCoreMiitErrorCode(Context context) {
        return "";
    }
}
