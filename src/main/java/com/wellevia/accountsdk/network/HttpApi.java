package com.wellevia.accountsdk.network;

import android.content.Context;

import com.torlalin.enviornment.utils.ParamsMaps;
import com.wellevia.accountsdk.noui.httpbeans.ASConfigBean;
import com.wellevia.apppay.network.httpbeans.BaseHttpResult;
import com.wellevia.accountsdk.network.httpbeans.logininfo.LoginInfo;
import com.wellevia.accountsdk.noui.httpbeans.mobilecode.MobileCode;
import com.wellevia.accountsdk.network.httpbeans.pubkey.PubKey;
import com.wellevia.accountsdk.network.httpbeans.thirdlogin.AppThirdInfoResult;
import com.wellevia.accountsdk.noui.httpbeans.thirdlogin.ThirdLogin;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Thin wrappers over RequestManager, one per account endpoint. Each instance carries a name that
 * is sent as sdk_type inside the HeaderData header.
 */
public class HttpApi {

    private String name;

    private static HashMap<String,HttpApi> instances = new HashMap<>();

    private HttpApi (){

    }

    /**
     * Keeps one instance per name, created on first use. The second lookup inside the lock stops
     * two threads from each creating an instance for the same name.
     */
    private static synchronized HttpApi obtain(String name){
        HttpApi httpApi = instances.get(name);

        if(httpApi == null){
            synchronized (HttpApi.class){
                httpApi = instances.get(name);
                if(httpApi == null){
                    httpApi = new HttpApi();
                    httpApi.name = name;
                    instances.put(name,httpApi);
                }
            }
        }
        return httpApi;
    }

    /**
     * "native" and "noView" are the only names used, so at most two instances exist.
     */
    public static HttpApi getNative(){
        return obtain("native");
    }
    public static HttpApi getNoView(){
        return obtain("noView");
    }

    private String getName() {
        return name;
    }

    /**
     * 获取app配置
     *
     * @param context  Context
     * @param callback 数据回调, 成功返回{@link ASConfigBean}, 失败返回错误码和错误信息
     */
    public void getAppConfig(Context context,
                             ApiCallback<ASConfigBean> callback) {

        // Sends no endpoint-specific params, only the common fields, deviceId and sign.
        RequestManager.getInstance()
                .request(context,
                        getName(),
                        "https://account.sdkvendor.example/api/sdk/appConfig",
                        null,
                        new TypeToken<BaseHttpResult<ASConfigBean>>() {
                        },
                        callback);
    }

    /**
     * 获取国家列表
     *
     * @param context  Context
     * @param callback 数据回调, 成功返回{@link MobileCode}列表, 失败返回错误码和错误信息
     */
    public void getMobileCodeList(Context context,
                                  ApiCallback<List<MobileCode>> callback) {

        // Goes through requestAsync rather than request. Parsing and error handling are the same;
        // only the HttpClient call differs.
        RequestManager.getInstance()
                .requestAsync(context,
                        getName(),
                        "https://account.sdkvendor.example/api/sdk/mobileCode/list",
                        null,
                        new TypeToken<BaseHttpResult<List<MobileCode>>>() {
                        },
                        callback);
    }

    /**
     * 获取密码公钥
     *
     * @param context  Context
     * @param callback 数据回调, 成功返回{@link PubKey}, 失败返回错误码和错误信息
     */
    public void getPubKey(Context context,
                          ApiCallback<PubKey> callback) {

        // Also uses requestAsync, like getMobileCodeList.
        RequestManager.getInstance()
                .requestAsync(context,
                        getName(),
                        "https://account.sdkvendor.example/api/sdk/pass/pubKey",
                        null,
                        new TypeToken<BaseHttpResult<PubKey>>() {
                        },
                        callback);
    }

