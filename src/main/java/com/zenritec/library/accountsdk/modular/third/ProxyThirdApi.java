/*
 * Checks the arguments of many third-party login, pay, share and service calls, then hands valid
 * ones to the RealThirdApi held in mRealThirdApi. Bad input is answered through showErrorMsg or
 * the caller's callback, and rejected payments are logged to PayRepoLogQueue. distributePay builds
 * an ordered payment flow on top: it checks the PayEneity and the login state, stores the caller's
 * callback, entity and pay type in fields, then routes by channel to a Google SKU lookup, a Huawei
 * SKU lookup, a Tencent login-and-pf sequence or a direct server pre-order. Each route ends in one
 * of this class's own pay methods, called with payCallback, which logs the outcome, reports
 * non-Google orders, forwards to the stored callback and clears the fields. That state lives in
 * single fields, so only one distributePay flow can run at a time.
 */
package com.zenritec.library.accountsdk.modular.third;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.BaseProxy;
import com.zenritec.library.accountsdk.Global;
import com.zenritec.library.accountsdk.ainterface.IAccountAliPayInterface;
import com.zenritec.library.accountsdk.ainterface.IAccountFBInterface;
import com.zenritec.library.accountsdk.ainterface.IAccountFlymeInterface;
import com.zenritec.library.accountsdk.ainterface.IAccountGoogleInterface;
import com.zenritec.library.accountsdk.ainterface.IAccountHWInterface;
import com.zenritec.library.accountsdk.ainterface.IAccountOppoInterface;
import com.zenritec.library.accountsdk.ainterface.IAccountQQInterface;
import com.zenritec.library.accountsdk.ainterface.IAccountQRInterface;
import com.zenritec.library.accountsdk.ainterface.IAccountTencentInterface;
import com.zenritec.library.accountsdk.ainterface.IAccountTwitterInterface;
import com.zenritec.library.accountsdk.ainterface.IAccountVivoInterface;
import com.zenritec.library.accountsdk.ainterface.IAccountWXInterface;
import com.zenritec.library.accountsdk.ainterface.IAccountXiaoduInterface;
import com.zenritec.library.accountsdk.ainterface.IAccountXiaomiOttInterface;
import com.zenritec.library.accountsdk.ainterface.IHCreateQRCodeCallback;
import com.zenritec.library.accountsdk.ainterface.ZenriTecCallback;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.ainterface.pay.ZenriTecHWRequestsCallback;
import com.zenritec.library.accountsdk.ainterface.pay.ZenriTecPayCallback;
import com.zenritec.library.accountsdk.ainterface.pay.ZenriTecPayReadyCallback;
import com.zenritec.library.accountsdk.ainterface.pay.ZenriTecResumePurchaseCallback;
import com.zenritec.library.accountsdk.ainterface.third.ZenriTecFksCallback;
import com.zenritec.library.accountsdk.ainterface.third.OppoExitInterface;
import com.zenritec.library.accountsdk.bean.ErrorCode;
import com.zenritec.library.accountsdk.bean.FailMessage;
import com.zenritec.library.accountsdk.bean.IHPayType;
import com.zenritec.library.accountsdk.bean.ResultMessage;
import com.zenritec.library.accountsdk.bean.SdkResult;
import com.zenritec.library.accountsdk.bean.pay.HwProductFailMsg;
import com.zenritec.library.accountsdk.bean.pay.PayEneity;
import com.zenritec.library.accountsdk.bean.pay.PayResultMessage;
import com.zenritec.library.accountsdk.bean.pay.google.SkuDetails;
import com.zenritec.library.accountsdk.bean.share.BaseShare;
import com.zenritec.library.accountsdk.bean.share.fb.ImageShareFb;
import com.zenritec.library.accountsdk.bean.share.fb.LinkShareFb;
import com.zenritec.library.accountsdk.bean.share.fb.VideoShareFb;
import com.zenritec.library.accountsdk.bean.share.qq.AppShareQQ;
import com.zenritec.library.accountsdk.bean.share.qq.ImageShareQQ;
import com.zenritec.library.accountsdk.bean.share.qq.MusicShareQQ;
import com.zenritec.library.accountsdk.bean.share.qq.QZoneShareQQ;
import com.zenritec.library.accountsdk.bean.share.qq.TextImgShareQQ;
import com.zenritec.library.accountsdk.bean.share.tw.TextImageShareTw;
import com.zenritec.library.accountsdk.bean.share.wx.ImageShareWx;
import com.zenritec.library.accountsdk.bean.share.wx.LinkShareWx;
import com.zenritec.library.accountsdk.bean.share.wx.MiniProgramShareWx;
import com.zenritec.library.accountsdk.bean.share.wx.MusicShareWx;
import com.zenritec.library.accountsdk.bean.share.wx.TextShareWx;
import com.zenritec.library.accountsdk.bean.share.wx.VideoShareWx;
import com.zenritec.library.accountsdk.bean.third.WxTokenBean;
import com.zenritec.library.accountsdk.modular.pay.PayRepoLogQueue;
import com.zenritec.library.accountsdk.net.HttpTask;
import com.zenritec.library.accountsdk.task.pay.GooglePrepareOrderTask;
import com.zenritec.library.accountsdk.task.pay.PrepareOrderTask;
import com.zenritec.library.accountsdk.task.pay.ReportOrder;
import com.zenritec.library.accountsdk.task.third.GetWxTokenTask;
import com.zenritec.library.accountsdk.utils.AES256Cipher;
import com.zenritec.library.accountsdk.utils.HttpUtil;
import com.zenritec.library.accountsdk.utils.L;
import com.zenritec.library.accountsdk.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The interface methods each guard their arguments and then call the RealThirdApi method of the
 * same name. The fields below, apart from mRealThirdApi, are used only by distributePay, its
 * private helpers and payCallback. Instances hold per-payment state, so a second distributePay
 * started on the same instance before the first ends replaces the first one's callback, entity and
 * pay type.
 */
