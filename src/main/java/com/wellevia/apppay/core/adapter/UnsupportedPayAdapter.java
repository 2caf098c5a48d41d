/*
 * Fallback adapter for platforms with no implementation. Each try method logs the request's
 * platform, reports PAY_PLATFORM_UNSUPPORT_ERROR through the callback when one is given, and
 * returns false. Because of that, the inherited entry points never reach the empty worker methods.
 */
package com.wellevia.apppay.core.adapter;

import com.wellevia.apppay.core.exception.ErrorCode;
import com.wellevia.apppay.open.IPaySDKCallback;
import com.wellevia.apppay.open.request.ConsumeRequest;
import com.wellevia.apppay.open.request.LoginRequest;
import com.wellevia.apppay.open.request.PayRequest;
import com.wellevia.apppay.open.request.ProductListRequest;
import com.wellevia.apppay.open.result.Product;
import com.wellevia.apppay.utils.PayLog;
import text.TextBuilder2;

import java.util.List;

public class UnsupportedPayAdapter extends BasePayAdapter {
    /**
     * Never reached through queryProducts, since tryQueryProductList here always returns false.
     */
    @Override
    public void queryProductList(ProductListRequest productListRequest, final IPaySDKCallback<List<Product>> callback) {
    }

    @Override
    public void consumePurchaseProduct(ConsumeRequest consumeRequest) {
        // Consumption has no callback, so the unsupported platform is only logged.
        PayLog.info(TextBuilder2.newBuilder("未支持的支付平台 payPlatform = ").append(consumeRequest.getPayPlatform().platform).toString());
    }

    @Override
    public boolean tryQueryProductList(ProductListRequest productListRequest, IPaySDKCallback<List<Product>> callback) {
        // The request must be non-null: its platform is read for the log line before anything else
        // and again for the error message.
        PayLog.info(TextBuilder2.newBuilder("未支持的支付平台 payPlatform = ").append(productListRequest.getPayPlatform().platform).toString());
        if (null != callback) {
            ErrorCode errorCode = ErrorCode.PAY_PLATFORM_UNSUPPORT_ERROR;
            // The error message ends with the platform value, as in "<message> platform
            // =<platform>".
            callback.onError(errorCode.getCode(), errorCode.getMessage() + " platform =" + productListRequest.getPayPlatform().platform);
        }
        return false;
    }


    @Override
    public void login(LoginRequest loginRequest, final IPaySDKCallback<String> callback) {
    }

    @Override
    public boolean tryLogin(LoginRequest loginRequest, IPaySDKCallback<String> callback) {
        PayLog.info(TextBuilder2.newBuilder("未支持的支付平台 payPlatform = ").append(loginRequest.getPayPlatform().platform).toString());
        if (null != callback) {
            ErrorCode errorCode = ErrorCode.PAY_PLATFORM_UNSUPPORT_ERROR;
            callback.onError(errorCode.getCode(), errorCode.getMessage() + " platform =" + loginRequest.getPayPlatform().platform);
        }
        return false;
    }

    @Override
    public boolean tryPay(PayRequest payRequest, IPaySDKCallback<String> callback) {
        PayLog.info(TextBuilder2.newBuilder("未支持的支付平台 payPlatform = ").append(payRequest.getPayPlatform().platform).toString());
        if (null != callback) {
            ErrorCode errorCode = ErrorCode.PAY_PLATFORM_UNSUPPORT_ERROR;
            callback.onError(errorCode.getCode(), errorCode.getMessage() + " platform =" + payRequest.getPayPlatform().platform);
        }
        return false;
    }

    @Override
    public void pay2(PayRequest payRequest, IPaySDKCallback<String> callback) {
    }
}
