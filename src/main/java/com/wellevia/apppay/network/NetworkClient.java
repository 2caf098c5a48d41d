/*
 * Sends signed API requests through an HttpTransport and turns the JSON envelope into
 * ResponseCallback calls. Both request methods build the same header and the same parameter map: a
 * timestamp, the caller's params and a signature over them. requestSigned posts that map, while
 * request sends it as a GET. The response text is parsed with Gson into BaseHttpResult, where code
 * 0 means success and any other code goes to onFail with the server message. Transport and parse
 * errors collapse into two ErrorCodes, CONNECT_TIMEOUT for timeouts and NET_ERROR for the rest.
 */
package com.wellevia.apppay.network;

import android.content.Context;
import android.net.ParseException;
import android.text.TextUtils;

import com.wellevia.apppay.core.PaySdkState;
import com.wellevia.apppay.core.exception.ErrorCode;
import com.wellevia.apppay.network.core.HttpTransport;
import com.wellevia.apppay.network.core.httpclient.HttpClientTransport;
import com.wellevia.apppay.network.httpbeans.BaseHttpResult;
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

public class NetworkClient {

    private static final String TAG = "c";

    /**
     * Created once in the constructor, and because the client is a single shared instance, all
     * requests go through this one transport.
     */
    private HttpTransport transport;

    private NetworkClient() {
        if (transport == null) {
            transport = new HttpClientTransport();
        }
    }

    /**
     * The JVM initializes this holder class only on the first getInstance call, which gives lazy,
     * thread-safe creation of the single client without locking.
     */
    private static class ClientHolder {
        private static NetworkClient CLIENT = new NetworkClient();

        private static NetworkClient getClient() {
            return CLIENT;
        }
    }
    public static NetworkClient getInstance() {
        return ClientHolder.getClient();
    }

    /**
     * Returns an empty map, so the HeaderData header is always sent as the JSON text {}.
     */
    private Map<String , Object> createHeaderData() {
        Map<String , Object> headerData = new HashMap<>();

        return headerData;

    }

    private Map<String,String> createTimestampParams(){
        Map<String,String> params = new HashMap<>();
        params.put("timestamp",String.valueOf(System.currentTimeMillis()));
        return params;
    }


