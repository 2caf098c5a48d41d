/*
 * A process-wide singleton holds what init stores: the application context, config, appId and
 * appKey. It also holds device info and two flags. PaySdkImpl.init sets initialized once.
 * PaySdkImpl.pay sets paying, and pay-flow CallbackProxy results clear it. Fields are public, and
 * the accessors only read or assign them.
 */
package com.wellevia.apppay.core;

import android.content.Context;

import com.wellevia.apppay.open.PaySDKConfig;
import com.wellevia.apppay.open.result.DeviceInfo;

public class PaySdkState {
    public static volatile PaySdkState instance;

    /**
     * Uses the same double-checked locking as CallbackManager, relying on the volatile instance
     * field.
     */
    public static PaySdkState getInstance() {
        if (instance == null) {
            synchronized (PaySdkState.class) {
                if (instance == null) {
                    instance = new PaySdkState();
                }
            }
        }
        return instance;
    }

    /**
     * Holds whatever init passed, which is the application context.
     */
    public Context context;

    public PaySDKConfig config;

    public String appId;

    public String appKey;

    public DeviceInfo deviceInfo;
    public boolean initialized = false;

    /**
     * True from the moment a payment is handed to its platform handler until its proxy delivers a
     * result; while it is set, pay refuses new payments with PAY_PLATFORM_IS_PAYING.
     */
    public boolean paying = false;

    public String getAppId() {
        return appId;
    }

    public void setContext(Context context) {
        this.context = context;}

    public void setConfig(PaySDKConfig config) {
        this.config = config;
    }



    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }


    public void setAppId(String appId) {
        this.appId = appId;
    }



    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }


    public void setPaying(boolean paying) {
        this.paying = paying;
    }

    public Context getContext() {
        return context;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public PaySDKConfig getConfig() {
        return config;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isPaying() {
        return paying;
    }

}