    /**
     * 发送短信验证码
     *
     * @param context          Context
     * @param mobileAreaCode   手机区号
     * @param mobile           手机号码
     * @param targetActionType 验证码类型
     * @param callback         数据回调, 成功返回{@link String}, 失败返回错误码和错误信息
     */
    public void sendSms(Context context, String mobileAreaCode, String mobile,
                        String targetActionType, ApiCallback<String> callback) {

        // Uses the same three keys as sendVoice; only the endpoint differs.
        Map<String, String> params = ParamsMaps.of(
                "mobile", mobile, "mobileAreaCode", mobileAreaCode);
        params.put("type", targetActionType);

        RequestManager.getInstance()
                .request(context,
                        getName(),
                        "https://account.sdkvendor.example/api/sdk/sms/sendSms",
                        params,
                        stringToken(),
                        callback);
    }

    /**
     * 发送语音验证码
     *
     * @param context          Context
     * @param mobileAreaCode   手机区号
     * @param mobile           手机号码
     * @param targetActionType 验证码类型
     * @param callback         数据回调, 成功返回{@link String}, 失败返回错误码和错误信息
     */
    public void sendVoice(Context context, String mobileAreaCode, String mobile,
                          String targetActionType, ApiCallback<String> callback) {

        Map<String, String> params = ParamsMaps.of(
                "mobile", mobile, "mobileAreaCode", mobileAreaCode);
        params.put("type", targetActionType);

        // The callback receives the reply's result as a String.
        RequestManager.getInstance()
                .request(context,
                        getName(),
                        "https://account.sdkvendor.example/api/sdk/sms/sendVoice",
                        params,
                        stringToken(),
                        callback);
    }

    /**
     * 使用验证码登录
     *
     * @param context        Context
     * @param mobileAreaCode 手机区号
     * @param mobile         手机号
     * @param smsCode        验证码
     * @param callback       数据回调, 成功返回{@link String}, 失败返回错误码和错误信息
     */
    public void mobileTicket(Context context, String mobileAreaCode, String mobile,
                             String smsCode, ApiCallback<String> callback) {

        // The key strings are the server's form field names. Renaming a Java parameter is
        // harmless, but changing a key string is not.
        Map<String, String> params = ParamsMaps.of(
                "mobile", mobile, "mobileAreaCode", mobileAreaCode);
        params.put("smsCode", smsCode);

        RequestManager.getInstance()
                .request(context,
                        getName(),
                        "https://account.sdkvendor.example/api/sdk/pass/mobileTicket",
                        params,
                        stringToken(),
                        callback);
    }

    /**
     * 一键登录
     *
     * @param context   Context
     * @param token     token
     * @param processId processId
     * @param authcode  authcode
     * @param callback  数据回调, 成功返回{@link String}, 失败返回错误码和错误信息
     */
    public void mobileQuickLogin(Context context, String token, String processId, String authcode,
                                 ApiCallback<String> callback) {

        // token, processId and authcode are passed through as given. bindMobileQuick sends the
        // same three plus ticket.
        Map<String, String> params = ParamsMaps.of(
                "token", token, "processId", processId);
        params.put("authcode", authcode);

        RequestManager.getInstance()
                .request(context,
                        getName(),
                        "https://account.sdkvendor.example/api/sdk/pass/mobileQuickLogin",
                        params,
                        stringToken(),
                        callback);
    }

    /**
     * 使用密码登录
     *
     * @param context        Context
     * @param mobileAreaCode 手机区号
     * @param mobile         手机号
     * @param password       密码密文
     * @param rsaKey         密码密钥
     * @param callback       数据回调, 成功返回{@link String}, 失败返回错误码和错误信息
     */
    public void passwordTicket(Context context, String mobileAreaCode, String mobile,
                               String password, String rsaKey, ApiCallback<String> callback) {

        // Nothing here encrypts. The caller supplies both the encrypted password and rsaKey.
        Map<String, String> params = ParamsMaps.of(
                "rsaKey", rsaKey, "mobile", mobile);
        params.put("mobileAreaCode", mobileAreaCode);
        params.put("password", password);//加密后的数据

        RequestManager.getInstance()
                .request(context,
                        getName(),
                        "https://account.sdkvendor.example/api/sdk/pass/ticket",
                        params,
                        stringToken(),
                        callback);
    }


