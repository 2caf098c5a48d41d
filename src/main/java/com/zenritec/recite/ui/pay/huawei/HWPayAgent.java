/*
 * Hands a web page's pay request to PaySDK on the Huawei platform and turns the SDK's asynchronous
 * outcome into two reports. One is a JSON map with result and msg keys sent through the bridge
 * callback. The other is a PayResult posted on RxBus. Failures thrown while the request is being
 * built or submitted produce the same pair of reports from the catch block.
 */
package com.zenritec.recite.ui.pay.huawei;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import pay.PayHandler;
import pay.PayInfo;
import pay.PayResult;
import com.zenritec.recite.utils.ToastHelper;
import com.torlalin.enviornment.rxbus.RxBus;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.wellevia.apppay.open.IPaySDKCallback;
import com.wellevia.apppay.open.PayPlatform;
import com.wellevia.apppay.open.PaySDK;
import com.wellevia.apppay.open.request.PayRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Bridges a web page's pay request to the Huawei channel of PaySDK and reports the outcome twice:
 * as JSON to the page and as a PayResult on RxBus.
 */
public class HWPayAgent implements PayHandler {

    /**
     * Builds the request from the params' order and product fields, then returns once PaySDK.pay
     * is called. The outcome arrives later through onError or onSuccess, and each of them fills
     * the map and the PayResult with the same result flag and message.
     */
    @Override
    public void pay3(PayInfo params, final CallBackFunction callBackFunction) {
        try {
            // The params passed in must be a HuaweiPayParams; because the cast is inside the try,
            // a mismatch reaches the catch below, which reports a failed result.
            HuaweiPayParams hwParams = (HuaweiPayParams) params;
            // Every product field comes straight from the params object. Only the platform is
            // fixed here, to HUAWEI.
            final PayRequest request = new PayRequest.Builder()
                    .setOrderId(hwParams.getOrderId())
                    // 商品码id，开发者想要购买的商品id
                    .setProductId(hwParams.getProductId())
                    // 支付是平台
                    .setPayPlatform(PayPlatform.HUAWEI)
                    //商品类型
                    .setProductType(hwParams.getProductType())
                    .setProductFrom(hwParams.getProductFrom())
                    .setProductName(hwParams.getProductName())
                    .setProductPrice(hwParams.getProductPrice())
                    .build();

            // The catch below only sees exceptions thrown synchronously while pay is being called.
            // An exception raised later inside onError or onSuccess is outside this try.
            PaySDK.getInstance().pay(request, new IPaySDKCallback<String>() {
                @Override
                public void onError(int errorCode, String s) {
                    LogUtil.error("s error code is " + errorCode);
                    Map<String,Object> map = new HashMap<>();
                    map.put("result",false);
                    PayResult payResultEvent = new PayResult();
                    payResultEvent.setResult(false);
                    // Two error codes get fixed messages chosen here: -200 gets a cancellation
                    // text and -305 gets the already-purchased text. Every other code passes the
                    // SDK's own message s through unchanged.
                    if (errorCode == -200){
                        map.put("msg","支付取消");
                        payResultEvent.setMsg("支付取消");
                    }else if (errorCode == -305){
                        String errorMsg = "支付错误，您的华为账号已购买过该商品";
                        map.put("msg",errorMsg);
                        payResultEvent.setMsg(errorMsg);
                    }else{
                        map.put("msg",s);
                        payResultEvent.setMsg(s);
                    }
                    // The page is answered before the bus event is posted, so page-side handling
                    // starts first.
                    callBackFunction.onCallBack(GsonUtils.toJsonSafe(map));
                    RxBus.getDefault().post(payResultEvent);
                }

                @Override
                public void onSuccess(String s) {
                    // On success a toast is shown, then the page is answered, then the bus event
                    // is posted.
                    ToastHelper.showSafely("支付成功");
                    Map<String,Object> map = new HashMap<>();
                    map.put("result",true);
                    map.put("msg","支付成功");
                    callBackFunction.onCallBack(GsonUtils.toJsonSafe(map));
                    PayResult payResultEvent = new PayResult();
                    payResultEvent.setResult(true);
                    payResultEvent.setMsg("支付成功");
                    RxBus.getDefault().post(payResultEvent);
                }
            });
        } catch (Exception e) {
            // The msg field takes e.getMessage(), which is null for exceptions built without a
            // message.
            e.printStackTrace();
            Map<String,Object> map = new HashMap<>();
            map.put("result",false);
            map.put("msg",e.getMessage());
            callBackFunction.onCallBack(GsonUtils.toJsonSafe(map));
            PayResult payResultEvent = new PayResult();
            payResultEvent.setResult(false);
            payResultEvent.setMsg(e.getMessage());
            RxBus.getDefault().post(payResultEvent);
        }
    }
}
