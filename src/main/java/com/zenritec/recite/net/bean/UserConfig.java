/*
 * Configuration whose JSON live section is mapped onto liveConfig through the key live.
 */
package com.zenritec.recite.net.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserConfig implements Serializable {
    /**
     * 直播配置
     */
    @SerializedName("live")
    public LiveConfig liveConfig;

    public LiveConfig getLiveConfig() {
        return liveConfig;
    }
}
