package com.zenritec.recite.utils;

import com.zenritec.recite.LearnApp;

/**
 * 应用标识
 */
public class AppIdUtils {

    /**
     * The application id (package name) of the running app.
     */
    public static String getAppId() {
        return LearnApp.getInstance().getPackageName();
    }
}
