/*
 * Wraps the Xiaomi game center SDK behind static calls that report back through IPaySDKCallback.
 * init configures the SDK with the app id and key from the shared PaySdkState config. login runs
 * the SDK login, then asks the backend through PayApi.verifySession to confirm the returned
 * session before handing the uid to the caller. pay starts a unified payment for a caller-supplied
 * order. Each SDK result code becomes an ErrorCode with the raw code appended, plus the
 * PayErrorMessages text for payments, and the class keeps no state of its own.
 */
package com.wellevia.apppay.core.mi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;

import com.torlalin.enviornment.utils.ParamsMaps;
import com.wellevia.apppay.core.PaySdkState;
import com.wellevia.apppay.core.exception.ErrorCode;
import com.wellevia.apppay.network.PayApi;
import com.wellevia.apppay.network.ResponseCallback;
import com.wellevia.apppay.open.IPaySDKCallback;
import com.wellevia.apppay.open.MiPayAccountType;
import com.wellevia.apppay.utils.PayLog;
import com.google.gson.Gson;
import com.xiaomi.gamecenter.appjoint.MiCommplatform;
import com.xiaomi.gamecenter.appjoint.OnInitProcessListener;
import com.xiaomi.gamecenter.appjoint.OnLoginProcessListener;
import com.xiaomi.gamecenter.appjoint.OnPayProcessListener;
import com.xiaomi.gamecenter.appjoint.entry.MiAccountInfo;
import com.xiaomi.gamecenter.appjoint.entry.MiAppInfo;
import com.xiaomi.gamecenter.appjoint.entry.MiBuyInfo;

import java.util.HashMap;

public class XiaomiSdk {

