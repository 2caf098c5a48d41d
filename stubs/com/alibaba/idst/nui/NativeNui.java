// Stand-in for the Aliyun NUI speech SDK (not served by the registry): only what this app calls.
package com.alibaba.idst.nui;

import android.os.Handler;
import android.os.Looper;

/**
 * The speech engine is not rebuilt here: initialize answers with an error code, and a dialog started
 * anyway ends at once in EVENT_ASR_ERROR through the callback.
 */
public class NativeNui {
    public static final int ERROR_NOT_AVAILABLE = 240999;
    private INativeNuiCallback callback;

    public int initialize(INativeNuiCallback callback, String parameters, Constants.LogLevel level, boolean saveLog) {
        this.callback = callback;
        return ERROR_NOT_AVAILABLE;
    }

    public int setParams(String params) {
        return ERROR_NOT_AVAILABLE;
    }

    public int startDialog(Constants.VadMode vadMode, String dialogParams) {
        INativeNuiCallback cb = callback;
        if (cb != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    cb.onNuiEventCallback(Constants.NuiEvent.EVENT_ASR_ERROR, ERROR_NOT_AVAILABLE, 0, null, null));
        }
        return ERROR_NOT_AVAILABLE;
    }

    public int stopDialog() {
        return 0;
    }

    public int cancelDialog() {
        return 0;
    }

    public int release() {
        callback = null;
        return 0;
    }
}
