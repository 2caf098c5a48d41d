package com.wellevia.accountsdk.network;

/**
 * Result of one account-server call: the typed result on code 0, else the code and message.
 */
public interface ApiCallback<T> {

    void onSuccess(T result);

    void onFailure(int code, String msg);
}
