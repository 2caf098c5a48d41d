/*
 * Serializable bean of five string fields (activity id, image URL, share URL, title and
 * introduction) with plain getters and setters; nothing checks them, so any field may be null.
 */
package com.zenritec.recite.webview.bridge.bean;

import java.io.Serializable;

public class LinkShareInfo implements Serializable {

    /**
     * The fields are public, so the setters are not the only write path.
     */
    public String activityId;
    public String imgUrl;
    public String shareUrl;
    public String title;
    public String introduction;

    public String getActivityId() {
        return activityId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
