package com.wellevia.accountsdk.noui.apicallbacks;

import com.wellevia.accountsdk.noui.httpbeans.thirdlogin.ThirdLogin;

/**
 * Result of a third-party login: what the account server answered. On failure, the server's (or ASApiErrorLocal's) code and message.
 */
public interface ASOnThirdLoginCallback {

    void onThirdLogin(ThirdLogin thirdLogin);

    void onFail(int code, String msg);
}
