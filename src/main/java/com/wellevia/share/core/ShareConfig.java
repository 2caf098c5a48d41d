package com.wellevia.share.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Platform parameters stored by OneShareAPI.init and handed to each channel when it starts.
 */
public class ShareConfig {
    private static Map<String, ChannelConfig> params = new HashMap<>();

    public static void setParams(Map<String, ChannelConfig> map) {
        params = map != null ? map : new HashMap<>();
    }

    public static Map<String, ChannelConfig> getParams() {
        return params;
    }
}
