/*
 * Routes login and payment to XiaomiSdk after checking each request; product queries and
 * consumption do nothing on this platform. Both checks gather every problem into one
 * comma-separated message and report it as PAY_REQUEST_PARAMS_ERROR.
 */
package com.wellevia.apppay.core.adapter;

import android.text.TextUtils;

import com.wellevia.apppay.core.exception.ErrorCode;
import com.wellevia.apppay.core.mi.XiaomiSdk;
import com.wellevia.apppay.open.IPaySDKCallback;
import com.wellevia.apppay.open.MiPayAccountType;
import com.wellevia.apppay.open.request.ConsumeRequest;
import com.wellevia.apppay.open.request.LoginRequest;
import com.wellevia.apppay.open.request.PayRequest;
import com.wellevia.apppay.open.request.ProductListRequest;
import com.wellevia.apppay.open.result.Product;
import com.wellevia.apppay.utils.PayLog;

import java.util.List;

public class XiaomiPayAdapter extends BasePayAdapter {

    @Override
    public void queryProductList(ProductListRequest productListRequest, IPaySDKCallback<List<Product>> callback) {
    }

    @Override
    public void consumePurchaseProduct(ConsumeRequest consumeRequest) {

    }

    @Override
    public boolean tryQueryProductList(ProductListRequest productListRequest, IPaySDKCallback<List<Product>> callback) {
        return false;
    }

    @Override
    public void login(LoginRequest loginRequest, IPaySDKCallback<String> callback) {
        // Reached only after tryLogin has passed, so the activity exists and is not finishing, and
        // the account type is set.
        XiaomiSdk.login(loginRequest.getActivity(), loginRequest.getAppUid(), loginRequest.getMiPayAccountType(), callback);
    }

    @Override
    public boolean tryLogin(LoginRequest loginRequest, IPaySDKCallback<String> callback) {
        PayLog.info("xiaomi checkIapLoginRequest");
        StringBuilder errorSb = new StringBuilder();
        if (loginRequest == null) {
            errorSb.append("payRequest == null").append(", ");
        } else {
            // A missing activity and a finishing or destroyed one are reported differently; the
            // lifecycle checks run only when an activity exists.
            if (loginRequest.getActivity() == null) {
                errorSb.append("activity == null").append(", ");
            } else if (loginRequest.getActivity().isFinishing() || loginRequest.getActivity().isDestroyed()) {
                errorSb.append("activity finish").append(", ");
            }
            if (loginRequest.getMiPayAccountType() == null) {
                errorSb.append("miPayAccountType == null").append(", ");
            } else if (loginRequest.getMiPayAccountType().type == MiPayAccountType.APP_ACCOUNT.type && TextUtils.isEmpty(loginRequest.getAppUid())) {
                errorSb.append("appUid == null").append(", ");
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

    @Override
    public boolean tryPay(PayRequest payRequest, IPaySDKCallback<String> callback) {
        PayLog.info("xiaomi checkPayRequest");
        StringBuilder errorSb = new StringBuilder();
        if (payRequest == null) {
            errorSb.append("payRequest == null").append(", ");
        } else {
            if (payRequest.getActivity() == null) {
                errorSb.append("activity == null").append(", ");
            } else if (payRequest.getActivity().isFinishing() || payRequest.getActivity().isDestroyed()) {
                errorSb.append("activity finish").append(", ");
            }
            if (TextUtils.isEmpty(payRequest.getOrderId())) {
                errorSb.append("orderId == null").append(", ");
            }
            // The price must parse as an int and be above zero: "100" passes, "0" gives
            // "productPrice must > 0", and "9.99" makes Integer.valueOf throw, giving
            // "productPrice need could parse to int".
            if (TextUtils.isEmpty(payRequest.getProductPrice())) {
                errorSb.append("productPrice == null").append(", ");
            } else {
                try {
                    int price = Integer.valueOf(payRequest.getProductPrice());
                    if (price <= 0) {
                        errorSb.append("productPrice must > 0").append(", ");
                    }
                } catch (Exception e) {
                    errorSb.append("productPrice need could parse to int").append(", ");
                }
            }
        }
        // Any collected text blocks the payment; the callback, if present, receives the error
        // code's message followed by that text.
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
    public void pay2(PayRequest payRequest, IPaySDKCallback<String> callback) {
        PayLog.info("start mi pay page");
        // The price is parsed again here; after tryPay has passed it is a positive int, so this
        // parse does not throw.
        XiaomiSdk.pay(payRequest.getActivity(), payRequest.getOrderId(), Integer.valueOf(payRequest.getProductPrice()), callback);
    }
}