    /**
     * 为第三方登录绑定手机号码
     *
     * @param context        Context
     * @param ticket         ticket
     * @param mobileAreaCode 手机区号
     * @param mobile         手机号
     * @param smsCode        短信验证码
     * @param callback       数据回调, 成功返回{@link String}, 失败返回错误码和错误信息
     */
    public void bindMobile(Context context, String ticket, String mobileAreaCode, String mobile,
                           String smsCode, ApiCallback<String> callback) {

        // Uses the same mobile fields as mobileTicket, plus the ticket of the third-party login
        // being bound.
        Map<String, String> params = ParamsMaps.of(
                "mobile", mobile, "mobileAreaCode", mobileAreaCode);
        params.put("smsCode", smsCode);//短信验证码
        params.put("ticket", ticket);

        RequestManager.getInstance()
                .request(context,
                        getName(),
                        "https://account.sdkvendor.example/api/sdk/login/third/bindMobile",
                        params,
                        stringToken(),
                        callback);
    }

    /**
     * 为第三方登录绑定手机号码 (一键登录)
     *
     * @param context   Context
     * @param token     token
     * @param processId processId
     * @param authcode  authcode
     * @param ticket    ticket
     * @param callback  数据回调, 成功返回{@link String}, 失败返回错误码和错误信息
     */
    public void bindMobileQuick(Context context, String token, String processId, String authcode,
                                String ticket, ApiCallback<String> callback) {

        // One-key variant of bindMobile: token, processId and authcode replace mobile and smsCode.
        Map<String, String> params = ParamsMaps.of(
                "token", token, "processId", processId);
        params.put("authcode", authcode);
        params.put("ticket", ticket);

        RequestManager.getInstance()
                .request(context,
                        getName(),
                        "https://account.sdkvendor.example/api/sdk/login/third/bindMobileQuick",
                        params,
                        stringToken(),
                        callback);
    }

    /**
     * 用户是否设置密码
     *
     * @param context        Context
     * @param mobileAreaCode 手机区号
     * @param mobile         手机号
     * @param callback       数据回调,如果手机号码设置密码返回true
     */
    public void isSetPassword(Context context, String mobileAreaCode, String mobile,
                              ApiCallback<Boolean> callback) {

        // Checks by phone number alone; no ticket is sent.
        Map<String, String> params = ParamsMaps.of(
                "mobileAreaCode", mobileAreaCode, "mobile", mobile);

        RequestManager.getInstance()
                .request(context,
                        getName(),
                        "https://account.sdkvendor.example/api/sdk/pass/isSetPassword",
                        params,
                        booleanToken(),
                        callback);
    }


    /**
     * 游客登录
     *
     * @param context  Context
     * @param callback 数据回调, 成功返回{@link ThirdLogin}, 失败返回错误码和错误信息
     */
    public void loginAsVisitor(Context context, ApiCallback<ThirdLogin> callback) {
        // Sends no params of its own. The request carries only the common fields and the device id
        // that RequestManager adds.
        RequestManager.getInstance()
                .request(context,
                        getName(),
                        "https://account.sdkvendor.example/api/sdk/login/third/visitor",
                        null,
                        new TypeToken<BaseHttpResult<ThirdLogin>>() {
                        },
                        callback);
    }

    /**
     * 用户使用小米登录方式
     *
     * @param context   Context
     * @param uid       uid
     * @param session   session
     * @param unionId   unionId
     * @param headImg   headImg
     * @param nickName  nickName
     * @param callback  数据回调, 成功返回{@link ThirdLogin}, 失败返回错误码和错误信息
     */
    public void loginWithXiaomi(Context context, String uid, String session, String unionId,
                                String headImg, String nickName, ApiCallback<ThirdLogin> callback) {

        // Sends the same field set as bindXiaomi, without ticket.
        Map<String, String> params = ParamsMaps.of(
                "uid", uid, "session", session);
        params.put("unionId", unionId);
        params.put("headImg", headImg);
        params.put("nickName", nickName);

        RequestManager.getInstance()
                .request(context,
                        getName(),
                        "https://account.sdkvendor.example/api/sdk/login/third/xiaomi",
                        params,
                        new TypeToken<BaseHttpResult<ThirdLogin>>() {
                        },
                        callback);
    }

