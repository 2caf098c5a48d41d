/*
 * Declares the analytics calls an app uses: start-up, per-project login and logout, super and user
 * properties, channel names, event uploads, A/B test config and data-collection switches. Most
 * calls come in two forms, one naming a project and one acting on the main project set by
 * initAppInfo. In DfgaApiImpl, each int result is an APIErrorCode value.
 */
package com.wellevia.dfga.sdk.app;

import android.content.Context;
import android.webkit.WebView;

import com.wellevia.dfga.sdk.app.bean.ThirdLoginInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The analytics platform's calls (DfgaPlatform forwards each one to DfgaApiImpl).
 */
public interface DfgaApi {

    void activateABTestV2Timer(Context context, boolean activate);

    void disableDataCollect(Context context);

    void enableDataCollect(Context context);

    void forceRefreshABTestConfig(Context context);

    /**
     * The answer arrives through the callback rather than as a return value.
     */
    void getABTestConfig(Context context, String projectName, String configKey, Map<String, Object> defaultConfigs, DfgaCallback.IGetABTestConfigCallback callback);

    <T> T getABTestConfigV2(Context context, String key, T defaultValue);

    HashMap<String, String> getDeviceInfo();

    boolean hasFinishedInit();

    /**
     * Must come before uploads; until it runs, uploads in DfgaApiImpl answer NOT_INIT.
     */
    void initAppInfo(Context context, DfgaConfig dfgaConfig);

    /**
     * Adds another project's config next to the main one; it doesn't start the platform.
     */
    void initSubAppInfo(Context context, DfgaConfig subProjectConfig);

    boolean isInit();

    void login(String userId);

    void logout(String userId);

    void logout(String projectName, String userId);

    /**
     * Stores the user id for that project so that later events carry it.
     */
    void login(String projectName, String userId, ThirdLoginInfo thirdLoginInfo);

    void registerSuperProperties(Map<String, String> superProperties);

    void registerSuperProperties(String projectName, Map<String, String> superProperties);

    void registerSuperPropertiesEx(String projectName, Map<String, Object> superProperties);

    void setChannelName(String channelName);

    void setChannelName(String projectName, String channelName);

    void setDebug(boolean isDebug);

    void showWebview(WebView webView, boolean draggable, boolean autoHide);

    int setUserProperties(String projectName, Map<String, String> properties);

    int setUserPropertiesEx(String projectName, Map<String, Object> properties);

    int setUserProperties(Map<String, String> properties);

    /**
     * Adds the numbers to the current values instead of replacing them.
     */
    int addUserProperties(String projectName, Map<String, Number> properties);

    int addUserProperties(Map<String, Number> properties);

    /**
     * The priority is passed on to EventManager unchanged in DfgaApiImpl.
     */
    int uploadEvent(String event, Map<String, String> eventInfo, int priority);

    int uploadEventEx(String projectName, String event, Map<String, Object> eventInfo, int priority);

    int uploadEvent(String projectName, String event, Map<String, String> eventInfo, int priority);

    int uploadEvent(String projectName, String event, Map<String, String> eventInfo);

    int uploadEventEx(String projectName, String event, Map<String, Object> eventInfo);

    int uploadEvent(String event, Map<String, String> eventInfo);

    void unregisterSuperProperties();

    void unregisterSuperProperties(String projectName);
}
