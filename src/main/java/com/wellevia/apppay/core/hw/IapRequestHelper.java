/*
 * Wraps the HMS in-app purchase client for Huawei payments: static builders fill in request
 * objects, and each query or purchase method passes a built request to the IapClient and forwards
 * the asynchronous Task outcome to an HwCallback. Every client method returns at once. Later, the
 * success or failure listener logs the outcome and, where a callback is given, calls onSuccess
 * with the raw result or onFailure with the exception. A Status that needs user action can be
 * started with startStatusResolution, and its answer comes back to the activity under the given
 * request code. Nothing here keeps state between calls.
 */
package com.wellevia.apppay.core.hw;

import android.app.Activity;
import android.content.IntentSender;

import com.torlalin.enviornment.utils.ParamsMaps;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseIntentWithPriceReq;
import com.huawei.hms.support.api.client.Status;
import com.wellevia.apppay.utils.PayLog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

public class IapRequestHelper {

    public static final String TAG = "IapRequestHelper";

    /**
     * Builds the request that marks a bought consumable as used, keyed only by its purchase token;
     * the token is set as given, without any check.
     */
    public static ConsumeOwnedPurchaseReq buildConsumeRequest(String purchaseToken) {
        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
        req.setPurchaseToken(purchaseToken);
        // The developer challenge is always this fixed string, so every consume request carries
        // the same value.
        req.setDeveloperChallenge("testConsume");
        return req;
    }

    /**
     * Shared by obtainOwnedPurchaseRecord and obtainOwnedPurchases; the price type and
     * continuation token are passed as given, without checks.
     */
    public static OwnedPurchasesReq buildOwnedPurchasesRequest(int priceType, String continuationToken) {
        OwnedPurchasesReq req = new OwnedPurchasesReq();
        req.setPriceType(priceType);
        req.setContinuationToken(continuationToken);
        return req;
    }

    /**
     * The product id list is handed to the request as given; the builder does not check it for
     * null or emptiness.
     */
    public static ProductInfoReq buildProductInfoRequest(int priceType, List<String> yourProductId) {
        ProductInfoReq req = new ProductInfoReq();
        req.setPriceType(priceType);
        req.setProductIds(yourProductId);
        return req;
    }

    public static PurchaseIntentReq buildPurchaseIntentRequest(int priceType, String id, String orderId) {
        PurchaseIntentReq req = new PurchaseIntentReq();
        req.setPriceType(priceType);
        req.setProductId(id);
        // The order id travels as developer payload: Gson turns the map built from the key orderId
        // and the given id into JSON text, so an order id of A1 would give {"orderId":"A1"} if the
        // map holds just that pair.
        HashMap developerPayload = ParamsMaps.of("orderId", orderId);
        req.setDeveloperPayload(new Gson().toJson(developerPayload));
        return req;
    }

    /**
     * Unlike buildPurchaseIntentRequest, this request also carries an amount, a product name and
     * fixed market fields; its argument order starts with orderId and takes the price as a string.
     */
    public static PurchaseIntentWithPriceReq buildPurchaseIntentWithPriceRequest(String orderId,
                                                                                  String productId, int priceType,
                                                                                  String price, String productName) {
        PurchaseIntentWithPriceReq req = new PurchaseIntentWithPriceReq();
        req.setProductId(productId);
        req.setPriceType(priceType);
        // Currency, SDK channel, service catalog and country are fixed values, so every request
        // built here is for CNY in CN whatever the caller passes.
        req.setCurrency("CNY");
        HashMap developerPayload = ParamsMaps.of("orderId", orderId);
        req.setDeveloperPayload(new Gson().toJson(developerPayload));
        req.setSdkChannel("1");
        req.setProductName(productName);
        // The price string is set as the amount unchanged; its format is not checked here.
        req.setAmount(price);
        req.setServiceCatalog("X5");
        req.setCountry("CN");
        return req;
    }

    /**
     * Starts the user-facing step a Status offers, if any, and the outcome reaches the given
     * activity's result handling under requestCode; every failure path here only logs, so the
     * caller gets no return value telling whether anything started.
     */
    public static void startStatusResolution(Activity activity, Status status, int requestCode) {
        if (status == null) {
            PayLog.error(TAG, "status is null");
            return;
        }
        // Without a resolution there is nothing to start, so this case is only logged.
        if (status.hasResolution()) {
            // A SendIntentException, which Android throws when the intent sender can no longer be
            // sent, is caught and logged rather than passed up.
            try {
                status.startResolutionForResult(activity, requestCode);
            } catch (IntentSender.SendIntentException exp) {
                PayLog.error(TAG, exp.getMessage());
            }
        } else {
            PayLog.error(TAG, "intent is null");
        }
    }

