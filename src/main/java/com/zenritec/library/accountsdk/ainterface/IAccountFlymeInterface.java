package com.zenritec.library.accountsdk.ainterface;

import android.app.Activity;
import android.app.Application;

import com.zenritec.library.accountsdk.ainterface.pay.ZenriTecPayCallback;
import com.zenritec.library.accountsdk.ainterface.pay.ZenriTecPayReadyCallback;
import com.zenritec.library.accountsdk.bean.pay.PayEneity;

/**
 * Declared in usage order: init, readiness check, pay, then destoryFlyme to release resources.
 * initFlyme reports success as a boolean.
 */
public interface IAccountFlymeInterface {

    /**
     * 魅族支付初始化。
     *
     * @param application
     */
    boolean initFlyme(Application application);

    /**
     * 获取魅族支付服务是否可用。
     *
     * @param activity
     * @param callback
     */
    void isReadyFlymeServices(Activity activity, ZenriTecPayReadyCallback callback);

    /**
     * 魅族支付。
     *
     * @param activity       activity
     * @param productId      productId
     * @param payEneity productInfo
     * @param callback     回调函数
     */
    void payFlyme(Activity activity, String productId, String uid, PayEneity payEneity, ZenriTecPayCallback callback);


    /**
     * 魅族销毁资源。
     */
    void destoryFlyme();

}
