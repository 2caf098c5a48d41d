package com.zenritec.library.accountsdk.ainterface;

import android.app.Activity;

import com.zenritec.library.accountsdk.ainterface.pay.ZenriTecPayCallback;
import com.zenritec.library.accountsdk.bean.IHMiniProgramType;
import com.zenritec.library.accountsdk.bean.pay.PayEneity;
import com.zenritec.library.accountsdk.bean.share.BaseShare;

/**
 * 微信相关接口
 */
public interface IAccountWXInterface {

    /**
     * 调用微信登陆
     * @param activity
     * @param appInstallID
     * @param openType
     * @param isCreate
     * @param isThirdParty
     * @param zenritecCallback
     */
    void loginWX(Activity activity, String appInstallID, String openType, boolean isCreate, boolean isThirdParty, ZenriTecCallback zenritecCallback);

    /**
     * 获取微信登录二维码接口
     */
    void loginWXWithQRCode(String appInstallID, boolean isCreate, boolean isThirdParty, IHCreateQRCodeCallback qrCodeCallback, ZenriTecCallback zenritecCallback);

    /**
     * Ends a QR login started with loginWXWithQRCode. That call reports the QR code through
     * qrCodeCallback and the login result separately through zenritecCallback.
     */
    void cancelWXQrcodeLogin();

    /**
     * 分享给微信好友
     * @param activity
     * @param ihNewUrl
     * @param ihNewGroup
     * @param ihNewDescription
     * @param zenritecCallback
     */
    void shareWX(Activity activity, String ihNewUrl, String ihNewGroup, BaseShare ihNewDescription, ZenriTecCallback zenritecCallback);

    /**
     * 微信支付。
     *
     * @param activity       activity
     * @param notifyUrl      notifyUrl 接收微信支付异步通知回调地址
     * @param productId      productId
     * @param uid
     * @param productInfo productInfo
     * @param zenriTecPayCallback 回调函数
     */
    void payWX(Activity activity, String notifyUrl, String productId, String uid, PayEneity productInfo,
                      ZenriTecPayCallback zenriTecPayCallback);

    /**
     * 小程序打开跳转
     * @param userName
     * @param path
     * @param typeInterface 0 1 2
     */
    void openMiniProgram(String userName, String path, @IHMiniProgramType.Type String typeInterface);
}
