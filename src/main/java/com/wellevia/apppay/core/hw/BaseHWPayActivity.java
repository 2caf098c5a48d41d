/*
 * Runs one in-app purchase flow on the HMS IAP client, from an environment check through the
 * purchase result to the final report. onCreate shows loading, gets the client, calls initViews
 * and checks the environment. A successful check, or a successful login or authorization result in
 * onActivityResult, reaches the subclass's onAuthResult. A purchase result either reaches
 * onPurchaseData directly or, for some return codes, starts a paged owned-purchase query that
 * looks for a paid purchase of productId. Every failure path reports through payCallback when it
 * is set and then finishes the activity; onBackPressed and onDestroy clear the shared paying flag.
 */
package com.wellevia.apppay.core.hw;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.iap.util.IapClientHelper;
import com.huawei.hms.support.api.client.Status;
import com.wellevia.apppay.core.PaySdkState;
import com.wellevia.apppay.core.exception.ErrorCode;
import com.wellevia.apppay.core.hw.exception.IapErrorInfo;
import com.wellevia.apppay.core.hw.exception.IapExceptionMapper;
import com.wellevia.apppay.open.IPaySDKCallback;
import com.wellevia.apppay.utils.PayLog;
import com.wellevia.apppay.utils.StatusBarUtils;
import com.wellevia.apppay.widget.LoadingDialog2;

import java.util.List;

import org.json.JSONException;

public abstract class BaseHWPayActivity extends Activity {

    /**
     * Created on the first showLoading call; dismissLoading checks for null, so dismissing before
     * any show does nothing.
     */
    public LoadingDialog2 loadingDialog;
    /**
     * Set in onCreate before checkIapEnvironment runs; the owned-purchase query and
     * consumePurchase both use this client.
     */
    public IapClient iapClient;
    /**
     * May be null; each error path checks it before reporting and finishes the activity either
     * way.
     */
    public IPaySDKCallback<String> payCallback;
    public String orderId;
    /**
     * Passed unchanged to the owned-purchase query, so only purchases of this type are listed.
     */
    public int productType;
    /**
     * findPurchaseForProduct compares each owned purchase against this value.
     */
    public String productId;
    public String productName;
    public String carrierId;
    public static final String KEY_PRODUCT_ID = "product_id";
    public static final String KEY_PRODUCT_PRICE = "product_price";
    public static final String KEY_PRODUCT_NAME = "product_name";
    public static final String KEY_ORDER_ID = "order_id";
    public static final String KEY_PRODUCT_TYPE = "product_type";

    /**
     * Called in onCreate after iapClient is assigned and before the environment check starts.
     */
    public abstract void initViews();

    /**
     * Receives either the real environment result or one built after a login or authorization,
     * which carries only a return code and a carrier id.
     */
    public abstract void onAuthResult(IsEnvReadyResult envReadyResult);

    /**
     * isEncode is false for data parsed from a purchase result intent and true for data found by
     * queryOwnedPurchases.
     */
    public abstract void onPurchaseData(String inAppPurchaseData, String inAppDataSignature, boolean isEncode);

