/*
 * Serves as the public entry point of the SDK. init stores the app credentials, config and
 * application context in the PaySdkState singleton. Each later call checks its inputs, wraps the
 * caller's callback in a CallbackProxy, asks DefaultPlatformRouter for the IapBusiness that fits
 * the request and hands the work to it. Failures found before that hand-off are reported through
 * the proxy as an ErrorCode, except in consumePurchaseProduct, which has no callback and only logs
 * them. Only pay marks the SDK as paying and registers its proxy with CallbackManager, so a second
 * payment is refused while one is running.
 */
package com.wellevia.apppay.core;

import android.content.Context;
import android.text.TextUtils;

import com.wellevia.apppay.core.business.IapBusiness;
import com.wellevia.apppay.core.exception.ErrorCode;
import com.wellevia.apppay.core.platform.DefaultPlatformRouter;
import com.wellevia.apppay.open.IPaySDK;
import com.wellevia.apppay.open.IPaySDKCallback;
import com.wellevia.apppay.open.PaySDKConfig;
import com.wellevia.apppay.open.request.ConsumeRequest;
import com.wellevia.apppay.open.request.LoginRequest;
import com.wellevia.apppay.open.request.PayRequest;
import com.wellevia.apppay.open.request.ProductListRequest;
import com.wellevia.apppay.open.result.DeviceInfo;
import com.wellevia.apppay.open.result.Product;
import com.wellevia.apppay.utils.ConfigUtils;
import com.wellevia.apppay.utils.DeviceInfoLoader;
import com.wellevia.apppay.utils.DoubleClickGuard;
import com.wellevia.apppay.utils.PayLog;

import java.util.List;

public class PaySdkImpl implements IPaySDK {


    /**
     * 初始化sdk
     * @param context 不可为空
     * @param appId 不可为空
     * @param appKey 不可为空
     * @param config 不可为空
     */
    @Override
    public void init(Context context, String appId, String appKey, PaySDKConfig config) {
        //初始化参数校验
        if (context == null) {
            // All arguments are checked before the already-initialized test, so a repeated init
            // with a bad argument still throws.
            throw new IllegalArgumentException("PaySDK init error info: context 为空");
        }
        if (TextUtils.isEmpty(appId)){
            throw new IllegalArgumentException("PaySDK init error info: appId 为空");
        }
        if (TextUtils.isEmpty(appKey)){
            throw new IllegalArgumentException("PaySDK init error info: appKey 为空");
        }
        if (config == null) {
            throw new IllegalArgumentException("PaySDK init error info: config 为空");
        }
        //打印配置信息
        PayLog.info(ConfigUtils.ConfigFormatter.getInstance().format(config));
        //打印sdk版本号
        PayLog.debug("APPPaySDk version: 1.0.4");

        //是否有初始化
        if (PaySdkState.getInstance().isInitialized()) {
            // This is reached on every init after the first, so a later call with a different
            // appId, key or config leaves the first values in place.
            PayLog.debug("APPPaySDk has init");
            return;
        }
        //设置上下文
        PaySdkState.getInstance().setContext(context.getApplicationContext());
        //设置应用id
        PaySdkState.getInstance().setAppId(appId);
        //设置应用key
        PaySdkState.getInstance().setAppKey(appKey);
        //设置配置
        PaySdkState.getInstance().setConfig(config);
        //加载设备信息
        DeviceInfoLoader.getInstance().init(context);
        //设置初始化状态
        PaySdkState.getInstance().setInitialized(true);
        // State now holds the application context rather than the passed one, and the initialized
        // flag was set last, after the device info loader ran.
        PayLog.debug("APPPaySDk init");
    }

    /**
     * 调用支付接口
     * @param payRequest 不可为空
     * @param callback 不可为空
     */
    @Override
    public void pay(PayRequest payRequest, IPaySDKCallback<String> callback) {
        // Repeated taps are dropped before anything else, with no callback and no log.
        if (DoubleClickGuard.isRepeated()) {
            //重复点击
            return;
        }
        // A null callback ends the call with only a log, since there is nothing to report to.
        if (callback == null) {
            //通知接口没有回调
            PayLog.error("payResultListener == null");
            return;
        }
        //当前是否有其它支付订单进行中
        if (PaySdkState.getInstance().isPaying()) {
            PayLog.error("正在支付其他订单...");
            ErrorCode errorCode = ErrorCode.PAY_PLATFORM_IS_PAYING;
            // Built with payFlow false, so reporting this error neither resets the paying flag nor
            // clears the stored callback of the payment already running.
            new CallbackProxy<>(false, callback).onError(errorCode.getCode(),errorCode.getMessage());

            return;
        }
        //回调代理
        CallbackProxy<String> callbackProxy = new CallbackProxy<>(true, callback);
        // From here on each failure goes through the pay-flow proxy, whose onError resets paying
        // and clears this stored callback again.
        CallbackManager.getInstance().setCallback(callbackProxy);

        //参数错误
        if (payRequest == null) {
            PayLog.error("payRequest == null");
            ErrorCode errorCode = ErrorCode.PAY_REQUEST_PARAMS_ERROR;
            callbackProxy.onError(errorCode.getCode(),errorCode.getMessage());
            return;
        }

        //未执行初始化
        if (!PaySdkState.getInstance().isInitialized()) {
            ErrorCode errorCode = ErrorCode.SDK_NOT_INIT;
            PayLog.warn(errorCode.getMessage());
            callbackProxy.onError(errorCode.getCode(),errorCode.getMessage());
            return;
        }
        //根据平台进行不同适配器派遣
        IapBusiness business = new DefaultPlatformRouter().resolveBusiness(payRequest);
        if (business == null) {
            PayLog.error("payAdapter == null");
            ErrorCode errorCode = ErrorCode.PAY_PLATFORM_DISPENSE_ERROR;
            callbackProxy.onError(errorCode.getCode(),errorCode.getMessage());
            return;
        }
        // Set only after every check has passed, just before the hand-off; the pay-flow proxy
        // resets it when the platform reports a result.
        PaySdkState.getInstance().setPaying(true);
        business.pay(payRequest, callbackProxy);
    }

