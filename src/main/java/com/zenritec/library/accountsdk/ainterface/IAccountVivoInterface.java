package com.zenritec.library.accountsdk.ainterface;

import android.app.Activity;
import android.app.Application;

import com.zenritec.library.accountsdk.ainterface.pay.ZenriTecPayCallback;
import com.zenritec.library.accountsdk.ainterface.pay.ZenriTecPayReadyCallback;
import com.zenritec.library.accountsdk.bean.pay.PayEneity;

/**
 * Declared in usage order: init, readiness check, pay, destroy, plus login and register. initVivo
 * reports success as a boolean.
 */
public interface IAccountVivoInterface {

    /**
     * vivo支付初始化。
     *
     * @param application
     */
    boolean initVivo(Application application);

    /**
     * 获取vivo支付服务是否可用。
     *
     * @param activity
     * @param callback
     */
    void isReadyVivoServices(Activity activity, ZenriTecPayReadyCallback callback);

    /**
     * vivo支付。
     *
     * @param activity          activity
     * @param productId      productId
     * @param payEneity productInfo
     * @param zenritecPayCallback   回调函数
     */
    void payVivo(Activity activity, String productId, String uid, PayEneity payEneity, ZenriTecPayCallback zenritecPayCallback);


    /**
     * vivo销毁资源。
     */
    void destoryVivo();

    /**
     * vivo登录。
     *
     * @param activity
     * @param appInstallID
     * @param isCreate  isCreate:用数字来区分登录和注册。
     * @param zenritecCallback
     */
    void loginVivo(Activity activity,String appInstallID,  boolean isCreate, ZenriTecCallback zenritecCallback);

    /**
     * Takes a user name and email. The result comes only through zenritecCallback.
     */
    void registerWithVivo(String userName, String email, ZenriTecCallback zenritecCallback);
}
