/*
 * Pairs the returned videos with a total_num count through plain accessors; the two are stored
 * independently, so the list's size need not equal total_num.
 */
package com.zenritec.recite.ui.video.learn.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 获取视频课程
 */
public class VideoListInfo implements Serializable {

    public ArrayList<VideoInfo> video_list;

    public long total_num;

    public long getTotal_num() {
        return total_num;
    }

    public ArrayList<VideoInfo> getVideo_list() {
        return video_list;
    }

    public void setTotal_num(long total_num) {
        this.total_num = total_num;
    }

    public void setVideo_list(ArrayList<VideoInfo> video_list) {
        this.video_list = video_list;
    }
}
