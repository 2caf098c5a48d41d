/*
 * Maps a JSON reply with an integer "Result" and a text "msg". A reply without "Result" leaves
 * result at 0, and toString prints the name OpsResult.
 */
package com.wellevia.dfga.sdk.app.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OpsResult2 {


    @Expose
    @SerializedName("Result")
    public int result;

    @Expose
    @SerializedName("msg")
    public String message;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "OpsResult{" +
                "result=" + result +
                ", message='" + message + '\'' +
                '}';
    }
}
