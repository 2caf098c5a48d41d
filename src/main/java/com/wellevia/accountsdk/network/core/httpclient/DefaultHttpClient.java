/*
 * Adapts the account SDK's HttpClient to the pay SDK's HttpTransport. Both request and
 * requestAsync pass straight to transport.post. Each transport answer is re-posted to the main
 * looper, so the caller's callback runs on the main thread.
 */
package com.wellevia.accountsdk.network.core.httpclient;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.wellevia.accountsdk.network.core.HttpClient;
import com.wellevia.apppay.network.core.HttpTransport;
import com.wellevia.apppay.network.core.httpclient.HttpClientTransport;

import java.util.Map;

/**
 * HttpClient on the pay SDK's OkHttp transport: both calls POST the params as a form; the answer
 * is handed to the callback on the main thread.
 */
public class DefaultHttpClient implements HttpClient {
    /**
     * One transport per client, so every call made through this instance shares its OkHttpClient.
     */
    private final HttpTransport transport = new HttpClientTransport();
    /**
     * Bound to the main looper, so this client can be created on any thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void request(Context context, String url, Map<String, String> params, Map<String, String> headers, Callback callback) {
        transport.post(context, url, params, headers, toTransportCallback(callback));
    }

    @Override
    public void requestAsync(Context context, String url, Map<String, String> params, Map<String, String> headers, Callback callback) {
        // Same as request, because the transport already enqueues the call; neither method blocks.
        transport.post(context, url, params, headers, toTransportCallback(callback));
    }

    private HttpTransport.TransportCallback toTransportCallback(final Callback callback) {
        return new HttpTransport.TransportCallback() {
            @Override
            public void onSuccess(final String content) {
                // The transport answers on OkHttp's thread, or on the caller's thread when the
                // request cannot be built. Posting here moves delivery to the main thread in
                // either case.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(content);
                    }
                });
            }

            @Override
            public void onError(final Exception e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(e);
                    }
                });
            }
        };
    }
}
