/*
 * Runs one Huawei IAP purchase whose price and product name come from the launching intent, not
 * from a preset product. After the base class reports the environment ready, it creates a priced
 * purchase intent. The payment data returned with that intent must itself verify against the
 * Huawei public key before the cashier opens. Purchase data that comes back later is verified,
 * parsed, joined with device info and submitted as a receipt. The nested DeviceInfoHandler and
 * TicketCallback carry it through those asynchronous steps to the shared pay callback or the base
 * class error handlers.
 */
package com.wellevia.apppay.core.hw;

import android.content.Intent;
import android.content.IntentSender;

import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.support.api.client.Status;
import com.wellevia.apppay.core.CallbackManager;
import com.wellevia.apppay.core.PaySdkState;
import com.wellevia.apppay.core.hw.exception.IapExceptionMapper;
import com.wellevia.apppay.network.PayApi;
import com.wellevia.apppay.network.ResponseCallback;
import com.wellevia.apppay.open.ProductType;
import com.wellevia.apppay.open.result.DeviceInfo;
import com.wellevia.apppay.utils.DeviceInfoLoader;
import com.torlalin.enviornment.utils.GsonUtils;
import com.wellevia.apppay.utils.PayLog;

import org.json.JSONException;

import java.util.HashMap;

/**
 * 按传入的价格与商品名创建华为支付订单
 */
public class HWPayWithPriceActivity extends BaseHWPayActivity {
    /**
     * Price string from the product_price extra, passed unchanged to
     * createPurchaseIntentWithPrice; it is null when the extra is missing.
     */
    public String price;

    @Override
    public void initViews() {
        // Reads order, product, type, price and name from intent extras; a missing product_type
        // becomes 0. The pay callback is whatever CallbackManager holds now, so it must be
        // registered before this activity starts.
        orderId = getIntent().getStringExtra("order_id");
        productId = getIntent().getStringExtra("product_id");
        productType = getIntent().getIntExtra("product_type", 0);
        price = getIntent().getStringExtra("product_price");
        productName = getIntent().getStringExtra("product_name");
        payCallback = CallbackManager.getInstance().getCallback();
    }

    /**
     * The readiness result is not inspected; reaching this callback starts the priced purchase.
     */
    @Override
    public void onAuthResult(IsEnvReadyResult result) {
        PayLog.log("startHuaWeiIap");
        createPurchaseIntentWithPrice();
    }

    @Override
    public void onPurchaseData(String inAppPurchaseData, String inAppPurchaseDataSignature, final boolean isConsume) {
        // Only purchase data whose signature verifies against the configured Huawei public key
        // goes on to the server; unverified data ends in onSignError.
        if (CipherUtil2.verify(inAppPurchaseData, inAppPurchaseDataSignature, PaySdkState.getInstance().getConfig().getHwPublicKey())) {
            final InAppPurchaseData inAppPurchaseDataBean;
            try {
                inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
                // Device info loads asynchronously, and the handler keeps the exact verified data
                // and signature for the receipt and any saved ticket.
                DeviceInfoLoader.getInstance().load(PaySdkState.getInstance().getContext(),
                        new DeviceInfoHandler(this, inAppPurchaseData, isConsume, inAppPurchaseDataBean, inAppPurchaseDataSignature));
            } catch (JSONException e) {
                // Data that verified but cannot be parsed as InAppPurchaseData is handled the same
                // way as a signature failure.
                PayLog.log("submitTicket InAppPurchaseData error");
                onSignError();
            }
        } else {
            PayLog.log("submitTicket sign fail");
            onSignError();
        }
    }


