/*
 * Global SDK settings held in an object that exposes only getters: callers fill a Builder with the
 * debug flag, app name and version, hwPublicKey, miAppId, miAppKey and a UIConfig, and build()
 * copies those fields into a new PaySDKConfig. Nothing is validated, so any value left unset reads
 * back as null, false or, for the loading id, 0.
 */
package com.wellevia.apppay.open;

/**
 * 计费SDK全局配置项
 */
public class PaySDKConfig {

    /**
     * 是否debug调试
     */
    private boolean isDebug;

    /**
     * 应用名
     */
    private String  appName;

    /**
     * 版本号
     */
    private String  appVersion;
    /**
     * 华为公钥
     */
    private String  hwPublicKey;

    /**
     * 小米AppId
     */
    private String miAppId;

    /**
     * 小米AppKey
     */
    private String miAppKey;

    /**
     * sdk UI配置，提供修改loading的功能
     */
    private UIConfig uiConfig;

    /**
     * Private, so instances come only from Builder.build(); later builder changes don't affect a
     * built config, though the UIConfig object itself is shared, not copied.
     */
    private PaySDKConfig(Builder builder) {
        isDebug = builder.isDebug;
        appName = builder.appName;
        appVersion = builder.appVersion;
        hwPublicKey = builder.hwPublicKey;
        uiConfig = builder.uiConfig;
        miAppId = builder.miAppId;
        miAppKey = builder.miAppKey;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getHwPublicKey() {
        return hwPublicKey;
    }

    public String getMiAppId() {
        return miAppId;
    }

    public String getMiAppKey() {
        return miAppKey;
    }

    public UIConfig getUiConfig() {
        return uiConfig;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public static class Builder {
        private boolean isDebug;
        private String  appName;
        private String  appVersion;

        private String hwPublicKey;
        private String miAppId;
        private String miAppKey;
        private UIConfig uiConfig;
        public Builder setDebug(boolean debug) {
            isDebug = debug;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setHwPublicKey(String hwPublicKey) {
            this.hwPublicKey = hwPublicKey;
            return this;
        }

        public Builder setMiAppId(String miAppId) {
            this.miAppId = miAppId;
            return this;
        }

        public Builder setMiAppKey(String miAppKey) {
            this.miAppKey = miAppKey;
            return this;
        }

        public Builder setUiConfig(UIConfig uiConfig) {
            this.uiConfig = uiConfig;
            return this;
        }

        /**
         * Can be called repeatedly; each call returns a separate config holding the builder's
         * current values.
         */
        public PaySDKConfig build() {
            return new PaySDKConfig(this);
        }
    }

    /**
     * Mutable UI options; setLoadingId returns this so calls chain, and any config built with this
     * object sees later changes to it.
     */
    public static class UIConfig {

        private int loadingId;

        public int getLoadingId() {
            return loadingId;
        }

        public UIConfig setLoadingId(int loadingId) {
            this.loadingId = loadingId;
            return this;
        }
    }

}
