/*
 * Gson-mapped response that joins a room's details under the "room" key with its video under the
 * "video" key, each parsed into its own model. Either one is null when its key is missing.
 */
package livedata;

import com.google.gson.annotations.SerializedName;

import app.base2.BaseModel;

/** 房间详细信息 */
public class LiveRoomDetail extends BaseModel {
    /** 房间信息 */
    @SerializedName("room")
    private LiveRoomInfo roomInfo;
    /** 视频信息 */
    @SerializedName("video")
    private VideoInfo videoInfo;

    public LiveRoomInfo getRoomInfo() {
        return roomInfo;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public void setRoomInfo(LiveRoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }
}
