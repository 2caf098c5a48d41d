/*
 * Response whose video_info_list array Gson turns into VideoInfo objects, alongside the fields
 * inherited from BaseResponse.
 */
package com.zenritec.recite.ui.live.bean;

import com.google.gson.annotations.SerializedName;
import com.zenritec.recite.net.bean.BaseResponse;

import java.util.ArrayList;

public class LiveVideoHistory extends BaseResponse {

    /**
     * video_info_list :
     */

    @SerializedName("video_info_list")
    public ArrayList<VideoInfo> videoInfoList;

    /**
     * Returns null when the response had no video_info_list key.
     */
    public ArrayList<VideoInfo> getVideoInfoList() {
        return videoInfoList;
    }

    public void setVideoInfoList(ArrayList<VideoInfo> videoInfoList) {
        this.videoInfoList = videoInfoList;
    }
}
