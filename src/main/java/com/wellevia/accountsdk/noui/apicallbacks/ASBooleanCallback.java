package com.wellevia.accountsdk.noui.apicallbacks;

/**
 * Result of a no-page call that answers yes or no. On failure, the server's (or ASApiErrorLocal's) code and message.
 */
public interface ASBooleanCallback {

    void onBooleanResult(boolean result);

    void onFail(int code, String msg);
}
