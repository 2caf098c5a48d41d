/*
 * A lazily created singleton holds the one string-result callback of the active pay flow.
 * PaySdkImpl.pay stores its proxy here, and CallbackProxy clears it once a pay-flow result is
 * delivered.
 */
package com.wellevia.apppay.core;

import com.wellevia.apppay.open.IPaySDKCallback;

public class CallbackManager {
    public static volatile CallbackManager instance;

    /**
     * Uses double-checked locking on the class with a volatile field, so concurrent first calls
     * create only one instance.
     */
    public static CallbackManager getInstance() {
        if (instance == null) {
            synchronized (CallbackManager.class) {
                if (instance == null) {
                    instance = new CallbackManager();
                }
            }
        }
        return instance;
    }

    /**
     * The field is static, so every caller sees the same callback, and each set replaces the
     * earlier one.
     */
    public static IPaySDKCallback<String> callback;

    public void setCallback(IPaySDKCallback<String> callback) {
        CallbackManager.callback = callback;
    }

    public IPaySDKCallback<String> getCallback() {
        return callback;
    }
    public void clearCallback() {
        this.callback = null;
    }

}
