/*
 * Holds the settings for the dfga SDK, assembled through the nested Builder. build copies seven
 * values into the config: debug mode, database size, project name, track event mode, download
 * channel, client log domain and the Miit listener. The other public fields start at Java defaults
 * (null, 0 or false) and are filled only by direct assignment. toString prints dbSize, debug mode,
 * client log domain, project name, track event mode and download channel.
 */
package com.wellevia.dfga.sdk.app;

import com.wellevia.dfga.sdk.app.utils.IProguard;
import com.wellevia.framework.base.device.MiitSDKListener;

public class DfgaConfig implements IProguard {
    public int dbSize;
    public boolean debugMode;
    public String companyDomain;
    public String logDomain;
    public String[] logxDomain;
    public String projectName;
    public int appId;
    public int taskId;
    public String taskVersion;
    public String platform; // 平台
    public String cid;
    public String afId;
    public String adId;
    public int mediaId;
    public int channelId;
    public String eid;
    public String oaId;
    public TrackEventMode trackEventMode; // 上报方式
    public AccessType accessType;
    public MiitSDKListener miitSDKListener;
    public int oneAppId;
    public String appDownloadChannel; //app 下载渠道
    public String clientLogDomain; //客户端日志

    @Override
    public String toString() {
        // The output begins with "DfgaConfig{, " because every appended field, the first one
        // included, carries a leading comma.
        final StringBuilder sb = new StringBuilder("DfgaConfig{");
        sb.append(", dbSize=").append(dbSize);
        sb.append(", debugMode=").append(debugMode);
        sb.append(", clientLogDomain='").append(clientLogDomain).append('\'');
        sb.append(", projectName='").append(projectName).append('\'');
        sb.append(", trackEventMode='").append(trackEventMode).append('\'');
        sb.append(", appDownloadChannel='").append(appDownloadChannel).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Reached only through Builder.build. Builder values are copied once here, so later builder
     * changes do not alter this config.
     */
    private DfgaConfig(Builder builder) {
        debugMode = builder.debugMode;
        this.dbSize = builder.dbSize;
        this.projectName = builder.projectName;
        this.trackEventMode = builder.trackEventMode;
        this.appDownloadChannel = builder.appDownloadChannel;
        this.clientLogDomain = builder.clientLogDomain;
        this.miitSDKListener = builder.miitSDKListener;
    }

    public static class Builder implements IProguard {
        private boolean debugMode;
        private int dbSize;
        private String projectName;
        private TrackEventMode trackEventMode;
        private MiitSDKListener miitSDKListener;
        private String appDownloadChannel; //app 下载渠道
        private String clientLogDomain; //客户端日志

        /**
         * dbSize defaults to 1024 * 1024 * 20 = 20,971,520, and debug mode starts off.
         */
        public Builder() {
            debugMode = false;
            dbSize = 1024 * 1024 * 20;
        }

        public Builder setClientLogDomain(String clientLogDomain) {
            this.clientLogDomain = clientLogDomain;
            return this;
        }

        public Builder setMiitSDKListener(MiitSDKListener miitSDKListener) {
            this.miitSDKListener = miitSDKListener;
            return this;
        }

        /**
         * The new size is kept only if setDebugMode(true) was called earlier on this builder. For
         * example, setDbSize(5242880).setDebugMode(true) leaves 20,971,520, while the reverse
         * order stores 5242880. Turning debug mode off later does not reset a size already stored.
         */
        public Builder setDbSize(int dbSize) {
            if (debugMode) { // 仅调试模式下生效
                this.dbSize = dbSize;
            }
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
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

        public Builder setAppDownloadChannel(String appDownloadChannel) {
            this.appDownloadChannel = appDownloadChannel;
            return this;
        }

        /**
         * Delegates to build and returns the same kind of new config.
         */
        @Deprecated
        public DfgaConfig builder() {
            return build();
        }

        /**
         * Each call creates a new config from the builder's current values, so one builder can
         * produce several independent configs.
         */
        public DfgaConfig build() {
            return new DfgaConfig(this);
        }

    }
}
