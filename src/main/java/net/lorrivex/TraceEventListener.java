/*
 * An OkHttp event listener that turns each lifecycle callback into a numbered stage and reports
 * it. Each callback calls reportStage or reportEvent, which wrap an optional key and value into an
 * extras map and pass it to reportTrace. reportTrace fetches the per-call trace bean from the
 * TraceManager singleton, keyed by the call's hash code, and stamps the stage, a monotonic time
 * and a wall-clock time onto it. It then merges the extras, serializes the bean with Gson, hands
 * the JSON to NetMonitorManager.setTag and resets the bean. Stage codes rise from 1 at call start
 * to 75 at call end; connect failure is 80 and call failure is 85.
 */
package net.lorrivex;

import android.os.SystemClock;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.net.monitor.NetMonitorManager;
import com.zenritec.recite.net.monitor.NetworkTraceBean;
import com.zenritec.recite.utils.TimeUtils;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;

import app.base2.BaseModel;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TraceEventListener extends EventListener {
    public static final String TAG = "NetEventListener";
    /**
     * Static, so one builder is shared by every listener instance; drainLog reads it.
     */
    public static StringBuilder eventLog = new StringBuilder();
    /**
     * Only read by the callStart log line.
     */
    public String requestId;

    public TraceEventListener() {
        extras = new HashMap<String, Object>();
    }

    /**
     * callStart and reportEvent build local maps with the same name, so reports never read this
     * field.
     */
    public Map<String, Object> extras;

    /**
     * Returns a new listener on each call, so requestId and extras belong to that one instance.
     */
    public static EventListener create() {
        return new TraceEventListener();
    }

    @Override
    public void callStart(@NotNull Call call) {
        super.callStart(call);
        // Logged at info level, while every other callback logs at debug.
        LogUtil.info("NetEventListener-------callStart---requestId-----" + requestId);

        HashMap<String, Object> extras = new HashMap<>();
        // Stage 1 carries the request URL and the app start time; both are merged into the trace's
        // ext map.
        extras.put(NetworkTraceBean.URL_KEY, call.request().url().toString());
        extras.put(NetworkTraceBean.APP_START_TIME_KEY, LearnApp.appStartTime);
        reportTrace(call, 1, extras);
    }

    @Override
    public void callEnd(@NotNull Call call) {
        super.callEnd(call);
        LogUtil.debug("callEnd");
        // Stage 75 marks successful completion; on failure, callFailed reports 85 instead.
        reportStage(call, 75);
    }

    @Override
    public void callFailed(@NotNull Call call, @NotNull IOException ioe) {
        super.callFailed(call, ioe);
        LogUtil.debug("callFailed");
        // The exception message can be null; the key is still added with a null value.
        reportEvent(call, 85, NetworkTraceBean.MESSAGE_KEY, ioe.getMessage());
    }

    @Override
    public void connectEnd(@NotNull Call call, @NotNull InetSocketAddress inetSocketAddress, @NotNull Proxy proxy, @Nullable Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        LogUtil.debug("connectEnd");
        // OkHttp calls this after secureConnectEnd, so stage 30 follows stages 20 and 25 on HTTPS
        // connections.
        reportStage(call, 30);
    }

    @Override
    public void connectFailed(@NotNull Call call, @NotNull InetSocketAddress inetSocketAddress, @NotNull Proxy proxy, @Nullable Protocol protocol, @NotNull IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        LogUtil.debug("connectFailed");
        // OkHttp may try another route after this callback, so stage 80 can be followed by a new
        // stage 15 for the same call.
        reportEvent(call, 80, NetworkTraceBean.MESSAGE_KEY, ioe.getMessage());
    }

    @Override
    public void connectStart(@NotNull Call call, @NotNull InetSocketAddress inetSocketAddress, @NotNull Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        LogUtil.debug("connectStart");
        reportStage(call, 15);
    }

    @Override
    public void dnsEnd(@NotNull Call call, @NotNull String domainName, @NotNull List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        LogUtil.debug("dnsEnd");
        // DNS stages are 5 and 10; they are skipped when OkHttp reuses a pooled connection,
        // because no lookup happens.
        reportStage(call, 10);
    }

    @Override
    public void dnsStart(@NotNull Call call, @NotNull String domainName) {
        super.dnsStart(call, domainName);
        LogUtil.debug("dnsStart");
        reportStage(call, 5);
    }

    /**
     * Stores the current monotonic nanosecond time under the event name in the same per-call bean
     * that reportTrace uses, since both derive the key from call.hashCode().
     */
    public final void recordEventTime(String event, Call call) {
        String callTraceTag = String.valueOf(call.hashCode());
        NetworkTraceBean<BaseModel> trace = TraceManager.getInstance()
                .getOrCreateTrace(callTraceTag);
        Map<String, Object> networkEventsMap = trace.getNetworkEventsMap();
        networkEventsMap.put(event, SystemClock.elapsedRealtimeNanos());
    }

    public final void recordInterval(Call call, String interval, String start, String end) {
    }

    /**
     * Same lookup as recordEventTime, but stores a caller-supplied value instead of a timestamp.
     */
    public final void recordEventValue(String event, Call call, Object value) {
        String callTraceTag = String.valueOf(call.hashCode());
        NetworkTraceBean<BaseModel> trace = TraceManager.getInstance()
                .getOrCreateTrace(callTraceTag);
        Map<String, Object> networkEventsMap = trace.getNetworkEventsMap();
        networkEventsMap.put(event, value);
    }

    @Override
    public void responseHeadersStart(@NotNull Call call) {
        super.responseHeadersStart(call);
        LogUtil.debug("responseHeadersStart");
        reportStage(call, 55);
    }

    /**
     * The bean is discarded, so the only effect is creating the per-call entry, and using up an
     * id, before any report.
     */
    public final void touchTrace(final String tag, final Call call) {
        String callTraceTag = String.valueOf(call.hashCode());
        NetworkTraceBean<BaseModel> trace = TraceManager.getInstance()
                .getOrCreateTrace(callTraceTag);
    }

    /**
     * The map always holds exactly one entry, even when key or value is null.
     */
    public final void reportEvent(final Call call, final int type, final String key, final Object value) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put(key, value);
        reportTrace(call, type, extras);
    }

    public final void reportStage(final Call call, final int type) {
        // HashMap accepts a null key, so the map passed on holds one entry whose key and value are
        // both null.
        reportEvent(call, type, null, null);
    }

    /**
     * 上报
     *
     * @param type 阶段
     * @param ext 扩展字段
     */
    public final void reportTrace(final Call call, final int type, final Map<String, Object> ext) {
        // A null call returns early, before any trace entry is created.
        if (call == null) {
            return;
        }
        // The key is the call's identity hash string, so every callback of one Call reaches the
        // same bean. Entries stay in TraceManager until removeTrace is called with the same
        // string.
        String callTraceTag = String.valueOf(call.hashCode());
        NetworkTraceBean<BaseModel> trace = TraceManager.getInstance()
                .getOrCreateTrace(callTraceTag);
        // The open flag is captured once, when the bean is created, so a later monitor switch does
        // not affect calls already being traced.
        if (!trace.isOpen()) {
            return;
        }
        trace.setEventType(type);
        // The phase time is monotonic nanoseconds, suited to intervals between stages; the start
        // time is wall-clock milliseconds, so the two cannot be compared directly.
        trace.setPhaseTime(SystemClock.elapsedRealtimeNanos());
        trace.setStartTime(TimeUtils.getNowMillis());
        if (ext != null) {
            trace.getExt().putAll(ext);
        }
        // The plain string replace only removes an empty ext when it is serialized exactly as
        // "ext":{} followed by a comma.
        if (trace.getExt().isEmpty()) {//去除ext空字段
            String jsonStr = GsonUtils.toExposeJson(trace);
            NetMonitorManager.getInstance()
                    .setTag(jsonStr.replace("\"ext\":{},", ""));
        } else {
            NetMonitorManager.getInstance()
                    .setTag(GsonUtils.toExposeJson(trace));
        }
        // The reset comes after serialization, so the bean is cleared for the next stage of the
        // same call.
        trace.reset();
    }

    @Override
    public void responseHeadersEnd(@NotNull Call call, @NotNull Response response) {
        super.responseHeadersEnd(call, response);
        LogUtil.debug("responseHeadersEnd");
        // The response status code is reported as the stage-60 extra, for example 200.
        reportEvent(call, 60, "responseHeadersCode", response.code());
    }

    @Override
    public void responseBodyStart(@NotNull Call call) {
        super.responseBodyStart(call);
        LogUtil.debug("responseBodyStart");
        reportStage(call, 65);
    }

    @Override
    public void responseBodyEnd(@NotNull Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        LogUtil.debug("responseBodyEnd");
        // The byte count of the response body is reported with stage 70.
        reportEvent(call, 70, "responseBodyBytes", byteCount);
    }

    @Override
    public void requestHeadersStart(@NotNull Call call) {
        super.requestHeadersStart(call);
        LogUtil.debug("requestHeadersStart");
        reportStage(call, 35);
    }

    @Override
    public void requestHeadersEnd(@NotNull Call call, @NotNull Request request) {
        super.requestHeadersEnd(call, request);
        LogUtil.debug("requestHeadersEnd");
        reportStage(call, 40);
    }

    @Override
    public void requestBodyStart(@NotNull Call call) {
        super.requestBodyStart(call);
        LogUtil.debug("requestBodyStart");
        reportStage(call, 45);
    }

    @Override
    public void requestBodyEnd(@NotNull Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        LogUtil.debug("requestBodyEnd");
        // Stage 50 carries the number of request body bytes written.
        reportEvent(call, 50, "requestBodyBytes", byteCount);
    }

    @Override
    public void secureConnectEnd(@NotNull Call call, @Nullable Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        LogUtil.debug("secureConnectEnd");
        reportStage(call, 25);
    }

    @Override
    public void secureConnectStart(@NotNull Call call) {
        super.secureConnectStart(call);
        LogUtil.debug("secureConnectStart");
        reportStage(call, 20);
    }

    /**
     * Returns the log without its final character and leaves eventLog unchanged; for example "a;"
     * gives "a", and an empty log gives "".
     */
    public static String drainLog() {
        StringBuilder builder = eventLog;
        if (builder.length() == 0) {
            return "";
        }
        return builder.substring(0, builder.length() - 1);
    }
}
