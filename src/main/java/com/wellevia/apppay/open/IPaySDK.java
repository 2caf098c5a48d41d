package com.wellevia.apppay.open;

import android.content.Context;

import com.wellevia.apppay.open.request.ConsumeRequest;
import com.wellevia.apppay.open.request.LoginRequest;
import com.wellevia.apppay.open.request.PayRequest;
import com.wellevia.apppay.open.request.ProductListRequest;
import com.wellevia.apppay.open.result.DeviceInfo;
import com.wellevia.apppay.open.result.Product;

import java.util.List;

/**
 * Public SDK surface; results arrive through callbacks. consumePurchaseProduct takes no callback,
 * so its outcome is not reported through this interface.
 */
public interface IPaySDK {

    /**
     * 初始化SDK
     *
     * @param context 上下文
     * @param hwAppId 华为应用id
     * @param hwAppKey 华为应用key
     * @param config 初始化配置，包含app基础信息和可定制UI提示
     */
    void init(Context context, String hwAppId, String hwAppKey, PaySDKConfig config);

    /**
     * 获取商品列表
     *
     * @param request 请求参数
     * @param callback sdk回调
     */
    void getProductListByIds(ProductListRequest request, IPaySDKCallback<List<Product>> callback);

    /**
     * 支付购买商品
     *
     * @param request 支付请求
     * @param callback sdk回调
     */
    void pay(PayRequest request, IPaySDKCallback<String> callback);

    /**
     * IAP登录
     *
     * @param request 登录请求参数
     * @param callback sdk回调
     */
    void callIapLogin(LoginRequest request, IPaySDKCallback<String> callback);

    /**
     * 消耗已购买的商品
     *
     * @param request 消费商品请求
     */
    void consumePurchaseProduct(ConsumeRequest request);

    /**
     * 获取设备信息
     *
     * @param callback sdk回调
     */
    void getDeviceInfo(IPaySDKCallback<DeviceInfo> callback);
}
