/*
 * Wraps one HttpURLConnection for a single GET or POST, set up through chained setters and then
 * run once. execute runs it on the calling thread; executeAsync runs it on a shared pool. The
 * constructor opens the connection and sets the method. Headers, body and reporting settings must
 * be applied before the run. performRequest then sends the body as raw text, gzip or multipart,
 * reads the reply through readResponse, and disconnects whether it succeeded or failed. Async
 * results and failures are posted to a main-thread Handler. Slow steps are reported as events;
 * error replies and failures are reported too when a Context and an event name are set.
 */
package com.wellevia.dfga.sdk.app.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.wellevia.dfga.sdk.app.event.EventManager;
import com.wellevia.dfga.sdk.app.manager.DfgaPreferences;
import com.wellevia.dfga.sdk.app.utils.AppEventKey;
import com.wellevia.dfga.sdk.app.utils.EventReporter;
import com.wellevia.dfga.sdk.app.utils.GzipUtils;
import com.wellevia.dfga.sdk.app.utils.Logger2;
import com.torlalin.enviornment.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HttpEngine {
    /**
     * Core size 2, no upper bound and a SynchronousQueue: each task goes straight to an idle
     * thread or a new one and is never queued. Extra threads stop after 60 idle seconds.
     */
    private static Executor executor = new ThreadPoolExecutor(2, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<>(), new NamedThreadFactory("DfgaHttp-Thread"));
    private Context context;
    private Object tag;
    /**
     * Checked together with multipartParts to choose the multipart path; only multipartParts is
     * written into the body.
     */
    private List<Pair<String, String>> formParams = new ArrayList<>();
    private List<Pair<String, String>> multipartParts = new ArrayList<>(); // multipart/form-data 的表单字段
    /**
     * Stays null if the constructor fails; performRequest, addHeader and setHeader then return ""
     * or do nothing.
     */
    private HttpURLConnection connection;
    private String body = "";
    private ResponseCallback<String> callback;
    private Handler mainHandler;
    private boolean logEnabled = true;
    private String eventName;
    /**
     * When true, failure events also carry tag.
     */
    private boolean includeTag;

    // 生成随机的 multipart 边界
    private static String generateBoundary() {
        // 16 random bytes, Base64-encoded without line wrapping, give a 24-character boundary that
        // differs per request.
        final Random rand = new Random();

        final byte[] bytes = new byte[16];
        rand.nextBytes(bytes);

        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    // 写表单的 POST 参数
    private void writeFormParts(String boundary, DataOutputStream out) throws IOException {
        // Each field becomes its own part: boundary line, Content-Disposition header naming the
        // field, blank line, value, CRLF. The caller writes the closing boundary.
        int len = multipartParts.size();

        for (int i = 0; i < len; i++) {
            Pair<String, String> pair = multipartParts.get(i);
            writeString(out, "--" + boundary + "\r\n");
            writeString(out, "Content-Disposition: form-data; name=\"" + pair.first + "\"" + "\r\n");
            writeString(out, "\r\n");
            writeString(out, pair.second);
            writeString(out, "\r\n");
            out.flush();
        }
    }

    // 获取服务器端返回的信息
    private String readResponse() throws IOException {
        long start = System.currentTimeMillis();
        // getResponseCode sends the request if needed and blocks until the status line arrives;
        // waits of 3 s or more are reported. start also feeds the failure cost time.
        int code = connection.getResponseCode();
        reportSlowRequest("getResponseCode", start);
        InputStream inputStream;
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        // Statuses of 400 and up deliver their body on the error stream; getInputStream throws for
        // them instead.
        if (code >= 400) {
            inputStream = connection.getErrorStream();
        } else {
            inputStream = connection.getInputStream();
        }
        // getErrorStream can return null, for example when no body was sent; the caller then gets
        // "".
        if (inputStream == null) {
            Logger2.error("inputStream is null and code is " + code);
            return "";
        }

        byte[] buffer = new byte[2048];
        int count;
        while ((count = inputStream.read(buffer, 0, buffer.length)) != -1) {
            result.write(buffer, 0, count);
        }
        byte[] data = result.toByteArray();
        // Decoded as UTF-8, whatever charset the server names.
        String response = new String(data, "utf8");
        String url = connection.getURL().toString();
        // Any status other than 200, other 2xx codes included, is reported as a failure, but the
        // body is still returned.
        if (code != 200 && context != null) {
            reportFailure("getResult()", start, code, url, connection.getResponseMessage(), new Exception("Exception"));
        }
        // debug monitor
        StringBuilder dbg = new StringBuilder();
        dbg.append("response:").append("\n");
        // response info
        dbg.append("url-> ").append(connection.getURL().toString()).append("\n");
        dbg.append("code-> ").append(code).append("\n");
        dbg.append("method-> ").append(connection.getRequestMethod()).append("\n");
        dbg.append("body-> ").append(body).append("\n");
        dbg.append("response-> ").append(response).append("\n");
        Logger2.debug("---DfgaHttpEngine---" + dbg);
        return response;
    }

    // 发送表单post的请求主体
    private String sendMultipartRequest() throws IOException {
        // Content-Type has to be set before getOutputStream, because the connection rejects header
        // changes once it has connected.
        if (formParams.size() > 0 || multipartParts.size() > 0) {
            String boundary = generateBoundary();
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            DataOutputStream stream;
            stream = new DataOutputStream(connection.getOutputStream());
            writeFormParts(boundary, stream);
            // The boundary followed by -- ends the multipart body.
            writeString(stream, "--" + boundary + "--");
            stream.flush();
        }
        return readResponse();
    }

    public HttpEngine(String url, RequestMethod method) {
        try {
            // Bound to the main looper, so callbacks run on the UI thread whichever thread built
            // the engine.
            mainHandler = new Handler(Looper.getMainLooper());
            connection = openConnection2(url);
            if (method == RequestMethod.GET) {
                connection.setRequestMethod("GET");
            } else {
                connection.setRequestMethod("POST");
                // setDoOutput lets a POST write its body through getOutputStream.
                connection.setDoOutput(true);
            }
            connection.setUseCaches(false);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            Logger2.error(StringUtils.getStackTraceString(e));
        }

    }

    //创建HttpURLConnection 链接实例
    private HttpURLConnection openConnection2(String url) throws IOException {
        URL u = new URL(url);
        // openConnection does not connect yet, so the method, headers and timeouts can still be
        // set.
        HttpURLConnection connection = (HttpURLConnection) u.openConnection(); // 拿到connection
        connection.setDoInput(true);
        connection.setRequestProperty("Connection", "Keep-Alive");
        connection.setConnectTimeout(5000); //连接超时
        connection.setReadTimeout(5000); //读取超时
        return connection;
    }

    //上传时指定是否要压缩
    public HttpEngine(String url, RequestMethod method, boolean isCompress) {
        this(url, method);
        if (connection == null) {
            return;
        }
        // sendBody looks for this exact Content-Encoding value to decide whether to gzip the body.
        if (isCompress) {
            connection.setRequestProperty("Content-Encoding", "gzip");
        }
        // Because + binds tighter than ?:, the json suffix attaches only to the uncompressed
        // value, giving "application/x-www-form-urlencoded;charset=UTF-8;json".
        connection.setRequestProperty("Content-Type", isCompress ? "application/x-gzip;charset=UTF-8;" : "application/x-www-form-urlencoded;charset=UTF-8;" + "json");
    }

    //执行新的线程请求
    public static String runRequest(HttpEngine engine) {
        // Static entry that the executeAsync worker uses to run the private performRequest.
        return engine.performRequest();
    }


    /**
     * e must be non-null because e.toString() is stored; costTime is in seconds.
     */
    private Map<String, Object> buildEventParams(String code, String url, String msg, float costTime, Exception e, Object tag) {
        Map<String, Object> params = new HashMap<>();
        params.put(AppEventKey.RESPONSE_CODE, code);
        params.put(AppEventKey.REQUEST_URL, url);
        params.put(AppEventKey.RESPONSE_MESSAGE, msg);
        params.put(AppEventKey.COST_TIME, String.valueOf(costTime));
        params.put(AppEventKey.EXCEPTION, e.toString());
        if (includeTag) {
            params.put(AppEventKey.REQUEST_TAG, tag);
        }
        return params;
    }

    /**
     * Static entry to reportFailure, used by the failure Runnable in performRequest.
     */
    public static void reportError(HttpEngine engine, String desc, long start, int status, String url, String str, Exception exception) {
        engine.reportFailure(desc, start, status, url, str, exception);
    }

    private void writeString(DataOutputStream out, String value) throws IOException {
        out.write(value.getBytes("utf8"));
    }

    private void runOnMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private void reportSlowRequest(String name, long start) {
        // The threshold is 3000 ms: a step taking 3200 ms is reported with latency "3200", while
        // one taking 2999 ms is not.
        long latency = System.currentTimeMillis() - start;
        if (latency >= 3000) {
            int taskId = DfgaPreferences.getTaskId(this.context);
            String eve = "";
            String url = "";
            if (this.connection != null) {
                // A CL-Eve header, when present, is copied into the event with its backslashes
                // removed.
                eve = this.connection.getRequestProperty("CL-Eve");
                url = this.connection.getURL().toString();
            }
            Map<String, String> params = new HashMap<>();
            if (!TextUtils.isEmpty(eve)) {
                params.put("CL-Eve", eve.replace("\\", ""));
            }
            params.put("url", url);
            params.put("latency", String.valueOf(latency));
            EventManager.getInstance().trackEvent(this.context, taskId, String.valueOf(2009), name, params);
        }
    }

    private void reportFailure(String desc, long start, int status, String url, String str, Exception exception) {
        String code = String.valueOf(status);
        // Without an event name nothing is reported, even when a Context is set.
        if (StringUtils.isEmpty(eventName)) {
            return;
        }
        // Float division keeps fractional seconds: 2999 ms gives
        // 2.999.
        float time = (System.currentTimeMillis() - start) / 1000f;
        Map<String, Object> params = buildEventParams(code, url, str, time, exception, tag);
        EventReporter.report(context, eventName, desc, status, params);
    }

    public static ResponseCallback<String> getCallback(HttpEngine engine) {
        return engine.callback;
    }

    //具体的方法判断和调用
    private String performRequest() {
        long start = System.currentTimeMillis();
        // With no connection the request yields "" without reaching onFailure.
        if (connection == null) {
            return "";
        }
        try {
            if (logEnabled) {
                Logger2.debug("---DfgaHttpEngine---" + new StringBuilder().append("---DfgaHttpEngine---request:").append("\n")
                        .append("url-> ").append(connection.getURL().toString()).append("\n")
                        .append("connectTimeout-> ").append(connection.getConnectTimeout()).append("\n")
                        .append("readTimeout-> ").append(connection.getReadTimeout()).append("\n")
                        .append("method-> ").append(connection.getRequestMethod()).append("\n")
                        .append("body-> ").append(body).append("\n"));
            }
            // Dispatch follows the method set in the constructor. A POST goes multipart only when
            // form fields exist; otherwise it sends body as is.
            if (connection.getRequestMethod().equals("GET")) {
                return readGetResponse();
            } else if (connection.getRequestMethod().equals("POST")) {
                if (formParams.size() > 0 || multipartParts.size() > 0) {
                    return sendMultipartRequest();
                } else {
                    return sendBody();
                }
            }
        } catch (final Exception ex) {
            // Any failure, from connecting to reading, ends here. onFailure and the error event
            // with status -1 are posted to the main thread, and the method then returns "".
            ex.printStackTrace();
            Logger2.warn("dfga http error :" + ex.getMessage());
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (HttpEngine.this.callback != null) {
                        callback.onFailure(ex);
                    }
                    if (context != null) {
                        // connection is non-null here, because a null connection returned before
                        // the try.
                        reportError(HttpEngine.this, "request()", start, -1, connection.getURL().toString(), "Failed to connect to the server", ex);
                    }
                }
            });

        } finally {
            // disconnect runs on every path, after the response has been read or after a failure.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return "";
    }

    // 获取主线程的handler
    public static Handler getMainHandler(HttpEngine engine) {
        return engine.mainHandler;
    }



    private String sendBody() throws IOException {
        long start = System.currentTimeMillis();
        // getOutputStream makes the connection, so its duration is checked for slowness.
        OutputStream os = connection.getOutputStream();
        reportSlowRequest("getOutputStream", start);
        String contentEncoding = connection.getRequestProperty("Content-Encoding");
        if (contentEncoding != null && contentEncoding.equals("gzip")) {
            os.write(GzipUtils.compress(body));
        } else {
            // Without gzip, the body is encoded with the platform default charset, unlike the
            // UTF-8 used for multipart text.
            os.write(body.getBytes());
        }
        return readResponse();
    }

    // 获取服务器端返回的信息（同步 类似GET）
    private String readGetResponse() throws IOException {
        return readResponse();
    }

    public static Context getContext(HttpEngine engine) {
        return engine.context;
    }

    public static HttpURLConnection getConnection(HttpEngine engine) {
        return engine.connection;
    }

    /**
     * Without a Context, error statuses and failed requests are not reported.
     */
    public HttpEngine setContext(Context context) {
        this.context = context;
        return this;
    }

    public HttpEngine setIncludeTag(boolean includeTag) {
        this.includeTag = includeTag;
        return this;
    }

    public HttpEngine setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    //HttpMethod 的请求方式：GET/POST
    public enum RequestMethod {
        POST,
        GET
    }

    /**
     * body is sent only on the non-multipart POST path; it also appears in the debug logs.
     */
    public HttpEngine setBody(String body) {
        this.body = body;
        return this;
    }

    /**
     * addHeader appends another value for the key, while setHeader replaces any existing ones.
     * Both must be called before execute or executeAsync.
     */
    public HttpEngine addHeader(String key, String value) {
        if (connection != null) {
            connection.addRequestProperty(key, value);
        }
        return this;
    }

    //执行同步请求
    public String execute() {
        String result = performRequest();
        Logger2.debug("request raw content: " + result);
        return result;
    }

    // 异步请求时 在子线程执行
    public void executeAsync(ResponseCallback<String> callback) {
        // The callback is stored before the task starts, because both the failure Runnable and the
        // success post read it.
        this.callback = callback;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // runRequest returns "" after a failure, so the main thread also receives
                // onSuccess(""). It is posted after onFailure from the same thread, so it runs
                // after it.
                final String result = HttpEngine.runRequest(HttpEngine.this);
                getMainHandler(HttpEngine.this).post(new Runnable() {
                    @Override
                    public void run() {
                        HttpEngine.getCallback(HttpEngine.this).onSuccess(result);
                    }
                });
            }
        });
    }

    public HttpEngine setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    public HttpEngine setHeader(String key, String value) {
        if (connection != null) {
            connection.setRequestProperty(key, value);
        }
        return this;
    }

}
