/*
 * Builds, signs and sends the SDK's HTTP requests. Event uploads run synchronously and their JSON
 * replies are parsed into OpsResult2. Config requests run asynchronously and pass the raw reply or
 * the error to a ConfigCallback. Upload requests come from buildNormalEventRequest, buildRequest
 * or uploadAppEventsSync2, and the requests that carry ts and key headers get them from
 * signRequest before execution. buildEventParams assembles a JSON summary sent as the CL-Eve
 * header, built from task ids, call counters, stored records and the count of stored events beyond
 * the current batch. The static uploadSuccessCount is shared across calls: uploadEventsCounted
 * increments it and buildEventParams reports it as seq.
 */
package com.wellevia.dfga.sdk.app.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.wellevia.dfga.sdk.app.bean.AppEvent;
import com.wellevia.dfga.sdk.app.bean.AppRecord;
import com.wellevia.dfga.sdk.app.bean.DeviceInfo2;
import com.wellevia.dfga.sdk.app.bean.Event;
import com.wellevia.dfga.sdk.app.bean.OpsResult2;
import com.wellevia.dfga.sdk.app.bean.UploadInfo;
import com.wellevia.dfga.sdk.app.callback.ConfigCallback;
import com.wellevia.dfga.sdk.app.db.DatabaseManager;
import com.wellevia.dfga.sdk.app.http.endpoint.EndpointType;
import com.wellevia.dfga.sdk.app.manager.DeviceInfoManager;
import com.wellevia.dfga.sdk.app.manager.DfgaPreferences;
import com.wellevia.dfga.sdk.app.manager.counter.CallCounter;
import com.wellevia.dfga.sdk.app.utils.AppContextProvider;
import com.wellevia.dfga.sdk.app.utils.AppEventKey;
import com.wellevia.dfga.sdk.app.utils.DeviceUtils2;
import com.wellevia.dfga.sdk.app.utils.GzipUtils;
import com.wellevia.dfga.sdk.app.utils.Logger2;
import com.zenritec.library.accountsdk.utils.SignUtils;
import com.wellevia.dfga.sdk.app.utils.TimeUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class NetService {
    /**
     * Counts successful replies seen by uploadEventsCounted, held only in memory, and is reported
     * as the seq field of the CL-Eve summary.
     */
    private static int uploadSuccessCount;

    /**
     * Posts to the warning endpoint on a host chosen by ApiHosts, with gzip on and no CL-Eve
     * header; a successful reply increments uploadSuccessCount.
     */
    public static OpsResult2 uploadEvents(Context context, List<Event> eventList) {
        return uploadEventsCounted(context, ApiHosts.getRcWarnUrl(ApiHosts.pickLogHost()), eventList, true);
    }

    /**
     * Sends to the regular endpoint with the CL-Eve summary attached; eventList must be non-null
     * here because its size is read before buildNormalEventRequest's null check.
     */
    public static OpsResult2 uploadEventsNormal(Context context, List<Event> eventList) {
        String clEve = buildEventParams(context, eventList.size());
        return uploadEventsWithHeader(context, ApiHosts.getRcUrl(), eventList, true, clEve);
    }

    /**
     * Posts AppEvent payloads synchronously: each event's stored JSON is re-parsed and enriched
     * with device ids for the body, while the tag carries AppRecord entries holding only key and
     * converted time. The engine is built and signed with gzip true; the gzip argument only drives
     * setIncludeTag.
     */
    public static OpsResult2 uploadAppEventsSync2(Context context, List<AppEvent> events, boolean gzip) {
        // Taken once so that the ts header and the key derived from it agree.
        long timeStamp = System.currentTimeMillis();
        UrlBuilder urlBuilder = new UrlBuilder(ApiHosts.getEndpointUrl(EndpointType.UPLOAD));
        Logger2.log("uploadAppEventsSync() urlBuilder:" + urlBuilder.build() +
        ", project:" + DfgaPreferences.getProjectName(context));
        String body = JsonParser2.toJson(toEventMaps(events));
        HttpEngine httpEngine = new HttpEngine(urlBuilder.build(), HttpEngine.RequestMethod.POST, true)
        .setBody(body)
        .setContext(context)
         .setTag(toEventBeans(events))
                .setIncludeTag(gzip)
                .setEventName(getFirstEventData(events));
        // Uses this batch's size so recount reports only stored events beyond it.
        String clEve = buildEventParams(context, events.size());
        if (!TextUtils.isEmpty(clEve)) {
            httpEngine.setHeader("CL-Eve", clEve);
        }
        signRequest(httpEngine, timeStamp, body, true);
        String json = httpEngine.execute();
        // Callers can test the parsed reply with isSuccess, which treats null as failure.
        return JsonParser2.fromJson(json, OpsResult2.class);
    }

    /**
     * Wraps device info and events in UploadInfo as the JSON body and adds aid and tid query
     * parameters. A null list becomes an empty one, so a request is still built and sent.
     */
    private static HttpEngine buildNormalEventRequest(Context context, String url, List<Event> eventList, boolean gzip, String clEve) {
        DeviceInfo2 deviceInfo = DeviceInfoManager
                .getInstance()
                .getDeviceInfo(context);

        Logger2.debug("uploadEventNormal deviceInfo: " + deviceInfo);
        if (eventList == null) {
            Logger2.debug("uploadEventNormal event: null");
            eventList = new ArrayList<>();
        } else {
            Logger2.debug("uploadEventNormal event: " + JsonParser2.toJson(eventList));
        }

        int tid = DfgaPreferences.getTaskId(context);
        // The app id is looked up by task id, so the task id has to be read first.
        int aid = DfgaPreferences.getTaskAppId(context, tid);

        UploadInfo dataParam = new UploadInfo(deviceInfo, eventList);
        String requestParam = JsonParser2.toJson(dataParam);
        Logger2.debug("upload event param: " + requestParam);

        UrlBuilder urlBuilder = new UrlBuilder(url);
        urlBuilder.addParam("aid", String.valueOf(aid)).addParam("tid", String.valueOf(tid));

        return buildRequest(context, urlBuilder.build(), requestParam, gzip, clEve);
    }

    /**
     * Signs an empty body and sets none, so the server receives only the ts and key headers; the
     * reply string or error goes straight to configCallback.
     */
    public static void getAppConfig(Context context, String configUri, ConfigCallback configCallback) {
        // Fails at once on a missing callback instead of later inside the async reply.
        Objects.requireNonNull(configCallback, "configCallback can't be null!!!");
        long timeStamp = System.currentTimeMillis();
        UrlBuilder urlBuilder = new UrlBuilder(configUri);
        Logger2.debugWithTag("NetService", "getAppConfig() urlBuilder:" + urlBuilder.build() +
        ", project:" + DfgaPreferences.getProjectName(context));
        HttpEngine httpEngine = new HttpEngine(urlBuilder.build(), HttpEngine.RequestMethod.POST, true)
        .setContext(context);
        signRequest(httpEngine, timeStamp, "", true);
        httpEngine.executeAsync(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String s) {
                configCallback.onSuccess(s);
            }

            @Override
            public void onFailure(Throwable e) {
                configCallback.onFailure(e);
            }
        });
    }

    /**
     * Sends requestParam as the JSON body and signs that same serialized text; its project entry
     * becomes the event name, so requestParam must be non-null.
     */
    public static void getAppConfigV2(Context context, String configUri, Map<String,String> requestParam, ConfigCallback configCallback) {
        Objects.requireNonNull(configCallback, "configCallback can't be null!!!");
        long timeStamp = System.currentTimeMillis();
        UrlBuilder urlBuilder = new UrlBuilder(configUri);
        Logger2.debugWithTag("NetService", "getAppConfigV2() urlBuilder:" + urlBuilder.build() +
                ", project:" + DfgaPreferences.getProjectName(context));
        HttpEngine httpEngine = new HttpEngine(urlBuilder.build(), HttpEngine.RequestMethod.POST, true)
                .setContext(context)
                .setEventName(requestParam.get("project"));
        httpEngine.setBody(JsonParser2.toJson(requestParam));
        signRequest(httpEngine, timeStamp, JsonParser2.toJson(requestParam), true);
        httpEngine.executeAsync(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String s) {
                configCallback.onSuccess(s);
            }

            @Override
            public void onFailure(Throwable e) {
                configCallback.onFailure(e);
            }
        });
    }
    /**
     * Builds the same request as getAppConfigV2 and differs only in its log text.
     */
    public static void getAppConfigWithParams(Context context, String configUri, Map<String,String> requestParam, ConfigCallback configCallback) {
        Objects.requireNonNull(configCallback, "configCallback can't be null!!!");
        long timeStamp = System.currentTimeMillis();
        UrlBuilder urlBuilder = new UrlBuilder(configUri);
        Logger2.debugWithTag("NetService", "getAppConfig() urlBuilder:" + urlBuilder.build() +
                ", project:" + DfgaPreferences.getProjectName(context));
        HttpEngine httpEngine = new HttpEngine(urlBuilder.build(), HttpEngine.RequestMethod.POST, true)
                .setContext(context)
        .setEventName(requestParam.get("project"));
        httpEngine.setBody(JsonParser2.toJson(requestParam));
        signRequest(httpEngine, timeStamp, JsonParser2.toJson(requestParam), true);
        httpEngine.executeAsync(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String s) {
                configCallback.onSuccess(s);
            }

            @Override
            public void onFailure(Throwable e) {
                configCallback.onFailure(e);
            }
        });
    }

    /**
     * Asks DatabaseManager.queryCount for a row count with a fixed query argument;
     * buildEventParams uses the result as the stored backlog.
     */
    private static long getStoredEventCount(Context context) {
        String executeSql = "5";
        return DatabaseManager.getInstance().queryCount(context, executeSql);
    }

    /**
     * Posts an already serialized body uncompressed and without CL-Eve, then parses the reply.
     */
    public static OpsResult2 postEventsSync(Context context, String url, String body) {
        HttpEngine httpEngine = buildRequest(context, url, body, false, "");
        return JsonParser2.fromJson(httpEngine.execute(), OpsResult2.class);
    }

    /**
     * Only a parsed reply with result 0 advances the counter; failed or null replies leave it
     * unchanged.
     */
    public static OpsResult2 uploadEventsCounted(Context context, String url, List<Event> eventList, boolean gzip) {
        OpsResult2 response = JsonParser2.fromJson(buildEventRequest(context, url, eventList, gzip).execute(), OpsResult2.class);
        if (isSuccess(response)) {
            uploadSuccessCount++;
        }
        return response;
    }

    public static OpsResult2 uploadEventsWithHeader(Context context, String url, List<Event> eventList, boolean gzip, String clEve) {
        return JsonParser2.fromJson(buildNormalEventRequest(context, url, eventList, gzip, clEve).execute(), OpsResult2.class);
    }

    /**
     * Returns the CL-Eve JSON string. recount is the number of stored events beyond this batch,
     * floored at zero: with 12 stored and 5 sent it is 7, with 3 stored and 5 sent it is 0. seq
     * carries the current uploadSuccessCount and os is fixed at 2.
     */
    public static String buildEventParams(Context context, int eventCount) {
        DeviceInfo2 deviceInfo = DeviceInfoManager
                .getInstance()
                .getDeviceInfo(context);
        int tid = DfgaPreferences.getTaskId(context);
        int aid = DfgaPreferences.getTaskAppId(context, tid);

        Map<String, String> baseEventMap = new HashMap<>();
        baseEventMap.put("aid", String.valueOf(aid));
        // dss and dtp are themselves JSON strings, so they appear as escaped string values inside
        // the outer object.
        baseEventMap.put("dss", getDeviceParams(context));
        baseEventMap.put("dtp", getRecordJson(context));
        long storeEventCount = getStoredEventCount(context);
        long reCount = 0L;
        if (storeEventCount > eventCount) {
            reCount = storeEventCount - eventCount;
        }
        baseEventMap.put("ecount", String.valueOf(eventCount));
        baseEventMap.put("recount", String.valueOf(reCount));
        baseEventMap.put("sdk", "1.9.5");
        baseEventMap.put("seq", String.valueOf(uploadSuccessCount));
        baseEventMap.put("os", String.valueOf(2));
        baseEventMap.put("udid", deviceInfo.getUniqueDeviceId());

        return JsonParser2.toJson(baseEventMap);
    }

    private static String getFirstEventData(List<AppEvent> appEvents) {
        return appEvents == null || appEvents.isEmpty() ? null : appEvents.get(0).getProjectName();
    }

    /**
     * Unlike the other config calls, issues a GET with aid and tid in the query string and adds no
     * ts or key headers.
     */
    public static void getAppConfigByIds(Context context, String configUri, int aid, int tid, ConfigCallback configCallback) {
        Objects.requireNonNull(configCallback, "configCallback can't be null!!!");
        UrlBuilder urlBuilder = new UrlBuilder(configUri).addParam("aid", String.valueOf(aid))
                .addParam("tid", String.valueOf(tid));

        HttpEngine httpEngine = new HttpEngine(urlBuilder.build(), HttpEngine.RequestMethod.GET).setContext(context);

        httpEngine.executeAsync(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String s) {
                configCallback.onSuccess(s);
            }

            @Override
            public void onFailure(Throwable e) {
                configCallback.onFailure(e);
            }
        });
    }

    /**
     * Passes an empty clEve, so buildRequest adds no CL-Eve header.
     */
    private static HttpEngine buildEventRequest(Context context, String url, List<Event> eventList, boolean gzip) {
        return buildNormalEventRequest(context, url, eventList, gzip, "");
    }

    /**
     * Each call signs with a fresh System.currentTimeMillis; TextUtils.isEmpty treats null and
     * empty alike, so either one leaves out the CL-Eve header.
     */
    private static HttpEngine buildRequest(Context context, String url, String requestParam, boolean gzip, String clEve) {

        HttpEngine normalEngine = new HttpEngine(url, HttpEngine.RequestMethod.POST, gzip).setContext(context);

        normalEngine.setBody(requestParam);
        if (!TextUtils.isEmpty(clEve)) {
            normalEngine.setHeader("CL-Eve", clEve);
        }
        signRequest(normalEngine, System.currentTimeMillis(), requestParam, gzip);

        return normalEngine;
    }

    // Adds the timestamp and an MD5 signature derived from it to the request.
    private static void signRequest(HttpEngine httpEngine, long timeStamp, String body, boolean gzip) {
        if (body != null) {
            if (!gzip) {
                int bodySize = body.getBytes().length;
            } else {
                GzipUtils.compress(body);
            }
        }

        // The key is the upper-cased MD5 of the decimal timestamp joined to a fixed string, so it
        // matches only the ts header sent with it.
        String key = SignUtils.md5(timeStamp + "SIGN_SECRET_PLACEHOLDER").toUpperCase();

        httpEngine.addHeader("ts", String.valueOf(timeStamp))
        .addHeader("key", key);
    }

    /**
     * Produces one record per event with its key and its timestamp converted by TimeUtils, for use
     * as the engine tag.
     */
    private static List<AppRecord> toEventBeans(List<AppEvent> appEvents) {
        List<AppRecord> records = new ArrayList<>();
        for (AppEvent appEvent : appEvents) {
            AppRecord record = new AppRecord();
            record.setEventKey(appEvent.getEventKey());
            record.setEventTime(String.valueOf(TimeUtils.convertTime(AppContextProvider.getContext(), Long.valueOf(appEvent.getTimestamp()))));
            records.add(record);
        }
        return records;
    }

    /**
     * Each stored event JSON is parsed into a map and enriched by fillDeviceInfo before it is
     * collected, so the body carries device fields the stored data lacked.
     */
    private static List<Map<String, Object>> toEventMaps(List<AppEvent> appEvents) {

        List<Map<String, Object>> mapList = new ArrayList<>();
        for (AppEvent appEvent : appEvents) {
            Map<String, Object> dataMap = JsonParser2.parseJson(appEvent.getEventData(), new TypeToken<Map<String, Object>>() {
            });
            fillDeviceInfo(dataMap);
            mapList.add(dataMap);
        }
        return mapList;
    }

    // Fills in device identifiers when the event carries no device id yet.
    private static void fillDeviceInfo(Map<String, Object> eventMap) {
        Object dataMap = eventMap.get(AppEventKey.DEVICE_ID);
        // An existing non-empty device id skips all enrichment, including the properties below.
        if (dataMap != null && !TextUtils.isEmpty(String.valueOf(dataMap))) {
            return;
        }
        DeviceInfo2 deviceInfo2 = DeviceInfoManager
                .getInstance()
                .getDeviceInfo(AppContextProvider.getContext());
        eventMap.put(AppEventKey.DEVICE_ID, deviceInfo2.getNewDeviceId());
        // An existing properties map is updated in place; a missing one is replaced by a new map
        // that is stored back under PROPERTIES at the end.
        Map extra = (Map) eventMap.get(AppEventKey.PROPERTIES);
        if (extra == null) {
            extra = new HashMap(5);
        }
        extra.put("$android_id", deviceInfo2.getAndroidId());
        // The device name is Base64-encoded without line breaks, taking its bytes in the platform
        // default charset.
        extra.put("$device_name", Base64.encodeToString(DeviceUtils2.getDeviceName(AppContextProvider.getContext()).getBytes(), Base64.NO_WRAP));
        extra.put("$imei", deviceInfo2.getImei());
        extra.put("$device_ip", deviceInfo2.getIp());
        extra.put("$ad_id", deviceInfo2.getAdId());
        extra.put("$oaid", deviceInfo2.getIdfa());
        extra.put("$network_carrier_code", deviceInfo2.getSimOperatorCode());
        eventMap.put(AppEventKey.PROPERTIES, extra);
    }

    /**
     * Success means a parsed reply whose result code is 0; a null reply counts as failure.
     */
    public static boolean isSuccess(OpsResult2 response) {
        return response != null && response.getResult() == 0;
    }

    /**
     * Wraps the records returned by queryRecords(context, 0) under rec and serializes them with
     * org.json.
     */
    private static String getRecordJson(Context context) {
        Map<String, Object> recordMap = new HashMap<>(4);
        recordMap.put("rec", DatabaseManager.getInstance().queryRecords(context, 0));
        JSONObject jsonObject = new JSONObject(recordMap);
        return jsonObject.toString();
    }

    /**
     * Collects the four CallCounter values under p1 to p4 and serializes them as one JSON object
     * string.
     */
    private static String getDeviceParams(Context context) {
        Map<String, Object> recordMap = new HashMap<>(4);
        recordMap.put("p1", CallCounter.getP1Count(context));
        recordMap.put("p2", CallCounter.getP2Count(context));
        recordMap.put("p3", CallCounter.getP3Count(context));
        recordMap.put("p4", CallCounter.getP4Count(context));
        JSONObject jsonObject = new JSONObject(recordMap);
        return jsonObject.toString();
    }
}
