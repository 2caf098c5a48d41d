// Stand-in for the Xiaohongshu share SDK (not served by the registry): only what this app calls.
package com.xingin.xhssharesdk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xingin.xhssharesdk.callback.XhsShareCallback;
import com.xingin.xhssharesdk.callback.XhsShareRegisterCallback;
import com.xingin.xhssharesdk.model.config.XhsShareGlobalConfig;
import com.xingin.xhssharesdk.model.sharedata.XhsNote;

/**
 * Sharing to the Xiaohongshu client is not rebuilt here: registering reports an error, and a shared
 * note ends in onError on the callback set at that time (reported on the next main-loop turn).
 */
public final class XhsShareSdk {
    public static final int ERROR_NOT_AVAILABLE = -1;
    private static XhsShareCallback shareCallback;

    private XhsShareSdk() {
    }

    public static void registerApp(Context context, String appKey, XhsShareGlobalConfig config, XhsShareRegisterCallback callback) {
        if (callback != null) callback.onError(ERROR_NOT_AVAILABLE, "Xiaohongshu share not available", null);
    }

    public static void setShareCallback(XhsShareCallback callback) {
        shareCallback = callback;
    }

    public static void shareNote(Context context, XhsNote note) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (shareCallback != null) shareCallback.onError("", ERROR_NOT_AVAILABLE, "Xiaohongshu share not available", null);
        });
    }
}
