/*
 * Reads a finished response body as text into mResult and then calls onSuccess. If reading fails,
 * onException receives the request URL and the exception instead, and onSuccess is skipped.
 */
package com.zenritec.library.accountsdk.net;

import com.zenritec.library.accountsdk.ainterface.INativeCallback;

import okhttp3.Response;

/**
 * A task whose response body is kept as text (getResult); the callback's onSuccess receives the task.
 */
public abstract class StringHttpTask extends HttpTask {
    private String mResult;

    public StringHttpTask(String baseUrl, INativeCallback iNativeCallback) {
        super(baseUrl, iNativeCallback);
    }

    public StringHttpTask(String baseUrl, boolean isAppCall, INativeCallback iNativeCallback) {
        super(baseUrl, isAppCall, iNativeCallback);
    }

    public String getResult() {
        return mResult;
    }

    @Override
    public void processResponse(Response response) {
        // For error reporting, the URL comes from the built request, or from the builder's base
        // URL when no request exists yet.
        String url = getRequest() != null ? getRequest().url().toString() : mBuilder.mBaseUrl;
        try {
            // A response without a body stores an empty string rather than null.
            mResult = response.body() != null ? response.body().string() : "";
        } catch (Exception e) {
            onException(url, e);
            return;
        }
        onSuccess();
    }
}
