package com.wellevia.apppay.network.core;

import android.content.Context;

import java.util.Map;

/**
 * Sends the pay SDK's requests; the answer text or the error comes back through the callback.
 */
public interface HttpTransport {

    interface TransportCallback {
        void onSuccess(String content);

        void onError(Exception e);
    }

    void get(Context context, String url, Map<String, String> params, Map<String, String> headers, TransportCallback callback);

    void post(Context context, String url, Map<String, String> params, Map<String, String> headers, TransportCallback callback);
}
