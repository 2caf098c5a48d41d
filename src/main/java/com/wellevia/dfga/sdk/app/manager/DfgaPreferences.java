/*
 * Wraps one private SharedPreferences file holding the SDK's persisted settings: per-task
 * identity, upload intervals and piece counts, device identifiers, a clock offset, the project
 * name and a per-project download channel. Every read opens the file through getPreferences, and
 * every write goes through edit and commits synchronously. saveConfig first moves an unscoped
 * legacy download channel, and legacy user-property keys through UserPropertyManager, into
 * project-scoped keys, and only then records the project name and channel. Most accessors are
 * static synchronized and so serialize against each other; getAdId, getAfId, getCpuInfo,
 * getGpuInfo, getCid and getEid are not.
 */
package com.wellevia.dfga.sdk.app.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.wellevia.dfga.sdk.app.DfgaConfig;
import com.wellevia.dfga.sdk.app.bean.TaskInfo;
import com.wellevia.dfga.sdk.app.manager.upload.ConfigManager;
import com.wellevia.dfga.sdk.app.utils.FileUtils;
import com.wellevia.framework.base.device.DeviceUtils;

public class DfgaPreferences {

    /**
     * The file name depends on FileUtils.getSuffix(), so a different suffix reads and writes a
     * separate preferences file.
     */
    private static final String prefsName = "PreferencesTools" + FileUtils.getSuffix();

    /**
     * Holds only the offset computed by the latest saveDeltaTime call; getDeltaTime reads the
     * stored value, not this field.
     */
    private static long deltaTime = 0;

    /**
     * Per-task keys append the numeric id, so task 7's app id lives under "task_app_id_7" and each
     * task keeps its own values.
     */
    private static String appIdKey(int taskId) {
        return "task_app_id_" + taskId;
    }

    private static String taskVersionKey(int taskId) {
        return "task_task_version_" + taskId;
    }

    private static String channelIdKey(int taskId) {
        return "task_channel_id_" + taskId;
    }

    /**
     * 获取关联的dfga task id
     */
    public static synchronized int getTaskId(Context context) {
        SharedPreferences prefs = getPreferences(context);
        // Returns 0 when no task id has been stored.
        return prefs.getInt("preference_task_id", 0);
    }

    /**
     * 获取dfga 产品app id
     */
    public static synchronized int getTaskAppId(Context context, int taskId) {
        SharedPreferences prefs = getPreferences(context);
        return prefs.getInt(appIdKey(taskId), 0);
    }

    /**
     * 获取dfga 任务版本
     */
    public static synchronized String getTaskVersion(Context context, int taskId) {
        SharedPreferences prefs = getPreferences(context);
        return prefs.getString(taskVersionKey(taskId), "");
    }

    public static synchronized int getTaskChannelId(Context context, int taskId) {
        SharedPreferences prefs = getPreferences(context);
        return prefs.getInt(channelIdKey(taskId), 0);
    }
    
    /**
     * Combines the four stored per-task fields into a new TaskInfo; an unknown task gives aid 0,
     * channel 0 and an empty version, alongside the requested tid.
     */
    public static synchronized TaskInfo getTaskInfo(Context context, int taskId) {
        return new TaskInfo().setAid(getTaskAppId(context, taskId))
                .setChannelId(getTaskChannelId(context, taskId))
                .setTaskVersion(getTaskVersion(context, taskId))
                .setTid(taskId);
    }

    public static synchronized int getPiece(Context context) {
        SharedPreferences prefs = getPreferences(context);
        return prefs.getInt("preference_piece", 0);
    }


    /**
     * 获取应用广告id
     */
    public static String getAdId(Context context) {
        // When ConfigManager reports the SDK as disabled, neither the stored id nor the device id
        // is read.
        if (!ConfigManager.getInstance().isEnabled()) {
            return "";
        }
        SharedPreferences prefs = getPreferences(context);
        String adId = prefs.getString("preference_ad_id", "");

        // Falls back to DeviceUtils.getOAID when nothing is stored; the result is not written
        // back, so this lookup repeats on every call.
        if (FileUtils.isEmpty(adId)) {
            adId = DeviceUtils.getOAID(context);
        }

        return adId;
    }

