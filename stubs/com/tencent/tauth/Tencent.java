// Stand-in for the Tencent QQ open SDK (not served by the registry): only what this app calls.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** QQ sharing is not rebuilt here: QQ counts as not installed and every share ends in onError. */
public class Tencent {
    public static final int ERROR_NOT_AVAILABLE = -6;
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    public boolean isQQInstalled(Context context) {
        return false;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        notAvailable(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        notAvailable(listener);
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        notAvailable(listener);
    }

    /** No QQ activity ever answers here, so there is never a result to hand over. */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }

    private static void notAvailable(IUiListener listener) {
        if (listener != null) listener.onError(new UiError(ERROR_NOT_AVAILABLE, "QQ share not available", null));
    }
}
