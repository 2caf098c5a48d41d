package com.wellevia.accountsdk.callback.open;

/**
 * Result of binding a phone number to the account.
 */
public interface AccountBindListener {

    void onBindSuccess();

    void onBindFail(int code, String msg);
}
