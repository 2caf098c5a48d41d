package com.wellevia.accountsdk;

/**
 * Told how a login or user page ends: the login key on success, or that the page closed without
 * one.
 */
public interface AccountSDKListener {

    void loginSuccess(String key);

    void close();
}