    // 1. 是否支持IAP服务
    public final void checkIapEnvironment() {
        IapRequestHelper.isEnvReady(iapClient, new HwCallback<IsEnvReadyResult>() {
            @Override
            public void onSuccess(IsEnvReadyResult result) {
                onAuthResult(result);
            }

            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException iapApiException = (IapApiException) e;
                    // 如果当前用户没有登录账号，则需要调用登录接口
                    Status status = iapApiException.getStatus();
                    int returnCode = status.getStatusCode();
                    // Only return code 60050 with a resolution opens the login screen; its result
                    // comes back to onActivityResult under REQUEST_LOGIN, and the return stops the
                    // failure being reported as well.
                    if (returnCode == 60050 && status.hasResolution()) {
                        try {
                            PayLog.info("start login");
                            status.startResolutionForResult(BaseHWPayActivity.this, HwRequestCodes.REQUEST_LOGIN);
                            dismissLoading();
                        } catch (IntentSender.SendIntentException exp) {
                            // If the login screen cannot be launched, the original IAP exception
                            // is reported, not the launch exception.
                            reportFailure(BaseHWPayActivity.this, e);
                        }
                        return;
                    }
                }
                reportFailure(BaseHWPayActivity.this,e);
            }
        });
    }

    /**
     * handleFailure dismisses the loading dialog before mapping the exception, so failures
     * reported here never leave the dialog showing.
     */
    public static void reportFailure(BaseHWPayActivity hwPayActivity, Exception e) {
        hwPayActivity.handleFailure(e);
    }

    // 3. 获取已购买但未发货的商品，进行消耗。
    public void queryOwnedPurchases(String continuationToken) {
        PayLog.info("obtainOwnedPurchases queryPurchases");
        // A null continuationToken asks for the first page; each later page is requested by
        // calling this method again with the token returned by the previous page.
        IapRequestHelper.obtainOwnedPurchases(iapClient, productType, continuationToken, new HwCallback<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                if (result == null) {
                    PayLog.error("obtainOwnedPurchases result is null");
                    onPayError();
                    return;
                }
                PayLog.info("obtainOwnedPurchases, success");
                List<String> inAppPurchaseDataList = null;
                InAppPurchaseData inAppPurchaseData = null;
                String matchedPurchaseData = null;
                String inAppSignature = null;
                if (result.getInAppPurchaseDataList() != null) {
                    inAppPurchaseDataList = result.getInAppPurchaseDataList();
                    // The signature list is read at the same index as the data list, so the two
                    // lists must be parallel.
                    List<String> inAppSignatureList = result.getInAppSignature();
                    for (int i = 0; i < inAppPurchaseDataList.size(); i++) {
                        String purchaseData = inAppPurchaseDataList.get(i);
                        inAppSignature = inAppSignatureList.get(i);
                        // The loop stops at the first paid purchase of productId, so later matches
                        // on the same page are ignored.
                        inAppPurchaseData = matchPurchase(BaseHWPayActivity.this, purchaseData);
                        if (inAppPurchaseData != null) {
                            matchedPurchaseData = purchaseData;
                            break;
                        }
                    }
                }
                if (inAppPurchaseData != null) {
                    onPurchaseData(matchedPurchaseData, inAppSignature, true);
                } else {
                    // With no match on this page, the next page is fetched; a consume error is
                    // reported only when no token is left.
                    if (!TextUtils.isEmpty(result.getContinuationToken())) {
                        // Process continuationToken and obtain more owned purchase information.
                        queryOwnedPurchases(result.getContinuationToken());
                    } else {
                        if (payCallback != null) {
                            payCallback.onError(ErrorCode.PAY_PLATFORM_HUAWEI_CONSUME_ERROR.getCode(), ErrorCode.PAY_PLATFORM_HUAWEI_CONSUME_ERROR.getMessage());
                        }
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                PayLog.info("obtainOwnedPurchases fail");
                // Unlike handleFailure, this path maps the exception without dismissing the
                // loading dialog first.
                onIapException(e);
            }
        });
    }
    public static InAppPurchaseData matchPurchase(BaseHWPayActivity hwPayActivity, String content) {
        return hwPayActivity.findPurchaseForProduct(content);
    }

    public final void handleFailure(Exception e) {
        dismissLoading();
        onIapException(e);
    }

    public final void onLoginSuccess(int returnCode, String carrierId) {
        PayLog.error("HW login success");
        // The result is built by hand, so fields other than carrier id and return code keep their
        // default values.
        IsEnvReadyResult isEnvReadyResult = new IsEnvReadyResult();
        isEnvReadyResult.setCarrierId(carrierId);
        isEnvReadyResult.setReturnCode(returnCode);
        onAuthResult(isEnvReadyResult);
    }

    public final void onLoginFail(int returnCode) {
        PayLog.error("HW login fail");
        dismissLoading();
        onHwErrorCode(returnCode);
    }

    public final void onAuthorizeSuccess(int returnCode, String carrierId) {
        PayLog.error("HW pay authorize success");
        IsEnvReadyResult isEnvReadyResult = new IsEnvReadyResult();
        isEnvReadyResult.setCarrierId(carrierId);
        isEnvReadyResult.setReturnCode(returnCode);
        onAuthResult(isEnvReadyResult);
    }

    public final void onAuthorizeFailed(int returnCode) {
        PayLog.error("HW pay authorize  fail");
        dismissLoading();
        onHwErrorCode(returnCode);
    }

    /**
     * Only purchases in state 0 are consumed. Unparsable JSON is printed and ignored, and nothing
     * here waits for or checks the outcome of the consume call.
     */
    public final void consumePurchase(String inAppPurchaseData, String inAppDataSignature) {
        try {
            InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
            // 只消耗已支付的订单
            if (inAppPurchaseDataBean.getPurchaseState() != 0) {
                return;
            }
            IapRequestHelper.consumeOwnedPurchase(iapClient, inAppPurchaseDataBean.getPurchaseToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final InAppPurchaseData findPurchaseForProduct(String inAppPurchaseData) {
        try {
            InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
            // A match needs purchase state 0 and an equal productId; TextUtils.equals also treats
            // two nulls as equal.
            if ((inAppPurchaseDataBean.getPurchaseState() == 0) && (TextUtils.equals(inAppPurchaseDataBean.getProductId(), productId))) { //req：前面填写的对应商品productId
                return inAppPurchaseDataBean;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void onSignError() {
        if (payCallback != null) {
            payCallback.onError(ErrorCode.PAY_PLATFORM_HUAWEI_SIGN_ERROR.getCode(), ErrorCode.PAY_PLATFORM_HUAWEI_SIGN_ERROR.getMessage());
        }
        finish();
    }

    public void onPayError() {
        if (payCallback != null) {
            payCallback.onError(ErrorCode.PAY_PLATFORM_HUAWEI_ERROR.getCode(), ErrorCode.PAY_PLATFORM_HUAWEI_ERROR.getMessage());
        }
        finish();
    }


    /**
     * The return code is mapped to a platform ErrorCode. For 60000 only the base message is sent;
     * for any other code ":" plus the mapped code and message is added, e.g. base "M" with info
     * (c, "m") gives "M:c m".
     */
    public void onHwErrorCode(int returnCode) {
        IapErrorInfo errorInfo = IapExceptionMapper.fromCode(returnCode);
        ErrorCode errorCode = IapExceptionMapper.toPlatformErrorCode(errorInfo);
        if (payCallback != null) {
            if (60000 == returnCode) {
                //返回code不用上报
                payCallback.onError(errorCode.getCode(), errorCode.getMessage());
            } else {
                payCallback.onError(errorCode.getCode(), errorCode.getMessage() + ":" + errorInfo.code + " " + errorInfo.message);
            }
        }
        finish();
    }

    public void onIapException(Exception e) {
        IapErrorInfo errorInfo = IapExceptionMapper.fromException(e);
        ErrorCode errorCode = IapExceptionMapper.toPlatformErrorCode(errorInfo);
        if (payCallback != null) {
            payCallback.onError(errorCode.getCode(), errorCode.getMessage() + ":" + errorInfo.code + " " + errorInfo.message);
        }
        finish();
    }

    /**
     * Code 1 from the server is reported as a consume error and every other code as a server
     * error; both add the code and message.
     */
    public void onServerError(int code, String msg) {
        if (payCallback != null) {
            switch (code) {
                case 1:
                    payCallback.onError(ErrorCode.PAY_PLATFORM_HUAWEI_CONSUME_ERROR.getCode(), ErrorCode.PAY_PLATFORM_HUAWEI_CONSUME_ERROR.getMessage() + ":" + code + " " + msg);
                    break;
                default:
                    payCallback.onError(ErrorCode.SERVER_ERROR.getCode(), ErrorCode.SERVER_ERROR.getMessage() + ":" + code + " " + msg);
                    break;
            }
        }
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent ends the flow as a pay error before the request code is checked, so
        // a login or authorize screen that returns no data also fails here.
        if (data == null) {
            PayLog.error("onActivityResult data is null");
            onPayError();
            return;
        }
        switch (requestCode) {
            case HwRequestCodes.REQUEST_LOGIN: {
                // The login and authorize branches parse the intent the same way and differ only
                // in which success and failure handlers they call.
                int returnCode = IapClientHelper.parseRespCodeFromIntent(data);
                String carrierId = IapClientHelper.parseCarrierIdFromIntent(data);
                PayLog.error("returnCode = " + returnCode);
                if (returnCode == HwRequestCodes.RETURN_CODE_SUCCESS) {
                    onLoginSuccess(returnCode, carrierId);
                } else {
                    onLoginFail(returnCode);
                }
                break;
            }
            case HwRequestCodes.REQUEST_AUTHORIZE: {
                int returnCode = IapClientHelper.parseRespCodeFromIntent(data);
                String carrierId = IapClientHelper.parseCarrierIdFromIntent(data);
                PayLog.error("returnCode = " + returnCode);
                if (returnCode == HwRequestCodes.RETURN_CODE_SUCCESS) {
                    onAuthorizeSuccess(returnCode, carrierId);
                } else {
                    onAuthorizeFailed(returnCode);
                }
                break;
            }
            case HwRequestCodes.REQUEST_PURCHASE_RESOLUTION:
            case HwRequestCodes.REQUEST_PURCHASE:
                // The purchase resolution request and the plain purchase request share this
                // parsing.
                PurchaseResultInfo result = Iap.getIapClient(this).parsePurchaseResultInfoFromIntent(data);
                // 0 delivers the data directly. -1, 1 and 60051 fall back to searching owned
                // purchases from the first page. Every other code, including 60000, goes through
                // onHwErrorCode.
                switch (result.getReturnCode()) {
                    case 0:
                        onPurchaseData(result.getInAppPurchaseData(), result.getInAppDataSignature(), false);
                        break;
                    case -1:
                    case 1:
                    case 60051:
                        // 查询已购买但未消耗的商品
                        queryOwnedPurchases(null);
                        break;
                    case 60000:
                        onHwErrorCode(60000);
                        break;
                    default:
                        onHwErrorCode(result.getReturnCode());
                        break;
                }
                break;
            default:
                // An unknown request code that still carries data ends the flow as a generic pay
                // error.
                onPayError();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        PayLog.info("onBackPressed");
        dismissLoading();
        // Leaving with back clears the shared paying flag without reporting anything through
        // payCallback.
        PaySdkState.getInstance().setPaying(false);
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setActivityStatusBarMode(this, true);
        StatusBarUtils.setDarkStatusBar(this, true);
        showLoading();
        iapClient = Iap.getIapClient(this);
        initViews();
        checkIapEnvironment();
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2(this);
        }
        // Nothing is shown on a finishing or destroyed activity, and a dialog already showing is
        // not shown again.
        if (!isFinishing() && !isDestroyed() && !loadingDialog.isShowing()) {
            loadingDialog.showCustomLoading();
        }
    }

    public void dismissLoading() {
        if (!isFinishing() && !isDestroyed()) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismissCustomLoading();
            }
        }
    }

    @Override
    public void onDestroy() {
        PayLog.info("onDestroy");
        dismissLoading();
        // The paying flag is cleared whichever path ended the flow.
        PaySdkState.getInstance().setPaying(false);
        super.onDestroy();
    }
}
