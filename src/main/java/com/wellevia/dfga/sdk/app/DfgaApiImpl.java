/*
 * Every per-project value lives in its own concurrent map keyed by project name, and a null
 * project name anywhere resolves to the main project recorded by initAppInfo. The overloads
 * without a project name pass mainProject to the named forms, so all state changes run through a
 * few methods. upload builds each event's properties by layering super properties, channel, user
 * id and then the event's own values, and it returns NOT_INIT before initAppInfo or while
 * collection is off. Calls made before initAppInfo store their values under the empty project
 * name.
 */
package com.wellevia.dfga.sdk.app;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.wellevia.dfga.sdk.app.bean.ABTestConfig;
import com.wellevia.dfga.sdk.app.bean.ThirdLoginInfo;
import com.wellevia.dfga.sdk.app.event.EventManager;
import com.wellevia.dfga.sdk.app.manager.upload.ConfigManager;
import com.wellevia.dfga.sdk.app.utils.APIErrorCode;
import com.wellevia.dfga.sdk.app.utils.AppContextProvider;
import com.wellevia.dfga.sdk.app.utils.Logger2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The analytics platform behind DfgaPlatform. It keeps, per project, the config, super
 * properties, channel, user id and user properties, and hands each uploaded event (with the
 * project's super properties, channel and user id) to EventManager. Events are taken only after
 * initAppInfo and while data collection is enabled. No A/B test service is reachable here: A/B
 * calls answer with the defaults the app passes.
 */
public class DfgaApiImpl implements DfgaApi {

    /**
     * Configs by project name; the main one sits under mainProject, which is the empty string when
     * its config has no name.
     */
    private final Map<String, DfgaConfig> configs = new ConcurrentHashMap<>();
    /**
     * Super properties per project, merged into every event that project uploads.
     */
    private final Map<String, Map<String, Object>> superProperties = new ConcurrentHashMap<>();
    /**
     * User properties per project, overwritten by setUserProperties and summed by
     * addUserProperties.
     */
    private final Map<String, Map<String, Object>> userProperties = new ConcurrentHashMap<>();
    /**
     * The logged-in user id per project; upload adds it as "user_id".
     */
    private final Map<String, String> userIds = new ConcurrentHashMap<>();
    /**
     * Channel name per project; upload adds it as "channel".
     */
    private final Map<String, String> channels = new ConcurrentHashMap<>();
    /**
     * Starts empty, so calls made before initAppInfo use the "" key.
     */
    private volatile String mainProject = "";
    /**
     * Set to true by initAppInfo and never cleared.
     */
    private volatile boolean init;

    /**
     * Only null maps to the main project; any other name, even an empty one, is used as given.
     */
    private String project(String projectName) {
        return projectName == null ? mainProject : projectName;
    }

    /**
     * Returns the project's inner map, creating it on first use. The first lookup runs without the
     * lock; the second, inside it, stops two threads that both saw null from each putting a map
     * and one losing the other's values.
     */
    private static Map<String, Object> get(Map<String, Map<String, Object>> byProject, String projectName) {
        Map<String, Object> map = byProject.get(projectName);
        if (map == null) {
            synchronized (byProject) {
                map = byProject.get(projectName);
                if (map == null) {
                    map = new ConcurrentHashMap<>();
                    byProject.put(projectName, map);
                }
            }
        }
        return map;
    }

    /**
     * Copies entries, skipping null keys and values, which ConcurrentHashMap would reject with
     * NullPointerException; a key already in target is overwritten.
     */
    private static void putAll(Map<String, Object> target, Map<String, ?> values) {
        if (values == null) {
            return;
        }
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                target.put(entry.getKey(), entry.getValue());
            }
        }
    }

    @Override
    public void activateABTestV2Timer(Context context, boolean activate) {
        // Only logs; there is no timer to start or stop.
        Logger2.debug("no A/B test service: timer " + activate + " ignored");
    }

    @Override
    public void disableDataCollect(Context context) {
        // Flips the shared switch in ConfigManager that upload checks; the context is not used.
        ConfigManager.getInstance().setEnabled(false);
    }

    @Override
    public void enableDataCollect(Context context) {
        ConfigManager.getInstance().setEnabled(true);
    }

    @Override
    public void forceRefreshABTestConfig(Context context) {
        Logger2.debug("no A/B test service: nothing to refresh");
    }

    /** The defaults come back as the config, marked as not from the network. */
    @Override
    public void getABTestConfig(Context context, String projectName, String configKey, Map<String, Object> defaultConfigs, DfgaCallback.IGetABTestConfigCallback callback) {
        // Builds the answer from the defaults alone.
        ABTestConfig.ConfigData data = new ABTestConfig.ConfigData();
        // Null defaults become "{}" rather than "null", so the callback always gets a JSON object.
        data.setConfig(new Gson().toJson(defaultConfigs == null ? new HashMap<String, Object>() : defaultConfigs));
        ABTestConfig config = new ABTestConfig();
        config.setConfig(data);
        config.setNetworkData(false);
        // The callback runs before this method returns, on the caller's thread.
        if (callback != null) {
            callback.onResult(config);
        }
    }

    @Override
    public <T> T getABTestConfigV2(Context context, String key, T defaultValue) {
        // Hands back the default untouched for every key.
        return defaultValue;
    }

    @Override
    public HashMap<String, String> getDeviceInfo() {
        // Built fresh on each call, so each caller gets its own map; sdk_int is the API level as
        // text, e.g. "33".
        HashMap<String, String> info = new HashMap<>();
        info.put("brand", Build.BRAND);
        info.put("model", Build.MODEL);
        info.put("manufacturer", Build.MANUFACTURER);
        info.put("os_version", Build.VERSION.RELEASE);
        info.put("sdk_int", String.valueOf(Build.VERSION.SDK_INT));
        return info;
    }

    @Override
    public boolean hasFinishedInit() {
        return init;
    }

    @Override
    public void initAppInfo(Context context, DfgaConfig dfgaConfig) {
        // The context is stored even when the config is null.
        AppContextProvider.setContext(context);
        if (dfgaConfig != null) {
            // A null project name maps to "", the same key used before init.
            mainProject = dfgaConfig.projectName == null ? "" : dfgaConfig.projectName;
            configs.put(mainProject, dfgaConfig);
            Logger2.setDebug(dfgaConfig.debugMode);
        }
        // Set last; with a null config it still marks the platform ready, keeping the current
        // mainProject.
        init = true;
    }

    @Override
    public void initSubAppInfo(Context context, DfgaConfig subProjectConfig) {
        // Keeps a context set earlier, so a sub project doesn't replace the main one's.
        if (AppContextProvider.getContext() == null) {
            AppContextProvider.setContext(context);
        }
        // A config without a project name is dropped without notice.
        if (subProjectConfig != null && subProjectConfig.projectName != null) {
            configs.put(subProjectConfig.projectName, subProjectConfig);
        }
    }

    @Override
    public boolean isInit() {
        return init;
    }

    @Override
    public void login(String userId) {
        // Uses mainProject as it is at call time, so before initAppInfo this logs in the ""
        // project.
        login(mainProject, userId, null);
    }

    @Override
    public void logout(String userId) {
        logout(mainProject, userId);
    }

    @Override
    public void logout(String projectName, String userId) {
        // The userId argument plays no part; whatever id the project holds is removed.
        userIds.remove(project(projectName));
    }

    @Override
    public void login(String projectName, String userId, ThirdLoginInfo thirdLoginInfo) {
        // A null or empty id is ignored and leaves any earlier id in place.
        if (!TextUtils.isEmpty(userId)) {
            userIds.put(project(projectName), userId);
        }
    }

    @Override
    public void registerSuperProperties(Map<String, String> superProperties) {
        registerSuperProperties(mainProject, superProperties);
    }

    @Override
    public void registerSuperProperties(String projectName, Map<String, String> superProperties) {
        // Merges into the existing properties; keys not in the new map keep their values.
        putAll(get(this.superProperties, project(projectName)), superProperties);
    }

    @Override
    public void registerSuperPropertiesEx(String projectName, Map<String, Object> superProperties) {
        putAll(get(this.superProperties, project(projectName)), superProperties);
    }

    @Override
    public void setChannelName(String channelName) {
        setChannelName(mainProject, channelName);
    }

    @Override
    public void setChannelName(String projectName, String channelName) {
        // A null channel is ignored, so a channel can't be cleared through this call.
        if (channelName != null) {
            channels.put(project(projectName), channelName);
        }
    }

    @Override
    public void setDebug(boolean isDebug) {
        Logger2.setDebug(isDebug);
    }

    @Override
    public void showWebview(WebView webView, boolean draggable, boolean autoHide) {
        // Only logs.
        Logger2.debug("showWebview: no event view in this build");
    }

    @Override
    public int setUserProperties(String projectName, Map<String, String> properties) {
        // Answers SUCCESS in every case, including a null map.
        putAll(get(userProperties, project(projectName)), properties);
        return APIErrorCode.SUCCESS;
    }

    @Override
    public int setUserPropertiesEx(String projectName, Map<String, Object> properties) {
        putAll(get(userProperties, project(projectName)), properties);
        return APIErrorCode.SUCCESS;
    }

    @Override
    public int setUserProperties(Map<String, String> properties) {
        return setUserProperties(mainProject, properties);
    }

    /** Adds each number to the property's current value (0 when unset). */
    @Override
    public int addUserProperties(String projectName, Map<String, Number> properties) {
        if (properties == null) {
            return APIErrorCode.SUCCESS;
        }
        // Creates the project's map if needed, even when every entry is then skipped.
        Map<String, Object> current = get(userProperties, project(projectName));
        for (Map.Entry<String, Number> entry : properties.entrySet()) {
            if (entry.getKey() == null || entry.getValue() == null) {
                continue;
            }
            Object old = current.get(entry.getKey());
            // A missing or non-numeric old value counts as 0.
            double base = old instanceof Number ? ((Number) old).doubleValue() : 0;
            // Stores the sum as a Double: an old 3 plus 2 becomes 5.0, whatever number types went
            // in.
            current.put(entry.getKey(), base + entry.getValue().doubleValue());
        }
        return APIErrorCode.SUCCESS;
    }

    @Override
    public int addUserProperties(Map<String, Number> properties) {
        return addUserProperties(mainProject, properties);
    }

    private int upload(String projectName, String event, Map<String, ?> eventInfo, int priority) {
        // One code covers both cases: not yet initialized, and collection switched off.
        if (!init || !ConfigManager.getInstance().isEnabled()) {
            return APIErrorCode.NOT_INIT;
        }
        String name = project(projectName);
        // A new map per event, so what is put here never reaches the stored properties.
        Map<String, Object> properties = new HashMap<>();
        putAll(properties, superProperties.get(name));
        // The channel and user id go in after the super properties, so they win over super
        // properties of the same names.
        if (channels.get(name) != null) {
            properties.put("channel", channels.get(name));
        }
        if (userIds.get(name) != null) {
            properties.put("user_id", userIds.get(name));
        }
        // Event values go in last and win any clash: with super property channel "a", channel name
        // "b" and event value "c", the event carries "c".
        putAll(properties, eventInfo);
        // The resolved project name is passed on, so events uploaded with a null name go under the
        // main project.
        EventManager.getInstance().track(name, event, properties, priority);
        return APIErrorCode.SUCCESS;
    }

    @Override
    public int uploadEvent(String event, Map<String, String> eventInfo, int priority) {
        return upload(mainProject, event, eventInfo, priority);
    }

    @Override
    public int uploadEventEx(String projectName, String event, Map<String, Object> eventInfo, int priority) {
        return upload(projectName, event, eventInfo, priority);
    }

    @Override
    public int uploadEvent(String projectName, String event, Map<String, String> eventInfo, int priority) {
        return upload(projectName, event, eventInfo, priority);
    }

    /** Without a priority, events go as priority 2, like the SDK's page events. */
    @Override
    public int uploadEvent(String projectName, String event, Map<String, String> eventInfo) {
        return upload(projectName, event, eventInfo, 2);
    }

    @Override
    public int uploadEventEx(String projectName, String event, Map<String, Object> eventInfo) {
        return upload(projectName, event, eventInfo, 2);
    }

    @Override
    public int uploadEvent(String event, Map<String, String> eventInfo) {
        return upload(mainProject, event, eventInfo, 2);
    }

    @Override
    public void unregisterSuperProperties() {
        unregisterSuperProperties(mainProject);
    }

    @Override
    public void unregisterSuperProperties(String projectName) {
        // Drops the whole map; the next register call creates a new empty one through get.
        superProperties.remove(project(projectName));
    }
}