    /**
     * Only forwards to the base class, which receives the results for request codes 4001 and 4007
     * started here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 调起华为支付界面，创建华为支付订单
     */
    public final void createPurchaseIntentWithPrice() {
        // Sends the order, product, type, price and name set in initViews. Success checks and
        // opens the cashier, and failure is mapped to an IAP error code.
        IapRequestHelper.createPurchaseIntentWithPrice(iapClient, orderId, productId, productType, price, productName, new HwCallback<PurchaseIntentResult>() {

            // A null result, or a status without a resolution, becomes onPayError before any
            // signature check is made.
            @Override
            public void onSuccess(PurchaseIntentResult result) {
                // 调用createPurchaseIntentWithPrice接口成功，获取PurchaseIntentResult对象。
                if (result != null && result.getStatus() != null && result.getStatus().hasResolution()) {
                    // The payment data and signature returned with the intent must verify against
                    // the Huawei public key before the cashier opens. A mismatch ends in
                    // onSignError rather than onPayError.
                    if (CipherUtil2.verify(result.getPaymentData(), result.getPaymentSignature(), PaySdkState.getInstance().getConfig().getHwPublicKey())) {
                        Status status = result.getStatus();
                        // This check always passes, because the outer condition already required a
                        // resolution.
                        if (status.hasResolution()) {
                            try {
                                // Opens the cashier under request code 4001; loading is dismissed
                                // only after the launch succeeds, and a failed launch becomes
                                // onPayError.
                                status.startResolutionForResult(HWPayWithPriceActivity.this, 4001);
                                dismissLoading();
                            } catch (IntentSender.SendIntentException e) {
                                PayLog.log(e.getMessage());
                                onPayError();
                            }
                        }
                    } else {
                        PayLog.log("createPurchaseIntentWithPrice result = sign fail");
                        onSignError();
                    }
                } else {
                    PayLog.log("createPurchaseIntentWithPrice result = " + result);
                    if (result != null) {
                        PayLog.log("createPurchaseIntentWithPrice status = " + result.getStatus());
                    }
                    onPayError();
                }
            }

            @Override
            public void onFailure(Exception e) {
                PayLog.log("createPurchaseIntentWithPrice error");
                dismissLoading();
                // The exception is reduced to an IAP status code, which selects the recovery path
                // below.
                int errCode = IapExceptionMapper.fromException(e).code;
                // For a product the user already owns, owned purchases are queried with a null
                // argument instead of reporting failure.
                if (errCode == 60051) { // 商品已拥有
                    queryOwnedPurchases(null);
                } else if (errCode == 60055) {
                    // For code 60055, only an IapApiException whose status has a resolution opens
                    // the handling page, under request code 4007. Every other case, including a
                    // failed launch, ends in onIapException.
                    if (e instanceof IapApiException) {
                        IapApiException iapApiException = (IapApiException) e;
                        if (iapApiException.getStatus() != null && iapApiException.getStatus().hasResolution()) {
                            try {
                                // 调用startResolutionForResult方法拉起处理页面
                                iapApiException.getStatus().startResolutionForResult(HWPayWithPriceActivity.this, 4007);
                            } catch (IntentSender.SendIntentException e1) {
                                e1.printStackTrace();
                                onIapException(e);
                            }
                        } else {
                            onIapException(e);
                        }
                    } else {
                        onIapException(e);
                    }
                } else {
                    onIapException(e);
                }
            }
        });
    }


    /**
     * Holds a verified purchase between the device-info load and the receipt submission. The
     * consume flag later decides whether the order id comes from the developer payload or from the
     * activity.
     */
    public class DeviceInfoHandler implements DeviceInfoLoader.DeviceInfoCallback {
        private final HWPayWithPriceActivity activity;
        private final String purchaseData;
        private final InAppPurchaseData inAppData;
        private final String signature;
        private final boolean consume;

        public DeviceInfoHandler(HWPayWithPriceActivity activity, String purchaseData, boolean consume, InAppPurchaseData inAppPurchaseDataBean, String signature) {
            this.activity = activity;
            this.purchaseData = purchaseData;
            this.consume = consume;
            this.inAppData = inAppPurchaseDataBean;
            this.signature = signature;
        }

        @Override
        public void onDeviceInfo(DeviceInfo deviceInfo) {
            // The receipt is built from the raw purchase JSON rather than the parsed bean,
            // together with the device info just loaded.
            PayApi.getInstance().submitReceipt(PaySdkState.getInstance().getContext(), purchaseData, deviceInfo, new TicketCallback(this));
        }

        /**
         * Turns the server response into the final outcome: success reports an order id and closes
         * the activity, while failure may store the ticket and then delegates to onServerError.
         */
        public class TicketCallback implements ResponseCallback<String> {
            private final DeviceInfoHandler handler;

            public TicketCallback(DeviceInfoHandler deviceInfoHandler) {
                this.handler = deviceInfoHandler;
            }

            @Override
            public void onSuccess(String result) {
                final String txt;
                if (handler.consume) {
                    txt = "consume ticket success";
                } else {
                    txt = "ticket success";
                }
                PayLog.log(txt);
                // The activity finishes even when no pay callback is set; in that case the result
                // is not reported anywhere.
                if (handler.activity.payCallback != null) {
                    // 假如消耗，则从data中拿值orderId
                    HashMap<String, String> developerPayload = GsonUtils.fromJson(handler.inAppData.getDeveloperPayload(), HashMap.class);
                    String orderId;
                    // In a consume flow the order id comes from the developer payload's orderId
                    // key. For example, a payload of {orderId: A1} with consume true reports A1. A
                    // payload that parses to null, or a non-consume flow, reports the activity's
                    // orderId.
                    if (handler.consume && developerPayload != null) {
                        orderId = developerPayload.get("orderId");
                    } else {
                        orderId = handler.activity.orderId;
                    }
                    handler.activity.payCallback.onSuccess(orderId);
                }
                handler.activity.finish();
            }

            @Override
            public void onFail(int errorCode, String msg) {
                // Any server error code other than 1 for a non-consumable product saves the raw
                // data and signature to TicketStore for a later resubmission. Consumable purchases
                // are not saved on this path.
                if (errorCode != 1
                        && handler.activity.productType == ProductType.NON_CONSUMABLE.type) {
                    // 保存凭证，以待再次提交
                    TicketStore.saveTicket(handler.purchaseData, handler.signature);
                }

                // The server's message is logged before the error code and message are passed on
                // to onServerError.
                PayLog.log(msg);
                // 提交开发者服务端失败
                handler.activity.onServerError(errorCode, msg);
            }
        }
    }
}
