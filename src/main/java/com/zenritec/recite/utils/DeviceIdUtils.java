/*
 * Builds a device id from ANDROID_ID: an empty value or one listed in BLOCKED_IDS gives null,
 * otherwise the id with AppIdUtils.getAppId() appended goes through CryptoUtils.hexDigest. Any
 * exception is printed and yields null, and synchronized lets only one caller in at a time.
 */
package com.zenritec.recite.utils;

import android.provider.Settings;
import android.text.TextUtils;

import com.zenritec.recite.LearnApp;

public class DeviceIdUtils {

    public static final String[] BLOCKED_IDS = {
            "",
            "",
            "",
            "",
            ""
    };

    public static synchronized String getDeviceId() {

        String deviceId = null;

        try {
            //对anid计算hash之后再进行使用
            final String anid =
                    Settings.System.getString(LearnApp.getInstance().getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(anid)) {
                return null;
            }
            final int size = BLOCKED_IDS.length;
            for (int i = 0; i < size; i++) {
                if (TextUtils.equals(BLOCKED_IDS[i], anid)) {
                    return null;
                }
            }
            deviceId = CryptoUtils.hexDigest(anid + AppIdUtils.getAppId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return deviceId;
    }
}
