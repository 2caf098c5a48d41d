/*
 * Describes what to share and where: text fields, a link, a thumbnail, a numeric share type, a
 * list of channel numbers, and two nested objects, a ShareImageInfo and an XhsShareInfo. Gson maps
 * the JSON keys "shareImage" and "xhs_data" onto the shareImageH5 and xhsData fields, so the Java
 * names differ from the names in the JSON for those two fields. The getters and setters only copy
 * references, and no field is checked or given a default beyond Java's own.
 */
package app.net.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ShareContent implements Serializable {

    private String activityId;
    /**
     * The list reference is stored and returned as it is, so changes a caller makes through
     * getChannelQueue show up in this object. It is null until set.
     */
    private List<Integer> channelQueue;
    private String content;
    private String description;
    private String puretext;
    @SerializedName("shareImage")
    private ShareImageInfo shareImageH5;
    private String shareLinkUrl;
    /**
     * Reads 0 when it is never set, because it is a primitive int.
     */
    private int shareType;
    private String thumbUrl;
    private String title;
    @SerializedName("xhs_data")
    private XhsShareInfo xhsData;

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

    public String getPuretext() {
        return puretext;
    }

    public ShareImageInfo getShareImageH5() {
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

    public XhsShareInfo getXhsData() {
        return xhsData;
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

    public void setPuretext(String puretext) {
        this.puretext = puretext;
    }

    public void setShareImageH5(ShareImageInfo shareImageH5) {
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

    public void setXhsData(XhsShareInfo xhsData) {
        this.xhsData = xhsData;
    }
}