    /**
     * 绑定微信
     *
     * @param context  Context
     * @param ticket   ticket
     * @param code     微信code
     * @param callback 数据回调, 成功返回{@link Boolean}, 失败返回错误码和错误信息
     */
    public void bindWechat(Context context, String ticket, String code,
                           ApiCallback<Boolean> callback) {

        // Belongs to the same family as bindHuawei, bindXiaomi and bindQq, which all answer with a
        // Boolean.
        Map<String, String> params = ParamsMaps.of(
                "ticket", ticket, "code", code);

        RequestManager.getInstance()
                .request(context,
                        getName(),
                        "https://account.sdkvendor.example/api/sdk/third/bindWechat",
                        params,
                        booleanToken(),
                        callback);
    }

    /**
     * 绑定华为
     *
     * @param context           Context
     * @param ticket            ticket
     * @param authorizationCode 华为登录code
     * @param callback          数据回调, 成功返回{@link Boolean}, 失败返回错误码和错误信息
     */
    public void bindHuawei(Context context, String ticket, String authorizationCode,
                           ApiCallback<Boolean> callback) {

        // The key here is the snake_case "authorization_code", unlike the camelCase keys
        // elsewhere.
        Map<String, String> params = ParamsMaps.of(
                "ticket", ticket, "authorization_code", authorizationCode);

        RequestManager.getInstance()
                .request(context,
                        getName(),
                        "https://account.sdkvendor.example/api/sdk/third/bindHuawei",
                        params,
                        booleanToken(),
                        callback);
    }

    /**
     * 绑定小米
     *
     * @param context  Context
     * @param ticket   ticket
     * @param uid      uid
     * @param session  session
     * @param unionId  unionId
     * @param headImg  headImg
     * @param nickName nickName
     * @param callback 数据回调, 成功返回{@link Boolean}, 失败返回错误码和错误信息
     */
    public void bindXiaomi(Context context, String ticket, String uid, String session, String unionId,
                              String headImg, String nickName, ApiCallback<Boolean> callback) {

        // Sends the same fields as loginWithXiaomi, plus the ticket of the account being bound.
        Map<String, String> params = ParamsMaps.of(
                "ticket", ticket, "uid", uid);
        params.put("session", session);
        params.put("unionId", unionId);
        params.put("headImg", headImg);
        params.put("nickName", nickName);

        RequestManager.getInstance()
                .request(context,
                        getName(),
                        "https://account.sdkvendor.example/api/sdk/third/bindXiaomi",
                        params,
                        booleanToken(),
                        callback);
    }

    /**
     * 用户使用微信登录方式
     *
     * @param context  Context
     * @param code     微信登录code
     * @param callback 数据回调, 成功返回{@link ThirdLogin}, 失败返回错误码和错误信息
     */
    public void loginWithWechat(Context context, String code,
                                ApiCallback<ThirdLogin> callback) {

        // Sends only the single code field, besides the common ones.
        Map<String, String> params = ParamsMaps.of(
                "code", code);

        RequestManager.getInstance()
                .request(context,
                        getName(),
                        "https://account.sdkvendor.example/api/sdk/login/oauth2/code/wechat",
                        params,
                        new TypeToken<BaseHttpResult<ThirdLogin>>() {
                        },
                        callback);
    }

    /**
     * 用户使用qq登录方式
     *
     * @param context     Context
     * @param accessToken qq accessToken
     * @param openId      qq openId
     * @param callback    数据回调, 成功返回{@link ThirdLogin}, 失败返回错误码和错误信息
     */
    public void loginWithQq(Context context, String accessToken, String openId,
                                  ApiCallback<ThirdLogin> callback) {

        // Uses the same accessToken and openId keys as bindQq.
        Map<String, String> params = ParamsMaps.of(
                "accessToken", accessToken, "openId", openId);

        RequestManager.getInstance()
                .request(context,
                        getName(),
                        "https://account.sdkvendor.example/api/sdk/login/third/qq",
                        params,
                        new TypeToken<BaseHttpResult<ThirdLogin>>() {
                        },
                        callback);
    }

