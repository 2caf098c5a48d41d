package com.zenritec.library.accountsdk.ainterface;

import android.app.Activity;
import android.app.Application;

import com.zenritec.library.accountsdk.ainterface.pay.ZenriTecPayCallback;
import com.zenritec.library.accountsdk.ainterface.pay.ZenriTecPayReadyCallback;
import com.zenritec.library.accountsdk.ainterface.third.OppoExitInterface;
import com.zenritec.library.accountsdk.bean.pay.PayEneity;

/**
 * Init, readiness, pay, login and exit for this channel. destoryOppo takes an Activity and an
 * OppoExitInterface callback, unlike the other destroy methods.
 */
public interface IAccountOppoInterface {

    /**
     * Oppo支付初始化。
     * @param application
     */
    boolean initOppo(Application application);

    /**
     * 获取Oppo支付服务是否可用。
     * @param activity
     * @param callback
     */
    void isReadyOppoServices(Activity activity, ZenriTecPayReadyCallback callback);

    /**
     * Oppo支付。
     *
     * @param activity          activity
     * @param productId         productId
     * @param payEneity productInfo
     * @param zenritecPayCallback   回调函数
     */
    void payOppo(Activity activity, String productId, String uid, PayEneity payEneity, ZenriTecPayCallback zenritecPayCallback);


    /**
     * Oppo登录。
     * @param activity
     * @param appInstallID
     * @param isCreate isCreate:用数字来区分登录和注册。
     * @param zenritecCallback
     */
    void loginOppo(Activity activity,String appInstallID, boolean isCreate, ZenriTecCallback zenritecCallback);

    /**
     * oppo 销毁
     * @param activity
     * @param callback
     */
    void destoryOppo(Activity activity, OppoExitInterface callback);

    /**
     * Takes a user name and email. The result comes only through zenritecCallback.
     */
    void registerWithOppo(String userName, String email, final ZenriTecCallback zenritecCallback);
}