public class ProxyThirdApi extends BaseProxy
    implements
    IAccountAliPayInterface,
    IAccountFBInterface,
    IAccountFlymeInterface,
    IAccountGoogleInterface,
    IAccountHWInterface,
    IAccountOppoInterface,
    IAccountQQInterface,
    IAccountQRInterface,
    IAccountTencentInterface,
    IAccountTwitterInterface,
    IAccountVivoInterface,
    IAccountWXInterface,
    IAccountXiaoduInterface,
    IAccountXiaomiOttInterface {

    /**
     * The single delegate that does the platform work. The constructor creates it and no shown
     * method replaces it, so every guarded call on one proxy reaches the same RealThirdApi
     * instance and whatever state it keeps.
     */
    private RealThirdApi mRealThirdApi;

    /**
     * The pre-order task of the current flow. The success callbacks read the server result back
     * from this field, not from their task parameter, so the field must be assigned before
     * executeAsy is called. distributePay, huaweiIapDistribute and tencentCreateOrder all write
     * it.
     */
    private PrepareOrderTask createOrderTask = null;

    /**
     * Holds the last ReportOrder started by payCallback.onSuccess. It is written and executed only
     * there, and nothing in this class reads its result.
     */
    private ReportOrder reportOrder = null;

    /**
     * The caller's callback for the distributePay flow in progress. It is set only after
     * checkParamsForPrepareOrder passes. Paths that deliver a result reset it to null, so a later
     * event from the same flow meets a null check and is dropped rather than notifying the caller
     * twice.
     */
    private ZenriTecPayCallback zenriTecPayCallback = null;

    /**
     * The entity of the payment in progress. It is the same object the caller passed, so the SKU
     * lookups in googleDistribute and huaweiIapDistribute change what payCallback later logs.
     * payCallback also copies its order id into the success result.
     */
    private PayEneity mPayEneity;


    /**
     * The channel of the payment in progress, such as "iab", "huaweiiap" or "weixin".
     * distributePay sets it before payCallback is handed to any pay method. payCallback compares
     * it to choose the log form and to decide whether to report the order. Ended flows set it to
     * "".
     */
    private String mPayType;

    /**
     * The one ZenriTecPayCallback that every distributePay route passes to the platform pay
     * methods in place of the caller's callback. It turns each platform result into a log entry, a
     * server report on success, and a call to the stored zenriTecPayCallback.
     */
    private ZenriTecPayCallback payCallback = new ZenriTecPayCallback() {
        @Override
        public void onFailure(FailMessage message) {
            // Only the iab and huaweiiap flows fill country and currency from a SKU lookup, so
            // only they log the longer form. With no entity, product, order, quantity and price
            // are logged as empty strings. Code 71 goes with this failure message and code 70 with
            // the success message in onSuccess.
            if (mPayEneity != null) {
                if (mPayType.equals("iab") || mPayType.equals("huaweiiap")) {
                    PayRepoLogQueue.addPayRepoLog(mPayType, mPayEneity.getProductId(), mPayEneity.getOrderId(), mPayEneity.getQuantity(),
                        71, mPayEneity.getLocalPrice(), "sdk回调app支付失败结果——end", mPayEneity.getCountry(), mPayEneity.getCurrency());
                } else {
                    PayRepoLogQueue.addPayRepoLog(mPayType, mPayEneity.getProductId(), mPayEneity.getOrderId(), mPayEneity.getQuantity(),
                        71, mPayEneity.getLocalPrice(), "sdk回调app支付失败结果——end");
                }
            } else {
                PayRepoLogQueue.addPayRepoLog(mPayType, "", "", "",
                    71, "", "sdk回调app支付失败结果——end");
            }
            // The caller is told first and the fields are cleared after. Another onFailure for the
            // same payment then finds a null callback and forwards nothing.
            if (zenriTecPayCallback != null) {
                zenriTecPayCallback.onFailure(message);
            }
            zenriTecPayCallback = null;
            mPayEneity = null;
            mPayType = "";
        }

        @Override
        public void onSuccess(final PayResultMessage result) {
            //获取google不需要上报
            if (!mPayType.equals("iab")) {
                // The order is reported to the server before the caller hears of the success,
                // using the stored pay type, the order id or "" when the entity is already
                // cleared, "1" and no callback. For example, mPayType "alipay" with order id "A7"
                // gives new ReportOrder("alipay", "A7", "1", null). executeAsy does not wait for
                // it to finish.
                reportOrder = new ReportOrder(mPayType,
                    (mPayEneity == null) ? "" : mPayEneity.getOrderId(),
                    "1", null);
                reportOrder.executeAsy();
            }
            // The success is logged and forwarded only while a caller callback is still stored.
            // For iab and huaweiiap the log adds the country and currency written by the SKU
            // lookup.
            if (zenriTecPayCallback != null) {
                if (mPayEneity != null) {
                    if (mPayType.equals("iab") || mPayType.equals("huaweiiap")) {
                        PayRepoLogQueue.addPayRepoLog(mPayType, mPayEneity.getProductId(), mPayEneity.getOrderId(), mPayEneity.getQuantity(),
                            70, mPayEneity.getLocalPrice(), "sdk回调app成功结果——end", mPayEneity.getCountry(), mPayEneity.getCurrency());
                    } else {
                        PayRepoLogQueue.addPayRepoLog(mPayType, mPayEneity.getProductId(), mPayEneity.getOrderId(), mPayEneity.getQuantity(),
                            70, mPayEneity.getLocalPrice(), "sdk回调app成功结果——end");
                    }
                } else {
                    PayRepoLogQueue.addPayRepoLog(mPayType, "", "", "",
                        70, "", "sdk回调app成功结果——end");
                }
                // The success reaches the caller 800 ms later on the handler from AccountHelp. run
                // reads mPayEneity and zenriTecPayCallback when it fires, not when it is posted.
                // Those fields must stay as they are for those 800 ms, or the result carries
                // another payment's order id and goes to another callback.
                AccountHelp.getInstance().getZenritecHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The order id in the platform result is overwritten with the SDK's own
                        // order id from the entity, or "" if the entity has been cleared. The
                        // fields are reset only after the caller has been notified.
                        result.setOrderId((mPayEneity != null) ? mPayEneity.getOrderId() : "");
                        zenriTecPayCallback.onSuccess(result);
                        zenriTecPayCallback = null;
                        mPayEneity = null;
                        mPayType = "";
                    }
                }, 800);
            }
        }
    };


    /**
     * Each proxy owns one RealThirdApi for its whole life. No initialisation of any platform
     * happens here; the init methods below must be called for that.
     */
    public ProxyThirdApi() {
        mRealThirdApi = new RealThirdApi();
    }

    @Override
    public boolean isSupportGooglePay() {
        return mRealThirdApi.isSupportGooglePay();
    }

    @Override
    public void payGoogle(Activity activity, String orderInfo, PayEneity eneity, ZenriTecPayCallback callback) {
        // The app channel must be exactly "google", and this is checked before the arguments, so a
        // call from another build is rejected even with a valid order. eneity is read in both
        // rejection branches and must not be null. The log uses pay type "iab", the same value
        // distributePay uses for Google purchases.
        if (!"google".equals(Global.APPCHANNEL)) {
            PayRepoLogQueue.addPayRepoLog("iab", eneity.getProductId(), eneity.getOrderId(), eneity.getQuantity(),
                51, eneity.getLocalPrice(), "非Google渠道调用");
            showErrorMsg("渠道非Google", callback);
            return;
        }
        // When called from googleDistribute, orderInfo is the order id returned by
        // GooglePrepareOrderTask, so an empty pre-order result is stopped there before it reaches
        // this check.
        if (activity != null && !TextUtils.isEmpty(orderInfo)) {
            mRealThirdApi.payGoogle(activity, orderInfo, eneity, callback);
        } else {
            PayRepoLogQueue.addPayRepoLog("iab", eneity.getProductId(), eneity.getOrderId(), eneity.getQuantity(),
                51, eneity.getLocalPrice(), "activity或者支付信息为空");
            showErrorMsg("支付参数不正确", callback);
        }
    }

    @Override
    public void onGoogleResultData(int requestCode, int resultCode, Intent data) {
        // Passes every activity result through with no filtering on requestCode or resultCode at
        // this level.
        mRealThirdApi.onGoogleResultData(requestCode, resultCode, data);
    }

    @Override
    public void initTencent(Application application) {
        mRealThirdApi.initTencent(application);
    }

    @Override
    public void onDestoryGoogle() {
        mRealThirdApi.onDestoryGoogle();
    }

    @Override
    public List<SkuDetails> querySkuDetails(List<String> productIds) {
        // When Utils.isEmpty reports the id list empty, a new empty list is returned and
        // RealThirdApi is not called. googleDistribute always passes a one-element list, so it
        // always reaches the delegate.
        if (Utils.isEmpty(productIds)) {
            return new ArrayList<>();
        }
        return mRealThirdApi.querySkuDetails(productIds);
    }

    @Override
    public boolean initGoogle(Context applicationContext) {
        return mRealThirdApi.initGoogle(applicationContext);
    }

    @Override
    public boolean initHuawei(Application application) {
        return mRealThirdApi.initHuawei(application);
    }

    @Override
    public boolean initFlyme(Application application) {
        return mRealThirdApi.initFlyme(application);
    }

    @Override
    public void registerWithHuawei(String uid, String appid, ZenriTecCallback callback) {
        // Both uid and appid must be non-empty, by TextUtils.isEmpty; the callback is then passed
        // through unchanged.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(appid)) {
            showErrorMsg("参数不能为空", callback);
        } else {
            mRealThirdApi.registerWithHuawei(uid, appid, callback);
        }
    }

    @Override
    public void loginHuaWei(Activity activity, String appid, boolean isNeedUserInfo,
                            boolean isNeedCheckUpdate, ZenriTecCallback zenriTecCallback) {
        // Only the activity is checked; an empty appid still reaches RealThirdApi.loginHuaWei.
        if (activity == null) {
            showErrorMsg("参数不能为空", zenriTecCallback);
        } else {
            mRealThirdApi.loginHuaWei(activity, appid, isNeedUserInfo, isNeedCheckUpdate, zenriTecCallback);
        }
    }

    @Override
    public void payHuaWei(Activity activity, String appid, String orderInfo, PayEneity eneity, ZenriTecPayCallback callback) {
        // Unlike the Google, Oppo, Vivo and Meizu pay methods, there is no app-channel check here.
        // The rejection log uses pay type "huawei", and eneity must not be null on that branch
        // because it is read for the log.
        if (activity != null && !TextUtils.isEmpty(orderInfo)) {
            mRealThirdApi.payHuaWei(activity, appid, orderInfo, eneity, callback);
        } else {
            PayRepoLogQueue.addPayRepoLog("huawei", eneity.getProductId(), eneity.getOrderId(), eneity.getQuantity(),
                51, eneity.getLocalPrice(), "activity或者支付信息为空");
            showErrorMsg("支付参数不正确", callback);
        }
    }

    @Override
    public void getProductDetail(List<String> productIds, ZenriTecHWRequestsCallback callback) {
        // An empty product list gets onFailure(-1, "product is empty") at once, and a null
        // callback is tolerated on that branch. huaweiIapDistribute always passes one id, so it
        // goes straight to RealThirdApi.getProductDetail.
        if (Utils.isEmpty(productIds)) {
            if (callback != null) {
                callback.onFailure(-1, "product is empty");
            }
        } else {
            mRealThirdApi.getProductDetail(productIds, callback);
        }
    }

    @Override
    public void payIapHuaWei(Activity activity, String orderInfo, PayEneity eneity, ZenriTecPayCallback callback) {
        if (activity != null && !TextUtils.isEmpty(orderInfo)) {
            // The rejection log uses "huawei", although distributePay stores "huaweiiap" as
            // mPayType for this flow. eneity must not be null when activity or orderInfo is
            // missing.
            mRealThirdApi.payIapHuaWei(activity, orderInfo, eneity, callback);
        } else {
            PayRepoLogQueue.addPayRepoLog("huawei", eneity.getProductId(), eneity.getOrderId(), eneity.getQuantity(),
                51, eneity.getLocalPrice(), "activity或者支付信息为空");
            showErrorMsg("支付参数不正确", callback);
        }
    }

    @Override
    public void resumePurchaseForId(String productId, ZenriTecResumePurchaseCallback callback) {
        // An empty product id is answered with resumePurchase(-1, "skuid is empty") without
        // calling RealThirdApi; a null callback is skipped on that branch.
        if (TextUtils.isEmpty(productId)) {
            if (callback != null) {
                callback.resumePurchase(-1, "skuid is empty");
            }
        } else {
            mRealThirdApi.resumePurchaseForId(productId, callback);
        }
    }

    @Override
    public void onHuaWeiResultData(int requestCode, int resultCode, Intent data) {
        mRealThirdApi.onHuaWeiResultData(requestCode, resultCode, data);
    }

    @Override
    public void destoryHuawei() {
        mRealThirdApi.destoryHuawei();
    }

    @Override
    public void loginOppo(Activity activity, String appId, boolean isLogout,
                          ZenriTecCallback zenriTecCallback) {
        // Only the activity is checked here; appId and isLogout are passed through as given.
        if (null == activity) {
            showErrorMsg("参数不能为空", zenriTecCallback);
        } else {
            mRealThirdApi.loginOppo(activity, appId, isLogout, zenriTecCallback);
        }
    }

    @Override
    public void payOppo(Activity activity, String appid, String orderInfo, PayEneity eneity, ZenriTecPayCallback callback) {
        // The app channel must be "oppo" before the arguments are even looked at. In both
        // rejection branches eneity is read for the log and must not be null. distributePay calls
        // this with an empty appid.
        if (!"oppo".equals(Global.APPCHANNEL)) {
            PayRepoLogQueue.addPayRepoLog("oppo", eneity.getProductId(), eneity.getOrderId(), eneity.getQuantity(),
                51, eneity.getLocalPrice(), "非Oppo渠道调用");
            showErrorMsg("渠道非Oppo", callback);
            return;
        }
        if (activity != null && !TextUtils.isEmpty(orderInfo)) {
            mRealThirdApi.payOppo(activity, appid, orderInfo, eneity, callback);
        } else {
            PayRepoLogQueue.addPayRepoLog("oppo", eneity.getProductId(), eneity.getOrderId(), eneity.getQuantity(),
                51, eneity.getLocalPrice(), "activity或者支付信息为空");
            showErrorMsg("支付参数不正确", callback);
        }
    }

    @Override
    public void registerWithOppo(String uid, String appId, ZenriTecCallback zenriTecCallback) {
        // Both uid and appId must be non-empty before RealThirdApi.registerWithOppo is called.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(appId)) {
            showErrorMsg("参数不能为空", zenriTecCallback);
        } else {
            mRealThirdApi.registerWithOppo(uid, appId, zenriTecCallback);
        }
    }

    @Override
    public boolean initOppo(Application application) {
        return mRealThirdApi.initOppo(application);
    }

    @Override
    public void destoryOppo(Activity activity, OppoExitInterface oppoExitInterface) {
        // A null activity or exit listener ends the call with no action at all. Outside the "oppo"
        // channel, exitApp is called straight away without RealThirdApi, so callers can use this
        // one method on every build.
        if (activity == null || oppoExitInterface == null) {
            return;
        }
        if ("oppo".equals(Global.APPCHANNEL)) {
            mRealThirdApi.destoryOppo(activity, oppoExitInterface);
        } else {
            oppoExitInterface.exitApp();
        }
    }

    @Override
    public void loginQQ(Activity activity, String appid, String appSecret,
                        boolean isNeedUserInfo, boolean isNeedFriendInfo, ZenriTecCallback zenriTecCallback) {
        // Only activity and appid are checked; appSecret may be empty. tencentIapDistribute calls
        // this with the QQ appid and secret from AccountHelp and with both info flags false.
        if (activity == null || TextUtils.isEmpty(appid)) {
            showErrorMsg("初始化参数不正确", zenriTecCallback);
        } else {
            mRealThirdApi.loginQQ(activity, appid, appSecret, isNeedUserInfo, isNeedFriendInfo, zenriTecCallback);
        }
    }

    @Override
    public void payTencent(Activity activity, final String payType, String orderInfo, final PayEneity eneity,
                           ZenriTecPayCallback callback) {
        // The only pay method here that accepts a null eneity, logging empty strings for its
        // fields in that case. It also needs a non-empty payType, which tencentCreateOrder
        // supplies as "myapp", "openwx" or "openqq". The activity is not checked.
        if (!TextUtils.isEmpty(orderInfo) && !TextUtils.isEmpty(payType) && eneity != null) {
            mRealThirdApi.payTencent(activity, payType, orderInfo, eneity, callback);
        } else {
            PayRepoLogQueue.addPayRepoLog(payType,
                (eneity == null) ? "" : eneity.getProductId(),
                (eneity == null) ? "" : eneity.getOrderId(),
                (eneity == null) ? "" : eneity.getQuantity(),
                51, (eneity == null) ? "" : eneity.getLocalPrice(), "支付信息为空");
            showErrorMsg("支付参数不正确", callback);
        }
    }

    @Override
    public void onQQResultData(int requestCode, int resultCode, Intent data) {
        mRealThirdApi.onQQResultData(requestCode, resultCode, data);
    }

    @Override
    public void payQRcodeWx(Activity activity, String appid, String orderInfo, PayEneity eneity,
                            ZenriTecPayCallback callback) {
        // The rejection log uses pay type "wxqr", the channel name distributePay routes here.
        // eneity must not be null on that branch.
        if (activity != null && !TextUtils.isEmpty(orderInfo)) {
            mRealThirdApi.payQRcodeWx(activity, appid, orderInfo, eneity, callback);
        } else {
            PayRepoLogQueue.addPayRepoLog("wxqr", eneity.getProductId(), eneity.getOrderId(), eneity.getQuantity(),
                51, eneity.getLocalPrice(), "activity或者支付信息为空");
            showErrorMsg("支付参数不正确", callback);
        }
    }

    @Override
    public void cancelWXQrcodeLogin() {
        mRealThirdApi.cancelWXQrcodeLogin();
    }


    @Override
    public void loginWXWithQRCode(String appid, boolean isNeedUserInfo, boolean isNeedFriendInfo,
                                  IHCreateQRCodeCallback qrCodeCallback, ZenriTecCallback zenriTecCallback) {
        // No argument checks are made; appid, both flags and both callbacks go to RealThirdApi as
        // given.
        mRealThirdApi.loginWXWithQRCode(appid, isNeedUserInfo, isNeedFriendInfo, qrCodeCallback, zenriTecCallback);
    }

    @Override
    public void loginFacebook(Activity activity, String appid, String appSecret, boolean isNeedUserInfo,
                              boolean isNeedFriendInfo, ZenriTecCallback zenriTecCallback) {
        // A call that Utils.isFastDoubleClick flags returns without calling either callback, so
        // the caller gets no answer for that tap.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        if (activity == null || TextUtils.isEmpty(appid)) {
            showErrorMsg("初始化参数不正确", zenriTecCallback);
        } else {
            mRealThirdApi.loginFacebook(activity, appid, appSecret, isNeedUserInfo, isNeedFriendInfo, zenriTecCallback);
        }
    }

    @Override
    public void onFBResultData(int requestCode, int resultCode, Intent data) {
        mRealThirdApi.onFBResultData(requestCode, resultCode, data);
    }

    @Override
    public void loginTwitter(Activity activity, String appid, String appSecret, boolean isNeedUserInfo,
                             ZenriTecCallback zenriTecCallback) {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        // Unlike loginFacebook, an empty appSecret is rejected here as well as a null activity or
        // empty appid.
        if (activity == null || TextUtils.isEmpty(appid) || TextUtils.isEmpty(appSecret)) {
            showErrorMsg("初始化参数不正确", zenriTecCallback);
        } else {
            mRealThirdApi.loginTwitter(activity, appid, appSecret, isNeedUserInfo, zenriTecCallback);
        }
    }

    @Override
    public void onTwitterResultData(int requestCode, int resultCode, Intent data) {
        mRealThirdApi.onTwitterResultData(requestCode, resultCode, data);
    }

    @Override
    public void loginVivo(Activity activity, String appid, boolean isNeedUserInfo,
                          ZenriTecCallback zenriTecCallback) {
        // The checks run in a fixed order, activity, then app channel "vivo", then
        // Utils.isVivoPhone, and the first one that fails chooses the error message.
        if (activity == null) {
            showErrorMsg("参数不能为空", zenriTecCallback);
        } else if (!"vivo".equals(Global.APPCHANNEL)) {
            showErrorMsg("渠道非Vivo", zenriTecCallback);
        } else if (!Utils.isVivoPhone()) {
            showErrorMsg("此手机非Vivo手机", zenriTecCallback);
        } else {
            mRealThirdApi.loginVivo(activity, appid, isNeedUserInfo, zenriTecCallback);
        }
    }

    @Override
    public void payVivo(Activity activity, final String vivoId, String orderInfo, PayEneity eneity,
                        ZenriTecPayCallback callback) {
        // The channel and phone checks run before the argument check, and each rejection writes
        // its own log message with code 51. eneity is read in all three rejection branches and
        // must not be null. distributePay passes the Vivo id from AccountHelp as vivoId.
        if (!"vivo".equals(Global.APPCHANNEL)) {
            PayRepoLogQueue.addPayRepoLog("vivo", eneity.getProductId(), eneity.getOrderId(), eneity.getQuantity(),
                51, eneity.getLocalPrice(), "非vivo渠道调用");
            showErrorMsg("渠道非Vivo", callback);
        } else if (!Utils.isVivoPhone()) {
            PayRepoLogQueue.addPayRepoLog("vivo", eneity.getProductId(), eneity.getOrderId(), eneity.getQuantity(),
                51, eneity.getLocalPrice(), "非vivo手机调用");
            showErrorMsg("此手机非Vivo手机", callback);
        } else {
            if (activity != null && !TextUtils.isEmpty(orderInfo)) {
                mRealThirdApi.payVivo(activity, vivoId, orderInfo, eneity, callback);
            } else {
                PayRepoLogQueue.addPayRepoLog("vivo", eneity.getProductId(), eneity.getOrderId(), eneity.getQuantity(),
                    51, eneity.getLocalPrice(), "activity或者支付信息为空");
                showErrorMsg("支付参数不正确", callback);
            }
        }
    }

    @Override
    public void registerWithVivo(String uid, String appId, ZenriTecCallback zenriTecCallback) {
        // Both uid and appId must be non-empty before RealThirdApi.registerWithVivo is called.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(appId)) {
            showErrorMsg("参数不能为空", zenriTecCallback);
        } else {
            mRealThirdApi.registerWithVivo(uid, appId, zenriTecCallback);
        }
    }

    @Override
    public boolean initVivo(Application application) {
        // On a phone that Utils.isVivoPhone rejects, false is returned and RealThirdApi.initVivo
        // is never called.
        if (!Utils.isVivoPhone()) {
            return false;
        }
        return mRealThirdApi.initVivo(application);
    }

    @Override
    public void destoryVivo() {
        mRealThirdApi.destoryVivo();
    }

    @Override
    public void loginWX(Activity activity, String appid, String appSecret, boolean isNeedUserInfo,
                        boolean isNeedFriendInfo, ZenriTecCallback zenriTecCallback) {
        // Only activity and appid are checked; appSecret may be empty. tencentIapDistribute calls
        // this for the "openwx" channel with the WeChat appid and secret from AccountHelp.
        if (activity == null || TextUtils.isEmpty(appid)) {
            showErrorMsg("初始化参数不正确", zenriTecCallback);
        } else {
            mRealThirdApi.loginWX(activity, appid, appSecret, isNeedUserInfo, isNeedFriendInfo, zenriTecCallback);
        }
    }

    @Override
    public void payWX(Activity activity, String appid, String appSecret, String orderInfo,
                      PayEneity eneity, ZenriTecPayCallback callback) {
        // The rejection log uses pay type "weixin", matching the distributePay channel that routes
        // here. eneity must not be null on that branch.
        if (activity != null && !TextUtils.isEmpty(orderInfo)) {
            mRealThirdApi.payWX(activity, appid, appSecret, orderInfo, eneity, callback);
        } else {
            PayRepoLogQueue.addPayRepoLog("weixin", eneity.getProductId(), eneity.getOrderId(), eneity.getQuantity(),
                51, eneity.getLocalPrice(), "activity或者支付信息为空");
            showErrorMsg("支付参数不正确", callback);
        }
    }

    @Override
    public void payAliPay(Activity activity, String appid, String appSecret, String orderInfo,
                          PayEneity eneity, ZenriTecPayCallback callback) {
        // distributePay calls this with "" for appid and appSecret, so only activity and orderInfo
        // are required here.
        if (activity != null && !TextUtils.isEmpty(orderInfo)) {
            mRealThirdApi.payAliPay(activity, appid, appSecret, orderInfo, eneity, callback);
        } else {
            PayRepoLogQueue.addPayRepoLog("alipay", eneity.getProductId(), eneity.getOrderId(), eneity.getQuantity(),
                51, eneity.getLocalPrice(), "activity或者支付信息为空");
            showErrorMsg("支付参数不正确", callback);
        }
    }

    @Override
    public void payFlyme(Activity activity, String appid, String orderInfo, PayEneity eneity, ZenriTecPayCallback callback) {
        // The app channel must be "meizu", checked before activity and orderInfo. distributePay
        // calls this with an empty appid. eneity must not be null in either rejection branch.
        if (!"meizu".equals(Global.APPCHANNEL)) {
            PayRepoLogQueue.addPayRepoLog("meizu", eneity.getProductId(), eneity.getOrderId(), eneity.getQuantity(),
                51, eneity.getLocalPrice(), "非魅族渠道调用");
            showErrorMsg("渠道非魅族", callback);
        } else if (activity != null && !TextUtils.isEmpty(orderInfo)) {
            mRealThirdApi.payFlyme(activity, appid, orderInfo, eneity, callback);
        } else {
            PayRepoLogQueue.addPayRepoLog("meizu", eneity.getProductId(), eneity.getOrderId(), eneity.getQuantity(),
                51, eneity.getLocalPrice(), "activity或者支付信息为空");
            showErrorMsg("支付参数不正确", callback);
        }
    }

    @Override
    public void payXiaomiOtt(Activity activity, String orderInfo, PayEneity eneity, ZenriTecPayCallback callback) {
        // Only the app channel "xiaomiott" and a non-empty orderInfo are checked; the activity is
        // passed on as given.
        if (!"xiaomiott".equals(Global.APPCHANNEL)) {
            PayRepoLogQueue.addPayRepoLog("xiaomiott", eneity.getProductId(), eneity.getOrderId(), eneity.getQuantity(),
                51, eneity.getLocalPrice(), "非小米Ott渠道调用");
            showErrorMsg("渠道非小米 ott", callback);
        } else if (TextUtils.isEmpty(orderInfo)) {
            PayRepoLogQueue.addPayRepoLog("xiaomiott", eneity.getProductId(), eneity.getOrderId(), eneity.getQuantity(),
                51, eneity.getLocalPrice(), "支付信息为空");
            showErrorMsg("支付参数不正确", callback);
        } else {
            mRealThirdApi.payXiaomiOtt(activity, orderInfo, eneity, callback);
        }
    }


    @Override
    public void payXiaodu(Activity activity, String orderInfo, PayEneity eneity, ZenriTecPayCallback callback) {
        // The app channel must be "xiaodu", while the log and distributePay use the pay type
        // "baidushow". So a "baidushow" payment succeeds only in a build whose Global.APPCHANNEL
        // is "xiaodu".
        if (!"xiaodu".equals(Global.APPCHANNEL)) {
            PayRepoLogQueue.addPayRepoLog("baidushow", eneity.getProductId(), eneity.getOrderId(), eneity.getQuantity(),
                51, eneity.getLocalPrice(), "非小度渠道调用");
            showErrorMsg("渠道非小度", callback);
        } else if (TextUtils.isEmpty(orderInfo)) {
            PayRepoLogQueue.addPayRepoLog("baidushow", eneity.getProductId(), eneity.getOrderId(), eneity.getQuantity(),
                51, eneity.getLocalPrice(), "支付信息为空");
            showErrorMsg("支付参数不正确", callback);
        } else {
            mRealThirdApi.payXiaodu(activity, orderInfo, eneity, callback);
        }
    }

    @Override
    public void initXiaodu(Context context) {
        mRealThirdApi.initXiaodu(context);
    }

    @Override
    public void getPF(String payType, String openId, String openToken, String payToken, ZenriTecFksCallback callback) {
        // payType, openId and openToken must be non-empty; payToken is not checked, and the
        // Tencent flows pass "" for it except for QQ. On failure result(false, "", "") is
        // delivered at once, which each Tencent flow turns into a 200101 failure.
        if (TextUtils.isEmpty(payType) || TextUtils.isEmpty(openId) || TextUtils.isEmpty(openToken)) {
            L.v("getPF参数为空");
            if (callback != null) {
                callback.result(false, "", "");
            }
        } else {
            mRealThirdApi.getPF(payType, openId, openToken, payToken, callback);
        }
    }

    @Override
    public void openMiniProgram(String userId, String path, String type) {
        // An empty userId ends the call after L.v; path and type are not checked, and no callback
        // exists to report the failure.
        if (TextUtils.isEmpty(userId)) {
            L.v("掉起小程序参数不正确");
        } else {
            mRealThirdApi.openMiniProgram(userId, path, type);
        }
    }

    @Override
    public void isReadyHuaWeiServices(Activity activity, ZenriTecPayReadyCallback readyCallback) {
        // These isReady and init methods are plain delegates with no checks, so a null activity or
        // callback reaches RealThirdApi as given.
        mRealThirdApi.isReadyHuaWeiServices(activity, readyCallback);
    }

    @Override
    public void initHuaWeiAndCheckUpdate(Activity activity) {
        mRealThirdApi.initHuaWeiAndCheckUpdate(activity);
    }

    @Override
    public void isReadyVivoServices(Activity activity, ZenriTecPayReadyCallback readyCallback) {
        mRealThirdApi.isReadyVivoServices(activity, readyCallback);
    }

    @Override
    public void isReadyFlymeServices(Activity activity, ZenriTecPayReadyCallback readyCallback) {
        mRealThirdApi.isReadyFlymeServices(activity, readyCallback);
    }

    @Override
    public void destoryFlyme() {
        mRealThirdApi.destoryFlyme();
    }

    @Override
    public void isReadyOppoServices(Activity activity, ZenriTecPayReadyCallback readyCallback) {
        mRealThirdApi.isReadyOppoServices(activity, readyCallback);
    }

    @Override
    public void isReadyXiaoduServices(Activity activity, ZenriTecPayReadyCallback readyCallback) {
        mRealThirdApi.isReadyXiaoduServices(activity, readyCallback);
    }

    @Override
    public void isReadyXiaomiOttServices(Activity activity, ZenriTecPayReadyCallback readyCallback) {
        mRealThirdApi.isReadyXiaomiOttServices(activity, readyCallback);
    }

    /**
     * Only a TextImageShareTw with text or an image uri is passed on. The failure paths here call
     * zenriTecCallback directly, so it must not be null. A fast repeated call returns without a
     * callback.
     */
    @Override
    public void shareTwitter(Activity activity, String appid, String appSecret, BaseShare baseShare,
                             ZenriTecCallback zenriTecCallback) {
        // The fast-click check runs before any argument check, so a repeated tap gets no callback
        // even when its arguments are invalid.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        if (activity == null || TextUtils.isEmpty(appid) || TextUtils.isEmpty(appSecret)) {
            showErrorMsg("初始化参数不正确", zenriTecCallback);
        } else {
            // A null share object gets code 200007 with ErrorCode's message for that code; the
            // wrong-type and empty-content cases below reuse 200007 with their own messages.
            if (baseShare == null) {
                FailMessage failMessage = new FailMessage();
                failMessage.setCode(200007);
                failMessage.setMessage(ErrorCode.getErrorMsg(200007));
                zenriTecCallback.onFailure(failMessage);
            } else {
                if (!(baseShare instanceof TextImageShareTw)) {
                    FailMessage failMessage = new FailMessage();
                    failMessage.setCode(200007);
                    failMessage.setMessage("分享构建实例不正确");
                    zenriTecCallback.onFailure(failMessage);
                    return;
                }
                TextImageShareTw textImageShareTw = (TextImageShareTw) baseShare;
                String text = textImageShareTw.getText();
                // Text or an image uri is enough; for example empty text with a non-null image uri
                // passes and reaches RealThirdApi.shareTwitter.
                if (TextUtils.isEmpty(text) && textImageShareTw.getImageUri() == null) {
                    FailMessage failMessage = new FailMessage();
                    failMessage.setCode(200007);
                    failMessage.setMessage("分享内容不能为空");
                    zenriTecCallback.onFailure(failMessage);
                    return;
                }
                mRealThirdApi.shareTwitter(activity, appid, appSecret, baseShare, zenriTecCallback);
            }
        }
    }

    /**
     * Each share type has its own rule. The checks are independent instanceof tests, so an object
     * of a subtype matching several of them must pass all of them. zenriTecCallback is called
     * directly on failure and must not be null.
     */
    @Override
    public void shareQQ(Activity activity, String appid, String appSecret, BaseShare baseShare,
                        ZenriTecCallback zenriTecCallback) {
        // Unlike shareTwitter and shareFacebook, no fast-click check is made here. appSecret may
        // be empty.
        if (activity == null || TextUtils.isEmpty(appid)) {
            showErrorMsg("初始化参数不正确", zenriTecCallback);
        } else {
            if (baseShare == null) {
                FailMessage failMessage = new FailMessage();
                failMessage.setCode(200007);
                failMessage.setMessage(ErrorCode.getErrorMsg(200007));
                zenriTecCallback.onFailure(failMessage);
            } else {
                // Title or target url is enough: an empty title with a target url passes, and both
                // empty fails with code 200006.
                if (baseShare instanceof TextImgShareQQ) {
                    TextImgShareQQ shareQQ = (TextImgShareQQ) baseShare;
                    if (TextUtils.isEmpty(baseShare.getTitle()) && TextUtils.isEmpty(shareQQ.getTargetUrl())) {
                        FailMessage failMessage = new FailMessage();
                        failMessage.setCode(200006);
                        failMessage.setMessage("分享文字和TargetUrl不能为空");
                        zenriTecCallback.onFailure(failMessage);
                        return;
                    }
                }
                // A local image path is required; with an empty path the call fails with 200004
                // before RealThirdApi is reached.
                if (baseShare instanceof ImageShareQQ) {
                    ImageShareQQ shareQQ = (ImageShareQQ) baseShare;
                    if (TextUtils.isEmpty(shareQQ.getLocalImageUrl())) {
                        FailMessage failMessage = new FailMessage();
                        failMessage.setCode(200004);
                        failMessage.setMessage("分享图片本地路径不能为空");
                        zenriTecCallback.onFailure(failMessage);
                        return;
                    }
                }
                // Fails only when title, target url and music url are all empty; any one of them
                // lets the share through.
                if (baseShare instanceof MusicShareQQ) {
                    MusicShareQQ shareQQ = (MusicShareQQ) baseShare;
                    if (TextUtils.isEmpty(baseShare.getTitle()) && TextUtils.isEmpty(shareQQ.getTargetUrl())
                        && TextUtils.isEmpty(shareQQ.getMusicUrl())) {
                        FailMessage failMessage = new FailMessage();
                        failMessage.setCode(200006);
                        failMessage.setMessage("分享音乐路径标题Target链接不能为空");
                        zenriTecCallback.onFailure(failMessage);
                        return;
                    }
                }
                // The app share needs a title; an empty title fails with 200003.
                if (baseShare instanceof AppShareQQ) {
                    if (TextUtils.isEmpty(baseShare.getTitle())) {
                        FailMessage failMessage = new FailMessage();
                        failMessage.setCode(200003);
                        failMessage.setMessage("分享应用标题不能为空");
                        zenriTecCallback.onFailure(failMessage);
                        return;
                    }
                }
                // The same title-or-target-url rule as TextImgShareQQ, failing with 200006 when
                // both are empty.
                if (baseShare instanceof QZoneShareQQ) {
                    QZoneShareQQ shareQQ = (QZoneShareQQ) baseShare;
                    if (TextUtils.isEmpty(baseShare.getTitle()) && TextUtils.isEmpty(shareQQ.getTargetUrl())) {
                        FailMessage failMessage = new FailMessage();
                        failMessage.setCode(200006);
                        failMessage.setMessage("QQ空间分享:标题和TargetUrl不能为空");
                        zenriTecCallback.onFailure(failMessage);
                        return;
                    }
                }
                mRealThirdApi.shareQQ(activity, appid, appSecret, baseShare, zenriTecCallback);
            }
        }
    }

    /**
     * The same layout as shareQQ with WX rules. zenriTecCallback is called directly on failure and
     * must not be null.
     */
    @Override
    public void shareWX(Activity activity, String appid, String appSecret, BaseShare baseShare,
                        ZenriTecCallback zenriTecCallback) {
        // As in shareQQ, no fast-click check is made and appSecret is not checked; the share is
        // validated only when activity and appid pass.
        if (activity == null || TextUtils.isEmpty(appid)) {
            showErrorMsg("初始化参数不正确", zenriTecCallback);
        } else {
            if (baseShare == null) {
                FailMessage failMessage = new FailMessage();
                failMessage.setCode(200007);
                failMessage.setMessage(ErrorCode.getErrorMsg(200007));
                zenriTecCallback.onFailure(failMessage);
            } else {
                if (baseShare instanceof TextShareWx) {
                    TextShareWx textShareWx = (TextShareWx) baseShare;
                    if (TextUtils.isEmpty(textShareWx.getText())) {
                        FailMessage failMessage = new FailMessage();
                        failMessage.setCode(200003);
                        failMessage.setMessage("分享文字不能为空");
                        zenriTecCallback.onFailure(failMessage);
                        return;
                    }
                }
                if (baseShare instanceof ImageShareWx) {
                    ImageShareWx imageShareWx = (ImageShareWx) baseShare;
                    // Either a bitmap or a path is enough; only when the bitmap is null and the
                    // path is empty does the share fail with 200004.
                    if (imageShareWx.getBitmap() == null && TextUtils.isEmpty(imageShareWx.getPath())) {
                        FailMessage failMessage = new FailMessage();
                        failMessage.setCode(200004);
                        failMessage.setMessage("分享图片或者路径不能为空");
                        zenriTecCallback.onFailure(failMessage);
                        return;
                    }
                }
                // A link share needs a non-empty url and fails with 200005 otherwise, the only use
                // of that code here.
                if (baseShare instanceof LinkShareWx) {
                    LinkShareWx linkShareWx = (LinkShareWx) baseShare;
                    if (TextUtils.isEmpty(linkShareWx.getUrl())) {
                        FailMessage failMessage = new FailMessage();
                        failMessage.setCode(200005);
                        failMessage.setMessage("分享链接不能为空");
                        zenriTecCallback.onFailure(failMessage);
                        return;
                    }
                }
                if (baseShare instanceof MusicShareWx) {
                    MusicShareWx musicShareWx = (MusicShareWx) baseShare;
                    // The url or the low-band url is enough. Music and video share the rule and
                    // the code 200006, but with separate messages.
                    if (TextUtils.isEmpty(musicShareWx.getUrl()) && TextUtils.isEmpty(musicShareWx.getLowBanUrl())) {
                        FailMessage failMessage = new FailMessage();
                        failMessage.setCode(200006);
                        failMessage.setMessage("分享音乐链接或者专辑链接不能为空");
                        zenriTecCallback.onFailure(failMessage);
                        return;
                    }
                }
                if (baseShare instanceof VideoShareWx) {
                    VideoShareWx videoShareWx = (VideoShareWx) baseShare;
                    if (TextUtils.isEmpty(videoShareWx.getUrl()) && TextUtils.isEmpty(videoShareWx.getLowBanUrl())) {
                        FailMessage failMessage = new FailMessage();
                        failMessage.setCode(200006);
                        failMessage.setMessage("分享视频链接或者专辑链接不能为空");
                        zenriTecCallback.onFailure(failMessage);
                        return;
                    }
                }
                if (baseShare instanceof MiniProgramShareWx) {
                    MiniProgramShareWx miniProgramWx = (MiniProgramShareWx) baseShare;
                    // A mini-program share needs a user name; other mini-program fields are not
                    // checked here.
                    if (TextUtils.isEmpty(miniProgramWx.getUserName())) {
                        FailMessage failMessage = new FailMessage();
                        failMessage.setCode(200006);
                        failMessage.setMessage("分享小程序参数不能为空");
                        zenriTecCallback.onFailure(failMessage);
                        return;
                    }
                }
                mRealThirdApi.shareWX(activity, appid, appSecret, baseShare, zenriTecCallback);
            }
        }
    }

    @Override
    public String testGooglePrint(String value) {
        // A plain delegate; the value and the returned string pass through unchanged.
        return mRealThirdApi.testGooglePrint(value);
    }

    /**
     * A fast repeated call returns without a callback. zenriTecCallback is called directly on
     * validation failure and must not be null.
     */
    @Override
    public void shareFacebook(Activity activity, String appid, String appSecret, BaseShare baseShare,
                              ZenriTecCallback zenriTecCallback) {
        // A repeated tap flagged by Utils.isFastDoubleClick returns before any checks and without
        // any callback.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        if (activity == null || TextUtils.isEmpty(appid)) {
            showErrorMsg("初始化参数不正确", zenriTecCallback);
        } else {
            if (baseShare == null) {
                FailMessage failMessage = new FailMessage();
                failMessage.setCode(200007);
                failMessage.setMessage(ErrorCode.getErrorMsg(200007));
                zenriTecCallback.onFailure(failMessage);
            } else {
                if (baseShare instanceof LinkShareFb) {
                    LinkShareFb linkShareFb = (LinkShareFb) baseShare;
                    // A link share needs a non-empty url; empty fails with 200006.
                    if (TextUtils.isEmpty(linkShareFb.getUrl())) {
                        FailMessage failMessage = new FailMessage();
                        failMessage.setCode(200006);
                        failMessage.setMessage("分享Url不能为空");
                        zenriTecCallback.onFailure(failMessage);
                        return;
                    }
                }
                if (baseShare instanceof ImageShareFb) {
                    ImageShareFb imageShareFb = (ImageShareFb) baseShare;
                    // getBitmapList and getUris must both return non-null lists, since size is
                    // called on each. The share fails with 200004 only when both lists are empty,
                    // so one bitmap or one uri is enough.
                    if (imageShareFb.getBitmapList().size() <= 0 && imageShareFb.getUris().size() <= 0) {
                        FailMessage failMessage = new FailMessage();
                        failMessage.setCode(200004);
                        failMessage.setMessage("分享图片不能为空");
                        zenriTecCallback.onFailure(failMessage);
                        return;
                    }
                }
                if (baseShare instanceof VideoShareFb) {
                    VideoShareFb videoShareFb = (VideoShareFb) baseShare;
                    // A video share needs a non-null local video uri; null fails with 200004.
                    if (videoShareFb.getLocalVideoUri() == null) {
                        FailMessage failMessage = new FailMessage();
                        failMessage.setCode(200004);
                        failMessage.setMessage("分享视频uri不能为空");
                        zenriTecCallback.onFailure(failMessage);
                        return;
                    }
                }
                mRealThirdApi.shareFacebook(activity, appid, appSecret, baseShare, zenriTecCallback);
            }
        }
    }

    @Override
    public void setApplicationFBId(String applicationId) {
        // A plain delegate; the id is not checked for emptiness.
        mRealThirdApi.setApplicationFBId(applicationId);
    }

    /**
     * Returns null when a distributePay may go ahead, otherwise the message to show the caller.
     * Each outcome is logged, so a rejected payment leaves a code 11 entry with the reason.
     */
    private String checkParamsForPrepareOrder(Activity activity, @IHPayType.Channel String payType, PayEneity payEneity) {
        // Null activity or entity is logged with only the pay type, since no entity fields can be
        // read.
        if (activity == null || payEneity == null) {
            PayRepoLogQueue.addPayRepoLog(payType, "", "", "",
                11, "", "PayEneity或者activity为null");
            return "PayEneity或者activity为null";
        }
        // The four flags are read in a mixed sense: isNotEmpty and isNotEmptyOrderId are true when
        // present, while isNotEmptyPrice and isNotEmptyType start out true when the price or type
        // is empty. The price flag is rewritten on the next step.
        boolean isNotEmpty = !payEneity.isEmpty();
        boolean isNotEmptyOrderId = !TextUtils.isEmpty(payEneity.getOrderId());
        boolean isNotEmptyPrice = TextUtils.isEmpty(payEneity.getLocalPrice());
        boolean isNotEmptyType = TextUtils.isEmpty(payType);
        //谷歌支付内购 price可以为空
        if (isNotEmptyPrice && (!payType.equals("iab") && !payType.equals("huaweiiap"))) {
            isNotEmptyPrice = false;
        } else {
            isNotEmptyPrice = true;
        }
        // Rejects when the entity reports empty, the order id is empty, the price rule fails, or
        // the type is empty. The log blanks each failed field but always includes the quantity.
        if (!isNotEmpty || !isNotEmptyOrderId || !isNotEmptyPrice || isNotEmptyType) {
            PayRepoLogQueue.addPayRepoLog((isNotEmptyType) ? "" : payType, (isNotEmpty) ? payEneity.getProductId() : "",
                (isNotEmptyOrderId) ? payEneity.getOrderId() : "",
                payEneity.getQuantity(),
                11, (isNotEmptyPrice) ? payEneity.getLocalPrice() : "", "参数不完整");
            return "请检查所传入的参数是否完整";
        }
        // Logged with code 10 before the login check, so a call from a logged-out user leaves a
        // code 10 entry followed by a code 11 one.
        PayRepoLogQueue.addPayRepoLog(payType, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
            10, payEneity.getLocalPrice(), "支付ready");
        if (!AccountHelp.getInstance().isLogin()) {
            PayRepoLogQueue.addPayRepoLog(payType, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                11, payEneity.getLocalPrice(), "当前用户未登陆");
            return "当前用户没有登陆";
        }
        return null;
    }

    /**
     * Single entry point for ordered payments. Every failure before the platform pay call reaches
     * zenriTecPayCallback, or showErrorMsg when validation fails.
     */
    public void distributePay(Activity activity, @IHPayType.Channel String channel,
                              PayEneity payEneity, ZenriTecPayCallback zenriTecPayCallback) {
        // A failed check answers the caller through showErrorMsg and returns before the fields are
        // touched, so a flow already in progress keeps its callback and entity.
        String errorStr = checkParamsForPrepareOrder(activity, channel, payEneity);
        if (!TextUtils.isEmpty(errorStr)) {
            showErrorMsg(errorStr, zenriTecPayCallback);
            return;
        }
        // From here on the caller's callback, the entity and the channel sit in the fields,
        // replacing any earlier flow's values. A passed check guarantees a non-empty channel, so
        // the equals calls below are safe.
        this.zenriTecPayCallback = zenriTecPayCallback;
        mPayEneity = null;
        mPayEneity = payEneity;
        mPayType = channel;
        // "iab" and "huaweiiap" first look up the SKU to fill the entity; the three Tencent
        // channels log in and fetch pf values first; every other channel pre-orders at once and is
        // dispatched by name in onSuccess.
        if (channel.equals("iab")) {
            googleDistribute(activity, channel, payEneity);
        } else if (channel.equals("huaweiiap")) {
            huaweiIapDistribute(activity, channel, payEneity);
        } else if (channel.equals("myapp") || channel.equals("openwx") || channel.equals("openqq")) {
            tencentIapDistribute(activity, channel, payEneity);
        } else {
            // Code 20 marks the start of the pre-order here and in the other routes; code 30 is
            // logged when it returns a non-empty result and code 31 on its failures.
            PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                20, payEneity.getLocalPrice(), "开始预创建订单");
            createOrderTask = new PrepareOrderTask(channel, payEneity, new INativeCallback() {
                @Override
                public void onFailure(FailMessage message) {
                    PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                        31, payEneity.getLocalPrice(), message.getMessage());
                    // ProxyThirdApi.this is needed because the parameter zenriTecPayCallback shadows
                    // the field. The bare name would capture the caller's callback directly, and
                    // the field reset below would no longer stop a second notification.
                    if (ProxyThirdApi.this.zenriTecPayCallback != null) {
                        ProxyThirdApi.this.zenriTecPayCallback.onFailure(message);
                    }
                    ProxyThirdApi.this.zenriTecPayCallback = null;
                    createOrderTask = null;
                    mPayEneity = null;
                    mPayType = "";
                }

                @Override
                public void onSuccess(HttpTask task) {
                    // The result is read from the createOrderTask field. If the field is null when
                    // this runs, the callback does nothing, neither dispatching nor notifying the
                    // caller.
                    if (createOrderTask != null) {
                        String orderInfo = createOrderTask.getResult();
                        if (!TextUtils.isEmpty(orderInfo)) {
                            PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                                30, payEneity.getLocalPrice(), "");
                            // Each known channel calls this class's own pay method, so that
                            // method's checks still apply, with payCallback standing in for the
                            // caller. For example "alipay" calls payAliPay(activity, "", "",
                            // orderInfo, payEneity, payCallback), and "baidushow" calls payXiaodu,
                            // which also requires the app channel "xiaodu".
                            if (channel.equals("weixin")) {
                                PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                                    50, payEneity.getLocalPrice(), "微信");
                                payWX(activity, AccountHelp.getInstance().getWxAppid(),
                                    AccountHelp.getInstance().getWxSecret(),
                                    orderInfo, payEneity, payCallback);
                            } else if (channel.equals("alipay")) {
                                PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                                    50, payEneity.getLocalPrice(), "支付宝");
                                payAliPay(activity, "", "", orderInfo, payEneity, payCallback);
                            } else if (channel.equals("huawei")) {
                                PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                                    50, payEneity.getLocalPrice(), "华为");
                                payHuaWei(activity, "", orderInfo, payEneity, payCallback);
                            } else if (channel.equals("wxqr")) {
                                payQRcodeWx(activity, AccountHelp.getInstance().getWxAppid(), orderInfo, payEneity, payCallback);
                            } else if (channel.equals("vivo")) {
                                PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                                    50, payEneity.getLocalPrice(), "Vivo");
                                payVivo(activity, AccountHelp.getInstance().getVivoId(), orderInfo, payEneity, payCallback);
                            } else if (channel.equals("oppo")) {
                                PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                                    50, payEneity.getLocalPrice(), "Oppo");
                                payOppo(activity, "", orderInfo, payEneity, payCallback);
                            } else if (channel.equals("meizu")) {
                                PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                                    50, payEneity.getLocalPrice(), "meizu");
                                payFlyme(activity, "", orderInfo, payEneity, payCallback);
                            } else if (channel.equals("xiaomiott")) {
                                PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                                    50, payEneity.getLocalPrice(), "小米ott");
                                payXiaomiOtt(activity, orderInfo, payEneity, payCallback);
                            } else if (channel.equals("baidushow")) {
                                PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                                    50, payEneity.getLocalPrice(), "小度");
                                payXiaodu(activity, orderInfo, payEneity, payCallback);
                            } else {
                                // A channel that passed validation but has no branch here is
                                // logged with code 31 and reported to the stored callback with
                                // 200002.
                                PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                                    31, payEneity.getLocalPrice(), "支付渠道不支持");
                                if (ProxyThirdApi.this.zenriTecPayCallback != null) {
                                    FailMessage message = new FailMessage();
                                    message.setCode(200002);
                                    message.setMessage("暂未开通此渠道支付");
                                    ProxyThirdApi.this.zenriTecPayCallback.onFailure(message);
                                }
                            }
                        } else {
                            // An empty pre-order result is reported with 200102, after which the
                            // fields are cleared so no later event reaches the caller.
                            PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                                31, payEneity.getLocalPrice(), "预创建订单信息为空");
                            if (ProxyThirdApi.this.zenriTecPayCallback != null) {
                                FailMessage message = new FailMessage();
                                message.setCode(200102);
                                message.setMessage("预下单返回参数为空,请稍后重试");
                                ProxyThirdApi.this.zenriTecPayCallback.onFailure(message);
                            }
                            ProxyThirdApi.this.zenriTecPayCallback = null;
                            mPayEneity = null;
                            mPayType = "";
                        }
                        // orderInfo has already been handed to the pay method, so the task
                        // reference can be dropped. payCallback does not rely on it.
                        createOrderTask = null;
                    }
                }
            });
            // createOrderTask is assigned before executeAsy, so onSuccess always finds this task
            // in the field unless another flow has replaced it.
            createOrderTask.executeAsy();
        }
    }

    /**
     * The Disposable returned by subscribe is not kept, so this chain cannot be cancelled from
     * here; it runs until the lookup and its callbacks end.
     */
    @SuppressLint("CheckResult")
    private void googleDistribute(final Activity activity, final @IHPayType.Channel String channel, final PayEneity payEneity) {
        PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
            12, payEneity.getLocalPrice(), "");
        // querySkuDetails runs on an io thread and the result is handled on the Android main
        // thread, so the SKU lookup never blocks the caller of distributePay.
        Observable.create(new ObservableOnSubscribe<List<SkuDetails>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SkuDetails>> emitter) throws Exception {
                List<String> skuList = new ArrayList<>();
                skuList.add(payEneity.getProductId());
                // In RxJava 2, Observable.create turns onNext(null) into onError with a
                // NullPointerException, so a null list from querySkuDetails ends in the Throwable
                // consumer below rather than the empty-list branch.
                emitter.onNext(querySkuDetails(skuList));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<SkuDetails>>() {
            @SuppressLint("WrongConstant")
            @Override
            public void accept(List<SkuDetails> skuDetailsList) throws Exception {
                // Only the first element is used, since one product id was asked for; an empty
                // list or a null first element is treated as SKU not found.
                if (!Utils.isEmpty(skuDetailsList) && skuDetailsList.get(0) != null) {
                    PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                        14, payEneity.getLocalPrice(), "去google 查询sku详情成功");
                    // The caller's entity is changed in place. mPayEneity points to the same
                    // object, so payCallback later logs these values. The price is the SKU's penny
                    // amount as text, so a value of 600 becomes "600", and the quantity is forced
                    // to 1.
                    payEneity.setProductId(skuDetailsList.get(0).getSku());
                    payEneity.setQuantity(1);
                    payEneity.setLocalPrice("" + skuDetailsList.get(0).getLocalPricePenny());
                    payEneity.setProductName(skuDetailsList.get(0).getTitle());
                    payEneity.setProductDesc(skuDetailsList.get(0).getDescription());
                    payEneity.setCurrency(skuDetailsList.get(0).getPriceCurrencyCode());
                    // The country comes from the device's default Locale, such as "US", not from
                    // the SKU, unlike the Huawei flow, which takes it from the SKU details.
                    payEneity.setCountry(Locale.getDefault().getCountry());
                    PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                        20, payEneity.getLocalPrice(), "开始预创建订单", payEneity.getCountry(), payEneity.getCurrency());
                    // Unlike the PrepareOrderTask routes, the result is read from the task
                    // parameter, so the task object is not stored in any field.
                    new GooglePrepareOrderTask(channel, payEneity, new INativeCallback() {
                        @Override
                        public void onFailure(FailMessage message) {
                            PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                                31, payEneity.getLocalPrice(), message.getMessage(), payEneity.getCountry(), payEneity.getCurrency());
                            if (zenriTecPayCallback != null) {
                                zenriTecPayCallback.onFailure(message);
                            }
                            zenriTecPayCallback = null;
                            mPayEneity = null;
                            mPayType = "";
                        }

                        @Override
                        public void onSuccess(HttpTask task) {
                            String orderId = ((GooglePrepareOrderTask) task).getResult();
                            if (!TextUtils.isEmpty(orderId)) {
                                PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                                    30, payEneity.getLocalPrice(), "", payEneity.getCountry(), payEneity.getCurrency());
                                // googleDistribute is only called for "iab", so this check always
                                // holds and the order id always goes to payGoogle.
                                if (channel.equals("iab")) {
                                    PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                                        50, payEneity.getLocalPrice(), "google", payEneity.getCountry(), payEneity.getCurrency());
                                    // The order id becomes payGoogle's orderInfo, and payGoogle
                                    // still demands the app channel "google". A purchase outside
                                    // that build is therefore rejected only after both the SKU
                                    // lookup and the pre-order have run.
                                    payGoogle(activity, orderId, payEneity, payCallback);
                                }
                            } else {
                                PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                                    31, payEneity.getLocalPrice(), "预创建订单信息为空", payEneity.getCountry(), payEneity.getCurrency());
                                if (zenriTecPayCallback != null) {
                                    FailMessage message = new FailMessage();
                                    message.setCode(200102);
                                    message.setMessage("预下单返回参数为空,请稍后重试");
                                    zenriTecPayCallback.onFailure(message);
                                }
                                zenriTecPayCallback = null;
                                mPayEneity = null;
                                mPayType = "";
                            }
                        }
                    }).executeAsy();
                } else {
                    // A missing SKU is reported with 400001 and ErrorCode's message for it, and no
                    // pre-order is attempted.
                    PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                        13, payEneity.getLocalPrice(), "去google 查询sku详情为空");
                    if (zenriTecPayCallback != null) {
                        FailMessage message = new FailMessage();
                        message.setCode(400001);
                        message.setMessage(ErrorCode.getErrorMsg(400001));
                        zenriTecPayCallback.onFailure(message);
                    }
                    zenriTecPayCallback = null;
                    mPayEneity = null;
                    mPayType = "";
                }
            }
        }, new Consumer<Throwable>() {
            // In RxJava 2 this consumer also gets exceptions thrown inside the success consumer
            // above, not only errors from the io-thread lookup. The FailMessage sent to the caller
            // carries only a message and no code.
            @Override
            public void accept(Throwable throwable) throws Exception {
                PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                    31, payEneity.getLocalPrice(), "预创建订单异常:" + throwable.toString());
                if (zenriTecPayCallback != null) {
                    FailMessage message = new FailMessage();
                    message.setMessage("预创建订单异常:" + throwable.toString());
                    zenriTecPayCallback.onFailure(message);
                }
                zenriTecPayCallback = null;
                mPayEneity = null;
                mPayType = "";
            }
        });
    }

    /**
     * Same shape as googleDistribute, but the SKU query goes through getProductDetail with its own
     * callback instead of an Rx chain, and the pre-order uses PrepareOrderTask kept in
     * createOrderTask.
     */
    @SuppressLint("CheckResult")
    private void huaweiIapDistribute(final Activity activity, final @IHPayType.Channel String channel,
                                     final PayEneity payEneity) {
        PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
            12, payEneity.getLocalPrice(), "");
        List<String> skuIds = new ArrayList<>();
        skuIds.add(payEneity.getProductId());
        // A one-element list always passes getProductDetail's empty check, so the query always
        // reaches RealThirdApi.
        getProductDetail(skuIds, new ZenriTecHWRequestsCallback() {
            @Override
            public void onSuccess(List<SkuDetails> skuDetailsList, List<HwProductFailMsg> failMsgs) {
                if (!Utils.isEmpty(skuDetailsList) && skuDetailsList.get(0) != null) {
                    PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                        14, payEneity.getLocalPrice(), "去华为 查询sku详情成功");
                    // The entity is rewritten from the SKU as in the Google flow, except that the
                    // country comes from the SKU details rather than the device locale.
                    payEneity.setProductId(skuDetailsList.get(0).getSku());
                    payEneity.setQuantity(1);
                    payEneity.setLocalPrice("" + skuDetailsList.get(0).getLocalPricePenny());
                    payEneity.setProductName(skuDetailsList.get(0).getTitle());
                    payEneity.setProductDesc(skuDetailsList.get(0).getDescription());
                    payEneity.setCurrency(skuDetailsList.get(0).getPriceCurrencyCode());
                    payEneity.setCountry(skuDetailsList.get(0).getCountry());
                    PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                        20, payEneity.getLocalPrice(), "开始预创建订单", payEneity.getCountry(), payEneity.getCurrency());
                    // The callbacks read and clear createOrderTask, so a distributePay started for
                    // another channel before this answers would replace the task whose result is
                    // read.
                    createOrderTask = new PrepareOrderTask(channel, payEneity, new INativeCallback() {
                        @Override
                        public void onFailure(FailMessage message) {
                            PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                                31, payEneity.getLocalPrice(), message.getMessage(), payEneity.getCountry(), payEneity.getCurrency());
                            if (zenriTecPayCallback != null) {
                                zenriTecPayCallback.onFailure(message);
                            }
                            zenriTecPayCallback = null;
                            createOrderTask = null;
                            mPayEneity = null;
                            mPayType = "";
                        }

                        @Override
                        public void onSuccess(HttpTask task) {
                            if (createOrderTask != null) {
                                String orderInfo = createOrderTask.getResult();
                                if (!TextUtils.isEmpty(orderInfo)) {
                                    PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                                        30, payEneity.getLocalPrice(), "", payEneity.getCountry(), payEneity.getCurrency());
                                    // The channel here is always "huaweiiap", so a non-empty
                                    // pre-order result always goes to payIapHuaWei with
                                    // payCallback.
                                    if (channel.equals("huaweiiap")) {
                                        PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                                            50, payEneity.getLocalPrice(), "huawei iap", payEneity.getCountry(), payEneity.getCurrency());
                                        payIapHuaWei(activity, orderInfo, payEneity, payCallback);
                                    }
                                } else {
                                    PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                                        31, payEneity.getLocalPrice(), "预创建订单信息为空", payEneity.getCountry(), payEneity.getCurrency());
                                    if (zenriTecPayCallback != null) {
                                        FailMessage message = new FailMessage();
                                        message.setCode(200102);
                                        message.setMessage("预下单返回参数为空,请稍后重试");
                                        zenriTecPayCallback.onFailure(message);
                                    }
                                    zenriTecPayCallback = null;
                                    mPayEneity = null;
                                    mPayType = "";
                                }
                                createOrderTask = null;
                            }
                        }
                    });
                    // Started only after the field is assigned, so onSuccess finds this task.
                    createOrderTask.executeAsy();
                } else {
                    PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                        13, payEneity.getLocalPrice(), "去华为 查询sku详情为空");
                    if (zenriTecPayCallback != null) {
                        FailMessage message = new FailMessage();
                        message.setCode(400001);
                        message.setMessage(ErrorCode.getErrorMsg(400001));
                        zenriTecPayCallback.onFailure(message);
                    }
                    zenriTecPayCallback = null;
                    mPayEneity = null;
                    mPayType = "";
                }
            }

            @Override
            public void onFailure(int status, String message) {
                // The platform status and message are only logged; the caller always gets code
                // 400001 and ErrorCode's message, whatever the status was. message2 avoids
                // clashing with the String parameter named message.
                PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                    13, payEneity.getLocalPrice(), "去华为 查询sku详情为空" + message + " code:" + status);
                if (zenriTecPayCallback != null) {
                    FailMessage message2 = new FailMessage();
                    message2.setCode(400001);
                    message2.setMessage(ErrorCode.getErrorMsg(400001));
                    zenriTecPayCallback.onFailure(message2);
                }
                zenriTecPayCallback = null;
                mPayEneity = null;
                mPayType = "";
            }
        });
    }

    /**
     * Three sub-flows end in tencentCreateOrder: "openwx" logs in with WeChat and exchanges the
     * token, "openqq" logs in with QQ, and "myapp" derives ids from the current uid without any
     * login. Any other channel does nothing here, but distributePay only sends these three.
     */
    private void tencentIapDistribute(final Activity activity, final @IHPayType.Channel String channel,
                                      final PayEneity payEneity) {
        // Code 15 is logged for all three channels, including "myapp", which performs no login.
        PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
            15, payEneity.getLocalPrice(), "开始登陆操作");
        if (channel.equals("openwx")) {
            //微信登陆
            Utils.reSetLastClickTime();
            // The platform type set here, "3" for WeChat and "4" for QQ below, matches the
            // channelid that tencentCreateOrder sends for the same channels.
            AccountHelp.getInstance().mCurrentPlatformType = "3";
            loginWX(activity, AccountHelp.getInstance().getWxAppid(), AccountHelp.getInstance().getWxSecret(),
                false, false, new ZenriTecCallback() {
                    @Override
                    public void onFailure(FailMessage failMessage) {
                        L.v(failMessage.getMessage());
                        PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                            17, payEneity.getLocalPrice(), "登陆失败:" + failMessage.getMessage());
                        if (zenriTecPayCallback != null) {
                            FailMessage message = new FailMessage();
                            message.setCode(200101);
                            message.setMessage("登陆失败，请重试");
                            zenriTecPayCallback.onFailure(message);
                        }
                        zenriTecPayCallback = null;
                        mPayEneity = null;
                        mPayType = "";
                    }

                    @Override
                    @SuppressLint("CheckResult")
                    public void onSuccess(final ResultMessage paserInfo) {
                        PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                            16, payEneity.getLocalPrice(), "登陆成功");
                        Observable.create(new ObservableOnSubscribe<WxTokenBean>() {
                            @Override
                            public void subscribe(ObservableEmitter<WxTokenBean> emitter) throws Exception {
                                // The token task runs synchronously on the io thread, using the
                                // token from the login result together with the WeChat appid and
                                // secret from AccountHelp.
                                GetWxTokenTask getMemberInfoTask = new GetWxTokenTask(AccountHelp.getInstance().getWxAppid(), AccountHelp.getInstance().getWxSecret(), paserInfo.getToken(), null);
                                SdkResult result = getMemberInfoTask.execute();
                                if (result != null && result.isSuccess()) {
                                    WxTokenBean wxTokenBean = getMemberInfoTask.getModel();
                                    emitter.onNext(wxTokenBean);
                                } else {
                                    // Under RxJava 2 this null becomes onError with a
                                    // NullPointerException, so a failed token fetch reaches the
                                    // Throwable consumer, which sends the same "token failed"
                                    // 200101 message.
                                    emitter.onNext(null);
                                }
                                emitter.onComplete();
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<WxTokenBean>() {
                            @Override
                            public void accept(final WxTokenBean wxTokenBean) throws Exception {
                                // Both the access token and the openid are required; the openid
                                // becomes openId and the access token becomes openKey for getPF
                                // and the pre-order.
                                if (wxTokenBean != null && !TextUtils.isEmpty(wxTokenBean.getAccess_token())
                                    && !TextUtils.isEmpty(wxTokenBean.getOpenid())) {
                                    PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                                        18, payEneity.getLocalPrice(), "获取token成功");
                                    final String openId = wxTokenBean.getOpenid();
                                    final String openKey = wxTokenBean.getAccess_token();
                                    getPF(channel, openId, openKey, "", new ZenriTecFksCallback() {
                                        @Override
                                        public void result(boolean isSuccess, String pf, String pf_key) {
                                            // On success, return skips the field reset at the end
                                            // of this callback, so the stored callback and entity
                                            // survive until payCallback ends the flow. If
                                            // tencentCreateOrder throws, the catch reports it and
                                            // control falls through to the reset.
                                            if (isSuccess) {
                                                try {
                                                    PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                                                        18, payEneity.getLocalPrice(), "获取pf,pfkey成功");
                                                    tencentCreateOrder(activity, channel, payEneity,
                                                        pf, pf_key, openId, openKey);
                                                    return;
                                                } catch (Exception e) {
                                                    PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                                                        31, payEneity.getLocalPrice(), "预创建订单异常:" + e.toString());
                                                    if (zenriTecPayCallback != null) {
                                                        FailMessage message = new FailMessage();
                                                        message.setMessage("预创建订单异常:" + e.toString());
                                                        zenriTecPayCallback.onFailure(message);
                                                    }
                                                }
                                            } else {
                                                PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                                                    19, payEneity.getLocalPrice(), "获取pf,pfkey失败:返回为null");
                                                if (zenriTecPayCallback != null) {
                                                    FailMessage message = new FailMessage();
                                                    message.setCode(200101);
                                                    message.setMessage("获取应用宝参数失败，请重试");
                                                    zenriTecPayCallback.onFailure(message);
                                                }
                                            }
                                            // Reached on the failure and exception paths only,
                                            // since the success path returns first.
                                            zenriTecPayCallback = null;
                                            mPayEneity = null;
                                            mPayType = "";
                                        }
                                    });
                                } else {
                                    PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                                        19, payEneity.getLocalPrice(), "获取token失败:返回为null");
                                    if (zenriTecPayCallback != null) {
                                        FailMessage message = new FailMessage();
                                        message.setCode(200101);
                                        message.setMessage("获取token失败，请重试");
                                        zenriTecPayCallback.onFailure(message);
                                    }
                                    zenriTecPayCallback = null;
                                    mPayEneity = null;
                                    mPayType = "";
                                }
                            }
                        }, new Consumer<Throwable>() {
                            // Logs and reports the same "token failed" 200101 result as a null
                            // token, so the caller cannot tell a thrown error from an empty
                            // result.
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                L.v(throwable.toString());
                                PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                                    19, payEneity.getLocalPrice(), "获取token失败:返回为null");
                                if (zenriTecPayCallback != null) {
                                    FailMessage message = new FailMessage();
                                    message.setCode(200101);
                                    message.setMessage("获取token失败，请重试");
                                    zenriTecPayCallback.onFailure(message);
                                }
                                zenriTecPayCallback = null;
                                mPayEneity = null;
                                mPayType = "";
                            }
                        });
                    }
                });

        } else if (channel.equals("openqq")) {
            // The QQ flow needs no token exchange: the openid and token from the login result are
            // used directly as openId and openKey.
            Utils.reSetLastClickTime();
            AccountHelp.getInstance().mCurrentPlatformType = "4";
            loginQQ(activity, AccountHelp.getInstance().getQqAppid(), AccountHelp.getInstance().getQqSecret(),
                false, false, new ZenriTecCallback() {
                    @Override
                    public void onFailure(FailMessage failMessage) {
                        L.v(failMessage.getMessage());
                        PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                            17, payEneity.getLocalPrice(), "登陆失败:" + failMessage.getMessage());
                        if (zenriTecPayCallback != null) {
                            FailMessage message = new FailMessage();
                            message.setCode(200101);
                            message.setMessage("登陆失败，请重试");
                            zenriTecPayCallback.onFailure(message);
                        }
                        zenriTecPayCallback = null;
                        mPayEneity = null;
                        mPayType = "";
                    }

                    @Override
                    public void onSuccess(ResultMessage paserInfo) {
                        PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                            16, payEneity.getLocalPrice(), "登陆成功");
                        final String openId = paserInfo.getOpenId();
                        final String openKey = paserInfo.getToken();
                        // Only the QQ flow passes a pay token to getPF; the WeChat and myapp flows
                        // pass "".
                        String payToken = paserInfo.getPayToken();
                        getPF(channel, openId, openKey, payToken, new ZenriTecFksCallback() {
                            @Override
                            public void result(boolean isSuccess, String pf, String pf_key) {
                                if (isSuccess) {
                                    try {
                                        PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                                            18, payEneity.getLocalPrice(), "获取pf,pfkey成功");
                                        tencentCreateOrder(activity, channel, payEneity,
                                            pf, pf_key, openId, openKey);
                                        return;
                                    } catch (Exception e) {
                                        PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                                            31, payEneity.getLocalPrice(), "预创建订单异常:" + e.toString());
                                        if (zenriTecPayCallback != null) {
                                            FailMessage message = new FailMessage();
                                            message.setMessage("预创建订单异常:" + e.toString());
                                            zenriTecPayCallback.onFailure(message);
                                        }
                                    }
                                } else {
                                    PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                                        19, payEneity.getLocalPrice(), "获取pf,pfkey失败:返回为null");
                                    if (zenriTecPayCallback != null) {
                                        FailMessage message = new FailMessage();
                                        message.setCode(200101);
                                        message.setMessage("获取应用宝参数失败，请重试");
                                        zenriTecPayCallback.onFailure(message);
                                    }
                                }
                                // As in the WeChat flow, only failure and exception paths reach
                                // this reset; the success path has returned.
                                zenriTecPayCallback = null;
                                mPayEneity = null;
                                mPayType = "";
                            }
                        });

                    }
                });
        } else if (channel.equals("myapp")) {
            // The uid is encrypted with AES256Cipher using HttpUtil.generParameterKey() and
            // hex-encoded, and the same string serves as both openId and openKey.
            String uId = AccountHelp.getInstance().getCurrentUid();
            final String openId = AES256Cipher.AES_EncodeForHEX(uId, HttpUtil.generParameterKey());
            final String openKey = openId;
            getPF(channel, openId, openKey, "", new ZenriTecFksCallback() {
                @Override
                public void result(boolean isSuccess, String pf, String pf_key) {
                    // Same success, return and reset pattern as the WeChat and QQ flows above.
                    if (isSuccess) {
                        try {
                            PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                                18, payEneity.getLocalPrice(), "获取pf,pfkey成功");
                            tencentCreateOrder(activity, channel, payEneity,
                                pf, pf_key, openId, openKey);
                            return;
                        } catch (Exception e) {
                            PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                                31, payEneity.getLocalPrice(), "预创建订单异常:" + e.toString());
                            if (zenriTecPayCallback != null) {
                                FailMessage message = new FailMessage();
                                message.setMessage("预创建订单异常:" + e.toString());
                                zenriTecPayCallback.onFailure(message);
                            }
                        }
                    } else {
                        PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                            19, payEneity.getLocalPrice(), "获取pf,pfkey失败:返回为null");
                        if (zenriTecPayCallback != null) {
                            FailMessage message = new FailMessage();
                            message.setCode(200101);
                            message.setMessage("获取应用宝参数失败，请重试");
                            zenriTecPayCallback.onFailure(message);
                        }
                    }
                    zenriTecPayCallback = null;
                    mPayEneity = null;
                    mPayType = "";
                }
            });
        }
    }

    /**
     * Declares JSONException from the JSONObject calls, so each Tencent caller wraps this in
     * try/catch and turns an exception into a failure for the stored callback.
     */
    private void tencentCreateOrder(Activity activity, @IHPayType.Channel String channel, PayEneity payEneity, String pf,
                                    String pfkey, String openId, String openKey) throws JSONException {
        PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
            20, payEneity.getLocalPrice(), "开始预创建订单");
        // The pre-order is always created with channel "myapp", whichever of the three channels
        // started the flow. The real channel is told apart only by the channelid in the extra
        // data, while the log entries use the actual channel.
        createOrderTask = new PrepareOrderTask("myapp", payEneity, new INativeCallback() {
            @Override
            public void onFailure(FailMessage message) {
                PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                    31, payEneity.getLocalPrice(), message.getMessage());
                if (zenriTecPayCallback != null) {
                    zenriTecPayCallback.onFailure(message);
                }
                zenriTecPayCallback = null;
                createOrderTask = null;
                mPayEneity = null;
                mPayType = "";
            }

            @Override
            public void onSuccess(HttpTask task) {
                // A null result and an empty result end in the same 200102 failure, through the
                // two branches below.
                if (createOrderTask != null && createOrderTask.getResult() != null) {
                    String orderInfo = createOrderTask.getResult();
                    if (!TextUtils.isEmpty(orderInfo)) {
                        PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                            30, payEneity.getLocalPrice(), "", payEneity.getCountry(), payEneity.getCurrency());
                        // payTencent gets the real channel as payType and payCallback as the
                        // callback. The return skips the createOrderTask reset at the end, so the
                        // field keeps this task until another flow replaces it.
                        payTencent(activity, channel, orderInfo, payEneity, payCallback);
                        return;
                    } else {
                        PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                            31, payEneity.getLocalPrice(), "预创建订单信息为空");
                        if (zenriTecPayCallback != null) {
                            FailMessage message = new FailMessage();
                            message.setCode(200102);
                            message.setMessage("预下单返回参数为空,请稍后重试");
                            zenriTecPayCallback.onFailure(message);
                        }
                        mPayEneity = null;
                        mPayType = "";
                    }
                } else {
                    PayRepoLogQueue.addPayRepoLog(channel, payEneity.getProductId(), payEneity.getOrderId(), payEneity.getQuantity(),
                        31, payEneity.getLocalPrice(), "预创建订单信息为空");
                    if (zenriTecPayCallback != null) {
                        FailMessage message = new FailMessage();
                        message.setCode(200102);
                        message.setMessage("预下单返回参数为空,请稍后重试");
                        zenriTecPayCallback.onFailure(message);
                    }
                    mPayEneity = null;
                    mPayType = "";
                }
                createOrderTask = null;
            }
        });
        // Extra data sent with the pre-order. For "openwx" with pf "p" and pfkey "k" it is
        // {"pf":"p","pfkey":"k","openid":<openid>,"openkey":<token>,"channelid":"3"}.
        JSONObject object = new JSONObject();
        object.put("pf", pf);
        object.put("pfkey", pfkey);
        object.put("openid", openId);
        object.put("openkey", openKey);
        // channelid is "1" for "myapp", "3" for "openwx" and "4" for any other channel, which in
        // practice means "openqq".
        if (channel.equals("myapp")) {
            object.put("channelid", "1");
        } else {
            object.put("channelid", channel.equals("openwx") ? "3" : "4");
        }
        // The extra data must be set before executeAsy, since the task is built before it and the
        // request starts on the next line.
        createOrderTask.setChannelExtra(object.toString());
        createOrderTask.executeAsy();
    }
}
