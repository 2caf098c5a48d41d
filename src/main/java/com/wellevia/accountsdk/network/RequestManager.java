/*
 * Sends signed account API calls through one shared HTTP client and turns each response into a
 * typed callback. A call starts from buildHeaders plus the caller's parameters and waits for the
 * device id. It then adds the id, packs device and app details into a HeaderData header, signs the
 * parameter map and sends it. Gson parses the reply into BaseHttpResult: code 0 delivers the
 * result to onSuccess, while any other code and every transport or parse failure is reported to
 * LoginTracker and then to onFailure. request and requestAsync differ only in which HttpClient
 * method they call.
 */
package com.wellevia.accountsdk.network;

import android.content.Context;
import android.net.ParseException;
import android.text.TextUtils;

import com.wellevia.accountsdk.core.AppConfig;
import com.wellevia.accountsdk.network.core.HttpClient;
import com.wellevia.accountsdk.network.core.httpclient.DefaultHttpClient;
import com.wellevia.apppay.network.httpbeans.BaseHttpResult;
import com.wellevia.accountsdk.noui.apibeans.ASApiErrorLocal;
import com.wellevia.accountsdk.utils.DeviceIdHelper;
import com.wellevia.accountsdk.utils.DeviceUtils2;
import com.wellevia.accountsdk.utils.LoginTracker;
import com.wellevia.apppay.utils.SignUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

public class RequestManager {

    public static final String TAG = "c";

    /**
     * Created once in the private constructor and shared by every request made through the single
     * instance.
     */
    private HttpClient httpClient;

    /**
     * The holder delays building the instance until getInstance first runs, and JVM class
     * initialization builds it once even across threads.
     */
    private static class InstanceHolder {
        private static RequestManager instance = new RequestManager();

        public static RequestManager getInstance() {
            return instance;
        }
    }

    /**
     * Classifies transport exceptions. Only CONNECT_TIMEOUT changes what callers receive; every
     * other kind is reported as NET_ERROR.
     */
    public enum ErrorType {
        /**
         * 解析数据失败
         */
        PARSE_ERROR("解析数据失败"),

        /**
         * 连接错误
         */
        CONNECT_ERROR("连接错误"),

        /**
         * 连接超时
         */
        CONNECT_TIMEOUT("连接超时"),

        /**
         * 未知错误
         */
        UNKNOWN_ERROR("未知错误");

        public String message;

        ErrorType(String message) {
            this.message = message;
        }
    }

    private RequestManager() {
        if (httpClient == null) {
            httpClient = new DefaultHttpClient();
        }
    }

    public static RequestManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 公共请求参数
     *
     * @return 参数表
     */
    private Map<String, String> buildHeaders() {
        // Despite the method name, this map becomes the request parameters that are signed and
        // sent, not HTTP headers.
        Map<String, String> headers = new HashMap<>();
        headers.put("appId", AppConfig.getInstance().getAppId());
        headers.put("appUA", "androidapp");
        headers.put("appVersion", AppConfig.getInstance().getAppInfo().appVersion);
        headers.put("sdkVersion", "2.2.8");
        // Timestamp in whole seconds, as a string: 12345 ms becomes "12".
        headers.put("timestamp", "" + System.currentTimeMillis() / 1000);
        return headers;
    }

