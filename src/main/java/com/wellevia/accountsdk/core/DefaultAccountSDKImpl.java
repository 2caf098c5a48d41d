package com.wellevia.accountsdk.core;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wellevia.accountsdk.AccountSDKConfig;
import com.wellevia.accountsdk.AccountSDKListener;
import com.wellevia.accountsdk.IAccountSDK;
import com.wellevia.accountsdk.callback.open.AccountBindListener;
import com.wellevia.accountsdk.noui.apibeans.ASApiErrorLocal;
import com.wellevia.accountsdk.utils.Logger2;
import com.wellevia.accountsdk.utils.MiSdkHelper;

/**
 * The page-based side of the SDK. Its login, user-info and bind-phone pages are not part of this
 * build, so those calls end at once: login and user info close without a user, binding fails.
 */
public class DefaultAccountSDKImpl implements IAccountSDK {
    private static final String TAG = "AccountSDK";

    private IWXAPI wxApi;

    @Override
    public void bindPhone(Activity activity, String accountId, AccountBindListener callback) {
        Logger2.logError(TAG, "bind phone page not available");
        if (callback != null) {
            callback.onBindFail(ASApiErrorLocal.NOT_SUPPORTED.getCode(), ASApiErrorLocal.NOT_SUPPORTED.getMsg());
        }
    }

    @Override
    public void finish() {
        // No page of the SDK is ever open here, so there is nothing to close.
    }

    /**
     * Made on first use with the WeChat app id of the config; null before init or without one.
     */
    @Override
    public IWXAPI getWXAPI() {
        AccountSDKConfig config = AppConfig.getInstance().getConfig();
        if (wxApi == null && config != null && config.wxAppId != null) {
            wxApi = WXAPIFactory.createWXAPI(AppConfig.getInstance().getContext(), config.wxAppId, true);
            wxApi.registerApp(config.wxAppId);
        }
        return wxApi;
    }

    /**
     * A WeChat authorisation answer goes to the no-page login or bind waiting for it.
     */
    @Override
    public void handleWeChatResult(Context context, BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            NoPageAccountSDKImpl.onWeChatAuthResp((SendAuth.Resp) resp);
        }
    }

    @Override
    public void init(Context context, String youappId, AccountSDKConfig config) {
        AppConfig.getInstance().init(context, youappId, config);
    }

    @Override
    public void login(Activity activity, AccountSDKListener listener) {
        Logger2.logError(TAG, "login page not available");
        if (listener != null) {
            listener.close();
        }
    }

    @Override
    public void miRemoveAllListener() {
        MiSdkHelper.removeAllListeners();
    }

    @Override
    public void setDebug(boolean debug) {
        AppConfig.getInstance().setDebug(debug);
    }

    @Override
    public void showUserInfo(Context context, String userId, AccountSDKListener listener) {
        Logger2.logError(TAG, "user info page not available");
        if (listener != null) {
            listener.close();
        }
    }
}
