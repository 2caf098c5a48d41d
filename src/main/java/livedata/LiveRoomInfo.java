/*
 * Gson-mapped full record of a live room: identity, display text, status and type codes, audience
 * and like counts, a follow flag, a group id, a stream pull url and an attached course. Besides
 * JSON parsing, translateLiveMessage updates an existing instance in place from a LiveRoom
 * message. It copies eleven of the thirteen fields and leaves follow and liveClass as they were.
 */
package livedata;

import com.google.gson.annotations.SerializedName;

import app.base2.BaseModel;
import livemessage.LiveRoom;

/**
 * Each field reads the JSON key named in its annotation. status, sourceType and follow stay raw
 * ints, and this class gives their values no meaning. audienceCount and likeCount are long, so
 * counts above the int range still fit.
 */
public class LiveRoomInfo extends BaseModel {

    /** 直播间id */
    @SerializedName(value = "room_id")
    private String roomId;
    /** 头像url */
    @SerializedName(value = "avatar")
    private String avatar;
    /** 标题 */
    @SerializedName(value = "heading")
    private String heading;
    /** 副标题 */
    @SerializedName(value = "sub_heading")
    private String subHeading;
    /** 描述 */
    @SerializedName(value = "description")
    private String description;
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
    /** 群id */
    @SerializedName(value = "group_id")
    private String groupId;
    /** 拉流url */
    @SerializedName(value = "pull_url")
    private String pullUrl;
    /** 课程信息 */
    @SerializedName(value = "live_class")
    private ClassInfo liveClass;

    public long getAudienceCount() {
        return audienceCount;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the raw follow code as received, 0 when the key was absent; it is an int, not a
     * boolean.
     */
    public int getFollow() {
        return follow;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getHeading() {
        return heading;
    }

    public long getLikeCount() {
        return likeCount;
    }

    /**
     * Null when live_class is absent, so callers must check before reading the course fields.
     */
    public ClassInfo getLiveClass() {
        return liveClass;
    }

    public String getPullUrl() {
        return pullUrl;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getSourceType() {
        return sourceType;
    }

    /**
     * Returns the raw status code; the meaning of its values is set outside this class.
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

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public void setLiveClass(ClassInfo liveClass) {
        this.liveClass = liveClass;
    }

    public void setPullUrl(String pullUrl) {
        this.pullUrl = pullUrl;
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


    /**
     * 解析直播间消息
     */
    public void translateLiveMessage(LiveRoom liveStatusMessage) {
        // Overwrites eleven fields with the message's values, including nulls. follow and
        // liveClass are left alone, so they keep whatever the JSON or a setter last gave them. The
        // message must be non-null, or the first getter call throws NullPointerException.
        setRoomId(liveStatusMessage.getRoomId());
        setAvatar(liveStatusMessage.getAvatar());
        setHeading(liveStatusMessage.getHeading());
        setSubHeading(liveStatusMessage.getSubHeading());
        setDescription(liveStatusMessage.getDescription());
        setStatus(liveStatusMessage.getStatus());
        setSourceType(liveStatusMessage.getSourceType());
        setAudienceCount(liveStatusMessage.getAudienceCount());
        setLikeCount(liveStatusMessage.getLikeCount());
        setGroupId(liveStatusMessage.getGroupId());
        setPullUrl(liveStatusMessage.getPullUrl());
    }
}
