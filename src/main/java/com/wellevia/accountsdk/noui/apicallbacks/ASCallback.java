package com.wellevia.accountsdk.noui.apicallbacks;

/**
 * Result of a no-page call that answers with nothing but success. On failure, the server's (or ASApiErrorLocal's) code and message.
 */
public interface ASCallback {

    void onSuccess();

    void onFail(int code, String msg);
}
