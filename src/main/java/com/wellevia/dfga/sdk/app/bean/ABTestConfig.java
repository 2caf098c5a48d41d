/*
 * Gson-mapped holder for one A/B test configuration: a nested ConfigData carries the configuration
 * as a string together with its version, and the outer object adds a flag for whether the data
 * came from the network. Both levels use the JSON key "config", so the payload sits at
 * config.config.
 */
package com.wellevia.dfga.sdk.app.bean;

import com.wellevia.dfga.sdk.app.utils.IProguard;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ABTestConfig implements IProguard {
    @SerializedName("config")
    @Expose
    private ConfigData config;
    /**
     * Primitive field, so it stays false when the JSON has no "isNetworkData" key.
     */
    @SerializedName("isNetworkData")
    @Expose
    private boolean isNetworkData;

    @Override
    public String toString() {
        return "ABTestConfig{"
                + "isNetworkData=" + isNetworkData
                + ", config=" + config
                + '}';
    }

    public ConfigData getConfig() {
        return config;
    }

    public boolean isNetworkData() {
        return isNetworkData;
    }

    public void setConfig(ConfigData config) {
        this.config = config;
    }

    public void setNetworkData(boolean networkData) {
        isNetworkData = networkData;
    }

    /**
     * The inner "config" value is kept as a plain string and is not parsed here, so any structure
     * inside it has to be decoded by the caller.
     */
    public static class ConfigData implements IProguard {
        @SerializedName("config")
        @Expose
        private String config;
        @SerializedName("version")
        @Expose
        private String version;

        @Override
        public String toString() {
            return "ConfigData{"
                    + "config='" + config + '\''
                    + ", version='" + version + '\''
                    + '}';
        }

        public String getConfig() {
            return config;
        }

        public String getVersion() {
            return version;
        }

        public void setConfig(String config) {
            this.config = config;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
