/*
 * Looks up resource ids by name and type in the package of the context stored in PaySdkState, so
 * lookups work only once that state holds a context.
 */
package com.wellevia.apppay.utils;

import android.content.Context;

import com.wellevia.apppay.core.PaySdkState;

/**
 * Resource ids of the pay SDK's own resources, looked up by name in the app's package.
 */
public class ResourceUtils {

    public static int getStyleId(String name) {
        return getId(name, "style");
    }

    public static int getLayoutId(String name) {
        return getId(name, "layout");
    }

    public static int getIdId(String name) {
        return getId(name, "id");
    }

    public static int getDrawableId(String name) {
        return getId(name, "drawable");
    }

    private static int getId(String name, String type) {
        Context context = PaySdkState.getInstance().getContext();
        // Returns 0 when no context is stored yet, the same value getIdentifier gives for a name
        // it can't find, so callers must treat 0 as missing.
        if (context == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
