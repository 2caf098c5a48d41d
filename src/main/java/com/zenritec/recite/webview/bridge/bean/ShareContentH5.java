/*
 * Serializable share-content bean that Gson maps by field name, except that the JSON key
 * shareImage fills the shareImageH5 field. It nests a ShareImageH5 for the image part and carries
 * an int shareType and a list of integer channels, all with plain getters and setters that neither
 * copy nor check values.
 */
package com.zenritec.recite.webview.bridge.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ShareContentH5 implements Serializable {

    public String activityId;
    /**
     * Gson reads and writes this field under shareImage, so renaming the Java field keeps the JSON
     * key, but editing the annotation breaks matching.
     */
    @SerializedName("shareImage")
    public ShareImageH5 shareImageH5;
    public String shareLinkUrl;
    public String thumbUrl;
    public String title;
    public String content;
    public String description;
    /**
     * Stays 0 when the key is absent, since Gson leaves a missing primitive at its default.
     */
    public int shareType;
    /**
     * The setter stores the list as given and the getter returns that same object; null when the
     * key is absent.
     */
    public List<Integer> channelQueue;

    public String getActivityId() {
        return activityId;
    }

    public List<Integer> getChannelQueue() {
        return channelQueue;
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public ShareImageH5 getShareImageH5() {
        return shareImageH5;
    }

    public String getShareLinkUrl() {
        return shareLinkUrl;
    }

    public int getShareType() {
        return shareType;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setChannelQueue(List<Integer> channelQueue) {
        this.channelQueue = channelQueue;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setShareImageH5(ShareImageH5 shareImageH5) {
        this.shareImageH5 = shareImageH5;
    }

    public void setShareLinkUrl(String shareLinkUrl) {
        this.shareLinkUrl = shareLinkUrl;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
