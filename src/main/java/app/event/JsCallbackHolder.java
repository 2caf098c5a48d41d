/*
 * Final class holding one public jsbridge CallBackFunction, readable and settable directly or
 * through its getter and setter.
 */
package app.event;

import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * {@link CallBackFunction} 回调， 中转
 */
public final class JsCallbackHolder {

    public CallBackFunction callback;

    public CallBackFunction getCallback() {
        return callback;
    }

    public void setCallback(CallBackFunction callback) {
        this.callback = callback;
    }
}
