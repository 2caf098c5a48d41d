package com.wellevia.accountsdk.network.core;

import android.content.Context;

import java.util.Map;

/**
 * Sends the account SDK's form requests; the answer text or the error comes back through the
 * callback.
 */
public interface HttpClient {

    interface Callback {
        void onSuccess(String result);

        void onFailure(Exception exception);
    }

    void request(Context context, String url, Map<String, String> params, Map<String, String> headers, Callback callback);

    void requestAsync(Context context, String url, Map<String, String> params, Map<String, String> headers, Callback callback);
}
