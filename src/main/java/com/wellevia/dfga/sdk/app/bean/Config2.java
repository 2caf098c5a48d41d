/*
 * Gson bean for the settings the server returns: app id, task id, piece size, send interval and
 * server time. It is read through getters for the piece size, interval and time. The app id and
 * task id have only setters.
 */
package com.wellevia.dfga.sdk.app.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Configuration bean returned by the server
 */
public class Config2 {
    @SerializedName("aid")
    @Expose
    private String appId;
    @SerializedName("tid")
    @Expose
    private int taskId;
    /**
     * Read from "piecesize". As a primitive it reads 0 when the key is missing, and nothing here
     * checks its range.
     */
    @SerializedName("piecesize")
    @Expose
    private int pieceSize;
    @SerializedName("sendinterval")
    @Expose
    private int sendInterval;
    /**
     * Kept as a long so that large values from "serverTime" fit. It is 0 when absent.
     */
    @SerializedName("serverTime")
    @Expose
    private long serverTime;

    @Override
    public String toString() {
        return "Config{"
                + "tid=" + taskId
                + ", aid='" + appId + '\''
                + ", pieceSize=" + pieceSize
                + ", interval=" + sendInterval
                + ", serverTime=" + serverTime
                + '}';
    }

    public int getPieceSize() {
        return pieceSize;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getSendInterval() {
        return sendInterval;
    }

    public void setPieceSize(int pieceSize) {
        this.pieceSize = pieceSize;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setSendInterval(int sendInterval) {
        this.sendInterval = sendInterval;
    }
}
