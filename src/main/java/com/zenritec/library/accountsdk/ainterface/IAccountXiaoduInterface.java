/*
 * Xiaodu payment channel: initialize with a Context, ask through ZenriTecPayReadyCallback whether
 * the service is ready, then pay.
 */
package com.zenritec.library.accountsdk.ainterface;

import android.app.Activity;
import android.content.Context;

import com.zenritec.library.accountsdk.ainterface.pay.ZenriTecPayCallback;
import com.zenritec.library.accountsdk.ainterface.pay.ZenriTecPayReadyCallback;
import com.zenritec.library.accountsdk.bean.pay.PayEneity;

public interface IAccountXiaoduInterface {

    /**
     * 初始化 小度支付。
     *
     * @param application
     */
    void initXiaodu(Context application);

    /**
     * 获取 小度支付 服务是否可用。
     *
     * @param activity
     * @param callback
     */
    void isReadyXiaoduServices(Activity activity, ZenriTecPayReadyCallback callback);

    /**
     * Takes no separate productId, unlike several other channel pay methods, and reports its
     * result only through zenritecPayCallback.
     */
    void payXiaodu(Activity activity, String uid, PayEneity payEneity, ZenriTecPayCallback zenritecPayCallback);

}
