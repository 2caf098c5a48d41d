/*
 * Tencent channel calls for initialization, payment and getPF, where the channel string is limited
 * to the IHPayType.Channel values.
 */
package com.zenritec.library.accountsdk.ainterface;

import android.app.Activity;
import android.app.Application;

import com.zenritec.library.accountsdk.ainterface.pay.ZenriTecPayCallback;
import com.zenritec.library.accountsdk.ainterface.third.ZenriTecFksCallback;
import com.zenritec.library.accountsdk.bean.IHPayType;
import com.zenritec.library.accountsdk.bean.pay.PayEneity;

public interface IAccountTencentInterface {

    /**
     * Returns nothing, unlike the boolean init methods of the other pay channels, so no init
     * outcome reaches the caller here.
     */
    void initTencent(Application application);

    /**
     * Returns nothing, so the payment outcome arrives only through zenritecPayCallback.
     */
    void payTencent(Activity activity, @IHPayType.Channel String channel, String uid, PayEneity payEneity, ZenriTecPayCallback zenritecPayCallback);

    /**
     * Same channel constraint as payTencent. The result comes through ZenriTecFksCallback.
     */
    void getPF(@IHPayType.Channel String channel, String productID, String orderID, String tencentAccountID, ZenriTecFksCallback zenritecFksCallback);
}
