/*
 * Bridges the no-page account calls to the account server: each np* method hands its arguments to
 * HttpApi and wraps the caller's callback in an ApiCallback adapter that maps server results to
 * the SDK's callback types. WeChat sign-in and binding run in two steps: requestWeChatAuth stores
 * one static pending callback and sends the authorisation request, and onWeChatAuthResp, fed by
 * DefaultAccountSDKImpl.handleWeChatResult, hands the returned code on to the server call.
 * Password login also runs in two steps, fetching a public key before it sends the encrypted
 * password. The context comes from AppConfig, so init must have run first.
 */
package com.wellevia.accountsdk.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.wellevia.accountsdk.AccountSDK;
import com.wellevia.accountsdk.IAccountSDKNoPage;
import com.wellevia.accountsdk.network.ApiCallback;
import com.wellevia.accountsdk.network.HttpApi;
import com.wellevia.accountsdk.network.httpbeans.pubkey.PubKey;
import com.wellevia.accountsdk.network.httpbeans.thirdlogin.AppThirdInfoResult;
import com.wellevia.accountsdk.noui.apibeans.ASApiErrorLocal;
import com.wellevia.accountsdk.noui.apibeans.mobilecode.ASMobileCode;
import com.wellevia.accountsdk.noui.apicallbacks.ASBooleanCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASOnMobileCodesGetCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASOnThirdInfoGetCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASOnThirdLoginCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASOnTicketGetCallback;
import com.wellevia.accountsdk.noui.config.ThirdLoginType;
import com.wellevia.accountsdk.noui.httpbeans.mobilecode.MobileCode;
import com.wellevia.accountsdk.noui.httpbeans.thirdlogin.ThirdLogin;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;

/**
 * The no-page side of the SDK: each np* call is one or two account-server calls through
 * HttpApi.getNoView(). "code" is the mobile area code throughout; the values are passed on in
 * the order the app gives them. Third-party sign-in goes through WeChat alone; the others (QQ,
 * Huawei, one-key mobile login) have no SDK here and fail with NOT_SUPPORTED.
 */
public class NoPageAccountSDKImpl implements IAccountSDKNoPage {

    /** Waits for the WeChat authorisation code. */
    private interface WeChatAuthCallback {
        void onCode(String code);

        /**
         * Gets WeChat's error code and text, or NOT_SUPPORTED when the WeChat API is unavailable
         * or the app is not installed.
         */
        void onFail(int code, String msg);
    }

    /**
     * Only one WeChat request can wait at a time. A later request overwrites an earlier one that
     * is still waiting, so only the latest callback is answered. It is static so that the static
     * onWeChatAuthResp can reach it without an instance.
     */
    private static WeChatAuthCallback pendingWeChatAuth;

    /**
     * This is the application context stored by AppConfig.init, which stays null until init has
     * run.
     */
    private static Context context() {
        return AppConfig.getInstance().getContext();
    }

    /**
     * Every server call in this class goes through the no-view HttpApi instance.
     */
    private static HttpApi api() {
        return HttpApi.getNoView();
    }

