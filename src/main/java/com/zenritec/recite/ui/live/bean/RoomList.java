/*
 * Holds one room's summary as Gson reads it from a response: headings, avatar, counts, a follow
 * value, status and source codes, and the room ID. It uses the same key names as RoomInfo for
 * these fields but lacks description, group_id, live_class and pull_url. It has no method to
 * refresh itself from a LiveRoom message.
 */
package com.zenritec.recite.ui.live.bean;

import com.google.gson.annotations.SerializedName;
import com.zenritec.recite.net.bean.BaseResponse;

/**
 * Extends BaseResponse, so each instance also carries the inherited response fields alongside the
 * room's data.
 */
public class RoomList extends BaseResponse {

    /**
     * audience_count : 0
     * avatar : string
     * follow : 0
     * heading : string
     * like_count : 0
     * room_id : string
     * source_type : 0
     * status : 0
     * sub_heading : string
     */

    @SerializedName("audience_count")
    public long audienceCount;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("follow")
    public int follow;
    @SerializedName("heading")
    public String heading;
    /**
     * Like and audience counts are long, as in RoomInfo.
     */
    @SerializedName("like_count")
    public long likeCount;
    /**
     * room_id is the same key that RoomInfo and VideoInfo use for their room ID.
     */
    @SerializedName("room_id")
    public String roomId;
    @SerializedName("source_type")
    public int sourceType;
    @SerializedName("status")
    public int status;
    @SerializedName("sub_heading")
    public String subHeading;

    public long getAudienceCount() {
        return audienceCount;
    }

    public String getAvatar() {
        return avatar;
    }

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