    /**
     * Device and app details of mixed types (boolean, int, string). The request methods serialize
     * them with Gson into the single HeaderData header instead of sending them as parameters.
     */
    private Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("debug", AppConfig.getInstance().isDebug());
        params.put("device_string", DeviceUtils2.getDeviceString());
        params.put("devicesys", DeviceUtils2.getDeviceSystem());
        params.put("app_name", AppConfig.getInstance().getAppInfo().appName);
        params.put("app_id", AppConfig.getInstance().getAppId());
        params.put("app_version", AppConfig.getInstance().getAppInfo().appVersion);
        params.put("sdk_version", "2.2.8");
        params.put("ostype", 2);
        params.put("package_name", AppConfig.getInstance().getContext().getPackageName());
        params.put("anid", DeviceUtils2.getAndroidId(AppConfig.getInstance().getContext()));
        return params;
    }

    /**
     * 全局请求
     *
     * @param context       Context
     * @param sdkType       sdk 类型
     * @param url           请求地址
     * @param requestParams 请求参数
     * @param responseType  返回数据类型
     * @param callback      数据回调
     */
    public <T> void request(Context context,
                            String sdkType,
                            final String url,
                            final Map<String, String> requestParams,
                            final TypeToken<BaseHttpResult<T>> responseType,
                            final ApiCallback<T> callback) {
        // Builds a fresh map on every call. Caller parameters can replace common keys such as
        // timestamp, and deviceId and sign, which are put later, replace any caller value.
        final Map<String, String> allParams = buildHeaders();
        if (requestParams != null) allParams.putAll(requestParams);
        // The remaining steps run only when the device id arrives, so the signing and sending
        // steps always find it in the parameters.
        DeviceUtils2.fetchDeviceId(context, new DeviceIdHelper.Callback2() {

            @Override
            public void onDeviceId(String deviceId) {
                allParams.put("deviceId", deviceId);

                // buildParams returns a new map each time, so the additions here stay with this
                // request. sdkType is the HttpApi instance name, native or noView.
                Map headerParams = buildParams();//Header的数据放到HeaderData中
                headerParams.put("device_id", deviceId);
                headerParams.put("sdk_type", sdkType);

                Map<String, String> header = new HashMap<>();
                header.put("HeaderData", new Gson().toJson(headerParams));

                // Signed after deviceId is added, so the signature covers every parameter sent,
                // timestamp and deviceId included. sign itself is put afterwards and is not part
                // of the input; a null signature leaves the key out.
                String sign = SignUtils.sign(null, allParams);
                if (sign != null) allParams.put("sign", sign);

                httpClient.request(context, url, allParams, header, new HttpClient.Callback() {
                    @Override
                    public void onSuccess(String result) {

                        // An empty or null body goes to this HttpClient callback's own onFailure,
                        // not to the ApiCallback. There the JSONException maps to PARSE_ERROR and
                        // is reported as NET_ERROR.
                        if (TextUtils.isEmpty(result)) {
                            onFailure(new JSONException("请求结果为空"));
                            return;
                        }

                        // parseResponse returns null for a body it cannot parse, and that case
                        // takes the same path as an empty body.
                        BaseHttpResult<T> baseHttpResult = parseResponse(result, responseType);
                        if (baseHttpResult == null) {
                            onFailure(new JSONException("请求结果解析错误"));
                            return;
                        }

                        // Only code 0 counts as success. Any other code is first reported to
                        // LoginTracker and then passed to the caller with the server's own code
                        // and message.
                        if (baseHttpResult.getCode() == 0) { // Request Success
                            if (callback != null) callback.onSuccess(baseHttpResult.getResult());
                        } else { // Service Error
                            LoginTracker.reportServiceError(url, baseHttpResult.getCode(), baseHttpResult.getMessage());
                            if (callback != null)
                                callback.onFailure(
                                        baseHttpResult.getCode(),
                                        baseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        // Example: a SocketTimeoutException is an InterruptedIOException, so it
                        // becomes CONNECT_TIMEOUT and the caller gets that code. An
                        // UnknownHostException gives CONNECT_ERROR, and the caller gets NET_ERROR.
                        ErrorType errorType = toErrorType(exception);
                        ASApiErrorLocal asApiError = ASApiErrorLocal.NET_ERROR;
                        if (errorType == ErrorType.CONNECT_TIMEOUT)
                            asApiError = ASApiErrorLocal.CONNECT_TIMEOUT;
                        LoginTracker.reportServiceError(
                                url,
                                asApiError.getCode(),
                                asApiError.getMsg());
                        // A null callback is allowed; the failure has already been reported to
                        // LoginTracker.
                        if (callback != null)
                            callback.onFailure(
                                    asApiError.getCode(),
                                    asApiError.getMsg());
                    }
                });
            }
        });
    }

    /**
     * The checks run in order and the first match wins. Any type not listed, such as a plain
     * IOException, falls to UNKNOWN_ERROR.
     */
    private ErrorType toErrorType(Exception exception) {
        if (exception instanceof ConnectException || exception instanceof UnknownHostException) {
            return ErrorType.CONNECT_ERROR;
        } else if (exception instanceof InterruptedIOException
                || exception instanceof ConnectTimeoutException) {
            return ErrorType.CONNECT_TIMEOUT;
        } else if (exception instanceof JsonParseException
                || exception instanceof JSONException
                || exception instanceof ParseException) {
            return ErrorType.PARSE_ERROR;
        } else {
            return ErrorType.UNKNOWN_ERROR;
        }
    }

    /**
     * 全局请求, 通过 {@link HttpClient#requestAsync} 发送
     *
     * @param context       Context
     * @param sdkType       sdk 类型
     * @param url           请求地址
     * @param requestParams 请求参数
     * @param responseType  返回数据类型
     * @param callback      数据回调
     */
    public <T> void requestAsync(Context context,
                                 String sdkType,
                                 final String url,
                                 final Map<String, String> requestParams,
                                 final TypeToken<BaseHttpResult<T>> responseType,
                                 final ApiCallback<T> callback) {
        // Follows the same steps as request: parameters, device id, HeaderData, signature, then
        // Gson parsing with the same success and failure mapping.
        final Map<String, String> allParams = buildHeaders();
        if (requestParams != null) allParams.putAll(requestParams);
        DeviceUtils2.fetchDeviceId(context, new DeviceIdHelper.Callback2() {

            @Override
            public void onDeviceId(String deviceId) {
                allParams.put("deviceId", deviceId);

                Map headerParams = buildParams();//Header的数据放到HeaderData中
                headerParams.put("device_id", deviceId);
                headerParams.put("sdk_type", sdkType);

                Map<String, String> header = new HashMap<>();
                header.put("HeaderData", new Gson().toJson(headerParams));

                String sign = SignUtils.sign(null, allParams);
                if (sign != null) allParams.put("sign", sign);

                // The only difference from request: the call goes to HttpClient.requestAsync.
                // HttpApi uses this path for the mobile code list and the public key.
                httpClient.requestAsync(context, url, allParams, header, new HttpClient.Callback() {
                    @Override
                    public void onSuccess(String result) {

                        if (TextUtils.isEmpty(result)) {
                            onFailure(new JSONException("请求结果为空"));
                            return;
                        }

                        BaseHttpResult<T> baseHttpResult = parseResponse(result, responseType);
                        if (baseHttpResult == null) {
                            onFailure(new JSONException("请求结果解析错误"));
                            return;
                        }

                        if (baseHttpResult.getCode() == 0) { // Request Success
                            if (callback != null) callback.onSuccess(baseHttpResult.getResult());
                        } else { // Service Error
                            LoginTracker.reportServiceError(url, baseHttpResult.getCode(), baseHttpResult.getMessage());
                            if (callback != null)
                                callback.onFailure(
                                        baseHttpResult.getCode(),
                                        baseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        ErrorType errorType = toErrorType(exception);
                        ASApiErrorLocal asApiError = ASApiErrorLocal.NET_ERROR;
                        if (errorType == ErrorType.CONNECT_TIMEOUT)
                            asApiError = ASApiErrorLocal.CONNECT_TIMEOUT;
                        LoginTracker.reportServiceError(
                                url,
                                asApiError.getCode(),
                                asApiError.getMsg());
                        if (callback != null)
                            callback.onFailure(
                                    asApiError.getCode(),
                                    asApiError.getMsg());
                    }
                });
            }
        });
    }

    /**
     * The TypeToken carries the full generic type, so Gson can build T itself, for example
     * List<MobileCode>, which a plain Class could not express.
     */
    private <T> BaseHttpResult<T> parseResponse(
            String result,
            TypeToken<BaseHttpResult<T>> responseType) {

        // Any exception, such as malformed JSON or a type mismatch, is printed and turned into
        // null, which both request methods treat as a parse failure.
        try {
            Gson gson = new Gson();
            return gson.fromJson(result, responseType.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
