package com.wellevia.accountsdk.core;

import android.content.Context;
import android.content.pm.PackageManager;

import com.wellevia.accountsdk.AccountSDKConfig;

/**
 * What AccountSDK.init was given (application context, account app id, config) and the debug
 * flag, for the requests and pages of the SDK.
 */
public class AppConfig {

    public static class AppInfo {
        public String appName;
        public String appVersion;
        /** The installed app's versionName. */
        public String versionName;
    }

    private static final AppConfig instance = new AppConfig();

    private Context context;
    private String appId;
    private AccountSDKConfig config;
    private final AppInfo appInfo = new AppInfo();
    private boolean debug;

    public static AppConfig getInstance() {
        return instance;
    }

    public void init(Context context, String appId, AccountSDKConfig config) {
        this.context = context.getApplicationContext();
        this.appId = appId;
        this.config = config;
        appInfo.appName = config.appName;
        appInfo.appVersion = config.appVersion;
        try {
            appInfo.versionName = this.context.getPackageManager()
                    .getPackageInfo(this.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            appInfo.versionName = config.appVersion;
        }
    }

    public Context getContext() {
        return context;
    }

    public String getAppId() {
        return appId;
    }

    public AccountSDKConfig getConfig() {
        return config;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /** The loading image of the UI config, 0 when none was set. */
    public int getLoadingImageRes() {
        return config != null && config.uiConfig != null ? config.uiConfig.getLoadingId() : 0;
    }
}
