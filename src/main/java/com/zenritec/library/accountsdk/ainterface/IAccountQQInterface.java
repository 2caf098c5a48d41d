package com.zenritec.library.accountsdk.ainterface;

import android.app.Activity;
import android.content.Intent;

import com.zenritec.library.accountsdk.bean.share.BaseShare;

/**
 * Login, result hand-off and share for this channel. All outcomes come through ZenriTecCallback.
 */
public interface IAccountQQInterface {
    /**
     * QQ登陆
     * @param activity
     * @param appInstallID
     * @param openType
     * @param isCreate
     * @param isThirdParty
     * @param zenritecCallback
     */
    void loginQQ(Activity activity, String appInstallID, String openType, boolean isCreate, boolean isThirdParty, ZenriTecCallback zenritecCallback);

    /**
     * Takes the arguments of an Activity result.
     */
    void onQQResultData(int requestCode, int resultCode, Intent data);

    /**
     * Shares the given content. The outcome comes through zenritecCallback.
     */
    void shareQQ(Activity activity, String ihNewUrl, String ihNewGroup, BaseShare ihNewDescription, ZenriTecCallback zenritecCallback);
}
