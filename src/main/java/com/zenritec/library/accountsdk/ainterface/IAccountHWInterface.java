package com.zenritec.library.accountsdk.ainterface;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.zenritec.library.accountsdk.ainterface.pay.ZenriTecHWRequestsCallback;
import com.zenritec.library.accountsdk.ainterface.pay.ZenriTecPayCallback;
import com.zenritec.library.accountsdk.ainterface.pay.ZenriTecPayReadyCallback;
import com.zenritec.library.accountsdk.bean.pay.PayEneity;

import java.util.List;

/**
 * Pay, login and register for this channel. It has two pay paths, payHuaWei with a notifyUrl and
 * payIapHuaWei without one.
 */
public interface IAccountHWInterface {

    /**
     * 华为支付初始化。
     *
     * @param application
     */
    boolean initHuawei(Application application);

    /**
     * 华为修复初始化
     * @param context
     */
    void initHuaWeiAndCheckUpdate(Activity context);

    /**
     * 获取华为支付服务是否可用。
     * @param activity
     * @param callback
     */
    void isReadyHuaWeiServices(Activity activity, ZenriTecPayReadyCallback callback);

    /**
     * 华为支付。
     *
     * @param activity       activity
     * @param productId      productId
     * @param productInfo productInfo
     * @param zenritecPayCallback 回调函数
     */
    void payHuaWei(Activity activity, String productId, String notifyUrl, PayEneity productInfo,
                          ZenriTecPayCallback zenritecPayCallback);

    /**
     * 参数返回
     * @param requestCode
     * @param resultCode
     * @param data
     */
    void onHuaWeiResultData(int requestCode, int resultCode, Intent data);


    /**
     * 华为销毁资源。
     */
    void destoryHuawei();

    /**
     * 登录华为账号。
     * @param activity
     * @param appInstallID
     * @param isCreate  isCreate:用数字来区分登录和注册。
     * @param zenritecCallback
     */
    void loginHuaWei(Activity activity,String appInstallID, boolean isCreate,boolean isThirdParty, ZenriTecCallback zenritecCallback);

    /**
     * Takes a user name and email. The result comes only through zenritecCallback.
     */
    void registerWithHuawei(String userName, String email, final ZenriTecCallback zenritecCallback);

    /**
     * Second pay path. Unlike payHuaWei it takes no notifyUrl.
     */
    void payIapHuaWei(Activity activity, String productId, PayEneity productInfo,
                            ZenriTecPayCallback zenritecPayCallback);

    /**
     * Looks up several product IDs at once. Details come back through the callback, not as a
     * return value.
     */
    void getProductDetail(final List<String> huaweiProductID, final ZenriTecHWRequestsCallback zenritecHwRequestsCallback);
}