    /**
     * The WeChat answer (through AccountSDK.handleWeChatResult) goes to the login or bind waiting
     * for it, once.
     */
    static void onWeChatAuthResp(SendAuth.Resp resp) {
        // The callback is cleared before dispatch, so a repeated or late answer finds nothing and
        // returns, and each request's callback runs at most once.
        WeChatAuthCallback callback = pendingWeChatAuth;
        pendingWeChatAuth = null;
        if (callback == null) {
            return;
        }
        // ERR_OK carries resp.code, which the server call then exchanges. Any other errCode goes
        // to the caller as the failure code, together with WeChat's errStr.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            callback.onCode(resp.code);
        } else {
            callback.onFail(resp.errCode, resp.errStr);
        }
    }

    private void requestWeChatAuth(WeChatAuthCallback callback) {
        IWXAPI wxApi = AccountSDK.getInstance().getWXAPI();
        // The check fails before the callback is stored, so nothing is left waiting when there is
        // no API (init not run or no wxAppId) or the app is missing.
        if (wxApi == null || !wxApi.isWXAppInstalled()) {
            callback.onFail(ASApiErrorLocal.NOT_SUPPORTED.getCode(), ASApiErrorLocal.NOT_SUPPORTED.getMsg());
            return;
        }
        // The callback is stored before sendReq because the answer arrives later, through
        // handleWeChatResult.
        pendingWeChatAuth = callback;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // State carries the account app id; String.valueOf turns a null id into the text "null"
        // rather than throwing.
        req.state = String.valueOf(AppConfig.getInstance().getAppId());
        wxApi.sendReq(req);
    }

    /**
     * These adapters from ApiCallback to the SDK's callback types pass failures through unchanged.
     * The caller's callback must not be null.
     */
    private static ApiCallback<String> ticketCallback(final ASOnTicketGetCallback callback) {
        return new ApiCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onTicketGet(result);
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onFail(code, msg);
            }
        };
    }

    /**
     * The server's string result is dropped, and the caller only learns that the call succeeded.
     */
    private static ApiCallback<String> plainCallback(final ASCallback callback) {
        return new ApiCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onFail(code, msg);
            }
        };
    }

    private static ApiCallback<Boolean> booleanCallback(final ASBooleanCallback callback) {
        return new ApiCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // Boolean.TRUE.equals maps a null result to false instead of throwing on unboxing.
                callback.onBooleanResult(Boolean.TRUE.equals(result));
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onFail(code, msg);
            }
        };
    }

    @Override
    public void npBindMobileWithThirdPartyTicket(String thirdPartyTicket, String mobileTicket, String code, String mobile, ASOnTicketGetCallback callback) {
        // The arguments are reordered for HttpApi: area code and mobile come before the mobile
        // ticket.
        api().bindMobile(context(), thirdPartyTicket, code, mobile, mobileTicket, ticketCallback(callback));
    }

    @Override
    public void npBindMobileWithThirdPartyTicketByMobileQuick(String thirdPartyTicket, ASOnTicketGetCallback callback) {
        // The one-key token comes from a carrier SDK that isn't part of this build.
        callback.onFail(ASApiErrorLocal.NOT_SUPPORTED.getCode(), ASApiErrorLocal.NOT_SUPPORTED.getMsg());
    }

    @Override
    public void npBindThird(Activity activity, int type, final String thirdPartyTicket, final ASBooleanCallback callback) {
        // Non-WeChat types fail at once, without any authorisation request or server call.
        if (type != ThirdLoginType.WeChat) {
            callback.onFail(ASApiErrorLocal.NOT_SUPPORTED.getCode(), ASApiErrorLocal.NOT_SUPPORTED.getMsg());
            return;
        }
        requestWeChatAuth(new WeChatAuthCallback() {
            @Override
            public void onCode(String code) {
                // In the second step, the fresh WeChat code is sent together with the existing
                // third-party ticket to bindWechat.
                api().bindWechat(context(), thirdPartyTicket, code, booleanCallback(callback));
            }

            @Override
            public void onFail(int code, String msg) {
                // Authorisation failures reach the caller directly, and no server call is made.
                callback.onFail(code, msg);
            }
        });
    }

    @Override
    public void npGetAppThirdInfo(String thirdPartyTicket, final ASOnThirdInfoGetCallback callback) {
        api().getAppThirdInfo(context(), thirdPartyTicket, new ApiCallback<AppThirdInfoResult>() {
            @Override
            public void onSuccess(AppThirdInfoResult result) {
                // The server result is handed over as is, with no conversion.
                callback.onThirdInfoGet(result);
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onFail(code, msg);
            }
        });
    }

    @Override
    public void npGetMobileCodeList(final ASOnMobileCodesGetCallback callback) {
        api().getMobileCodeList(context(), new ApiCallback<List<MobileCode>>() {
            @Override
            public void onSuccess(List<MobileCode> result) {
                // A null list from the server gives the caller an empty list, so the caller never
                // receives null.
                List<ASMobileCode> codes = new ArrayList<>();
                if (result != null) {
                    for (MobileCode mobileCode : result) {
                        // Each server entry is converted to the public ASMobileCode type, keeping
                        // the server's order.
                        codes.add(mobileCode.toApiMobileCode());
                    }
                }
                callback.onMobileCodesGet(codes);
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onFail(code, msg);
            }
        });
    }

    @Override
    public void npHWGetSignInIntent(Activity activity, ASCallback callback) {
        // Huawei sign-in needs the HMS account kit, which isn't part of this build.
        callback.onFail(ASApiErrorLocal.NOT_SUPPORTED.getCode(), ASApiErrorLocal.NOT_SUPPORTED.getMsg());
    }

    @Override
    public void npIsAccountPasswordSet(String thirdPartyTicket, String mobileTicket, ASBooleanCallback callback) {
        api().isSetPassword(context(), thirdPartyTicket, mobileTicket, booleanCallback(callback));
    }

    @Override
    public void npLoginWithMobileQuickInfo(String mobile, String mobileTicket, String code, ASOnTicketGetCallback callback) {
        // The argument order matches the np method: mobile, then mobile ticket, then area code.
        api().mobileQuickLogin(context(), mobile, mobileTicket, code, ticketCallback(callback));
    }

    @Override
    public void npLoginWithMobileVerifyCode(String mobile, String verifyCode, String code, ASOnTicketGetCallback callback) {
        // The arguments are reordered for HttpApi: area code first, then mobile and verify code.
        api().mobileTicket(context(), code, mobile, verifyCode, ticketCallback(callback));
    }

    /**
     * The password goes out RSA-encrypted with the server's public key, with that key's id.
     */
    @Override
    public void npLoginWithPassword(final String accountId, final String password, final String checkCode, final ASOnTicketGetCallback callback) {
        // A fresh key is fetched on every password login, and passwordTicket only runs after it
        // arrives.
        api().getPubKey(context(), new ApiCallback<PubKey>() {
            @Override
            public void onSuccess(PubKey result) {
                // A null key result and a failed encryption both end in NET_ERROR, without a
                // second request.
                String encrypted = result == null ? null : encrypt(result.pubKey, password);
                if (encrypted == null) {
                    callback.onFail(ASApiErrorLocal.NET_ERROR.getCode(), ASApiErrorLocal.NET_ERROR.getMsg());
                    return;
                }
                // The order for HttpApi is check code, account id, encrypted password, then the
                // key's rsaKey.
                api().passwordTicket(context(), checkCode, accountId, encrypted, result.rsaKey,
                        ticketCallback(callback));
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onFail(code, msg);
            }
        });
    }

    /**
     * Decodes the Base64 X.509 key and encrypts the UTF-8 text with RSA PKCS#1 v1.5 padding. Any
     * failure gives null, such as a bad key or a text too long for the key; a 2048-bit key takes
     * at most 245 bytes.
     */
    private static String encrypt(String publicKeyBase64, String text) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKeyBase64, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // NO_WRAP keeps the Base64 result on one line, free of newlines.
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void npLoginWithThirdParty(Activity activity, int type, final ASOnThirdLoginCallback callback) {
        // Non-WeChat types fail at once, exactly as in npBindThird.
        if (type != ThirdLoginType.WeChat) {
            callback.onFail(ASApiErrorLocal.NOT_SUPPORTED.getCode(), ASApiErrorLocal.NOT_SUPPORTED.getMsg());
            return;
        }
        requestWeChatAuth(new WeChatAuthCallback() {
            @Override
            public void onCode(String code) {
                // Only the code is sent, and the ThirdLogin result goes to the caller unchanged.
                api().loginWithWechat(context(), code, new ApiCallback<ThirdLogin>() {
                    @Override
                    public void onSuccess(ThirdLogin result) {
                        callback.onThirdLogin(result);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        callback.onFail(code, msg);
                    }
                });
            }

            @Override
            public void onFail(int code, String msg) {
                callback.onFail(code, msg);
            }
        });
    }

    @Override
    public void npSendSmsVerificationCode(String phone, String encodedPhoneCodeId, String code, ASCallback callback) {
        // The order is area code, phone, then encoded code id; the server's reply text is dropped.
        api().sendSms(context(), code, phone, encodedPhoneCodeId, plainCallback(callback));
    }

    @Override
    public void npSendVoiceVerificationCode(String phone, String encodedPhoneCodeId, String code, ASCallback callback) {
        // The argument order and callback handling match the SMS call; only the HttpApi endpoint
        // differs.
        api().sendVoice(context(), code, phone, encodedPhoneCodeId, plainCallback(callback));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No sign-in page is started by this side of the SDK, so no result is waited for.
    }
}
