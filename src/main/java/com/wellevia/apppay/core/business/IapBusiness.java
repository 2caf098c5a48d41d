package com.wellevia.apppay.core.business;

import com.wellevia.apppay.open.IPaySDKCallback;
import com.wellevia.apppay.open.request.ConsumeRequest;
import com.wellevia.apppay.open.request.LoginRequest;
import com.wellevia.apppay.open.request.PayRequest;
import com.wellevia.apppay.open.request.ProductListRequest;
import com.wellevia.apppay.open.result.Product;

import java.util.List;

/**
 * Iap业务功能
 */
public interface IapBusiness {

    /**
     * 拉起Iap登录界面
     */
    void callIapLogin(final LoginRequest request, final IPaySDKCallback<String> iPaySDKCallback);

    /**
     * Iap商品支付
     */
    void pay(final PayRequest request, final IPaySDKCallback<String> iPaySDKCallback);

    /**
     * 查询商品信息
     */
    void queryProducts(final ProductListRequest request, final IPaySDKCallback<List<Product>> iPaySDKCallback);

    /**
     * 消耗商品订单
     */
    void consumePurchaseProduct(final ConsumeRequest request);
}
