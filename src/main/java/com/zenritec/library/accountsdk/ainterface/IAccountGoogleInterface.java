package com.zenritec.library.accountsdk.ainterface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenritec.library.accountsdk.ainterface.pay.ZenriTecPayCallback;
import com.zenritec.library.accountsdk.ainterface.pay.ZenriTecResumePurchaseCallback;
import com.zenritec.library.accountsdk.bean.pay.PayEneity;
import com.zenritec.library.accountsdk.bean.pay.google.SkuDetails;

import java.util.List;

/**
 * 谷歌支付
 */
public interface IAccountGoogleInterface {

    /**
     *
     * 1、谷歌支付初始化。
     */
    boolean initGoogle(Context context);

    /**
     * 2、当前支持支付的服务
     */
    boolean isSupportGooglePay();

    /**
     * 3、返回当前地区支持的产品列表
     */
    List<SkuDetails> querySkuDetails(List<String> skuList);

    /**
     * 4、google支付
     */
    void payGoogle(Activity activity, String productId, PayEneity productInfo, ZenriTecPayCallback zenritecPayCallback);

    /**
     * 5、恢复购买的产品的订单
     */
    void resumePurchaseForId(String needResumeOrderId, final ZenriTecResumePurchaseCallback zenritecResumePurchaseCallback);

    /**
     * 6、谷歌支付销毁资源。
     */
    void onDestoryGoogle();

    /**
     * 7、谷歌支付回调
     */
    void onGoogleResultData(int requestCode, int resultCode, Intent data);

    /**
     * 8、字符打印
     */
    String testGooglePrint(String sotgsw);
}
