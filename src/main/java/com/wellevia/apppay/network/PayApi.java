/*
 * Builds the two backend calls the payment code uses, Huawei receipt submission and Xiaomi session
 * verification, each sending the app id from PaySdkState as a signed GET through
 * NetworkClient.request.
 */
package com.wellevia.apppay.network;

import android.content.Context;

import com.wellevia.apppay.core.PaySdkState;
import com.wellevia.apppay.network.httpbeans.BaseHttpResult;
import com.wellevia.apppay.open.result.DeviceInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class PayApi {
    private static volatile PayApi instance = null;

    /**
     * Double-checked locking; the volatile field ensures other threads see the instance only after
     * it is fully constructed.
     */
    public static PayApi getInstance() {
        if (instance == null) {
            synchronized (PayApi.class) {
                if (instance == null) {
                    instance = new PayApi();
                }
            }
        }
        return instance;
    }

    public void submitReceipt(Context context, String inAppPurchaseData, DeviceInfo deviceInfo, ResponseCallback<String> responseCallback){
        Map<String,String> params = new HashMap<>();
        params.put("appId", PaySdkState.getInstance().getAppId());
        // DeviceInfo travels as a JSON string inside a single parameter, since the parameter map
        // holds only strings.
        params.put("deviceInfo", new Gson().toJson(deviceInfo));
        params.put("inAppPurchaseData", inAppPurchaseData);
        NetworkClient.getInstance().request(context,"https://pay.example/huawei/iap/submitReceipt",params,new TypeToken<BaseHttpResult<String>>(){}, responseCallback);
    }

    public void verifySession(Context context, String uid, String session, ResponseCallback<Boolean> responseCallback){
        Map<String, String> params = new HashMap<>();
        params.put("appId", PaySdkState.getInstance().getAppId());
        params.put("uid", uid);
        params.put("session", session);
        // The Boolean result decides verification; backend failures arrive through onFail with the
        // server's code.
        NetworkClient.getInstance().request(context,"https://pay.example/xiaomi/sessionVerify",params,new TypeToken<BaseHttpResult<Boolean>>(){},responseCallback);
    }


}
