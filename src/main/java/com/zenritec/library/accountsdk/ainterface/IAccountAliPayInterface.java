package com.zenritec.library.accountsdk.ainterface;

import android.app.Activity;

import com.zenritec.library.accountsdk.ainterface.pay.ZenriTecPayCallback;
import com.zenritec.library.accountsdk.bean.pay.PayEneity;

/**
 * Single payment entry. outTradeNo is the caller's own order number, and the outcome arrives only
 * through zenritecPayCallback.
 */
public interface IAccountAliPayInterface {

    /**
     * 支付宝支付。
     *
     * @param activity       activity
     * @param outTradeNo     外部订单号
     * @param productId      productId
     * @param subject        全单品标题
     * @param productInfo    productInfo
     * @param zenritecPayCallback 回调函数
     */
    void payAliPay(Activity activity, String outTradeNo, String productId, String subject, PayEneity productInfo,
                          ZenriTecPayCallback zenritecPayCallback);

}
