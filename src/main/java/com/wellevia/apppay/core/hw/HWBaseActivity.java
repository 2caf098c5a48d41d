/*
 * Drives a payment through the HMS in-app purchase client. onCreate shows a loading dialog,
 * creates iapClient, lets the subclass prepare in initPurchase, then checks the purchase
 * environment. A passed check, or a successful login or authorize screen, reaches
 * deliverLoginResult. Screens the subclass launches come back through onActivityResult: a zero
 * code goes to deliverPurchaseResult, and some other codes start a paged search of owned
 * purchases. Error paths report to payCallback when it is set and then finish, and onDestroy and
 * onBackPressed clear the shared PaySdkState paying flag.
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
import com.torlalin.enviornment.utils.LogUtil;
import com.wellevia.apppay.utils.StatusBarUtils;
import com.wellevia.apppay.widget.LoadingDialog2;

import java.util.List;

import org.json.JSONException;

public abstract class HWBaseActivity extends Activity {

    /**
     * Public extra-key constants; this class itself reads none of them.
     */
    public static final String ORDER_ID = "order_id";
    public static final String PRODUCT_ID = "product_id";
    public static final String PRODUCT_TYPE = "product_type";
    public static final String PRODUCT_PRICE = "product_price";
    public static final String PRODUCT_NAME = "product_name";

    public String orderId;
    /**
     * Compared with each owned purchase's product ID in findMatchingPurchase; a null value matches
     * only a purchase whose product ID is also null, since TextUtils.equals treats two nulls as
     * equal.
     */
    public String productId;
    /**
     * Passed unchanged as the type argument of every owned-purchase query.
     */
    public int productType;
    public String developerPayload;
    public String purchaseSignature;

    /**
     * Receives every error this class reports; each report path null-checks it and still finishes
     * the activity when it is null.
     */
    public IPaySDKCallback<String> payCallback;

    /**
     * Created lazily by showDialog and reused for the rest of the activity's life.
     */
    public LoadingDialog2 loadingDialog;

    public IapClient iapClient;

    /**
     * Receives the environment result, either straight from the isEnvReady check or built from a
     * successful login or authorize screen with return code 0 and the carrier ID read from the
     * result intent.
     */
    abstract void deliverLoginResult(IsEnvReadyResult result);

    abstract void initPurchase();

    /**
     * patch is false when the data comes directly from a payment screen and true when
     * queryOwnedPurchases recovered it from the owned-purchase list.
     */
    abstract void deliverPurchaseResult(String inAppPurchaseData, String inAppSignature, boolean patch);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setLightStatusBar(this, true);
        StatusBarUtils.setFullScreen(this, true);

        // Shown first so it covers the asynchronous environment check; startLogin's error paths
        // and the login screen launch dismiss it.
        showDialog();

        // Created before the subclass hook and the environment check, since startLogin hands this
        // client to IapRequestHelper.
        iapClient = Iap.getIapClient(this);

        initPurchase();

        startLogin();
    }

    @Override
    protected void onDestroy() {
        LogUtil.info("onDestroy");

        dismissDialog();

        // Clears the global paying flag whenever the activity is destroyed, whatever the payment
        // outcome was.
        PaySdkState.getInstance().setPaying(false);

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        LogUtil.info("onBackPressed");

        dismissDialog();

        // Clears the same flag when the user backs out, so a new payment can start.
        PaySdkState.getInstance().setPaying(false);

        super.onBackPressed();
    }

    /**
     * Asks the IAP service whether purchases can proceed; on success the subclass continues, and
     * on a failure that needs login it opens the login screen instead of failing.
     */
    private void startLogin() {
        IapRequestHelper.isEnvReady(iapClient, new HwCallback<IsEnvReadyResult>() {
            @Override
            public void onSuccess(IsEnvReadyResult data) {
                deliverLoginResult(data);
            }

            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    // Only 60050 with a resolution leads to the login screen; any other code, a
                    // non-IapApiException, or a failed launch ends in handleResolutionError.
                    if (status.getStatusCode() == 60050) {
                        // Need login
                        if (status.hasResolution()) {
                            try {
                                LogUtil.info("start login");
                                // 4006 is the request code onActivityResult matches to read the
                                // login outcome.
                                status.startResolutionForResult(HWBaseActivity.this, 4006);
                                // The login page is shown, so hide the loading dialog
                                dismissDialog();
                            } catch (IntentSender.SendIntentException exp) {
                                // Reports the original IAP exception e, not the launch exception.
                                handleResolutionError(e);
                            }
                        } else {
                            handleResolutionError(e);
                        }

                        return;
                    }
                }
                handleResolutionError(e);
            }
        });
    }

    /**
     * Walks the owned purchases one page at a time, starting from the first page when
     * continuationToken is null. Example: page one has no completed purchase of productId and
     * returns token T, so the method calls itself with T. If page two has a match, it is delivered
     * with patch true. If a page with no token has none, the consume error is reported and the
     * activity finishes.
     */
    public void queryOwnedPurchases(String continuationToken) {
        LogUtil.info("obtainOwnedPurchases queryPurchases");

        IapRequestHelper.obtainOwnedPurchases(iapClient, productType, continuationToken, new HwCallback<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult data) {
                if (data == null) {
                    LogUtil.warn("obtainOwnedPurchases result is null");
                    // A null result counts as a platform error, not as an empty page.
                    finishWithHuaweiError();
                    return;
                }

                LogUtil.info("obtainOwnedPurchases, success");

                InAppPurchaseData purchaseData = null;
                String inAppPurchaseData = null;
                String inAppSignature = null;
                if (null != data.getInAppPurchaseDataList()) {
                    List<String> inAppPurchaseDataList = data.getInAppPurchaseDataList();
                    List<String> inAppSignatureList = data.getInAppSignature();
                    // Assumes the signature list is index-aligned with the data list and at least
                    // as long; the first matching record on the page wins.
                    for (int index = 0; index < inAppPurchaseDataList.size(); index++) {
                        String inAppPurchaseData_i = inAppPurchaseDataList.get(index);
                        String inAppSignature_i = inAppSignatureList.get(index);
                        InAppPurchaseData purchaseData_i = findMatchingPurchase(inAppPurchaseData_i);
                        if (purchaseData_i != null) {
                            // Find match purchase record.
                            inAppPurchaseData = inAppPurchaseData_i;
                            inAppSignature = inAppSignature_i;
                            purchaseData = purchaseData_i;
                            break;
                        }
                    }
                }
                if (null != purchaseData) {
                    // Find match purchase record.
                    deliverPurchaseResult(inAppPurchaseData, inAppSignature, true);
                    return;
                }

                // Check if has more owned purchase records.
                if (!TextUtils.isEmpty(data.getContinuationToken())) {
                    queryOwnedPurchases(data.getContinuationToken());
                    return;
                }
                // No match purchase record.
                if (null != payCallback) {
                    payCallback.onError(ErrorCode.PAY_PLATFORM_HUAWEI_CONSUME_ERROR.getCode(), ErrorCode.PAY_PLATFORM_HUAWEI_CONSUME_ERROR.getMessage());
                }
                HWBaseActivity.this.finish();
            }

            @Override
            public void onFailure(Exception e) {
                LogUtil.info("obtainOwnedPurchases fail");
                // Query failed.
                reportException(e);
            }
        });
    }

    private void consumePurchase(String inAppPurchaseData, String signature) {
        try {
            InAppPurchaseData purchaseData = new InAppPurchaseData(inAppPurchaseData);
            if (purchaseData.getPurchaseState() != 0) {
                // Only a completed purchase is consumed
                return;
            }
            IapRequestHelper.consumeOwnedPurchase(iapClient, purchaseData.getPurchaseToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null both for unparsable JSON and for records that don't match, so a bad entry is
     * skipped rather than stopping the search.
     */
    private InAppPurchaseData findMatchingPurchase(String inAppPurchaseData) {
        try {
            InAppPurchaseData data = new InAppPurchaseData(inAppPurchaseData);
            int purchaseState = data.getPurchaseState();
            if (purchaseState == 0 && TextUtils.equals(data.getProductId(), productId)) {
                // Only a completed purchase of the current product matches
                return data;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Generic failure path used for null results and unexpected activity results.
     */
    public void finishWithHuaweiError() {
        if (null != payCallback) {
            payCallback.onError(ErrorCode.PAY_PLATFORM_HUAWEI_ERROR.getCode(), ErrorCode.PAY_PLATFORM_HUAWEI_ERROR.getMessage());
        }
        HWBaseActivity.this.finish();
    }

    /**
     * Maps the HMS code to a platform ErrorCode through IapExceptionMapper. For 60000 the mapped
     * message is sent as is; for any other code the mapper's code and message are appended, as
     * "<message>:<code> <text>". The activity finishes in both cases.
     */
    public void reportReturnCodeError(int returnCode) {
        IapErrorInfo hwError = IapExceptionMapper.fromCode(returnCode);
        ErrorCode payErrorCode = IapExceptionMapper.toPlatformErrorCode(hwError);
        if (null != payCallback) {
            if (60000 == returnCode) {
                payCallback.onError(payErrorCode.getCode(), payErrorCode.getMessage());
            } else {                
                payCallback.onError(payErrorCode.getCode(), payErrorCode.getMessage() + ":" + hwError.code + " " + hwError.message);
            }
        }
        HWBaseActivity.this.finish();
    }

    /**
     * errorCode 1 is reported as the Huawei consume error and any other value as a server error;
     * both append ":errorCode msg" to the message.
     */
    public void reportServerError(int errorCode, String msg) {
        if (null != payCallback) {
            if (errorCode == 1) {
                payCallback.onError(ErrorCode.PAY_PLATFORM_HUAWEI_CONSUME_ERROR.getCode(), ErrorCode.PAY_PLATFORM_HUAWEI_CONSUME_ERROR.getMessage() + ":" + errorCode + " " + msg);
            } else {
                payCallback.onError(ErrorCode.SERVER_ERROR.getCode(), ErrorCode.SERVER_ERROR.getMessage() + ":" + errorCode + " " + msg);
            }
        }
        HWBaseActivity.this.finish();
    }

    public void reportSignError() {
        if (null != payCallback) {
            payCallback.onError(ErrorCode.PAY_PLATFORM_HUAWEI_SIGN_ERROR.getCode(), ErrorCode.PAY_PLATFORM_HUAWEI_SIGN_ERROR.getMessage());
        }
        HWBaseActivity.this.finish();
    }


    /**
     * Unlike reportReturnCodeError, always appends the mapped code and message, whatever the
     * exception.
     */
    public void reportException(Exception e) {
        IapErrorInfo hwError = IapExceptionMapper.fromException(e);
        ErrorCode payErrorCode = IapExceptionMapper.toPlatformErrorCode(hwError);
        if (null != payCallback) {
            payCallback.onError(payErrorCode.getCode(), payErrorCode.getMessage() + ":" + hwError.code + " " + hwError.message);
        }
        HWBaseActivity.this.finish();
    }

    /**
     * Dismisses before reporting because reportException calls finish, after which dismissDialog's
     * isFinishing guard would skip the dismissal.
     */
    private void handleResolutionError(final Exception e) {
        dismissDialog();
        reportException(e);
    }

    /**
     * Wraps the login screen's code and carrier ID in an IsEnvReadyResult, so the subclass gets
     * the same kind of input as after a passed environment check.
     */
    private void onLoginSuccess(int returnCode, String carrierId) {
        LogUtil.warn("HW login success");
        IsEnvReadyResult result = new IsEnvReadyResult();
        result.setCarrierId(carrierId);
        result.setReturnCode(returnCode);
        deliverLoginResult(result);
    }

    /**
     * Dismisses before reporting for the same finish-ordering reason as handleResolutionError.
     */
    private void onLoginFailed(int returnCode) {
        LogUtil.warn("HW login fail");
        dismissDialog();

        reportReturnCodeError(returnCode);
    }

    /**
     * Same hand-off as onLoginSuccess, for the subscription authorize screen.
     */
    private void onAuthorizeSuccess(int returnCode, String carrierId) {
        LogUtil.warn("HW pay authorize success");
        IsEnvReadyResult result = new IsEnvReadyResult();
        result.setCarrierId(carrierId);
        result.setReturnCode(returnCode);
        deliverLoginResult(result);
    }

    private void onAuthorizeFailed(int returnCode) {
        LogUtil.warn("HW pay authorize  fail");
        dismissDialog();

        reportReturnCodeError(returnCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing result intent ends the flow as a platform error for every request code.
        if (data == null) {
            LogUtil.warn("onActivityResult data is null");
            finishWithHuaweiError();
            return;
        }

        switch (requestCode) {
            case 4006:
                // Login complete
                int loginResult = IapClientHelper.parseRespCodeFromIntent(data);
                String carrierId = IapClientHelper.parseCarrierIdFromIntent(data);
                LogUtil.warn("returnCode = " + loginResult);
                if (loginResult == 0) {
                    onLoginSuccess(loginResult, carrierId);
                } else {
                    onLoginFailed(loginResult);
                }
                break;
            case 4001:
            case 4002:
                // Order request
                PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(this).parsePurchaseResultInfoFromIntent(data);
                int returnCode = purchaseResultInfo.getReturnCode();
                // Code 0 hands the purchase data and signature to the subclass. -1, 1 and 60051
                // don't fail; instead they search owned purchases for a completed purchase of
                // productId. Every other code goes to reportReturnCodeError.
                if (returnCode == 0) {
                    // Pay success
                    deliverPurchaseResult(purchaseResultInfo.getInAppPurchaseData(),
                            purchaseResultInfo.getInAppDataSignature(), false);
                } else if (returnCode == -1
                        || returnCode == 1
                        || returnCode == 60051) {
                    // Look for a matching owned purchase
                    queryOwnedPurchases(null);
                } else if (returnCode == 60000) {
                    reportReturnCodeError(60000);
                } else {
                    reportReturnCodeError(purchaseResultInfo.getReturnCode());
                }
                break;
            case 4007:
                // Authorize subscription
                int authorizeResult = IapClientHelper.parseRespCodeFromIntent(data);
                String authorizeCarrierId = IapClientHelper.parseCarrierIdFromIntent(data);
                LogUtil.warn("returnCode = " + authorizeResult);
                if (authorizeResult == 0) {
                    onAuthorizeSuccess(authorizeResult, authorizeCarrierId);
                } else {
                    onAuthorizeFailed(authorizeResult);
                }
                break;
            // Request codes not started by this flow end it as a platform error.
            default:
                finishWithHuaweiError();
                break;
        }
    }

    /**
     * Acts only while the activity is neither finishing nor destroyed, and only on a showing
     * dialog, so repeated calls are harmless.
     */
    protected void dismissDialog() {
        if (!isFinishing() && !isDestroyed()) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismissCustomLoading();
            }
        }
    }

    /**
     * Creates the dialog on first use and never shows it twice; on a finishing or destroyed
     * activity it only creates it.
     */
    protected void showDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2(this);
        }
        if (!isFinishing() && !isDestroyed() && !loadingDialog.isShowing()) {
            loadingDialog.showCustomLoading();
        }
    }
}
