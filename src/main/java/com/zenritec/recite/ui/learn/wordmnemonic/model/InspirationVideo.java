/*
 * Gson model of one inspiration video: links, duration and size from the JSON keys shown. progress
 * has no @SerializedName, so Gson matches it by its own field name.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InspirationVideo implements Serializable {

    /**
     * 视频链接
     */
    @SerializedName("video_url")
    public String videoUrl;

    /**
     * 视频封面
     */
    @SerializedName("cover_url")
    public String coverUrl;

    /**
     * 视频时长
     */
    @SerializedName("video_duration")
    public long videoDuration;

    /**
     * 视频宽度
     */
    @SerializedName("width")
    public int width;

    /**
     * 视频高度
     */
    @SerializedName("height")
    public int height;

    /**
     * 播放进度
     */
    public int progress;
}
