/*
 * Carries the full details of one live room: headings, description, counts, status codes, a group
 * ID, a pull URL and the attached class. Gson fills it from the snake_case keys of a room
 * response. translateLiveMessage then overwrites most fields in place from a LiveRoom message.
 */
package com.zenritec.recite.ui.live.bean;

import com.google.gson.annotations.SerializedName;
import livemessage.LiveRoom;
import com.zenritec.recite.net.bean.BaseResponse;

public class RoomInfo extends BaseResponse {

    /**
     * audience_count : 0
     * avatar : string
     * description : string
     * follow : 0
     * group_id : string
     * heading : string
     * like_count : 0
     * live_class : {"class_id":"string","class_start_time":"string","class_title":"string"}
     * pull_url : string
     * room_id : string
     * source_type : 0
     * status : 0
     * sub_heading : string
     */

    @SerializedName("audience_count")
    public long audienceCount;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("description")
    public String description;
    /**
     * follow is an int code taken from the response; this class gives its values no meaning.
     */
    @SerializedName("follow")
    public int follow;
    @SerializedName("group_id")
    public String groupId;
    @SerializedName("heading")
    public String heading;
    @SerializedName("like_count")
    public long likeCount;
    /**
     * A nested object decoded with ClassInfo's own key mapping; it is left null when live_class is
     * missing.
     */
    @SerializedName("live_class")
    public ClassInfo liveClass;
    /**
     * pull_url is stored as a plain string, and translateLiveMessage also replaces it.
     */
    @SerializedName("pull_url")
    public String pullUrl;
    @SerializedName("room_id")
    public String roomId;
    @SerializedName("source_type")
    public int sourceType;
    /**
     * status and sourceType are numeric codes copied as they come; this class defines no meaning
     * for their values.
     */
    @SerializedName("status")
    public int status;
    @SerializedName("sub_heading")
    public String subHeading;

    /**
     * Copies eleven of the thirteen fields from the LiveRoom message through the setters. follow
     * and liveClass are not touched, so they keep whatever the last response or caller set. A room
     * filled only this way has follow 0 and liveClass null.
     */
    public void translateLiveMessage(LiveRoom msg) {
        setRoomId(msg.getRoomId());
        setAvatar(msg.getAvatar());
        setHeading(msg.getHeading());
        setSubHeading(msg.getSubHeading());
        setDescription(msg.getDescription());
        setStatus(msg.getStatus());
        setSourceType(msg.getSourceType());
        setAudienceCount(msg.getAudienceCount());
        setLikeCount(msg.getLikeCount());
        setGroupId(msg.getGroupId());
        setPullUrl(msg.getPullUrl());
    }


    public long getAudienceCount() {
        return audienceCount;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDescription() {
        return description;
    }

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
}
