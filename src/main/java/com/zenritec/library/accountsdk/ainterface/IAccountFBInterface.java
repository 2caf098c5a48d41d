package com.zenritec.library.accountsdk.ainterface;

import android.app.Activity;
import android.content.Intent;

import com.zenritec.library.accountsdk.bean.share.BaseShare;

/**
 * Login, share and result hand-off for this channel. Results of the flows started here come back
 * through ZenriTecCallback.
 */
public interface IAccountFBInterface {
    /**
     * 设置fb appId
     * @param appId
     */
    void setApplicationFBId(String appId);

    /**
     * FB授权登录
     * @param callback
     */
    void loginFacebook(Activity activity, String appInstallID, String appInvite, boolean isCreate, boolean isThirdParty, ZenriTecCallback callback);
    /**
     * 通过FB分享
     * @param userName 分享内容名称
     * @param ihNewsGroup 分享分组
     * @param ihNewsDescription 分享内容描述
     */
    void shareFacebook(Activity activity, String userName, String ihNewsGroup, BaseShare ihNewsDescription, ZenriTecCallback callback);

    /**
     * Takes the requestCode, resultCode and Intent arguments of an Activity result.
     */
    void onFBResultData(int requestCode, int resultCode, Intent data);
}
