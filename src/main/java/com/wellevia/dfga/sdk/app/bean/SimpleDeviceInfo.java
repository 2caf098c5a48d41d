/*
 * Describes the device for an upload under the JSON keys "sdk", "ip", "net", "dc" and "os", and
 * maps the same fields to ORMLite columns.
 */
package com.wellevia.dfga.sdk.app.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

public class SimpleDeviceInfo {

    @Expose
    @DatabaseField(columnName = "sdkVersion")
    @SerializedName("sdk")
    public String sdkVersion;

    /**
     * ip, net and deviceCarrier start as empty strings. sdkVersion and osType start as null, and
     * Gson leaves null fields out of the JSON by default.
     */
    @Expose
    @DatabaseField(columnName = "ip")
    @SerializedName("ip")
    public String ip = "";

    @Expose
    @DatabaseField(columnName = "net")
    @SerializedName("net")
    public String net = "";

    @Expose
    @DatabaseField(columnName = "deviceCarrier")
    @SerializedName("dc")
    public String deviceCarrier = "";

    @Expose
    @DatabaseField(columnName = "osType")
    @SerializedName("os")
    public String osType;

    @Override
    public String toString() {
        return "SimpleDeviceInfo{" +
                "sdkVersion='" + sdkVersion + '\'' +
                ", ip='" + ip + '\'' +
                ", net='" + net + '\'' +
                ", deviceCarrier='" + deviceCarrier + '\'' +
                ", osType='" + osType + '\'' +
                '}';
    }

    public String getIp() {
        return ip;
    }
}
