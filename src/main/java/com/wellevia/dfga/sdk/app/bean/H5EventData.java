/*
 * Carries one event passed in from web content as JSON: a string map under "data", a numeric "ts",
 * a "key" and a "priorityLevel" word, which getPriority turns into a number from 1 to 3.
 */
package com.wellevia.dfga.sdk.app.bean;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class H5EventData {

    @Expose
    @SerializedName("data")
    private HashMap<String, String> mEventData;

    @Expose
    @SerializedName("ts")
    private long mTimeStamp;

    @Expose
    @SerializedName("key")
    private String mKey;

    public final String priorityHigh = "high";
    public final String priorityMiddle = "middle";
    public final String priorityLow = "low";
    public final String priorityReserve = "reserve";

    @Expose
    @SerializedName("priorityLevel")
    private String mPriority;

    public HashMap<String, String> getData() {
        return mEventData;
    }

    /**
     * @return    返回H5事件优先级的int值
     */
    public int getPriority() {
        // A missing or empty level defaults to 2, the middle value.
        if (TextUtils.isEmpty(mPriority)) {
            return 2;
        }
        String priority = mPriority;
        // "high" and "reserve" give 1, "low" gives 3, and "middle" or any other word gives 2.
        // Matching is case-sensitive, so "High" gives 2.
        switch (priority) {
            case priorityHigh:
            case priorityReserve:
                return 1;
            case priorityLow:
                return 3;
            case priorityMiddle:
            default:
                return 2;

        }
    }

    @Override
    public String toString() {
        return "H5EventData{" +
                "mEventData=" + mEventData +
                ", mTimeStamp=" + mTimeStamp +
                ", mKey='" + mKey + '\'' +
                ", mPriority='" + mPriority + '\'' +
                '}';
    }
}