    /**
     * 獲取應用AF id
     */
    public static String getAfId(Context context) {
        SharedPreferences prefs = getPreferences(context);
        String adId = prefs.getString("preference_af_id", "");
        return adId;
    }

    /**
     * 获取CPU相关信息
     */
    public static String getCpuInfo(Context context) {
        SharedPreferences prefs = getPreferences(context);
        return prefs.getString("preference_cpu_info", "");
    }

    /**
     * 获取GPU相关信息
     */
    public static String getGpuInfo(Context context) {
        SharedPreferences prefs = getPreferences(context);
        return prefs.getString("preference_gpu_info", "");
    }

    public static synchronized void setIntervalTime(Context context, int intervalTime) {
        SharedPreferences.Editor ed = edit(context);
        ed.putInt("preference_interval_time", intervalTime).commit();
    }

    public static synchronized int getIntervalTime(Context context) {
        SharedPreferences prefs = getPreferences(context);
        // Returns 3 when no interval has been stored; the monitor interval below returns 60 by the
        // same rule.
        return prefs.getInt("preference_interval_time", 3);
    }

    public static synchronized void setPiece(Context context, int piece) {
        edit(context).putInt("preference_piece", piece).commit();
    }

    public static synchronized void setMonitorIntervalTime(Context context, int intervalTime) {
        edit(context).putInt("preference_monitor_interval_time", intervalTime).commit();
    }

    public static synchronized int getMonitorIntervalTime(Context context) {
        SharedPreferences prefs = getPreferences(context);
        return prefs.getInt("preference_monitor_interval_time", 60);
    }

    public static synchronized void setMonitorPiece(Context context, int piece) {
        edit(context).putInt("preference_monitor_piece", piece).commit();
    }

    public static synchronized int getMonitorPiece(Context context) {
        SharedPreferences prefs = getPreferences(context);
        return prefs.getInt("preference_monitor_piece", 0);
    }

    public static String getCid(Context context) {
        return getPreferences(context).getString("dfga_one_cid", "");
    }

    public static String getEid(Context context) {
        return getPreferences(context).getString("dfga_one_eid", "");
    }

    public static synchronized int getAppId(Context context) {
        SharedPreferences prefs = getPreferences(context);
        // A default of -1 lets callers tell a missing app id or media id apart from a stored 0.
        return prefs.getInt("dfga_one_app_id", -1);
    }

    public static synchronized String getPlatform(Context context) {
        SharedPreferences prefs = getPreferences(context);
        // Returns null, not an empty string, when no platform has been stored.
        return prefs.getString("dfga_one_platform", null);
    }

    public static synchronized int getMediaId(Context context) {
        SharedPreferences prefs = getPreferences(context);
        return prefs.getInt("dfga_one_media_id", -1);
    }

    public static synchronized long getDeltaTime(Context context) {
        SharedPreferences prefs = getPreferences(context);
        return prefs.getLong("dfga_one_delta_time", 0);
    }

    public static synchronized void saveDeltaTime(Context context, long timestamp) {
        // Timestamps of zero or less are ignored and the previous offset is kept. The offset is
        // the given time minus local time: a timestamp of 1,000,500 at local 1,000,000 stores 500,
        // and adding it to local time later approximates the given clock.
        if (timestamp > 0) {
            deltaTime = timestamp - System.currentTimeMillis();
            SharedPreferences.Editor ed = edit(context);
            ed.putLong("dfga_one_delta_time", deltaTime).commit();
        }
    }

    public static synchronized void saveConfig(Context context, DfgaConfig dfgaConfig) {
        saveConfigAll(context, dfgaConfig);
    }

