/*
 * Marks one part of a video: its start time, the owning video id, a tip word and a key-frame cover
 * URL. It is Serializable and also serves the player model as key frames and as the last learning
 * record.
 */
package com.zenritec.recite.ui.video.learn.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoPartTipInfo implements Serializable {

    public long time;/* 分段时间,单位毫秒,getTime()返回秒*/
    public int videoId;/* 所属视频id */
    public String tips;/* 提示词*/

    @SerializedName("part_cover")
    public String partCover;/* 分段封面url,关键帧*/

    public String getPartCover() {
        return partCover;
    }

    /**
     * Truncating division: 65999 ms gives 65.
     */
    public long getTime() {
        return time / 1000;
    }

    public String getTips() {
        return tips;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setPartCover(String partCover) {
        this.partCover = partCover;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }
}
