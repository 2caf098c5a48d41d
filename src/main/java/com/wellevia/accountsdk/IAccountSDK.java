/*
 * Page-based account calls. In the shown implementation, init stores the app id and config in
 * AppConfig, and getWXAPI reads them, so init has to run first. handleWeChatResult is where the
 * app hands WeChat answers back so that a waiting no-page sign-in can carry on.
 */
package com.wellevia.accountsdk;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.wellevia.accountsdk.callback.open.AccountBindListener;

/**
 * The account SDK's page-based calls (set-up, login and user pages, phone binding, WeChat).
 */
public interface IAccountSDK {

    void bindPhone(Activity activity, String accountId, AccountBindListener callback);

    void finish();

    IWXAPI getWXAPI();

    void handleWeChatResult(Context context, BaseResp resp);

    /**
     * Keeps the application context of the given context, not the context itself.
     */
    void init(Context context, String youappId, AccountSDKConfig config);

    void login(Activity activity, AccountSDKListener listener);

    void miRemoveAllListener();

    void setDebug(boolean debug);

    void showUserInfo(Context context, String userId, AccountSDKListener listener);
}
