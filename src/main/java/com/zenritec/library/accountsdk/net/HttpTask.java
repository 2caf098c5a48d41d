/*
 * Wraps OkHttp calls for the account SDK: a subclass supplies processResponse, and the base class
 * builds the request from its HttpUriBuilder, sends it, and reports failures to an
 * INativeCallback. Parameters sit in two key-sorted maps, signed and extra, and are rendered as a
 * GET query, a form body, a JSON body or multipart parts, with a sign value computed from the
 * signed map. Send methods store the built request in the field request and the live call in
 * mCall, which cancelTask and isTaskRuning read. When Global.isIPV4 is set, async GET and form or
 * JSON POST failures go through retryChangeDNS, which clears the connection pool and reissues the
 * same request once. Callbacks are posted to the AccountHelp handler when one exists; otherwise
 * they run on the OkHttp thread.
 */
package com.zenritec.library.accountsdk.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.Global;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.ErrorCode;
import com.zenritec.library.accountsdk.bean.FailMessage;
import com.zenritec.library.accountsdk.bean.PostResult;
import com.zenritec.library.accountsdk.bean.ResultMessage;
import com.zenritec.library.accountsdk.bean.SdkResult;
import com.zenritec.library.accountsdk.net.dnsinterface.CleanConnectCallback;
import com.zenritec.library.accountsdk.utils.HttpUtil;
import com.zenritec.library.accountsdk.utils.L;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;
import com.zenritec.library.accountsdk.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.charset.CharacterCodingException;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.SSLException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK通用网络访问类
 */
public abstract class HttpTask {
    // 用于生成最终的请求URI
    protected HttpUriBuilder mBuilder;
    /**
     * Stamped once in each constructor and never refreshed, so resending the same task keeps the
     * original stamp.
     */
    public String taskTimeStamp;
    /**
     * Holds the request built by the latest send method; the async callbacks pass it back into
     * retryChangeDNS, and getRequest exposes it.
     */
    private Request request;
    /**
     * Only executeExtAsy's callback assigns this field. retryChangeDNS reads it when the pool
     * clean fails, reporting that response's code and message instead of a generic IOException.
     * The synchronous methods use a local variable with the same name that shadows it.
     */
    private Response response;
    /**
     * Content type of the JSON body sent by executeNormalPost.
     */
    private static MediaType MEDIA_TYPE_TEXT = MediaType
            .parse("application/json");
    // 任务结果回调
    private INativeCallback iNativeCallback;
    /**
     * Replaced by every send and by a retry, so cancelTask and isTaskRuning only ever act on the
     * most recent call of this task.
     */
    private Call mCall;
    /**
     * Keys of the extra parameters that HttpUriBuilder seeds by default; buildGetRequest removes
     * entries by these exact names when it is given ext arguments.
     */
    private static final String SESSIONKEY = "sessionId";
    private static final String SDKVERSION = "sdkversion";
    private static final String APPCHANNEL = "app_channel";
    /**
     * 是否是公共接口
     */
    public boolean isAppCall = false;

    /**
     * Creates the parameter holder immediately, so the session, channel and SDK version defaults
     * are read from Global now, not at send time. isAppCall stays false, so getSign uses the
     * app-key signing path.
     */
    public HttpTask(String baseUrl, INativeCallback iNativeCallback) {
        this.iNativeCallback = iNativeCallback;
        mBuilder = new HttpUriBuilder(baseUrl);
        taskTimeStamp = Utils.getCurrentTimeStamp();
        isAppCall = false;
    }

    /**
     * Same as the two-argument constructor, but the caller chooses which signing helper getSign
     * uses for this task.
     */
    public HttpTask(String baseUrl, boolean isAppCall, INativeCallback iNativeCallback) {
        this.iNativeCallback = iNativeCallback;
        mBuilder = new HttpUriBuilder(baseUrl);
        taskTimeStamp = Utils.getCurrentTimeStamp();
        this.isAppCall = isAppCall;
    }
    /**
     * 添加请求附加参数
     *
     * @param key
     * @param value
     */
    public void addExtParams(String key, String value) {
        // Extra params are sent but never signed; the map is keyed, so adding an existing key
        // replaces its earlier value.
        mBuilder.addExtParams(key, value);
    }

    /**
     * 添加签名参数
     *
     * @param key
     * @param value
     */
    public void addSignParams(String key, String value) {
        // Signed params are sent as fields and also feed the computed sign value; a repeated key
        // overwrites the earlier value.
        mBuilder.addSigParams(key, value);
    }

