package com.wellevia.dfga.sdk.app.utils;

import android.content.Context;

/**
 * The application context the SDK was initialised with; null before init.
 */
public class AppContextProvider {
    private static volatile Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }
}