    /**
     * Configures the SDK asynchronously; the callback may be null and learns the outcome only when
     * finishInitProcess fires, with the SDK's result string passed through on success.
     */
    public static void init(Activity activity ,IPaySDKCallback<String> callback) {
        PayLog.log("xiaomi miInit");

        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId(PaySdkState.getInstance().getConfig().getMiAppId());
        appInfo.setAppKey(PaySdkState.getInstance().getConfig().getMiAppKey());

        MiCommplatform.Init(activity, appInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(int code, @Nullable String result) {
                // -2001: init finished successfully
                if (code != -2001) {
                    PayLog.log("xiaomi init failed");
                    if (callback != null) {
                        // Any code other than -2001 counts as failure, and both the code and the
                        // SDK message are appended so the caller can see them.
                        callback.onError(ErrorCode.PAY_PLATFORM_XIAOMI_ERROR.getCode(),
                                ErrorCode.PAY_PLATFORM_XIAOMI_ERROR.getMessage() + "code = "+code + "msg = "+ result);

                    }
                } else {
                    PayLog.log("xiaomi init success");
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                }
            }
        });
    }

    /**
     * Hands the Application to the SDK and reports success at once with an empty string, without
     * waiting for any result.
     */
    public static void setApplication(Application application ,IPaySDKCallback<String> callback) {
        PayLog.log("xiaomi setApplication");
        MiCommplatform.setApplication(application);
        if (callback != null) {
            callback.onSuccess("");
        }
    }


    /**
     * Starts a payment of amount, passed unchanged to setFeeValue, for orderId; callback must be
     * non-null because every result path calls it.
     */
    public static void pay(Activity context, String orderId, int amount ,IPaySDKCallback<String> callback) {
        // The order id is sent twice: as the CP order id and inside the user-info map built here,
        // which is serialized to JSON with Gson.
        HashMap<String, String> cpUserInfo = ParamsMaps.of("orderId", orderId);
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        miBuyInfo.setCpOrderId(orderId);
        miBuyInfo.setCpUserInfo(new Gson().toJson(cpUserInfo));
        miBuyInfo.setFeeValue(amount);
        MiCommplatform.getInstance().miUniPay(context, miBuyInfo, new OnPayProcessListener() {
            @Override
            public void finishPayProcess(int code, @Nullable String result) {
                // Lost login and user cancel get their own ErrorCodes so callers can tell them
                // apart from other failures; on success the caller gets back its own orderId
                // rather than the SDK result string.
                switch (code) {
                    case -4001: // login state missing
                        PayLog.log("xiaomi login session expiration");
                        callback.onError(ErrorCode.PAY_PLATFORM_XIAOMI_USER_LOGIN_ERROR.getCode(),
                                ErrorCode.PAY_PLATFORM_XIAOMI_USER_LOGIN_ERROR.getMessage());
                        break;
                    case -4005: // cancelled by user
                        PayLog.log("xiaomi pay cancel");
                        callback.onError(ErrorCode.PAY_PLATFORM_USER_CANCEL.getCode(),
                                ErrorCode.PAY_PLATFORM_USER_CANCEL.getMessage());
                        break;
                    case -4006: // paid
                        PayLog.log("xiaomi pay success");
                        callback.onSuccess(orderId);
                        break;
                    default:
                        // All other codes fall to the generic Xiaomi error, e.g. -4004 gives "
                        // code = -4004" followed by the duplicate-payment text from
                        // PayErrorMessages.
                        PayLog.log("xiaomi pay error code = " + code + "msg = "+ PayErrorMessages.getPayMessage(code));
                        callback.onError(ErrorCode.PAY_PLATFORM_XIAOMI_ERROR.getCode(),
                                ErrorCode.PAY_PLATFORM_XIAOMI_ERROR.getMessage() + " code = "+code + "msg = "+ PayErrorMessages.getPayMessage(code));
                        break;
                }
            }
        });
    }

    /**
     * Passes straight through to verifySession with an unparameterized callback.
     */
    public static void verifySessionRaw(Context context, String uid, String session,IPaySDKCallback callback){
        verifySession(context,uid,session,callback);
    }

    /**
     * Starts SDK login and succeeds only if the SDK reports a logged-in account and the backend
     * then accepts its session; callback must be non-null.
     */
    public static void login(Activity context, String appAccountId, MiPayAccountType accountType ,IPaySDKCallback<String> callback) {
        PayLog.log("start xiaomi login");

        // These three values go to miLogin unchanged: APP_ACCOUNT sends 0, "app" and appAccountId,
        // while any other account type, null included, sends 1, "mi_sdk" and null.
        int useId = 1;
        String accountIdName = "mi_sdk";
        String accountIdDesc = null;
        if (accountType == MiPayAccountType.APP_ACCOUNT) {
            useId = 0;
            accountIdName = "app";
            accountIdDesc = appAccountId;
        }

        MiCommplatform.getInstance().miLogin(context, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, @Nullable MiAccountInfo miAccountInfo) {
                switch (code) {
                    case -3007: // logged in
                        // Success is not final here: the uid and session id are checked by
                        // verifySession, which makes the callback call later.
                        String uid = miAccountInfo.getUid();
                        String sessionId = miAccountInfo.getSessionId();
                        String unionId = miAccountInfo.getUnionId();
                        PayLog.log("xiaomi login success");
                        verifySession(context,uid,sessionId,callback);
                        break;
                    // -3005 and -3000 map to the login ErrorCode, while the default branch uses
                    // the general user ErrorCode; the raw code is appended in both.
                    case -3005:
                        PayLog.log("xiaomi login error code = " + code);
                        callback.onError(ErrorCode.PAY_PLATFORM_XIAOMI_USER_LOGIN_ERROR.getCode(),
                                ErrorCode.PAY_PLATFORM_XIAOMI_USER_LOGIN_ERROR.getMessage() + " code = " + code);
                        break;
                    case -3000:
                        PayLog.log("xiaomi login error code = " + code);
                        callback.onError(ErrorCode.PAY_PLATFORM_XIAOMI_USER_LOGIN_ERROR.getCode(),
                                ErrorCode.PAY_PLATFORM_XIAOMI_USER_LOGIN_ERROR.getMessage() + " code = " + code);
                        break;
                    default:
                        PayLog.log("xiaomi login error code = " + code);
                        callback.onError(ErrorCode.PAY_PLATFORM_XIAOMI_USER_ERROR.getCode(),
                                ErrorCode.PAY_PLATFORM_XIAOMI_USER_ERROR.getMessage() + " code = " + code);
                        break;
                }
            }
        }, useId, accountIdName, accountIdDesc);
    }

    /**
     * Detaches every listener registered with the SDK instance and reports success immediately
     * with an empty string.
     */
    public static void removeListener(IPaySDKCallback<String> callback) {
        PayLog.log("xiaomi removeListener");
        MiCommplatform.getInstance().removeAllListener();
        if (callback != null) {
            callback.onSuccess("");
        }
    }


    /**
     * Asks the backend, via PayApi, whether uid and session belong together. True yields the uid.
     * False or a request failure yields the user ErrorCode, and a failure also appends the backend
     * or network code and message.
     */
    public static void verifySession(Context context, String uid, String session,
                                     IPaySDKCallback<String> callback){
        PayLog.log("start xiaomi session verify");
        PayApi.getInstance().verifySession(context, uid, session, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if(result){
                    PayLog.log("xiaomi session verify success");
                    callback.onSuccess(uid);
                }else{
                    PayLog.log("xiaomi session verify  failed");
                    callback.onError(ErrorCode.PAY_PLATFORM_XIAOMI_USER_ERROR.getCode(),
                            ErrorCode.PAY_PLATFORM_XIAOMI_USER_ERROR.getMessage() + " xiaomi session verify failed" );
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                PayLog.log("xiaomi session verify error code = " + errorCode + "msg = " + errorMsg);
                callback.onError(ErrorCode.PAY_PLATFORM_XIAOMI_USER_ERROR.getCode(),
                        ErrorCode.PAY_PLATFORM_XIAOMI_USER_ERROR.getMessage() + " code = " + errorCode + "msg = " + errorMsg );
            }
        });
    }

}