    /**
     * 关闭任务
     */
    public void cancelTask() {
        // No call exists before the first send, hence the null check. Any exception from cancel is
        // swallowed, so cancelling never throws to the caller.
        if (mCall != null && !mCall.isCanceled()) {
            try {
                mCall.cancel();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 在子线程里同步调用，返回执行结果
     *
     * @return
     */
    public SdkResult execute() {
        // Blocking GET. The result is filled on exactly one branch: success after processResponse,
        // an HTTP failure with status code and message, or an exception's text.
        SdkResult result = new SdkResult();
        // The URL is built from the parameters present at this moment, so params added after this
        // call are not part of this request.
        request = new Request.Builder().url(mBuilder.buildGetRequest())
                .header("User-Agent", packUaMsg()).build();
        try {
            mCall = HttpClientUtil.getHttpClient().newCall(request);
            // Blocks the calling thread until the server answers or the client fails; network and
            // timeout errors land in the catch below.
            Response response = mCall.execute();
            L.i("zenritec_account", "onResponse result: " + response.code());
            if (response.isSuccessful()) {
                // The body is left to processResponse; this method closes the response itself only
                // on the failure branch.
                processResponse(response);
                result.setSuccess(true);
            } else {
                FailMessage failMessage = new FailMessage();
                failMessage.setCode(response.code());
                // Prefers the server's reason phrase and falls back to ErrorCode's text for the
                // status. Example: a 404 with an empty message gets ErrorCode.getErrorMsg(404) as
                // its message.
                failMessage.setMessage(!TextUtils.isEmpty(response.message()) ? response.message() : ErrorCode.getErrorMsg(response.code()));
                // Closed here because the body is never read on the failure path, which returns
                // the connection to the client.
                response.close();
                result.setFailMessage(failMessage);
            }
        } catch (Exception e) {
            L.i("zenritec_account", "httptask execute:" + e.toString());
            FailMessage failMessage = new FailMessage();
            // Exception failures carry no HTTP code, only the exception's toString text.
            failMessage.setExceptionSource(e.toString());
            result.setFailMessage(failMessage);
        }
        return result;
    }

    /**
     * 使用callback异步获得结果
     */
    public void executeAsy(String... params) {
        // Any argument makes params[0] the whole URL, bypassing the builder's signed and extra
        // params; further arguments are ignored. With no arguments the URL is built from the
        // parameter maps.
        boolean specialUrl = false;
        if (params != null && params.length > 0) {
            specialUrl = true;
        }
        final String url = specialUrl ? params[0] : mBuilder.buildGetRequest();
        request = new Request.Builder().url(url)
                .header("User-Agent", packUaMsg()).build();
        try {
            mCall = HttpClientUtil.getHttpClient().newCall(request);
            // enqueue returns at once; the callbacks below run later on an OkHttp worker thread,
            // not the caller's thread.
            mCall.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    L.i("zenritec_account", "httptask:" + e.toString());
                    // With Global.isIPV4 set, a transport failure is retried once through
                    // retryChangeDNS instead of being reported now; otherwise the exception is
                    // mapped straight to a FailMessage.
                    if (Global.isIPV4) {
                        retryChangeDNS(request, url);
                    } else {
                        onException(url, e);
                    }

                }

                @Override
                public void onResponse(Call call, Response response) {
                    L.i("zenritec_account", "onResponse result: " + response.code());
                    // processResponse runs on the OkHttp worker thread here, so subclass parsing
                    // happens off the handler thread.
                    if (response.isSuccessful()) {
                        processResponse(response);
                    } else {
                        // A non-2xx response is closed before the retry because the retry makes a
                        // fresh call and this body is never read. Without the flag, onException
                        // reports it and closes it.
                        if (Global.isIPV4) {
                            response.close();
                            retryChangeDNS(request, url);
                        } else {
                            onException(url, response);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Catches synchronous errors from creating or enqueuing the call, reported against the
            // same URL as async failures.
            L.i("zenritec_account", "httptask:" + e.toString());
            onException(url, e);
        }
    }


    /**
     * post请求
     */
    public void executeAsyPost() {
        // Form body holds the signed params, then the sign, then the extra params. The URL is the
        // bare base URL, so no query string is sent.
        RequestBody formBody = mBuilder.buildPostBody();
        request = new Request.Builder().url(mBuilder.mBaseUrl)
                .header("User-Agent", packUaMsg()).post(formBody).build();
        try {
            mCall = HttpClientUtil.getHttpClient().newCall(request);
            mCall.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    L.i("zenritec_account", "httptask url:" + request.toString() + " exception: " + e.toString());
                    if (Global.isIPV4) {
                        // The retry and its error-list entry are keyed by the base URL, since this
                        // POST has no query part.
                        retryChangeDNS(request, mBuilder.mBaseUrl);
                    } else {
                        onException(mBuilder.mBaseUrl, e);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    L.i("zenritec_account", "httptask url:" + request.toString() + " response code: " + response.code());
                    if (response.isSuccessful()) {
                        processResponse(response);
                    } else {
                        if (Global.isIPV4) {
                            response.close();
                            retryChangeDNS(request, mBuilder.mBaseUrl);
                        } else {
                            onException(mBuilder.mBaseUrl, response);
                        }
                    }
                }
            });
        } catch (Exception e) {
            L.i("zenritec_account", "httptask:" + e.toString());
            onException(mBuilder.mBaseUrl, e);
        }
    }

    /**
     * 上传图片，异步回调结果
     */
    public void executeAsyUpload(Bitmap bitmap, int quality) {
        // Compressed image bytes become a single file part named "file"; the builder then appends
        // the signed params, the sign and the extra params as further form parts.
        byte[] imgBytes = Utils.compressImage(bitmap);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), imgBytes);
        MultipartBody.Builder multiBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", "upload" + ".png", fileBody);
        // Parameters must be added before build(), because the built body holds only the parts
        // present at that moment.
        mBuilder.buildMultipartBody(multiBuilder);
        MultipartBody requestBody = multiBuilder.build();
        request = new Request.Builder().url(mBuilder.mBaseUrl)
                .header("User-Agent", packUaMsg()).post(requestBody).build();
        try {
            mCall = HttpClientUtil.getHttpClient().newCall(request);
            mCall.enqueue(new Callback() {
                // Unlike the GET and form POST paths, uploads ignore Global.isIPV4 and report
                // failures directly, without any retry.
                @Override
                public void onFailure(Call call, IOException e) {
                    L.i("zenritec_account", "httptask:" + e.toString());
                    onException(mBuilder.mBaseUrl, e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    L.i("zenritec_account", "onResponse result: " + response.code());
                    if (response.isSuccessful()) {
                        processResponse(response);
                    } else {
                        onException(mBuilder.mBaseUrl, response);
                    }
                }
            });
        } catch (Exception e) {
            L.i("zenritec_account", "httptask:" + e.toString());
            onException(mBuilder.mBaseUrl, e);
        }
    }

    /**
     * 上传图片，异步回调结果
     */
    public void executeAsyUpload(String Bitmap_Path, int quality) {
        // BitmapFactory.decodeFile returns null for a missing or undecodable file, and that null
        // is passed straight on to the Bitmap overload.
        Bitmap bm = BitmapFactory.decodeFile(Bitmap_Path);
        executeAsyUpload(bm, quality);
    }

    /**
     * 获取系统UA
     *
     * @return
     */
    public static String packUaMsg() {
        // Requests built through packUaMsg carry this User-Agent; okHttpDownload, executeExtAsy
        // and executeExtAsyPost send the fixed string "android" instead.
        return Utils.filterUserAgent();
    }

    /**
     * 请求成功时调用，由子类实现具体的解析
     *
     * @param response
     */
    public abstract void processResponse(Response response);

    /**
     * 清理连接池后重新发起请求
     *
     * @param mRequest
     */
    public void retryChangeDNS(final Request mRequest, final String url) {
        // Called from an OkHttp callback thread. The retry completes asynchronously inside
        // cleanFinish, so this method returns before any result is known.
        try {
            // The original Request is handed to a new Call, so the URL, headers and body match the
            // first attempt exactly.
            HttpClientUtil.cleanConnectPool(new CleanConnectCallback() {
                @Override
                public void cleanFinish(boolean isSuccess) {
                    if (isSuccess) {
                        // Records the URL in ZenritecDns's error list before the retry is sent.
                        ZenritecDns.addErrorUrlToList(url);
                        // Replaces mCall so cancelTask now targets the retry. Its callbacks report
                        // failures directly and never call retryChangeDNS again, so a request is
                        // retried at most once.
                        mCall = HttpClientUtil.getHttpClient().newCall(mRequest);
                        mCall.enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                onException(url, e);
                            }

                            @Override
                            public void onResponse(Call call, Response response) {
                                if (response.isSuccessful()) {
                                    processResponse(response);
                                } else {
                                    onException(url, response);
                                }
                            }
                        });
                    } else {
                        // When cleaning fails, the only response available is the field set by
                        // executeExtAsy. For other send paths it is null, and a generic
                        // IOException is reported instead.
                        if (response != null) {
                            onException(url, response);
                        } else {
                            onException(url, new IOException("clean connect pool failed"));
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Errors thrown while starting the pool clean are reported against the same URL.
            onException(url, e);
        }
    }

    /**
     * 用户回调失败事件
     */
    public void onException(final String url, Exception e) {
        // Without a callback the FailMessage is never built, and the failure is not reported
        // anywhere.
        if (iNativeCallback != null) {
            final FailMessage failMessage = new FailMessage();
            failMessage.setUrl(url);
            // A null exception produces no callback at all, even though a callback exists.
            if (e != null) {
                int code = 0;
                // Checked in order, and the first match wins. An UnknownHostException, or any
                // exception caused by a SocketTimeoutException, gets -998. A
                // SocketTimeoutException thrown directly is an InterruptedIOException, so it gets
                // -995 instead.
                if (e instanceof UnknownHostException
                        || (e.getCause() != null && e.getCause() instanceof SocketTimeoutException)) {
                    code = -998;
                } else if (e instanceof CharacterCodingException) {
                    code = -997;
                } else if (e instanceof ConnectException) {
                    code = -996;
                } else if (e instanceof InterruptedIOException) {
                    code = -995;
                } else if (e instanceof NoRouteToHostException) {
                    code = -994;
                } else if (e instanceof ProtocolException) {
                    code = -993;
                } else if (e instanceof SSLException) {
                    code = -992;
                } else if (e instanceof UnknownServiceException) {
                    code = -991;
                }
                // 未识别的异常类型不设置错误码
                if (code != 0) {
                    failMessage.setCode(code);
                }
                failMessage.setExceptionSource(e.toString());
                // Posting to the SDK handler moves the callback onto the handler's thread.
                // failMessage is final so the Runnable can capture it after this method returns.
                if (AccountHelp.getInstance().getZenritecHandler() != null) {
                    AccountHelp.getInstance().getZenritecHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            iNativeCallback.onFailure(failMessage);
                        }
                    });
                } else {
                    iNativeCallback.onFailure(failMessage);
                }
            }
        }
    }

    /**
     * 回调访问失败的HTTP协议体
     *
     * @param url
     * @param response
     */
    public void onException(final String url, Response response) {
        // The code and message are copied out before the response is closed at the end, so the
        // posted Runnable never touches the response itself.
        if (iNativeCallback != null) {
            final FailMessage failMessage = new FailMessage();
            failMessage.setCode(response.code());
            failMessage.setMessage(!TextUtils.isEmpty(response.message()) ? response.message() : ErrorCode.getErrorMsg(response.code()));
            if (AccountHelp.getInstance().getZenritecHandler() != null) {
                AccountHelp.getInstance().getZenritecHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        iNativeCallback.onFailure(failMessage);
                    }
                });
            } else {
                iNativeCallback.onFailure(failMessage);
            }
        }
        // Closing happens even when no callback is set. The body check skips responses built
        // locally in uploadAsyFile, which have no body.
        if (response.body() != null) {
            response.close();
        }
    }


    /**
     * post请求，返回result
     */
    public PostResult executeSyncPost() {
        // Blocking form POST. Unlike execute, the response is handed back inside PostResult and is
        // not closed here, so the caller owns it. Any exception yields null rather than a failure
        // object.
        RequestBody formBody = mBuilder.buildPostBody();
        request = new Request.Builder().url(mBuilder.mBaseUrl)
                .header("User-Agent", packUaMsg()).post(formBody).build();
        try {
            mCall = HttpClientUtil.getHttpClient().newCall(request);
            Response response = mCall.execute();
            L.i("zenritec_account", "onResponse result: " + response.code());
            PostResult postResult = new PostResult();
            if (response.isSuccessful()) {
                // OkHttp bodies can be read only once, so if processResponse reads the body, the
                // caller cannot read it again through the returned PostResult.
                processResponse(response);
                postResult.setSuccess(true);
            } else {
                postResult.setSuccess(false);
            }
            postResult.setResponse(response);
            return postResult;
        } catch (Exception e) {
            L.i("zenritec_account", "httptask:" + e.toString());
        }
        // Reached only after an exception, so callers must handle a null return.
        return null;
    }

    /**
     * 以JSON请求体发送post请求
     */
    public void executeNormalPost() {
        // Only the extra params go into the JSON object; signed params and the sign are not sent
        // in this body.
        request = new Request.Builder().url(mBuilder.mBaseUrl)
                .header("User-Agent", packUaMsg())
                .post(RequestBody.create(MEDIA_TYPE_TEXT, mBuilder.buildPostJson().toString()))
                .build();
        try {
            mCall = HttpClientUtil.getHttpClient().newCall(request);
            mCall.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    L.i("zenritec_account", "httptask url:" + request.toString() + " exception: " + e.toString());
                    if (Global.isIPV4) {
                        retryChangeDNS(request, mBuilder.mBaseUrl);
                    } else {
                        onException(mBuilder.mBaseUrl, e);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    L.i("zenritec_account", "httptask url:" + request.toString() + " response code: " + response.code() + " msg:" + response.message());
                    if (response.isSuccessful()) {
                        processResponse(response);
                    } else {
                        if (Global.isIPV4) {
                            response.close();
                            retryChangeDNS(request, mBuilder.mBaseUrl);
                        } else {
                            onException(mBuilder.mBaseUrl, response);
                        }
                    }
                }
            });
        } catch (Exception e) {
            L.i("zenritec_account", "httptask:" + e.toString());
            onException(mBuilder.mBaseUrl, e);
        }
    }

    /**
     * 成功结果回调
     */
    public void onSuccess() {
        // No method in this class calls this. The callback receives this task instance itself and
        // is posted to the SDK handler when one exists.
        if (iNativeCallback != null) {
            if (AccountHelp.getInstance().getZenritecHandler() != null) {
                AccountHelp.getInstance().getZenritecHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        iNativeCallback.onSuccess(HttpTask.this);
                    }
                });
            } else {
                iNativeCallback.onSuccess(HttpTask.this);
            }
        }
    }

    public Request getRequest() {
        return request;
    }

    public HttpUriBuilder getBuilder() {
        return this.mBuilder;
    }

    /**
     * 请求是否已执行
     *
     * @return
     */
    public boolean isTaskRuning() {
        // OkHttp's isExecuted stays true once the call has started, including after it finishes or
        // is cancelled. This reports whether the latest call was ever sent, not whether it is
        // still in flight.
        if (mCall != null) {
            return mCall.isExecuted();
        } else {
            return false;
        }
    }

    /**
     * @param url    下载地址<br>
     * @param destFileDir    下载存放目录
     * @return 返回下载后文件的绝对路径，失败时返回以"error:"开头的信息
     */
    public String okHttpDownload(String url, final String destFileDir) {
        // Blocking download that returns one of three strings: the file's absolute path on
        // success, "error:" plus the exception text on failure, or an empty string for a non-2xx
        // status, since fileName is left unset on that branch.
        String fileName = "";
        // Uses the given URL directly, ignoring the builder's params, and sends a fixed
        // User-Agent.
        request = new Request.Builder().url(url)
                .header("User-Agent", "android").build();
        try {
            mCall = HttpClientUtil.getHttpClient().newCall(request);
            Response response = mCall.execute();
            L.i("zenritec_account", "onResponse result: " + response.code());
            if (response.isSuccessful()) {
                InputStream ins = null;
                // Copies in 2048-byte chunks; read returns -1 at the end of the stream, which ends
                // the loop.
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                File file = null;
                try {
                    ins = response.body().byteStream();
                    // 文件名取自下载地址
                    file = new File(destFileDir, Utils.getFileNameForUrl(url));
                    if (!file.exists()) { // 目标文件不存在时先创建
                        file.createNewFile();
                    }
                    // FileOutputStream truncates an existing file, so an earlier download with the
                    // same derived name is overwritten.
                    fos = new FileOutputStream(file);
                    while ((len = ins.read(buf)) != -1) {
                        // 处理下载的数据
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    fileName = file.getAbsolutePath();
                } catch (Exception e1) {
                    // A partly written file can remain on disk; only the returned string tells the
                    // caller that the download failed.
                    fileName = "error:" + e1.toString();
                } finally {
                    // 下载结束，关闭流
                    if (ins != null) {
                        try {
                            ins.close();
                        } catch (Exception IOe) {
                            L.v("downloadfile:" + IOe.toString());
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (Exception IOe) {
                            L.v("downloadfile:" + IOe.toString());
                        }
                    }
                }
            } else {
                response.close();
            }
        } catch (Exception e) {
            L.i("zenritec_account", "httptask execute:" + e.toString());
            fileName = "error:" + e.toString();
        }
        return fileName;
    }

    /**
     * get请求
     */
    public void executeExtAsy() {
        // Two ext arguments strip sessionId and sdkversion from the extra map but keep
        // app_channel, because only a single argument also drops the channel. The removals change
        // the builder's map, so later builds on this task lack them too.
        final String url = mBuilder.buildGetRequest(1, 2);
        request = new Request.Builder().url(url)
                .header("User-Agent", "android").build();
        try {
            mCall = HttpClientUtil.getHttpClient().newCall(request);
            mCall.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    L.i("zenritec_account", "httptask:" + e.toString());
                    if (Global.isIPV4) {
                        retryChangeDNS(request, url);
                    } else {
                        onException(url, e);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // Kept for retryChangeDNS, which reports this response if the pool clean
                    // fails.
                    HttpTask.this.response = response;
                    L.i("zenritec_account", "onResponse result code: " + response.code());
                    if (response.isSuccessful()) {
                        processResponse(response);
                    } else {
                        if (Global.isIPV4) {
                            response.close();
                            retryChangeDNS(request, url);
                        } else {
                            onException(url, response);
                        }
                    }
                }
            });
        } catch (Exception e) {
            L.i("zenritec_account", "httptask:" + e.toString());
            onException(url, e);
        }
    }

    /**
     * post请求
     */
    public void executeExtAsyPost() {
        // Same flow as executeAsyPost, except the User-Agent is the fixed string "android".
        RequestBody formBody = mBuilder.buildPostBody();
        request = new Request.Builder().url(mBuilder.mBaseUrl)
                .header("User-Agent", "android").post(formBody).build();
        try {
            mCall = HttpClientUtil.getHttpClient().newCall(request);
            mCall.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    L.i("zenritec_account", "httptask url:" + request.toString() + " exception: " + e.toString());
                    if (Global.isIPV4) {
                        retryChangeDNS(request, mBuilder.mBaseUrl);
                    } else {
                        onException(mBuilder.mBaseUrl, e);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    L.i("zenritec_account", "httptask url:" + request.toString() + " response code: " + response.code());
                    if (response.isSuccessful()) {
                        processResponse(response);
                    } else {
                        if (Global.isIPV4) {
                            response.close();
                            retryChangeDNS(request, mBuilder.mBaseUrl);
                        } else {
                            onException(mBuilder.mBaseUrl, response);
                        }
                    }
                }
            });
        } catch (Exception e) {
            L.i("zenritec_account", "httptask:" + e.toString());
            onException(mBuilder.mBaseUrl, e);
        }
    }

    /**
     * 以同步方式返回上传结果
     *
     * @param bitmap
     * @param quality
     * @return
     */
    public SdkResult executeUpload(Bitmap bitmap, int quality) {
        // Synchronous version of executeAsyUpload: same multipart layout, with the result filled
        // the way execute fills it.
        SdkResult result = new SdkResult();
        byte[] imgBytes = Utils.compressImage(bitmap);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), imgBytes);
        MultipartBody.Builder multiBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", "upload" + ".png", fileBody);
        mBuilder.buildMultipartBody(multiBuilder);
        MultipartBody requestBody = multiBuilder.build();
        request = new Request.Builder().url(mBuilder.mBaseUrl)
                .header("User-Agent", packUaMsg()).post(requestBody).build();
        try {
            mCall = HttpClientUtil.getHttpClient().newCall(request);
            Response response = mCall.execute();
            L.i("zenritec_account", "onResponse result: " + response.code());
            if (response.isSuccessful()) {
                processResponse(response);
                result.setSuccess(true);
            } else {
                FailMessage failMessage = new FailMessage();
                failMessage.setCode(response.code());
                failMessage.setMessage(!TextUtils.isEmpty(response.message()) ? response.message() : ErrorCode.getErrorMsg(response.code()));
                response.close();
                result.setFailMessage(failMessage);
            }
        } catch (Exception e) {
            L.i("zenritec_account", "httptask execute:" + e.toString());
            FailMessage failMessage = new FailMessage();
            failMessage.setExceptionSource(e.toString());
            result.setFailMessage(failMessage);
        }
        return result;
    }

    /**
     * 以同步方式返回上传结果
     *
     * @param bitmapPath 图片路径
     * @param quality
     * @return
     */
    public SdkResult executeUpload(String bitmapPath, int quality) {
        // A path that cannot be decoded gives a null bitmap, which is passed on unchanged.
        Bitmap bm = BitmapFactory.decodeFile(bitmapPath);
        return executeUpload(bm, quality);
    }

    /**
     * 上传文件，同步，返回上传结果
     *
     * @param bytes    文件内容
     * @param fileName 文件名
     */
    public SdkResult uploadFile(byte[] bytes, String fileName) {
        SdkResult result = new SdkResult();
        // Only a null array is rejected; an empty array is still sent as an empty file part.
        if (bytes == null) {
            FailMessage failMessage = new FailMessage();
            failMessage.setExceptionSource("bytes is empty");
            result.setFailMessage(failMessage);
            return result;
        }
        // The part's content type is multipart/form-data whatever the file holds, and the caller's
        // fileName goes into the part header.
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), bytes);
        MultipartBody.Builder multiBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", fileName, fileBody);
        mBuilder.buildMultipartBody(multiBuilder);
        MultipartBody requestBody = multiBuilder.build();
        request = new Request.Builder().url(mBuilder.mBaseUrl)
                .header("User-Agent", packUaMsg()).post(requestBody).build();
        try {
            mCall = HttpClientUtil.getHttpClient().newCall(request);
            Response response = mCall.execute();
            L.i("zenritec_account", "onResponse result: " + response.code());
            if (response.isSuccessful()) {
                // The body is read straight into a ResultMessage, and processResponse is not
                // called on this path.
                if (response != null && response.body() != null) {
                    result.setResultMessage(new ResultMessage(response.body().string()));
                }
                result.setSuccess(true);
            } else {
                FailMessage failMessage = new FailMessage();
                failMessage.setCode(response.code());
                failMessage.setMessage(!TextUtils.isEmpty(response.message()) ? response.message() : ErrorCode.getErrorMsg(response.code()));
                response.close();
                result.setFailMessage(failMessage);
            }
        } catch (Exception e) {
            L.i("zenritec_account", "httptask execute:" + e.toString());
            FailMessage failMessage = new FailMessage();
            failMessage.setExceptionSource(e.toString());
            result.setFailMessage(failMessage);
        }
        return result;
    }

    /**
     * 上传文件，异步，回调结果
     *
     * @param fileName
     * @param file
     */
    public void uploadAsyFile(String fileName, File file) {
        // A null or missing file is reported as an IOException and nothing is sent, so request and
        // mCall keep their previous values.
        Response response;
        if (file != null && file.exists()) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Builder multiBuilder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", fileName, fileBody);
            mBuilder.buildMultipartBody(multiBuilder);
            MultipartBody requestBody = multiBuilder.build();
            request = new Request.Builder().url(mBuilder.mBaseUrl)
                    .header("User-Agent", packUaMsg()).post(requestBody).build();
            try {
                mCall = HttpClientUtil.getHttpClient().newCall(request);
                mCall.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        L.i("zenritec_account", "httptask:" + e.toString());
                        onException(mBuilder.mBaseUrl, e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        L.i("zenritec_account", "onResponse result: " + response.code());
                        if (response.isSuccessful()) {
                            processResponse(response);
                        } else {
                            onException(mBuilder.mBaseUrl, response);
                        }
                    }
                });
            } catch (Exception e) {
                L.i("zenritec_account", "httptask execute:" + e.toString());
                response = new Response.Builder().message(e.toString()).build();
                onException(mBuilder.mBaseUrl, response);
            }
        } else {
            onException(mBuilder.mBaseUrl, new IOException("file is not exists"));
        }
    }


    /**
     * 上传文件，异步，回调结果
     *
     * @param bytes
     * @param fileName
     */
    public void uploadAsyFile(byte[] bytes, String fileName) {
        // Same flow for in-memory bytes. A null array is reported as an IOException without
        // sending; an empty array is sent.
        Response response;
        if (bytes != null) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), bytes);
            MultipartBody.Builder multiBuilder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", fileName, fileBody);
            mBuilder.buildMultipartBody(multiBuilder);
            MultipartBody requestBody = multiBuilder.build();
            request = new Request.Builder().url(mBuilder.mBaseUrl)
                    .header("User-Agent", packUaMsg()).post(requestBody).build();
            try {
                mCall = HttpClientUtil.getHttpClient().newCall(request);
                mCall.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        L.i("zenritec_account", "httptask:" + e.toString());
                        onException(mBuilder.mBaseUrl, e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        L.i("zenritec_account", "onResponse result: " + response.code());
                        if (response.isSuccessful()) {
                            processResponse(response);
                        } else {
                            onException(mBuilder.mBaseUrl, response);
                        }
                    }
                });
            } catch (Exception e) {
                L.i("zenritec_account", "httptask execute:" + e.toString());
                response = new Response.Builder().message(e.toString()).build();
                onException(mBuilder.mBaseUrl, response);
            }
        } else {
            onException(mBuilder.mBaseUrl, new IOException("bytes is empty"));
        }
    }

    // 用于创建请求参数
    public class HttpUriBuilder {
        /**
         * Package-visible so the enclosing task's POST, JSON and upload methods use it directly as
         * the request URL.
         */
        String mBaseUrl;                                            // 请求的基本地址
        /**
         * TreeMap keeps keys in natural string order, so fields and query params always come out
         * sorted; a duplicate key keeps only its last value.
         */
        private Map<String, String> mSignParams = new TreeMap<>();      //需要参与计算sign的参数，会放入post表单一起发出
        private Map<String, String> mExtParams = new TreeMap<>();      //无需计算的附加参数

        /**
         * Seeds the extra map from Global: the session id and channel only when they are
         * non-empty, and the SDK version always. Requests therefore carry these unless they are
         * removed later.
         */
        public HttpUriBuilder(String baseUrl) {
            this.mBaseUrl = baseUrl;
            if (!TextUtils.isEmpty(Global.APPSESSION)) {
                mExtParams.put(SESSIONKEY, Global.APPSESSION);
            }
            if (!TextUtils.isEmpty(Global.APPCHANNEL)) {
                addExtParams(APPCHANNEL, Global.APPCHANNEL);
            }
            addExtParams(SDKVERSION, "4.6.54");
        }

        /**
         * 增加附加参数，组合成最终请求参数时，不参与签名计算
         *
         * @param name
         * @param value
         */
        public void addExtParams(String name, String value) {
            mExtParams.put(name, value);
        }

        /**
         * 增加签名参数
         *
         * @param name
         * @param value
         */
        public void addSigParams(String name, String value) {
            mSignParams.put(name, value);
        }

        /**
         * Also clears the seeded defaults, so the session, channel and SDK version are not sent
         * after this call.
         */
        public void removeAllParams() {
            mSignParams.clear();
            mExtParams.clear();
        }

        /**
         * 创建HTTP POST请求，假定所有的签名参数和附加参数都使用了HTTP POST方式放到请求表单
         *
         * @return
         */
        public RequestBody buildPostBody() {
            // Field order is signed params by key, then sign, then extra params by key. Example:
            // signed {b=2, a=1} and extra {sdkversion=v} give a=1, b=2, sign, sdkversion=v.
            FormBody.Builder fBuilder = new FormBody.Builder();
            // sign
            for (String key : mSignParams.keySet()) {
                fBuilder.add(key, mSignParams.get(key));
            }
            // getSign returns an empty string when there are no signed params, and that empty
            // value is left out of the form.
            if (!TextUtils.isEmpty(getSign())) {
                fBuilder.add("sign", getSign());
            }
            // 非签名参数
            for (String key : mExtParams.keySet()) {
                fBuilder.add(key, mExtParams.get(key));
            }
            if (L.isShowLog) {
                L.v("postData-> signParams:" + Utils.mapToJson(mSignParams) + " extParams:" + Utils.mapToJson(mExtParams));
            }
            return fBuilder.build();
        }

        /**
         * 创建HTTP POST请求，只将附加参数放到请求表单
         *
         * @return RequestBody
         */
        @Deprecated
        public RequestBody buildExtPostBody() {
            FormBody.Builder fBuilder = new FormBody.Builder();
            // 非签名参数
            if (!mExtParams.isEmpty()) {
                for (String key : mExtParams.keySet()) {
                    fBuilder.add(key, mExtParams.get(key));
                }
            }
            if (L.isShowLog) {
                L.v("postData-> extParams:" + Utils.mapToJson(mExtParams));
            }
            return fBuilder.build();
        }

        /**
         * JSON body for executeNormalPost, holding only the extra params as string values. A
         * JSONException stops the loop, and the partly filled object is still returned.
         */
        public JSONObject buildPostJson() {
            JSONObject jo = new JSONObject();
            try {
                if (!mExtParams.isEmpty()) {
                    for (String key : mExtParams.keySet()) {
                        jo.put(key, mExtParams.get(key));
                    }
                }
            } catch (JSONException e) {
                L.v("zenritec_account", "json create error:" + e.toString());
            }
            return jo;
        }

        /**
         * Unlike buildPostBody, the sign part is always added, as an empty string when there are
         * no signed params.
         */
        public void buildMultipartBody(MultipartBody.Builder multiBuilder) {
            for (String key : mSignParams.keySet()) {
                multiBuilder.addFormDataPart(key, mSignParams.get(key));
            }
            multiBuilder.addFormDataPart("sign", getSign());
            // 非签名参数
            for (String key : mExtParams.keySet()) {
                multiBuilder.addFormDataPart(key, mExtParams.get(key));
            }
        }

        /**
         * 规则：签名参数先按键的字典排序后组合成字符串，再计算得到签名值，
         * 并以sign作为键来存放这个值
         *
         * @return
         */
        public String getSign() {
            // With no signed params this returns an empty string, which buildPostBody checks for
            // before adding the sign.
            String tempSign = "";
            if (mSignParams.isEmpty()) {
                return tempSign;
            }
            // The same sorted text is signed on both branches; sortParam is called with false here
            // and with true when buildGetRequest writes the query.
            String sortText = HttpUtil.sortParam(false, mSignParams);
            // isAppCall comes from the enclosing task: true uses HttpUtil.buildAppParamSign, and
            // false signs with the app key read by MetaDataUtil.
            if (isAppCall) {//公共类接口
                tempSign = HttpUtil.buildAppParamSign(sortText);
            } else {//特有接口
                tempSign = HttpUtil.buildParamSign(sortText, MetaDataUtil.getAppKey());
            }
            return tempSign;
        }

        /**
         * 创建HTTP GET请求
         */
        public String buildGetRequest(int... ext) {
            // On any exception, the value built so far is returned. An empty mBaseUrl makes
            // charAt(-1) throw, so the result is that empty string.
            String url = "";
            try {
                url = mBaseUrl;
                // Ensures the URL ends with '?'; a base that already ends in '?' is left as is.
                if ('?' != url.charAt(url.length() - 1)) {
                    url += "?";
                }
                if (!mSignParams.isEmpty()) {
                    // Sorted signed params come first, followed by the URL-encoded sign.
                    url += HttpUtil.sortParam(true, mSignParams) + "&sign=" + Utils.URLEncode(getSign());
                }
                // Any ext argument removes sessionId and sdkversion from the extra map itself, and
                // a single argument also removes app_channel. With (1, 2) the channel stays. The
                // removals persist for later builds on this builder.
                if (ext != null && ext.length > 0) {
                    if (mExtParams.containsKey(SESSIONKEY)) {
                        mExtParams.remove(SESSIONKEY);
                    }
                    if (mExtParams.containsKey(SDKVERSION)) {
                        mExtParams.remove(SDKVERSION);
                    }
                    // 只传一个参数时不带渠道参数
                    if (ext.length <= 1) {
                        if (mExtParams.containsKey(APPCHANNEL)) {
                            mExtParams.remove(APPCHANNEL);
                        }
                    }
                }
                // 以GET方式添加其它附加参数
                String otherGet = HttpUtil.extParamToUri(mExtParams);
                if (!TextUtils.isEmpty(otherGet)) {
                    // 判断sign参数是否存在，当不存在时，第一个参数不应该添加&字符
                    if (!mSignParams.isEmpty()) {
                        url += "&" + otherGet;
                    } else {
                        url += otherGet;
                    }
                }
                // Strips a '?' left dangling when neither map added anything. Example: a base of
                // "/p" with empty maps becomes "/p?" and then "/p" again.
                if ('?' == url.charAt(url.length() - 1)) {
                    url = url.substring(0, url.length() - 1);
                }
                L.i("zenritec_account", "httptask request url:" + url);
            } catch (Exception e) {
                L.i("zenritec_account", "httptask build request url error:" + e.toString());
            }
            return url;

        }

        /**
         * 创建HTTP GET请求
         */
        @Deprecated
        public String buildExtGetRequest() {
            // Appends only the extra params after a new '?'; signed params and the sign are not
            // included.
            String uri = "";
            try {
                uri = mBaseUrl;
                // 以GET方式添加其它附加参数
                String otherGet = HttpUtil.extParamToUri(mExtParams);
                if (!TextUtils.isEmpty(otherGet)) {
                    uri = uri + "?" + otherGet;
                }
                L.i("zenritec_account", "httptask request url:" + uri);
            } catch (Exception e) {
                L.i("zenritec_account", "httptask build request url error:" + e.toString());
            }
            return uri;

        }
    }

    /**
     * 同步下载
     * 成功返回byte[]，失败返回null
     */
    public byte[] executeDownload() {
        // Building with one ext argument drops the session, SDK version and channel from the extra
        // map before the URL is made. The whole body is returned in memory, or null for a non-2xx
        // status or any exception.
        byte[] resultByte = null;
        request = new Request.Builder().url(mBuilder.buildGetRequest(1))
                .header("User-Agent", packUaMsg()).build();
        try {
            mCall = HttpClientUtil.getHttpClient().newCall(request);
            Response response = mCall.execute();
            L.i("zenritec_account", "onResponse result: " + response.code());
            if (response.isSuccessful()) {
                // bytes() reads the entire body into memory and closes it, so no separate close is
                // needed on this branch.
                resultByte = response.body().bytes();
            } else {
                response.close();
            }
        } catch (Exception e) {
            L.i("zenritec_account", "httptask execute:" + e.toString());
            resultByte = null;
        }
        return resultByte;
    }
}
