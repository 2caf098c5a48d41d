/*
 * Gives every payment adapter a check-then-act shape: each public entry point first calls the
 * matching try method, which validates the request and may report an error through the callback.
 * Only when that method returns true does it call the worker method, so subclasses supply both
 * halves for product queries, login and payment.
 */
package com.wellevia.apppay.core.adapter;

import com.wellevia.apppay.core.business.IapBusiness;
import com.wellevia.apppay.core.business.PayBusiness;
import com.wellevia.apppay.open.IPaySDKCallback;
import com.wellevia.apppay.open.request.LoginRequest;
import com.wellevia.apppay.open.request.PayRequest;
import com.wellevia.apppay.open.request.ProductListRequest;
import com.wellevia.apppay.open.result.Product;

import java.util.List;

public abstract class BasePayAdapter implements IapBusiness, PayBusiness {

    @Override
    public void queryProducts(ProductListRequest productListRequest, IPaySDKCallback<List<Product>> callback) {
        if (tryQueryProductList(productListRequest, callback)) {
            queryProductList(productListRequest, callback);
        }
    }

    @Override
    public void callIapLogin(LoginRequest payRequest, IPaySDKCallback<String> callback) {
        if (tryLogin(payRequest, callback)) {
            login(payRequest, callback);
        }
    }

    @Override
    public void pay(PayRequest payRequest, IPaySDKCallback<String> callback) {
        if (tryPay(payRequest, callback)) {
            pay2(payRequest, callback);
        }
    }
}
