/*
 * Server response that adds a Config2 payload under "data" to the fields inherited from
 * OpsResult2.
 */
package com.wellevia.dfga.sdk.app.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OpsResult extends OpsResult2 {
    /**
     * Configuration returned by the server.
     */
    @SerializedName("data")
    @Expose
    public Config2 data;

    /**
     * Prints the inherited result and message fields along with the nested Config2.
     */
    @Override
    public String toString() {
        return "OpsResult{"
                + "result=" + result
                + ", message='" + message + '\''
                + ", data=" + data
                + '}';
    }

    /**
     * Get configuration
     */
    public Config2 getData() {
        return data;
    }

}
