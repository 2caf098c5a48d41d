/*
 * Response body that maps the "video_list" key onto a list of video infos, on top of the BaseModel
 * fields.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.base2.BaseModel;

public class VideoListResponse extends BaseModel {

    /**
     * Stays null when the key is absent.
     */
    @SerializedName("video_list")
    private List<TheatreVideoMnemonicInfo> videoInfoList;

    public List<TheatreVideoMnemonicInfo> getVideoInfoList() {
        return videoInfoList;
    }

    public void setVideoInfoList(List<TheatreVideoMnemonicInfo> videoInfoList) {
        this.videoInfoList = videoInfoList;
    }
}
