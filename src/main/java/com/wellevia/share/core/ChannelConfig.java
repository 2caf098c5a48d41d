package com.wellevia.share.core;

/**
 * One platform parameter given to OneShareAPI.init, e.g. QQ_APPID, Wechat_AppId or Weibo_AppKey.
 */
public class ChannelConfig {
    private final String key;
    private final String value;
    private final boolean enabled;

    public ChannelConfig(String key, String value, boolean enabled) {
        this.key = key;
        this.value = value;
        this.enabled = enabled;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