    /**
     * Acts only when the unscoped legacy key holds a channel. That key is removed first, and its
     * value is copied to the project-scoped key only if that key is still empty, so an existing
     * scoped channel wins. The UserPropertyManager migration runs on every call, whatever the
     * channel state.
     */
    private static void migrateLegacyChannel(Context context, DfgaConfig dfgaConfig) {
        SharedPreferences prefs = getPreferences(context);
        String legacyChannel = prefs.getString("dfga_one_app_download_channel", "");
        if (!TextUtils.isEmpty(legacyChannel)) {
            edit(context).remove("dfga_one_app_download_channel").commit();
            String newKey = UserPropertyManager.buildKey("dfga_one_app_download_channel", dfgaConfig.projectName);
            String newChannel = prefs.getString(newKey, "");
            if (TextUtils.isEmpty(newChannel)) {
                saveDownloadChannel(context, dfgaConfig.projectName, legacyChannel);
            }
        }
        UserPropertyManager.getInstance().migrateLegacyKeys(context, dfgaConfig);
    }

    /**
     * Migration runs first. The config's own channel is then written to the same scoped key, so
     * after this call the stored channel is the one from dfgaConfig, unless that channel is empty
     * and a legacy channel was just migrated, in which case the migrated channel is kept.
     */
    private static void saveConfigAll(Context context, DfgaConfig dfgaConfig) {
        // Reads the legacy value before migration removes it, so the condition below can tell
        // whether a channel was just migrated.
        String legacyChannel = getPreferences(context).getString("dfga_one_app_download_channel", "");
        migrateLegacyChannel(context, dfgaConfig);

        saveProjectName(context, dfgaConfig.projectName);

        // For example, with legacy "store_a" and an empty config channel this write is skipped and
        // "store_a" stays; with config "store_b" it is overwritten to "store_b".
        if (TextUtils.isEmpty(legacyChannel) || !TextUtils.isEmpty(dfgaConfig.appDownloadChannel)) {
            saveDownloadChannel(context, dfgaConfig.projectName, dfgaConfig.appDownloadChannel);
        }
    }

    public static synchronized void saveProjectName(Context context, String projectName) {
        Log.e(prefsName, "setDfgaProjectName() projectName:" + projectName);
        SharedPreferences.Editor ed = edit(context);
        ed.putString("dfga_one_app_project", projectName).commit();
    }

    public static synchronized String getProjectName(Context context) {
        SharedPreferences prefs = getPreferences(context);
        return prefs.getString("dfga_one_app_project", "");
    }

    public static synchronized void saveDownloadChannel(Context context, String projectName, String downloadChannel) {
        Log.e(prefsName, "dfga setDfgaDownloadChannel() projectName:" + projectName + ", downloadChannel:" + downloadChannel);
        SharedPreferences.Editor ed = edit(context);
        // The channel is stored per project through buildKey, for example
        // "dfga_one_app_download_channel_shop" for project "shop", which is the same key
        // getDownloadChannel reads.
        ed.putString(UserPropertyManager.buildKey("dfga_one_app_download_channel", projectName), downloadChannel).commit();
    }

    public static synchronized String getDownloadChannel(Context context, String projectName) {
        SharedPreferences prefs = getPreferences(context);
        String m = prefs.getString(UserPropertyManager.buildKey("dfga_one_app_download_channel", projectName), "");
        Log.e(prefsName, "getDfgaDownloadChannel() projectName:" + projectName + ", channel:" + m);
        return m;
    }

    /**
     * Each call returns a new editor; callers commit straight away, so each change is written
     * synchronously and the next read sees it.
     */
    private static synchronized SharedPreferences.Editor edit(Context context) {
        SharedPreferences prefs = getPreferences(context);
        return prefs.edit();
    }

    @SuppressWarnings("WeakerAccess")
    private static synchronized SharedPreferences getPreferences(Context context) {
        // MODE_PRIVATE limits the file to this app, and Context.getSharedPreferences returns the
        // same cached instance for a given name within the process.
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }
}
