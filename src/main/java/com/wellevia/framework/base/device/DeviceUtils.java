package com.wellevia.framework.base.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Device ids of the framework: a UUID made once and kept in the app's preferences, and the
 * advertising id (OAID), which no id service gives here, so it is empty.
 */
public class DeviceUtils {
    private static final String PREFS = "wellevia_device";
    private static final String KEY_UUID = "device_uuid";

    public static synchronized String getDeviceUUID(Context context, MiitSDKListener listener) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uuid = sp.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString(KEY_UUID, uuid).apply();
        }
        if (listener != null) {
            listener.onMiitSDKFinishValidation(uuid);
        }
        return uuid;
    }

    public static String getOAID(Context context) {
        return "";
    }
}
