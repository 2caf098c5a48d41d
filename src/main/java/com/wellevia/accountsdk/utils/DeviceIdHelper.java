package com.wellevia.accountsdk.utils;

/**
 * Hands out the device id once it is known.
 */
public class DeviceIdHelper {

    public interface Callback2 {
        void onDeviceId(String deviceId);
    }
}
