/*
 * Response whose JSON key "live" is read by Gson into liveConfig, exposed read-only through
 * getLiveConfig.
 */
package app.recite.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveConfigResponse implements Serializable {

    @SerializedName("live")
    private PushTagConfig liveConfig;

    public PushTagConfig getLiveConfig() {
        return liveConfig;
    }
}