    public <T> void requestSigned(
            final Context context,
            String urlStr,
            Map<String, String> params,
            final TypeToken<BaseHttpResult<T>> token,
            final ResponseCallback<T> callback) {
        // Caller params are added after the timestamp, so a caller-supplied timestamp key replaces
        // the generated one.
        Map<String, String> requestEntity = createTimestampParams();
        if (params != null) {
            requestEntity.putAll(params);
        }

        Map<String, Object> headerData = createHeaderData();
        Map<String, String> headers = new HashMap<>();
        headers.put("HeaderData", new Gson().toJson(headerData));

        // The signature covers timestamp and params but not itself, because sign is added only
        // after it is computed; if SignUtils returns null the request goes out unsigned.
        String sign = SignUtils.sign(PaySdkState.getInstance().getAppKey(),requestEntity);
        if (sign != null) {
            requestEntity.put("sign", sign);
        }
        transport.post(context, urlStr, requestEntity,headers, new HttpTransport.TransportCallback() {
            @Override
            public void onSuccess(String content) {
                // Empty bodies and unparseable JSON go to this anonymous callback's own onError,
                // so they end as NET_ERROR like transport failures.
                if (TextUtils.isEmpty(content)) {
                    onError(new JSONException("请求结果为空"));
                    return;
                }

                final BaseHttpResult<T> result = parseResult(content, token);
                if (result == null) {
                    onError(new JSONException("请求结果解析错误"));
                    return;
                }

                // Code 0 marks success and delivers getResult; any other code passes the server's
                // own code and message to onFail.
                if (result.getCode() == 0) {
                    if (callback != null) {
                        callback.onSuccess(result.getResult());
                    }
                } else {
                    if (callback != null){
                        callback.onFail(result.getCode(),result.getMessage());
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                if (callback != null) {
                    // Only timeouts keep a distinct code, and connect, parse and unknown errors
                    // all become NET_ERROR; with a null callback the error is dropped.
                    NetworkErrorType type = toErrorType(e);
                    ErrorCode error = ErrorCode.NET_ERROR;
                    if (type == NetworkErrorType.CONNECT_TIMEOUT)
                        error = ErrorCode.CONNECT_TIMEOUT;
                    callback.onFail(error.getCode(), error.getMessage());
                }
            }
        });
    }

    /**
     * Same pipeline as requestSigned, except the signed map goes through transport.get instead of
     * post.
     */
    public <T> void request(
            final Context context,
            String urlStr,
            Map<String, String> params,
            final TypeToken<BaseHttpResult<T>> token,
            final ResponseCallback<T> callback) {
        Map<String, String> requestEntity = createTimestampParams();
        if (params != null) {
            requestEntity.putAll(params);
        }

        Map<String, Object> headerData = createHeaderData();
        Map<String, String> headers = new HashMap<>();
        headers.put("HeaderData", new Gson().toJson(headerData));

        String sign = SignUtils.sign(PaySdkState.getInstance().getAppKey(),requestEntity);
        if (sign != null) {
            requestEntity.put("sign", sign);
        }
        transport.get(context, urlStr, requestEntity,headers, new HttpTransport.TransportCallback() {
            @Override
            public void onSuccess(String content) {
                if (TextUtils.isEmpty(content)) {
                    onError(new JSONException("请求结果为空"));
                    return;
                }

                final BaseHttpResult<T> result = parseResult(content, token);
                if (result == null) {
                    onError(new JSONException("请求结果解析错误"));
                    return;
                }

                if (result.getCode() == 0) {
                    if (callback != null) {
                        callback.onSuccess(result.getResult());
                    }
                } else {
                    if (callback != null){
                        callback.onFail(result.getCode(),result.getMessage());
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                // The error type is computed here before the null check, but the mapping is
                // identical: timeout to CONNECT_TIMEOUT, everything else to NET_ERROR.
                NetworkErrorType type = toErrorType(e);
                ErrorCode error = ErrorCode.NET_ERROR;
                if (type == NetworkErrorType.CONNECT_TIMEOUT)
                    error = ErrorCode.CONNECT_TIMEOUT;

                if (callback != null) {
                    callback.onFail(error.getCode(), error.getMessage());
                }
            }
        });
    }


    /**
     * Classifies by exception type; InterruptedIOException also covers socket read timeouts, so a
     * SocketTimeoutException maps to CONNECT_TIMEOUT, while an unlisted plain IOException becomes
     * UNKNOWN_ERROR.
     */
    private NetworkErrorType toErrorType(Exception e) {
        if (e instanceof ConnectException
                || e instanceof UnknownHostException) {
            return NetworkErrorType.CONNECT_ERROR;
        } else if (e instanceof InterruptedIOException
                || e instanceof ConnectTimeoutException) {
            return NetworkErrorType.CONNECT_TIMEOUT;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            return NetworkErrorType.PARSE_ERROR;
        }
        return NetworkErrorType.UNKNOWN_ERROR;
    }

    /**
     * Returns null instead of throwing when Gson fails, and Gson also returns null for the text
     * null, so callers treat null as a parse error.
     */
    private <T> BaseHttpResult<T> parseResult(String content, TypeToken<BaseHttpResult<T>> token) {
        BaseHttpResult<T> result = null;
        try {
            Gson gson = new Gson();
            result = gson.fromJson(content, token.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Internal classification used to choose between CONNECT_TIMEOUT and NET_ERROR.
     */
    enum NetworkErrorType {
        PARSE_ERROR("解析数据失败"),
        CONNECT_ERROR("连接错误"),
        CONNECT_TIMEOUT("连接超时"),
        UNKNOWN_ERROR("未知错误");

        private String message;

        NetworkErrorType(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
