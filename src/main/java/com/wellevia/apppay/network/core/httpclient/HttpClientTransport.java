/*
 * Builds OkHttp requests from a URL, a parameter map and a header map, and enqueues them on one
 * shared client with 15-second connect and read timeouts. get puts params in the query string and
 * post puts them in a form body. Both hand the built request to send, which adds the headers and
 * reports the outcome. A URL that cannot be used fails through the callback at once, on the
 * caller's thread; network answers come back on OkHttp's thread.
 */
package com.wellevia.apppay.network.core.httpclient;

import android.content.Context;

import com.wellevia.apppay.network.core.HttpTransport;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * HttpTransport on OkHttp: GET with the params in the query, POST as a form; the callback runs on
 * OkHttp's thread.
 */
public class HttpClientTransport implements HttpTransport {
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    @Override
    public void get(Context context, String url, Map<String, String> params, Map<String, String> headers, TransportCallback callback) {
        HttpUrl parsed = HttpUrl.parse(url);
        // HttpUrl.parse returns null for a bad URL rather than throwing, hence this check.
        if (parsed == null) {
            callback.onError(new IOException("bad url " + url));
            return;
        }
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        send(new Request.Builder().url(urlBuilder.build()), headers, callback);
    }

    @Override
    public void post(Context context, String url, Map<String, String> params, Map<String, String> headers, TransportCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Null values are skipped here because FormBody rejects them, while get passes
                // them to the query unchanged.
                if (entry.getValue() != null) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
        }
        Request.Builder builder;
        try {
            // Request.Builder.url throws IllegalArgumentException on a malformed URL, and that
            // exception is turned into an onError call.
            builder = new Request.Builder().url(url).post(form.build());
        } catch (IllegalArgumentException e) {
            callback.onError(e);
            return;
        }
        send(builder, headers, callback);
    }

    private void send(Request.Builder builder, Map<String, String> headers, final TransportCallback callback) {
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // header replaces any earlier value with the same name, so a repeated key keeps
                // only the last value.
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Any status outside 200–299 is reported as an IOException naming the code,
                    // e.g. 404 gives "HTTP 404", and the body is not read.
                    if (!response.isSuccessful()) {
                        callback.onError(new IOException("HTTP " + response.code()));
                        return;
                    }
                    callback.onSuccess(response.body() != null ? response.body().string() : "");
                } catch (IOException e) {
                    callback.onError(e);
                } finally {
                    // Closing in finally releases the connection on every path, including the
                    // early return for an error status.
                    response.close();
                }
            }
        });
    }
}
