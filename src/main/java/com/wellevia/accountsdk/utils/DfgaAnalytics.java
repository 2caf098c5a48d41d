/*
 * Configures the DfgaPlatform analytics client for project PROJECT and uploads events to it. init
 * needs a non-empty appName and appVersion. It then passes a config with automatic tracking off to
 * the platform, sets debug mode, registers app_name, app_version and app_id as project super
 * properties, and enables collection. uploadEvent2 is the upload path that
 * LoginTracker.reportEvent calls.
 */
package com.wellevia.accountsdk.utils;

import android.content.Context;
import android.text.TextUtils;

import com.wellevia.dfga.sdk.app.DfgaConfig;
import com.wellevia.dfga.sdk.app.DfgaPlatform;
import com.wellevia.dfga.sdk.app.TrackEventMode;
import com.wellevia.framework.base.device.MiitSDKListener;

import java.util.HashMap;
import java.util.Map;

public class DfgaAnalytics {

    private static final String TAG = "";

    private static final String PROJECT = "paccountsdk";
    private static final String SDK_VERSION = "2.2.8";
    private static final String EMPTY = "";

    /**
     * Throws RuntimeException when appName or appVersion is null or empty; appId is not checked
     * and is registered as given.
     */
    public static void init(Context context, boolean debug, String appId, String appName, String appVersion, MiitSDKListener miitSDKListener) {
        if (TextUtils.isEmpty(appName)) {
            throw new RuntimeException(EMPTY);
        }
        if (TextUtils.isEmpty(appVersion)) {
            throw new RuntimeException("");
        }
        DfgaConfig.Builder builder = new DfgaConfig.Builder()
                .setClientLogDomain("https://clog.datacollect.example")
                .setProjectName(PROJECT)
                .setClientLogDomain("https://clog.datacollect.example") // 设置上报地址
                .setTrackEventMode(TrackEventMode.None) // 关闭自动埋点
                .setMiitSDKListener(miitSDKListener)
                .setAppDownloadChannel("default");
        DfgaPlatform.getInstance().initSubAppInfo(context, builder.builder());
        DfgaPlatform.getInstance().setDebug(debug);
        Map<String, String> superProperties = new HashMap<String, String>();
        superProperties.put("app_name", appName);
        superProperties.put("app_version", appVersion);
        superProperties.put("app_id", appId);
        DfgaPlatform.getInstance().registerSuperProperties(PROJECT, superProperties);
        Logger2.logInfo(TAG, EMPTY + superProperties.toString());
        DfgaPlatform.getInstance().enableDataCollect(context);
    }

    /**
     * Mutates the caller's map: null values become "", and sdk_version is written last, so it
     * overwrites any caller value under that key. A null map is replaced by one holding only
     * sdk_version. A negative upload result is logged, not thrown.
     */
    public static void uploadEvent2(String eventId, Map<String, String> event) {
        if (event == null) {
            event = new HashMap<>();
        }
        for (String key : event.keySet()) {
            String value = event.get(key);
            if (value == null) {
                Logger2.logError("uploadEvent value is null with key:" + key);
                event.put(key, "");
            }
        }
        event.put("sdk_version", SDK_VERSION);
        int res = DfgaPlatform.getInstance().uploadEvent(PROJECT, eventId, event, 2);
        if (res < 0) {
            Logger2.logError("uploadEvent failed");
        }
    }
}
