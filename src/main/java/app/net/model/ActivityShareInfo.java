/*
 * Holds the five text fields that describe an activity to be shared: its id, an image URL, an
 * introduction, a share URL and a title. Each field is read and written through plain getters and
 * setters that do no checks.
 */
package app.net.model;

import java.io.Serializable;

public class ActivityShareInfo implements Serializable {

    /**
     * Every field starts null, and the setters store null or empty strings unchanged.
     */
    private String activityId;
    private String imgUrl;
    private String introduction;
    private String shareUrl;
    private String title;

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
