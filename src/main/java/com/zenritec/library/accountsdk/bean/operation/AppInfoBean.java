/*
 * Holds the parsed reply that lists apps. The result wraps a list of AppInfo entries, and each
 * entry carries ids, names in two languages, a scheme, a page URL, a channel list and an
 * Icon_thumb holding the icon URL.
 */
package com.zenritec.library.accountsdk.bean.operation;

import com.zenritec.library.accountsdk.bean.BaseResult;

import java.util.List;

/**
 * Answer of GetAppInfoTask: the apps of the account library (names, icon, scheme, download page).
 */
public class AppInfoBean extends BaseResult {
    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * Not static, so each instance belongs to an enclosing AppInfoBean.
     */
    public class Result {
        private List<AppInfo> app_info;

        public List<AppInfo> getApp_info() {
            return app_info;
        }
    }

    public static class AppInfo {
        private int appid;
        private String name_cn;
        private String name_en;
        private String app_scheme;
        private String app_url;
        /**
         * The channel names as sent. This is null when the reply omits them, since nothing here
         * sets a default.
         */
        private List<String> android_channel;
        private Icon_thumb icon_thumb;

        public int getAppid() {
            return appid;
        }

        public String getName_cn() {
            return name_cn;
        }

        public String getName_en() {
            return name_en;
        }

        public String getApp_scheme() {
            return app_scheme;
        }

        public String getApp_url() {
            return app_url;
        }

        public List<String> getAndroid_channel() {
            return android_channel;
        }

        public Icon_thumb getIcon_thumb() {
            return icon_thumb;
        }
    }

    public static class Icon_thumb {
        private String url;

        public String getUrl() {
            return url;
        }

        /**
         * The only setter in the file, so the icon URL is the one value a caller can change after
         * parsing.
         */
        public void setUrl(String url) {
            this.url = url;
        }
    }
}
