/*
 * Xiaomi OTT payment channel: a readiness check through ZenriTecPayReadyCallback and a payment
 * call.
 */
package com.zenritec.library.accountsdk.ainterface;

import android.app.Activity;

import com.zenritec.library.accountsdk.ainterface.pay.ZenriTecPayCallback;
import com.zenritec.library.accountsdk.ainterface.pay.ZenriTecPayReadyCallback;
import com.zenritec.library.accountsdk.bean.pay.PayEneity;

public interface IAccountXiaomiOttInterface {

    /**
     * 获取服务是否可用
     * @param activity
     * @param callback
     */
    void isReadyXiaomiOttServices(Activity activity, ZenriTecPayReadyCallback callback);

    /**
     * This channel has no init method here and no productId argument. The result arrives through
     * zenritecPayCallback.
     */
    void payXiaomiOtt(Activity activity, String uid, PayEneity payEneity, ZenriTecPayCallback zenritecPayCallback);
}
