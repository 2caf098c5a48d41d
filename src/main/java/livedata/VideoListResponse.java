/*
 * Gson-mapped response wrapping the videos under video_info_list. The list is null, not empty,
 * when that key is missing.
 */
package livedata;

import com.google.gson.annotations.SerializedName;

import app.base2.BaseModel;

import java.util.ArrayList;

/** 视频列表数据 */
public class VideoListResponse extends BaseModel {

    @SerializedName(value = "video_info_list")
    private ArrayList<VideoInfo> videoInfoList;

    public ArrayList<VideoInfo> getVideoInfoList() {
        return videoInfoList;
    }

    public void setVideoInfoList(ArrayList<VideoInfo> videoInfoList) {
        this.videoInfoList = videoInfoList;
    }
}
