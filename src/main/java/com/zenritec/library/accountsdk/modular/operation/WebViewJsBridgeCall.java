/*
 * Uses the same shared-instance pattern for the JS jump callback. Each set overwrites it and
 * increments count, while clearCallBack nulls it only when count is 1 or less; otherwise
 * clearCallBack just resets count to 1.
 */
package com.zenritec.library.accountsdk.modular.operation;

import com.zenritec.library.accountsdk.ainterface.webview.IHJsJumpCallback;

public class WebViewJsBridgeCall {
    private IHJsJumpCallback jsJumpCallback;
    int count;

    public static WebViewJsBridgeCall getInstance() {
        return SingletonHolder.instance;
    }

    public void clearCallBack() {
        if (count > 1) {
            count = 1;
            return;
        }
        jsJumpCallback = null;
        count = 0;
    }

    public IHJsJumpCallback getJsJumpCallback() {
        return jsJumpCallback;
    }

    public void setJsJumpCallback(IHJsJumpCallback callback) {
        jsJumpCallback = callback;
        count++;
    }

    private static class SingletonHolder {
        public static WebViewJsBridgeCall instance = new WebViewJsBridgeCall();
    }
}
