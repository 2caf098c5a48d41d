package com.zenritec.recite.ui.video.learn.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One word video: where to play it, its covers and part timeline, and (from the free-trial query)
 * whether it may be watched without VIP.
 */
public class VideoDetail implements Serializable {

    public int id; /*视频id*/

    @SerializedName("video_id")
    public int video_id;

    @SerializedName("can_trial")
    public Boolean can_trial; /*是否可试看*/

    @SerializedName("book_id")
    public int bookId; /*所属课程id*/

    public String word;

    public String tag;

    public String url; /*视频url*/

    @SerializedName("cover_horizontal")
    public String coverHorizontal;

    @SerializedName("cover_vertical")
    public String coverVertical;

    public long duration; /* 视频时长*/

    @SerializedName("is_finish")
    public boolean isFinish;

    public boolean lastVideo = false; //是否是当前课程的最后一个视频

    @SerializedName("part_timeline")
    public List<VideoPartTipInfo> partTimeline;

    public int getId() {
        return id;
    }

    public int getVideo_id() {
        return video_id;
    }

    public Boolean getCan_trial() {
        return can_trial;
    }

    public int getBookId() {
        return bookId;
    }

    public String getWord() {
        return word;
    }

    public String getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public String getCoverHorizontal() {
        return coverHorizontal;
    }

    public String getCoverVertical() {
        return coverVertical;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public boolean isLastVideo() {
        return lastVideo;
    }

    public List<VideoPartTipInfo> getPartTimeline() {
        return partTimeline;
    }
}