    /**
     * 查询用户的商品购买信息
     */
    public static void obtainOwnedPurchaseRecord(IapClient client, int type, String continuationToken, final HwCallback callback) {
        PayLog.info(TAG, "call obtainOwnedPurchaseRecord");
        // The request is sent right away and the method returns; callback must not be null,
        // because both listeners call it without a check.
        Task<OwnedPurchasesResult> task = client.obtainOwnedPurchaseRecord(IapRequestHelper.buildOwnedPurchasesRequest(type, continuationToken));
        task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                // Obtain the order information.
                PayLog.info(TAG, "obtainOwnedPurchaseRecord, success");
                callback.onSuccess(result);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                PayLog.error(TAG, "obtainOwnedPurchaseRecord, fail");
                callback.onFailure(e);
            }
        });
    }

    /**
     * 检查服务区是否可用
     */
    public static void isEnvReady(IapClient client, final HwCallback callback) {
        PayLog.info(TAG, "call isEnvReady");
        // Here callback may be null, and then the outcome is only logged.
        Task<IsEnvReadyResult> task = client.isEnvReady();
        task.addOnSuccessListener(new OnSuccessListener<IsEnvReadyResult>() {
            @Override
            public void onSuccess(IsEnvReadyResult result) {
                // Obtain the execution result.
                PayLog.info(TAG, "isEnvReady, success");
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {

                    @Override
                    public void onFailure(Exception e) {
                        PayLog.error(TAG, "isEnvReady, fail");
                        if (callback != null) {
                            callback.onFailure(e);
                        }

                    }
                });
    }

    /**
     * 消耗已购的消耗型商品
     */
    public static void consumeOwnedPurchase(IapClient mClient, String purchaseToken) {
        PayLog.info(TAG, "call consumeOwnedPurchase");
        // The outcome is only logged, and no callback tells the caller whether the purchase was
        // consumed.
        Task<ConsumeOwnedPurchaseResult> task = mClient.consumeOwnedPurchase(IapRequestHelper.buildConsumeRequest(purchaseToken));
        task.addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
            @Override
            public void onSuccess(ConsumeOwnedPurchaseResult result) {
                // Consume success
                PayLog.info(TAG, "consumeOwnedPurchase success");
            }
        }).addOnFailureListener(new OnFailureListener() {
            // For an IapApiException the HMS status code is logged, and
            // IapExceptionMapper.fromCode can turn that code into a message; any other exception
            // logs only its message.
            @Override
            public void onFailure(Exception e) {
                // Obtain exception information
                if (e instanceof IapApiException) {
                    IapApiException iapApiException = (IapApiException) e;
                    PayLog.error(TAG, "consumeOwnedPurchase fail, IapApiException returnCode: " + iapApiException
                            .getStatusCode());
                } else {
                    PayLog.error(TAG, e.getMessage());
                }
            }
        });
    }


    /**
     * 创建商品支付请求
     */
    public static void createPurchaseIntent(IapClient client, String orderId, String yourProductId, int type, final HwCallback callback) {
        PayLog.info(TAG, "call createPurchaseIntent");
        // The builder takes type, product id and order id in that order, unlike this method's
        // parameters; a null callback is allowed and skipped.
        Task<PurchaseIntentResult> task = client.createPurchaseIntent(IapRequestHelper.buildPurchaseIntentRequest(type, yourProductId, orderId));
        task.addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
            @Override
            public void onSuccess(PurchaseIntentResult result) {
                PayLog.info(TAG, "createPurchaseIntent, success");
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                PayLog.error(TAG, "createPurchaseIntent, fail");
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        });
    }

    /**
     * 创建保死价的商品支付请求
     */
    public static void createPurchaseIntentWithPrice(IapClient client, String orderId, String yourProductId, int priceType,
                                                     String price, String productName, final HwCallback callback) {
        PayLog.info(TAG, "call createPurchaseIntentWithPrice");
        // Same flow as createPurchaseIntent but with the priced request; the price string and
        // product name go into the request unchanged, and a null callback is skipped.
        Task<PurchaseIntentResult> task = client.createPurchaseIntentWithPrice(IapRequestHelper.buildPurchaseIntentWithPriceRequest
                (orderId, yourProductId, priceType, price, productName));
        task.addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
            @Override
            public void onSuccess(PurchaseIntentResult result) {
                PayLog.info(TAG, "createPurchaseIntentWithPrice, success");
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                PayLog.error(TAG, "createPurchaseIntentWithPrice, fail");
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        });
    }

    /**
     * 查询商品详情
     */
    public static void obtainProductInfo(IapClient client, List<String> yourProductIds, int
            type, final HwCallback callback) {
        PayLog.info(TAG, "call obtainProductInfo");
        // The product id list goes into the request unchanged; callback must not be null, because
        // both listeners call it directly.
        Task<ProductInfoResult> task = client.obtainProductInfo(IapRequestHelper.buildProductInfoRequest
                (type, yourProductIds));
        task.addOnSuccessListener(new OnSuccessListener<ProductInfoResult>() {
            @Override
            public void onSuccess(ProductInfoResult result) {
                // Execution succeeded.
                PayLog.info(TAG, "obtainProductInfo, success");
                callback.onSuccess(result);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Failure is logged at info level here, while the other methods log failures as
                // errors.
                PayLog.info(TAG, "obtainProductInfo, fail");
                callback.onFailure(e);
            }
        });
    }

    /**
     * 查询用户已拥有商品的购买信息
     */
    public static void obtainOwnedPurchases(IapClient client, int type, String token, final HwCallback callback) {
        PayLog.info(TAG, "call obtainOwnedPurchases");
        // Uses the same request builder as obtainOwnedPurchaseRecord but a different client call;
        // callback may be null here.
        Task<OwnedPurchasesResult> task = client.obtainOwnedPurchases(IapRequestHelper.buildOwnedPurchasesRequest(type, token));
        task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                PayLog.info(TAG, "obtainOwnedPurchases, success");
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                PayLog.error(TAG, "obtainOwnedPurchases, fail");
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        });
    }

}
