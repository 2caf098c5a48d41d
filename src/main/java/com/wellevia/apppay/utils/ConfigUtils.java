/*
 * Turns a PaySDKConfig into one log line holding only its app name, app version and miAppId.
 */
package com.wellevia.apppay.utils;

import com.wellevia.apppay.open.PaySDKConfig;

/**
 * Text form of the SDK configuration for the log (keys left out).
 */
public class ConfigUtils {

    public static class ConfigFormatter {
        /**
         * Created when the class loads and shared by every caller; it holds no state.
         */
        private static final ConfigFormatter INSTANCE = new ConfigFormatter();

        public static ConfigFormatter getInstance() {
            return INSTANCE;
        }

        public String format(PaySDKConfig config) {
            // A null config gives a fixed marker string instead of throwing.
            if (config == null) {
                return "PaySDKConfig{null}";
            }
            return "PaySDKConfig{appName=" + config.getAppName()
                    + ", appVersion=" + config.getAppVersion()
                    + ", miAppId=" + config.getMiAppId() + "}";
        }
    }
}
