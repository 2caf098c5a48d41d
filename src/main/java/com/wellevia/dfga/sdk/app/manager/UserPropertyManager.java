/*
 * Keeps per-project user data in a private "user_properties" SharedPreferences file and builds the
 * common property map attached to events. buildKey scopes each base key by appending "_" and the
 * project name, and migrateLegacyKeys moves values from unscoped keys into those scoped keys. User
 * properties are cached in memory per project and written through to preferences as JSON. Common
 * properties are one shared map: static device and app fields are filled once, and changing fields
 * are refreshed on every getCommonProperties call. Every public instance method is synchronized on
 * the singleton.
 */
package com.wellevia.dfga.sdk.app.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;

import com.wellevia.dfga.sdk.app.DfgaConfig;
import com.wellevia.dfga.sdk.app.bean.DeviceInfo2;
import com.wellevia.dfga.sdk.app.bean.ThirdLoginInfo;
import com.wellevia.dfga.sdk.app.http.JsonParser2;
import com.wellevia.dfga.sdk.app.utils.AppContextProvider;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.wellevia.dfga.sdk.app.utils.DataConverter;
import com.wellevia.dfga.sdk.app.utils.DeviceUtils2;
import com.wellevia.dfga.sdk.app.utils.MemoryUtils;
import com.wellevia.dfga.sdk.app.utils.PackageUtils;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class UserPropertyManager {
    private final Context appContext;

    /**
     * Maps a project name to its user property map; getUserProperties fills it lazily from
     * preferences and cacheUserProperties replaces entries.
     */
    private Map<String, Map<String, Object>> propertyCache;
    /**
     * Shared by all projects and handed back directly, not copied, so per-project fields such as
     * the download channel hold the value from the most recent call.
     */
    private Map<String, Object> commonProperties;
    /**
     * Static and assigned in the constructor only while still null, so one preferences handle
     * serves the whole class.
     */
    private static SharedPreferences prefs;

    private String libName = "Android-SDK";

    public static String osName = "Android";

    private String landscapeLabel = "horizontal";

    private String portraitLabel = "portrait";

    private static volatile UserPropertyManager instance = null;

    private UserPropertyManager() {
        propertyCache = new HashMap<>();
        commonProperties = new HashMap<>();
        // Every later lookup in this class uses this single context from AppContextProvider, not a
        // caller's context.
        appContext = AppContextProvider.getContext();
        if (prefs == null) {
            prefs = appContext.getSharedPreferences("user_properties", Context.MODE_PRIVATE);
        }
    }

    public static UserPropertyManager getInstance() {
        if (instance == null) {
            synchronized (UserPropertyManager.class) {
                if (instance == null) {
                    instance = new UserPropertyManager();
                }
            }
        }
        return instance;
    }

    /**
     * For example, prefix "userid_key" with project "shop" gives "userid_key_shop"; a null project
     * gives "userid_key_null", because StringBuffer appends a null String as "null".
     */
    public static synchronized String buildKey(String prefix, String projectName) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(prefix).append("_").append(projectName);
        return buffer.toString();
    }

    /**
     * Runs only while commonProperties is empty, so these values, $is_first_time included, are
     * captured on the first getCommonProperties call and then reused.
     */
    private Map<String, Object> buildCommonProperties(DeviceInfo2 info, String projectName) {
        PackageInfo packageInfo = PackageUtils.getPackageInfo(appContext);
        DisplayMetrics dm = DeviceUtils2.getDisplayMetrics(appContext);
        commonProperties.put("$is_first_time", SessionManager.getInstance().isNewSession());
        commonProperties.put("$app_version", packageInfo.versionName);
        commonProperties.put("$app_build_version", packageInfo.versionName);
        commonProperties.put("$package_name", packageInfo.packageName);
        commonProperties.put("$android_id", info.getAndroidId());
        commonProperties.put("$device_disk", DeviceUtils2.getDisk());
        commonProperties.put("$device_country", DeviceUtils2.getCountry(appContext));
        commonProperties.put("$device_time_zone", DeviceUtils2.getTimeZone(appContext));
        commonProperties.put("$device_name", 
                Base64.encodeToString(DeviceUtils2.getDeviceName(appContext).getBytes(), Base64.NO_WRAP));
        commonProperties.put("$device_brand", DeviceUtils2.getBrand());
        commonProperties.put("$device_model", DeviceUtils2.getModel());
        commonProperties.put("$os", osName);
        commonProperties.put("$os_version", DeviceUtils2.getOsVersion());
        commonProperties.put("$screen_height", dm.heightPixels);
        commonProperties.put("$screen_width", dm.widthPixels);
        commonProperties.put("$lib", libName);
        commonProperties.put("$lib_version", "1.9.5");
        return commonProperties;
    }

    private void saveUserProperty(String projectName, String userPropertyStr) {
        SharedPreferences.Editor ed = prefs.edit();
        ed.putString(buildKey("user_property_key", projectName), userPropertyStr).commit();
    }

    private String loadUserProperty(String projectName) {
        return prefs.getString(buildKey("user_property_key", projectName), "");
    }

    /**
     * Three migrations run, each only when its legacy value is non-empty. The property JSON moves
     * only if the scoped key is empty, the current user id moves the same way, and the user id
     * sets are merged as a union. The legacy key is removed in each case, so each migration
     * happens at most once.
     */
    public synchronized void migrateLegacyKeys(Context context, DfgaConfig dfgaConfig) {
        String legacyPropKey = "user_property_key";
        String legacyProperty = prefs.getString(legacyPropKey, "");
        if (!TextUtils.isEmpty(legacyProperty)) {
            prefs.edit().remove(legacyPropKey).commit();
            String newKey = buildKey("user_property_key", dfgaConfig.projectName);
            String newProperty = prefs.getString(newKey, "");
            if (TextUtils.isEmpty(newProperty)) {
                saveUserProperty(dfgaConfig.projectName, legacyProperty);
            }
        }

        String legacyUserIdKey = "current_userid_key";
        String legacyUserId = prefs.getString(legacyUserIdKey, "");
        if (!TextUtils.isEmpty(legacyUserId)) {
            String newKey = buildKey("current_userid_key", dfgaConfig.projectName);
            String newUserId = prefs.getString(newKey, "");
            if (TextUtils.isEmpty(newUserId)) {
                prefs.edit().putString(newKey, legacyUserId).commit();
            }
            prefs.edit().remove(legacyUserIdKey).commit();
        }

        String legacyUseridsKey = "userid_key";
        // Copied into a new HashSet because a set returned by getStringSet must not be modified.
        Set<String> legacyUserids = new HashSet<>(prefs.getStringSet(legacyUseridsKey, new HashSet<String>()));
        if (!legacyUserids.isEmpty()) {
            String newKey = buildKey("userid_key", dfgaConfig.projectName);
            // For example, legacy {a, b} and scoped {b, c} become scoped {a, b, c}.
            legacyUserids.addAll(prefs.getStringSet(newKey, new HashSet<String>()));
            prefs.edit().putStringSet(newKey, legacyUserids).commit();
            prefs.edit().remove(legacyUseridsKey).commit();
        }
    }

    public synchronized void clearUserProperty(String projectName) {
        propertyCache.remove(projectName);
        prefs.edit().remove(buildKey("user_property_key", projectName)).commit();
    }


    public synchronized void saveThirdLoginInfo(String projectName, ThirdLoginInfo thirdLoginInfo) {
        SharedPreferences.Editor ed = prefs.edit();
        ed.putString(buildKey("third_userid_info", projectName), JsonParser2.toJson(thirdLoginInfo))
                .commit();
    }

    public synchronized void saveUserProperties(String projectName, Map<String, String> userProperties) {
        cacheUserProperties(projectName, DataConverter.toObjectMap(userProperties));
    }

    public synchronized Map<String, Object> getUserProperties(String projectName) {
        // Reloads from preferences when the whole cache is empty or this project's entry is empty,
        // so an empty stored map is read again on every call.
        if (CollectionUtils.isEmpty(propertyCache) || CollectionUtils.isEmpty(propertyCache.get(projectName))) {
            propertyCache.put(projectName, JsonParser2.fromJson(loadUserProperty(projectName), new TypeToken<Map<String, Object>>() {
            }));
        }
        // When loading leaves this entry empty, an empty HashMap is cached and returned, so
        // callers always get the cached map itself.
        if (CollectionUtils.isEmpty(propertyCache.get(projectName))) {
            propertyCache.put(projectName, new HashMap<String, Object>());
        }
        return propertyCache.get(projectName);
    }

    public synchronized void cacheUserProperties(String projectName, Map<String, Object> userProperties) {
        // An empty map is ignored rather than clearing stored properties; clearUserProperty
        // removes them.
        if (CollectionUtils.isEmpty(userProperties)) {
            return;
        }
        propertyCache.remove(projectName);
        propertyCache.put(projectName, userProperties);
        // Written through as JSON straight away, so the cached and stored copies match after the
        // call.
        saveUserProperty(projectName, new Gson().toJson(userProperties));
    }

    public synchronized boolean isNewUserId(String projectName, String userId) {
        // Checks membership in the set that addUserId fills; in a project with no saved ids every
        // id counts as new.
        Set<String> set = prefs.getStringSet(buildKey("userid_key", projectName), new HashSet<String>());
        return !set.contains(userId);
    }


    public synchronized Map<String, Object> getCommonProperties(String projectName) {
        DeviceInfo2 deviceInfo = DeviceInfoManager.getInstance().getDeviceInfo(appContext);
        // Static fields are built once; the fields below are overwritten on every call because
        // they can change, such as orientation, network and session.
        if (commonProperties.isEmpty()) {
            commonProperties = buildCommonProperties(deviceInfo, projectName);
        }
        String appDownloadChannel = DfgaPreferences.getDownloadChannel(appContext, projectName);
        commonProperties.put("$app_download_channel", appDownloadChannel);
        Configuration configuration = appContext.getResources().getConfiguration();
        commonProperties.put("$screen_orientation", configuration.orientation == Configuration.ORIENTATION_LANDSCAPE ? landscapeLabel : portraitLabel);
        commonProperties.put("$device_language", DeviceUtils2.getLanguage(appContext));
        commonProperties.put("$device_memory", MemoryUtils.getMemorySize(appContext));
        commonProperties.put("$imei", deviceInfo.getImei());
        commonProperties.put("$device_ip", DeviceInfoManager.getInstance().getDeviceInfo(appContext).getIp());
        commonProperties.put("$is_wifi", NetworkUtils2.isWifiConnected(appContext));
        commonProperties.put("$network_carrier_code", DeviceUtils2.getCarrierCode(appContext));
        commonProperties.put("$network_type", DeviceUtils2.getNetworkType(AppContextProvider.getContext()));
        // getSessionId may create the first session, marking it new, or replace an expired one.
        commonProperties.put("$session", SessionManager.getInstance().getSessionId());
        commonProperties.put("$is_resume_from_background", SessionManager.getInstance().isResumeFlagSet());
        commonProperties.put("$ad_id", deviceInfo.getAdId());
        commonProperties.put("$oaid", deviceInfo.getIdfa());
        return commonProperties;
    }


    public synchronized void addUserId(String projectName, String userId) {
        SharedPreferences.Editor ed = prefs.edit();
        ed.putString(buildKey("current_userid_key", projectName), userId).commit();
        // Copies the stored set into a new set before adding to it; the current id and the updated
        // set are committed through the same editor in two commits.
        Set<String> userIds = new HashSet<>(5);
        Set<String> savedIds = prefs.getStringSet(buildKey("userid_key", projectName), new HashSet<String>());
        userIds.addAll(savedIds);
        userIds.add(userId);
        ed.putStringSet(buildKey("userid_key", projectName), userIds).commit();
    }

    public synchronized String getThirdLoginInfo(String projectName) {
        return prefs.getString(buildKey("third_userid_info", projectName), "");
    }

    public synchronized void clearCurrentUserId(String projectName, String userId) {
        SharedPreferences.Editor ed = prefs.edit();
        ed.remove(buildKey("current_userid_key", projectName)).commit();
    }

    public synchronized String getCurrentUserId(String projectName) {
        return prefs.getString(buildKey("current_userid_key", projectName), "");
    }

    /**
     * Returns the previous flag and then sets it, so the first call for a project gets false and
     * every later call gets true.
     */
    public synchronized boolean consumeInstallFlag(String projectName) {
        String installKey = buildKey("install_key", projectName);
        boolean result = prefs.getBoolean(installKey, false);
        prefs.edit().putBoolean(installKey, true).commit();
        return result;
    }
}
