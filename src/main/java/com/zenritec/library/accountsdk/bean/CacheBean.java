/*
 * Serializable holder for a single device-ID string, which starts empty and is replaced by the
 * one-argument constructor or setDevicesId.
 */
package com.zenritec.library.accountsdk.bean;

import java.io.Serializable;

public class CacheBean implements Serializable {
    String devicesId = "";

    public CacheBean() {

    }

    public CacheBean(String devicesId) {
        this.devicesId = devicesId;
    }

    public String getDevicesId() {
        return devicesId;
    }

    public void setDevicesId(String devicesId) {
        this.devicesId = devicesId;
    }
}
