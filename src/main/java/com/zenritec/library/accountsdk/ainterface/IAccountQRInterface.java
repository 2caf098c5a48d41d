package com.zenritec.library.accountsdk.ainterface;

import android.app.Activity;

import com.zenritec.library.accountsdk.ainterface.pay.ZenriTecPayCallback;
import com.zenritec.library.accountsdk.bean.pay.PayEneity;

/**
 * QR code pay entry. Unlike the other pay interfaces it takes a masterID and no productId.
 */
public interface IAccountQRInterface {
    /**
     * 微信二维码支付。
     *
     * @param activity       activity
     * @param uid            用户ID
     * @param masterID       masterID
     * @param productInfo productInfo
     * @param zenritecPayCallback 回调函数
     */
    void payQRcodeWx(Activity activity, String uid,String masterID,  PayEneity productInfo,
                            ZenriTecPayCallback zenritecPayCallback);
}
