/*
 * Bundles one device description with a list of events into a JSON body with the keys "device" and
 * "events".
 */
package com.wellevia.dfga.sdk.app.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 上传时用的Bean类
 */
public class UploadInfo {
    @Expose
    @SerializedName("device")
    private SimpleDeviceInfo device;

    @Expose
    @SerializedName("events")
    private List<Event> events;

    @Override
    public String toString() {
        return "UploadInfo{" +
                "deviceInfo=" + device +
                ", eventList=" + events +
                '}';
    }

    /**
     * Keeps the given objects themselves, so changes made to the list after construction show up
     * when it is serialized.
     */
    public UploadInfo(SimpleDeviceInfo info, List<Event> eventList) {
        device = info;
        events = eventList;
    }

}
