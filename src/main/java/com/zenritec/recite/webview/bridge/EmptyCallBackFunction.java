/*
 * Provides one shared CallBackFunction whose onCallBack discards the data, for bridge calls whose
 * reply needs no handling.
 */
package com.zenritec.recite.webview.bridge;

import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * Callback that ignores the result.
 */
public final class EmptyCallBackFunction implements CallBackFunction {
    public static final EmptyCallBackFunction INSTANCE =new EmptyCallBackFunction();
    @Override
    public final void onCallBack(String data) {
    }

}
