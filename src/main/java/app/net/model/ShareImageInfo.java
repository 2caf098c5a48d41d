/*
 * Describes a share image by its URL, a type string and a Bounds value. Gson reads the Bounds from
 * the JSON key "content" rather than from a key named after the field.
 */
package app.net.model;

import com.google.gson.annotations.SerializedName;

import app.learn.bounds.Bounds;

import java.io.Serializable;

public class ShareImageInfo implements Serializable {

    @SerializedName("content")
    private Bounds capturePosition;
    private String shareImgUrl;
    /**
     * Kept as free text; nothing in this class limits which values it may take.
     */
    private String type;

    public Bounds getCapturePosition() {
        return capturePosition;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public String getType() {
        return type;
    }

    public void setCapturePosition(Bounds capturePosition) {
        this.capturePosition = capturePosition;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    public void setType(String type) {
        this.type = type;
    }
}
