/*
 * Serializable bean for the image part of a share, holding a ScreenShotParam plus an image URL and
 * a type string.
 */
package com.zenritec.recite.webview.bridge.bean;

import com.google.gson.annotations.SerializedName;
import com.zenritec.recite.ui.mine.bridgebean.ScreenShotParam;

import java.io.Serializable;

public class ShareImageH5 implements Serializable {
    /**
     * Gson maps the JSON key content to capturePosition, so the field name and the key differ.
     */
    @SerializedName("content")
    public ScreenShotParam capturePosition;
    public String shareImgUrl;
    public String type;

    public ScreenShotParam getCapturePosition() {
        return capturePosition;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public String getType() {
        return type;
    }

    public void setCapturePosition(ScreenShotParam capturePosition) {
        this.capturePosition = capturePosition;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    public void setType(String type) {
        this.type = type;
    }
}
