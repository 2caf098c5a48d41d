package com.wellevia.accountsdk.utils;

import com.wellevia.accountsdk.AccountSDKListener;

/**
 * Holds the listener of the open login page, told how the page ends. The SDK's login pages are not
 * in the project (DefaultAccountSDKImpl stands in for them), so none is held.
 */
public final class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    private AccountSDKListener loginCallback;

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public AccountSDKListener getLoginCallback() {
        return loginCallback;
    }
}
