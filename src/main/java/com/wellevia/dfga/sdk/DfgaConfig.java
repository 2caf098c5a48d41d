/*
 * Holds SDK settings built through the nested Builder. The private constructor copies seven values
 * from the builder: debug mode, database size, project name, event mode, download channel, client
 * log domain and the MIIT listener. Every other public field keeps its Java default until code
 * assigns it directly. toString prints six of the copied values and leaves out the listener.
 */
package com.wellevia.dfga.sdk;

import com.wellevia.dfga.sdk.app.AccessType;
import com.wellevia.dfga.sdk.app.TrackEventMode;
import com.wellevia.dfga.sdk.app.utils.IProguard;
import com.wellevia.framework.base.device.MiitSDKListener;

public class DfgaConfig implements IProguard {
    /**
     * Neither the constructor nor the Builder sets this field, taskVersion, cid, or the fields
     * from eid to platform; they stay 0 or null until assigned directly.
     */
    public int taskId;
    public String taskVersion;
    public String cid;

    public boolean debugMode;
    public int dbSize;
    public String eid;
    public String adId;
    public String afId;
    public AccessType accessType;
    public int appId;
    public int channelId;
    public int mediaId;
    public int oneAppId;
    public String oaId;
    public String logDomain;
    public String companyDomain;
    public String[] logxDomain;
    public String platform;

    public MiitSDKListener miitSDKListener;

    /**
     * 项目名
     */
    public String projectName;

    /**
     * 事件监测模式
     */
    public TrackEventMode trackEventMode;

    /**
     * 渠道号 : appDownloadChannel
     */
    public String appDownloadChannel;
    //端监测域名
    public String clientLogDomain;

    /**
     * Each build call makes a separate instance from the builder's current values, so later setter
     * calls don't reassign fields of configs already built.
     */
    private DfgaConfig(Builder builder) {
        debugMode = builder.debugMode;
        dbSize = builder.dbSize;
        this.projectName = builder.projectName;
        this.trackEventMode = builder.trackEventMode;
        this.appDownloadChannel = builder.appDownloadChannel;
        this.clientLogDomain = builder.clientLogDomain;
        this.miitSDKListener = builder.miitSDKListener;
    }

    @Override
    public String toString() {
        return "DfgaConfig{" +
                ", dbSize=" + dbSize +
                ", debugMode=" + debugMode +
                ", clientLogDomain='" + clientLogDomain + '\'' +
                ", projectName='" + projectName + '\'' +
                ", trackEventMode='" + trackEventMode + '\'' +
                ", appDownloadChannel='" + appDownloadChannel + '\'' +
                '}';
    }

    public static class Builder implements IProguard {
        private boolean debugMode = false;
        /**
         * Default of 20971520 (20 * 1024 * 1024); only setDbSize in debug mode replaces it.
         */
        private int dbSize = 20 * 1024 * 1024;

        private String projectName;
        private TrackEventMode trackEventMode;
        private String appDownloadChannel;
        private String clientLogDomain;
        private MiitSDKListener miitSDKListener;

        /**
         * Kept for existing callers; it does exactly what build does.
         */
        @Deprecated
        public DfgaConfig builder() {
            return build();
        }

        public DfgaConfig build() {
            return new DfgaConfig(this);
        }

        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        /**
         * Ignored unless setDebugMode(true) was called earlier on this builder. Example:
         * setDbSize(1024).setDebugMode(true) leaves 20971520, while
         * setDebugMode(true).setDbSize(1024) stores 1024. A later setDebugMode(false) keeps a size
         * already stored.
         */
        public Builder setDbSize(int dbSize) {
            if (debugMode) {
                this.dbSize = dbSize;
            }
            return this;
        }

        public Builder setProjectName(String projectName) {
            this.projectName = projectName;
            return this;
        }

        public Builder setTrackEventMode(TrackEventMode trackEventMode) {
            this.trackEventMode = trackEventMode;
            return this;
        }

        public Builder setAppDownloadChannel(String channel) {
            this.appDownloadChannel = channel;
            return this;
        }

        public Builder setClientLogDomain(String domain) {
            this.clientLogDomain = domain;
            return this;
        }

        public Builder setMiitSDKListener(MiitSDKListener listener) {
            this.miitSDKListener = listener;
            return this;
        }
    }
}
