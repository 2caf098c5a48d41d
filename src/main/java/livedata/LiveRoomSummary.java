/*
 * Gson-mapped short form of a live room. It uses the same keys as LiveRoomInfo for id, avatar,
 * heading, sub heading, status, source type, audience and like counts and follow flag. It has no
 * description, group id, pull url or course. Getters and setters are plain field access.
 */
package livedata;

import com.google.gson.annotations.SerializedName;

import app.base2.BaseModel;

/**
 * 直播间概况
 */
public class LiveRoomSummary extends BaseModel {

    /** 直播间id */
    @SerializedName(value = "room_id")
    private String roomId;
    /** 头像 */
    @SerializedName(value = "avatar")
    private String avatar;
    /** 标题 */
    @SerializedName(value = "heading")
    private String heading;
    /** 副标题 */
    @SerializedName(value = "sub_heading")
    private String subHeading;
    /**
     * 状态
     */
    @SerializedName(value = "status")
    private int status;
    /**
     * 类型
     */
    @SerializedName(value = "source_type")
    private int sourceType;
    /** 观看人数 */
    @SerializedName(value = "audience_count")
    private long audienceCount;
    /** 点赞数量 */
    @SerializedName(value = "like_count")
    private long likeCount;
    /**
     * 是否关注
     */
    @SerializedName(value = "follow")
    private int follow;

    /**
     * The audience count is long, like the like count, so values above the int range fit.
     */
    public long getAudienceCount() {
        return audienceCount;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Returns the raw follow code; this class gives its values no meaning, and a missing key reads
     * as 0.
     */
    public int getFollow() {
        return follow;
    }

    public String getHeading() {
        return heading;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getSourceType() {
        return sourceType;
    }

    /**
     * Returns the raw status code as received; its values are not interpreted here.
     */
    public int getStatus() {
        return status;
    }

    public String getSubHeading() {
        return subHeading;
    }

    public void setAudienceCount(long audienceCount) {
        this.audienceCount = audienceCount;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubHeading(String subHeading) {
        this.subHeading = subHeading;
    }
}
