package com.wellevia.accountsdk.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.wellevia.framework.base.device.DeviceUtils;
import com.wellevia.framework.base.device.MiitSDKListener;

/**
 * Device fields the account server's requests carry. The device id is the framework's UUID, made
 * once and kept.
 */
public class DeviceUtils2 {

    public static void fetchDeviceId(Context context, final DeviceIdHelper.Callback2 callback) {
        DeviceUtils.getDeviceUUID(context.getApplicationContext(), new MiitSDKListener() {
            @Override
            public void onMiitSDKFinishValidation(String uuid) {
                callback.onDeviceId(uuid);
            }
        });
    }

    /** Maker and model, e.g. "Google Pixel 6". */
    public static String getDeviceString() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** Android version, e.g. "Android 12". */
    public static String getDeviceSystem() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
