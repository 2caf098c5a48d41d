/*
 * Holds a title, some text and a ShareImageInfo for one share target. ShareContent nests it under
 * the JSON key "xhs_data".
 */
package app.net.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class XhsShareInfo implements Serializable {

    /**
     * Read from the JSON key "shareImage", the same key ShareContent uses for its own
     * ShareImageInfo.
     */
    @SerializedName("shareImage")
    private ShareImageInfo shareImageH5;
    private String text;
    private String title;

    public ShareImageInfo getShareImageH5() {
        return shareImageH5;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public void setShareImageH5(ShareImageInfo shareImageH5) {
        this.shareImageH5 = shareImageH5;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
