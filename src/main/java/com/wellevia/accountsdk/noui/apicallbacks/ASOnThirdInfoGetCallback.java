package com.wellevia.accountsdk.noui.apicallbacks;

import com.wellevia.accountsdk.network.httpbeans.thirdlogin.AppThirdInfoResult;

/**
 * The third-party accounts bound to the account. On failure, the server's (or ASApiErrorLocal's) code and message.
 */
public interface ASOnThirdInfoGetCallback {

    void onThirdInfoGet(AppThirdInfoResult thirdInfo);

    void onFail(int code, String msg);
}
