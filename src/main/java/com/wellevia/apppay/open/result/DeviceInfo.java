/*
 * Plain holder of six device and app strings; its fields are public so DeviceInfoLoader can fill
 * them directly, while callers read them through the getters.
 */
package com.wellevia.apppay.open.result;

/**
 * The device as reported with a purchase receipt (sent as JSON).
 */
public class DeviceInfo {
    public String deviceId;
    public String brand;
    public String model;
    public String osVersion;
    public String packageName;
    /**
     * Left empty by DeviceInfoLoader when the app's version can't be read.
     */
    public String appVersion;

    public String getDeviceId() {
        return deviceId;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppVersion() {
        return appVersion;
    }
}
