/*
 * Connects the payment interfaces to the Huawei in-app purchase service. Product queries fetch
 * product info through an IapClient built from the shared SDK context and map each entry into a
 * Product. Payment checks the request, then starts one of two payment activities, chosen by where
 * the product is defined. Consumption runs two paths that do not wait for each other: after an
 * environment check it pages through owned purchases, and on a new thread it replays stored
 * tickets. Both paths feed submitHwConsume, which checks purchase state and signature before
 * sending the receipt with device info to the server.
 */
package com.wellevia.apppay.core.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.wellevia.apppay.core.PaySdkState;
import com.wellevia.apppay.core.exception.ErrorCode;
import com.wellevia.apppay.core.hw.CipherUtil2;
import com.wellevia.apppay.core.hw.HWPayActivity;
import com.wellevia.apppay.core.hw.HWPayWithPriceActivity;
import com.wellevia.apppay.core.hw.HwCallback;
import com.wellevia.apppay.core.hw.IapRequestHelper;
import com.wellevia.apppay.core.hw.TicketStore;
import com.wellevia.apppay.core.hw.exception.IapErrorInfo;
import com.wellevia.apppay.core.hw.exception.IapExceptionMapper;
import com.wellevia.apppay.network.PayApi;
import com.wellevia.apppay.network.ResponseCallback;
import com.wellevia.apppay.open.IPaySDKCallback;
import com.wellevia.apppay.open.ProductFrom;
import com.wellevia.apppay.open.request.ConsumeRequest;
import com.wellevia.apppay.open.request.LoginRequest;
import com.wellevia.apppay.open.request.PayRequest;
import com.wellevia.apppay.open.request.ProductListRequest;
import com.wellevia.apppay.open.result.DeviceInfo;
import com.wellevia.apppay.open.result.Product;
import com.wellevia.apppay.utils.DeviceInfoLoader;
import com.wellevia.apppay.utils.PayLog;
import text.TextBuilder2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class HuaweiPayAdapter extends BasePayAdapter {

    @Override
    public void queryProductList(ProductListRequest request, final IPaySDKCallback<List<Product>> callback) {
        // A client is obtained from the shared SDK context on every call rather than kept in a
        // field.
        IapClient mClient = Iap.getIapClient(PaySdkState.getInstance().getContext());
        IapRequestHelper.obtainProductInfo(mClient, request.getProductIdList(), request.getProductType().type, new HwCallback<ProductInfoResult>() {
            @Override
            public void onSuccess(ProductInfoResult result) {
                // A success with a null result or a null product list is still reported as an
                // error, so onSuccess always receives a non-null list.
                if (result != null && result.getProductInfoList() != null) {
                    if (null != callback) {
                        callback.onSuccess(convertProductList(result.getProductInfoList()));
                    }
                } else {
                    if (null != callback) {
                        ErrorCode errorCode = ErrorCode.PAY_PLATFORM_HUAWEI_ERROR;
                        callback.onError(errorCode.getCode(), errorCode.getMessage() + " obtainProductList result is null or getProductInfoList is null");
                    }
                }

            }

            @Override
            public void onFailure(Exception e) {
                // The exception is mapped to a platform error code, and the raw Huawei code and
                // message are appended after a colon, giving for example "<message>:<code> <huawei
                // message>".
                IapErrorInfo iapErrorInfo = IapExceptionMapper.fromException(e);
                ErrorCode errorCode = IapExceptionMapper.toPlatformErrorCode(iapErrorInfo);
                if (null != callback) {
                    callback.onError(errorCode.getCode(), errorCode.getMessage() + ":" + iapErrorInfo.code + " " + iapErrorInfo.message);
                }
            }
        });
    }

    @Override
    public void consumePurchaseProduct(ConsumeRequest consumeRequest) {
        final IapClient mClient = Iap.getIapClient(PaySdkState.getInstance().getContext());
        // The owned-purchase scan starts only after the environment check succeeds; on failure it
        // is only logged, because this method has no callback to report to.
        IapRequestHelper.isEnvReady(mClient, new HwCallback<IsEnvReadyResult>() {
            @Override
            public void onSuccess(IsEnvReadyResult isEnvReadyResult) {
                // Product type 0 and a null continuation token request the first page;
                // queryOwnedPurchases follows any further pages itself.
                queryOwnedPurchases(mClient, 0, null);
            }

            @Override
            public void onFailure(Exception e) {
                // 获取IAP下单能力失败
                IapErrorInfo iapErrorInfo = IapExceptionMapper.fromException(e);
                PayLog.error(TextBuilder2.newBuilder("consumePurchaseProduct: code = ").append(iapErrorInfo.code).append(" msg = ").append(iapErrorInfo.message).toString());
            }
        });

        // Not chained to the check above: the ticket replay starts straight away on its own
        // thread, so it can run while the owned-purchase scan is still in progress.
        queryNonConsumePurchases();
    }

    /**
     * Maps each ProductInfo to one Product in the same order; an empty input gives an empty list,
     * and a null input throws in the loop.
     */
    public final List<Product> convertProductList(List<ProductInfo> productInfoList) {
        List<Product> products = new ArrayList<>();
        for (ProductInfo productInfo : productInfoList) {
            products.add(new Product(productInfo));
        }
        return products;
    }

    /**
     * 提交非消耗商品的购买数据
     */
    public final void queryNonConsumePurchases() {
        PayLog.info("nonConsumePurchase");
        try {
            // Ticket loading and submission run on a new thread so the caller is not blocked by
            // them.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    HashMap<String, String> tickets = TicketStore.loadTickets();
                    // A null or empty ticket map ends the thread with no work done.
                    if (tickets == null || tickets.isEmpty()) return;
                    for (Iterator<Map.Entry<String, String>> iterator = tickets.entrySet().iterator();
                         iterator.hasNext(); ) {
                        Map.Entry<String, String> entry = iterator.next();
                        PayLog.info(TextBuilder2.newBuilder("non consumable submit").append(entry.toString()).toString());
                        // Each map value is passed as the purchase data and each key as its
                        // signature.
                        submitHwConsume(entry.getValue(), entry.getKey());
                        // The entry leaves this in-memory map as soon as submitHwConsume returns,
                        // which happens before the asynchronous receipt upload reports success or
                        // failure.
                        iterator.remove();
                    }
                }
            }).start();
        } catch (Exception e) {
        }
    }

    /**
     * Parses the purchase JSON only to read its purchase token, then asks the service to consume
     * that token; malformed JSON is printed and nothing is consumed.
     */
    public final void consumePurchase(IapClient mClient, String inAppPurchaseData, String inAppDataSignature) {
        try {
            InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
            IapRequestHelper.consumeOwnedPurchase(mClient, inAppPurchaseDataBean.getPurchaseToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a purchase to the server only when its JSON parses, its purchase state equals 0, and
     * the signature verifies against the configured Huawei public key; in every other case it
     * returns after printing or logging.
     */
    public final void submitHwConsume(final String inAppPurchaseData, final String inAppDataSignature) {
        try {
            InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
            if (inAppPurchaseDataBean.getPurchaseState() != 0)
                return;
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // The raw purchase string is verified, not the parsed bean.
        boolean verifyResult = CipherUtil2.verify(inAppPurchaseData, inAppDataSignature, PaySdkState.getInstance().getConfig().getHwPublicKey());
        if (verifyResult) {
            final Context context = PaySdkState.getInstance().getContext();
            // Device info is loaded asynchronously and the receipt is submitted from its callback;
            // the server's answer is only logged, never passed back to a caller.
            DeviceInfoLoader.getInstance().load(context, new DeviceInfoLoader.DeviceInfoCallback() {
                @Override
                public void onDeviceInfo(DeviceInfo deviceInfo) {
                    PayApi.getInstance().submitReceipt(PaySdkState.getInstance().getContext(), inAppPurchaseData, deviceInfo, new ResponseCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            PayLog.info("hw consume submit success");
                        }

                        @Override
                        public void onFail(int code, String message) {
                            PayLog.info("hw consume submit: code = " + code + " msg = " + message);
                        }
                    });
                }
            });

        } else {
            PayLog.info("hw consume submit sign fail");
        }
    }

    /**
     * Left empty; since tryLogin returns false, callIapLogin never reaches this method.
     */
    @Override
    public void login(LoginRequest loginRequest, IPaySDKCallback<String> callback) {
        //华为暂不支持该能力
    }

    /**
     * 查询已拥有的购买记录并提交
     *
     * @param mClient           IapClient对象
     * @param productType       商品类型
     * @param continuationToken 收到OwnedPurchasesResult中的ContinuationToken，用来查询下一条信息
     */
    public final void queryOwnedPurchases(final IapClient mClient, final int productType, final String continuationToken) {
        // Pages recursively: each successful page submits its purchases, then asks for the next
        // page with the returned continuation token, and stops once that token is empty.
        IapRequestHelper.obtainOwnedPurchases(mClient, productType, continuationToken, new HwCallback<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                if (result == null) {
                    PayLog.info("obtainOwnedPurchases result is null");
                    return;
                }
                if (result.getInAppPurchaseDataList() != null) {
                    List<String> inAppPurchaseDataList = result.getInAppPurchaseDataList();
                    // Signature i belongs to purchase i, so the signature list needs at least as
                    // many entries as the data list or get(i) throws.
                    List<String> inAppSignature = result.getInAppSignature();
                    for (int i = 0; i < inAppPurchaseDataList.size(); i++) {
                        String inAppPurchaseData = inAppPurchaseDataList.get(i);
                        final String inAppDataSignature = inAppSignature.get(i);
                        submitHwConsume(inAppPurchaseData, inAppDataSignature);
                    }
                }

                // 判断是否还有后续信息
                if (!TextUtils.isEmpty(result.getContinuationToken())) {
                    queryOwnedPurchases(mClient, productType, result.getContinuationToken());
                }
            }

            @Override
            public void onFailure(Exception e) {
                // A failed page is only logged, and paging stops there.
                IapErrorInfo iapErrorInfo = IapExceptionMapper.fromException(e);
                PayLog.info(TextBuilder2.newBuilder("queryPurchases: code = ").append(iapErrorInfo.code).append(" msg = ").append(iapErrorInfo.message).toString());
            }
        });
    }

    /**
     * Returns false without calling the callback, so callIapLogin ends without any response to the
     * caller.
     */
    @Override
    public boolean tryLogin(LoginRequest loginRequest, IPaySDKCallback<String> callback) {
        //华为暂不支持该能力
        return false;
    }

    @Override
    public boolean tryPay(PayRequest payRequest, IPaySDKCallback<String> callback) {
        PayLog.info("checkPayRequest");
        // Every problem is appended to one message instead of stopping at the first; for example,
        // an APP product with no orderId and no price gives "orderId == null, productPrice ==
        // null, " with a trailing separator.
        StringBuilder errorSb = new StringBuilder();
        if (payRequest == null) {
            errorSb.append("payRequest == null").append(", ");
        } else {
            if (TextUtils.isEmpty(payRequest.getOrderId())) {
                errorSb.append("orderId == null").append(", ");
            }
            if (TextUtils.isEmpty(payRequest.getProductId())) {
                errorSb.append("productId == null").append(", ");
            }
            if (payRequest.getProductType() == null) {
                errorSb.append("productType == null").append(", ");
            }
            // Name and price are required only for products defined by the app; other sources pass
            // with id, type and order id alone.
            if (payRequest.getProductFrom() == ProductFrom.APP) {
                if (TextUtils.isEmpty(payRequest.getProductName())) {
                    errorSb.append("productName == null").append(", ");
                }
                if (TextUtils.isEmpty(payRequest.getProductPrice())) {
                    errorSb.append("productPrice == null").append(", ");
                }
            }
        }
        // Any collected text means failure: the callback, if present, gets
        // PAY_REQUEST_PARAMS_ERROR followed by that text, and pay2 is not called.
        if (errorSb.length() > 0) {
            if (null != callback) {
                ErrorCode errorCode = ErrorCode.PAY_REQUEST_PARAMS_ERROR;
                callback.onError(errorCode.getCode(), errorCode.getMessage() + " " + errorSb.toString());
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean tryQueryProductList(ProductListRequest productListRequest, IPaySDKCallback<List<Product>> callback) {
        StringBuilder errorSb = new StringBuilder();
        if (productListRequest == null) {
            errorSb.append("productListRequest == null").append(", ");
        } else {
            // An empty id list is rejected the same way as a null one.
            if (productListRequest.getProductIdList() == null || productListRequest.getProductIdList().size() == 0) {
                errorSb.append("productIdList == null or productIdList size == 0");
            }
        }
        if (errorSb.length() > 0) {
            if (null != callback) {
                ErrorCode errorCode = ErrorCode.PAY_REQUEST_PARAMS_ERROR;
                callback.onError(errorCode.getCode(), errorCode.getMessage() + " " + errorSb.toString());
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Starts the payment screen and returns at once; the callback is not passed on by this method.
     */
    @Override
    public void pay2(PayRequest payRequest, IPaySDKCallback<String> callback) {
        //跳转支付页面
        PayLog.info("start pay page");
        Intent intent = new Intent();
        intent.putExtra("order_id", payRequest.getOrderId());
        intent.putExtra("product_id", payRequest.getProductId());
        intent.putExtra("product_type", payRequest.getProductType().type);
        // PLATFORM products go to HWPayActivity with order id, product id and type only; any other
        // source also carries price and name and goes to HWPayWithPriceActivity.
        if (payRequest.getProductFrom() == ProductFrom.PLATFORM) {
            PayLog.info("start pay pms product");
            intent.setClass(PaySdkState.getInstance().getContext(), HWPayActivity.class);
        } else {
            //non pms product pay ，use HWPayWithPriceActivity
            PayLog.info("start pay non pms product");
            intent.putExtra("product_price", payRequest.getProductPrice());
            intent.putExtra("product_name", payRequest.getProductName());
            intent.setClass(PaySdkState.getInstance().getContext(), HWPayWithPriceActivity.class);
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as an application context.
        if (!(PaySdkState.getInstance().getContext() instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        PaySdkState.getInstance().getContext().startActivity(intent);
    }
}
