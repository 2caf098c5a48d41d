package com.wellevia.apppay.core.business;

import com.wellevia.apppay.open.IPaySDKCallback;
import com.wellevia.apppay.open.request.LoginRequest;
import com.wellevia.apppay.open.request.PayRequest;
import com.wellevia.apppay.open.request.ProductListRequest;
import com.wellevia.apppay.open.result.Product;

import java.util.List;

/**
 * 支付业务核心
 *
 */
public interface PayBusiness {

    /**
     * 登录调用
     */
    void login(final LoginRequest request, final IPaySDKCallback<String> callback);


    /**
     * 发起支付
     */
    void pay2(final PayRequest request, final IPaySDKCallback<String> iPaySDKCallback);

    /**
     * 查询商品列表
     */
    void queryProductList(final ProductListRequest request, final IPaySDKCallback<List<Product>> iPaySDKCallback);

    /**
     * 尝试发起登录
     */
    boolean tryLogin(final LoginRequest request, final IPaySDKCallback<String> iPaySDKCallback);

    /**
     * 尝试发起支付
     */
    boolean tryPay(final PayRequest request, final IPaySDKCallback<String> iPaySDKCallback);

    /**
     * 尝试发起商品列表查询
     */
    boolean tryQueryProductList(final ProductListRequest request, final IPaySDKCallback<List<Product>> iPaySDKCallback);


}
