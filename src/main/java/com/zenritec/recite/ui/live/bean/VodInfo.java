/*
 * Response bundling one room and one video: Gson decodes room into RoomInfo and video into
 * VideoInfo, each with its own key mapping.
 */
package com.zenritec.recite.ui.live.bean;

import com.google.gson.annotations.SerializedName;
import com.zenritec.recite.net.bean.BaseResponse;

public class VodInfo extends BaseResponse {

    /**
     * room : {"audience_count":0,"avatar":"string","description":"string","follow":0,"group_id":"string","heading":"string","like_count":0,"live_class":{"class_id":"string","class_start_time":"string","class_title":"string"},"pull_url":"string","room_id":"string","source_type":0,"status":0,"sub_heading":"string"}
     * video : {"class_id":"string","class_title":"string","like":0,"room_id":"string","total_people":0,"id":"string","video_time":0,"video_url":"string"}
     */

    @SerializedName("room")
    public RoomInfo roomInfo;
    /**
     * Either nested object is left null when its key is missing, and reading through it then
     * throws NullPointerException.
     */
    @SerializedName("video")
    public VideoInfo videoInfo;

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }
}
