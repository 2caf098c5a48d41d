package com.zenritec.library.accountsdk.ainterface;

import android.app.Activity;
import android.content.Intent;

import com.zenritec.library.accountsdk.bean.share.BaseShare;

/**
 * Login, result hand-off and share for this channel.
 */
public interface IAccountTwitterInterface {
    /**
     * twitter授权
     * @param activity
     * @param appInstallID
     * @param openType
     * @param isThirdParty
     * @param zenritecCallback
     */
    void loginTwitter(Activity activity, String appInstallID, String openType, boolean isThirdParty, final ZenriTecCallback zenritecCallback);

    /**
     * Takes the requestCode, resultCode and Intent arguments of an Activity result.
     */
    void onTwitterResultData(int requestCode, int resultCode, Intent data);

    /**
     * 推特分享
     * @param activity
     * @param ihNewUrl
     * @param ihNewGroup
     * @param ihNewDescription
     * @param zenritecCallback
     */
    void shareTwitter(Activity activity, String ihNewUrl, String ihNewGroup, BaseShare ihNewDescription, ZenriTecCallback zenritecCallback);
}