    /**
     * 根据product id列表 查询商品列表
     * @param productListRequest 不可为空
     * @param callback 不可为空
     */
    @Override
    public void getProductListByIds(ProductListRequest productListRequest, IPaySDKCallback<List<Product>> callback) {
        if (callback == null) {
            PayLog.error("getProductByIds callback == null");
            return;
        }

        // Product queries use a non-pay-flow proxy, so they neither read nor change the paying
        // flag and can run during a payment.
        CallbackProxy<List<Product>> proxy = new CallbackProxy<List<Product>>(false,callback);

        //参数错误
        if (productListRequest == null) {
            PayLog.error("productListRequest == null");
            ErrorCode errorCode = ErrorCode.PAY_REQUEST_PARAMS_ERROR;
            proxy.onError(errorCode.getCode(),errorCode.getMessage());
            return;
        }

        if (!PaySdkState.getInstance().isInitialized()) {
            ErrorCode errorCode = ErrorCode.SDK_NOT_INIT;
            PayLog.warn(errorCode.getMessage());
            proxy.onError(errorCode.getCode(),errorCode.getMessage());
            return;
        }

        //获取对应平台的adpater
        IapBusiness business = new DefaultPlatformRouter().resolveBusiness(productListRequest);
        if (business == null) {
            PayLog.error("payAdapter == null");
            ErrorCode errorCode = ErrorCode.PAY_PLATFORM_DISPENSE_ERROR;
            proxy.onError(errorCode.getCode(),errorCode.getMessage());
            return;
        }
        business.queryProducts(productListRequest, proxy);
    }

    @Override
    public void getDeviceInfo(IPaySDKCallback<DeviceInfo> callback) {
        if (callback == null) {
            PayLog.error("getDeviceInfo callback == null");
            return;
        }

        //回调代理
        final CallbackProxy<DeviceInfo> proxy = new CallbackProxy<>(false, callback);

        if (!PaySdkState.getInstance().isInitialized()) {
            ErrorCode errorCode = ErrorCode.SDK_NOT_INIT;
            PayLog.warn(errorCode.getMessage());
            proxy.onError(errorCode.getCode(),errorCode.getMessage());
            return;
        }

        // Device info comes back through the loader's own callback and is passed on as success;
        // after the initialization check this path has no error branch.
        DeviceInfoLoader.getInstance().load(PaySdkState.getInstance().getContext(), new DeviceInfoLoader.DeviceInfoCallback() {
            @Override
            public void onDeviceInfo(DeviceInfo deviceInfo) {
                if (proxy != null){
                    proxy.onSuccess(deviceInfo);
                }
            }
        });
    }
    /**
     * 消耗订单
     */
    @Override
    public void consumePurchaseProduct(ConsumeRequest productVmiRequest) {
        //参数错误
        if (productVmiRequest == null) {
            PayLog.error("consumeRequest == null");
            return;
        }

        if (!PaySdkState.getInstance().isInitialized()) {
            PayLog.error(ErrorCode.SDK_NOT_INIT.getMessage());
            return;
        }
        //根据平台进行不同适配器派遣
        IapBusiness business = new DefaultPlatformRouter().resolveBusiness(productVmiRequest);
        if (business == null) {
            PayLog.error("payAdapter == null");
            return;
        }
        // Consumption has no callback, so the null-request, not-initialized and no-handler cases
        // above end with only a log.
        business.consumePurchaseProduct(productVmiRequest);
    }

    /**
     * 调用外部渠道登陆接口
     */
    @Override
    public void callIapLogin(LoginRequest request, IPaySDKCallback<String> callback) {
        if (callback == null) {
            PayLog.error("loginIapChannel callback == null");
            return;
        }
        CallbackProxy<String> proxy = new CallbackProxy<String>(false,callback);
        //请求参数错误
        if (request == null) {
            PayLog.error("loginRequest == null");
            ErrorCode errorCode = ErrorCode.PAY_REQUEST_PARAMS_ERROR;
            proxy.onError(errorCode.getCode(),errorCode.getMessage());
            return;
        }

        //根据平台进行不同适配器派遣
        DefaultPlatformRouter platformRouter = new DefaultPlatformRouter();
        // No initialization check comes before routing here, unlike pay, product queries and
        // device info. A null request or a missing handler is still reported through the proxy.
        IapBusiness business = platformRouter.resolveBusiness(request);
        if (business == null) {
            PayLog.error("payAdapter == null");
            ErrorCode errorCode = ErrorCode.PAY_PLATFORM_DISPENSE_ERROR;
            proxy.onError(errorCode.getCode(),errorCode.getMessage());
            return;
        }
        business.callIapLogin(request, proxy);
    }
}
