/*
 * Gathers device and app details into one DeviceInfo the first time a Context is given, caches it
 * in the shared instance and passes the cached value to each callback. init only warms the cache,
 * while load both fills it if needed and answers a callback.
 */
package com.wellevia.apppay.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.wellevia.apppay.open.result.DeviceInfo;

/**
 * Collects the DeviceInfo sent with receipts, once, and hands it to callers.
 */
public class DeviceInfoLoader {
    private static final DeviceInfoLoader INSTANCE = new DeviceInfoLoader();
    private DeviceInfo deviceInfo;

    public interface DeviceInfoCallback {
        void onDeviceInfo(DeviceInfo deviceInfo);
    }

    public static DeviceInfoLoader getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        load(context, null);
    }

    @SuppressLint("HardwareIds")
    public synchronized void load(Context context, DeviceInfoCallback callback) {
        // Without a context and with nothing cached yet, the callback below receives null.
        if (deviceInfo == null && context != null) {
            DeviceInfo info = new DeviceInfo();
            info.deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            info.brand = Build.BRAND;
            info.model = Build.MODEL;
            info.osVersion = Build.VERSION.RELEASE;
            info.packageName = context.getPackageName();
            try {
                info.appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception e) {
                // A failed package lookup leaves an empty version instead of aborting the rest of
                // the collection.
                info.appVersion = "";
            }
            deviceInfo = info;
        }
        if (callback != null) {
            // Runs on the caller's thread while the lock is still held.
            callback.onDeviceInfo(deviceInfo);
        }
    }
}