    /**
     * 用户使用华为登录方式
     *
     * @param context           Context
     * @param authorizationCode 华为登录code
     * @param callback          数据回调, 成功返回{@link ThirdLogin}, 失败返回错误码和错误信息
     */
    public void loginWithHuawei(Context context, String authorizationCode,
                                ApiCallback<ThirdLogin> callback) {

        // Uses the same snake_case "authorization_code" key as bindHuawei.
        Map<String, String> params = ParamsMaps.of(
                "authorization_code", authorizationCode);

        RequestManager.getInstance()
                .request(context,
                        getName(),
                        "https://account.sdkvendor.example/api/sdk/login/third/huawei",
                        params,
                        new TypeToken<BaseHttpResult<ThirdLogin>>() {
                        },
                        callback);
    }

    /**
     * 获取第三方用户信息
     *
     * @param context  Context
     * @param ticket   ticket
     * @param callback 数据回调, 成功返回{@link AppThirdInfoResult}, 失败返回错误码和错误信息
     */
    public void getAppThirdInfo(Context context, String ticket,
                                ApiCallback<AppThirdInfoResult> callback) {

        // A reply that does not fit AppThirdInfoResult fails with the network error code, not a
        // separate parse code.
        Map<String, String> params = ParamsMaps.of(
                "ticket", ticket);

        RequestManager.getInstance()
                .request(context,
                        getName(),
                        "https://account.sdkvendor.example/api/sdk/getAppThirdInfo",
                        params,
                        new TypeToken<BaseHttpResult<AppThirdInfoResult>>() {
                        },
                        callback);
    }

    /**
     * 获取登录信息
     *
     * @param context     Context
     * @param loginTicket loginTicket
     * @param callback    数据回调, 成功返回{@link LoginInfo}, 失败返回错误码和错误信息
     */
    public void getLoginInfo(Context context, String loginTicket,
                             ApiCallback<LoginInfo> callback) {

        // The key is "loginTicket", not "ticket" as in the other calls.
        Map<String, String> params = ParamsMaps.of(
                "loginTicket", loginTicket);

        RequestManager.getInstance()
                .request(context,
                        getName(),
                        "https://account.sdkvendor.example/api/sdk/getLoginInfo",
                        params,
                        new TypeToken<BaseHttpResult<LoginInfo>>() {
                        },
                        callback);
    }

    /**
     * 绑定qq
     *
     * @param context     Context
     * @param ticket      ticket
     * @param accessToken qq accessToken
     * @param openId      qq openId
     * @param callback    数据回调, 成功返回{@link Boolean}, 失败返回错误码和错误信息
     */
    public void bindQq(Context context, String ticket, String accessToken, String openId,
                             ApiCallback<Boolean> callback) {

        // The endpoint path ends in upper-case "bindQQ", unlike the method name.
        Map<String, String> params = ParamsMaps.of(
                "ticket", ticket, "accessToken", accessToken);
        params.put("openId", openId);

        RequestManager.getInstance()
                .request(context,
                        getName(),
                        "https://account.sdkvendor.example/api/sdk/third/bindQQ",
                        params,
                        booleanToken(),
                        callback);
    }

    /**
     * Gson reads the type argument from the anonymous subclass created by {}. Without it,
     * BaseHttpResult<String> would be lost at runtime.
     */
    private TypeToken<BaseHttpResult<String>> stringToken() {
        return new TypeToken<BaseHttpResult<String>>() {
        };
    }

    /**
     * Works the same way as stringToken, with Boolean as the type argument.
     */
    private TypeToken<BaseHttpResult<Boolean>> booleanToken() {
        return new TypeToken<BaseHttpResult<Boolean>>() {
        };
    }
}
