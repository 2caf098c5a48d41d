/*
 * Video description with cover and video URLs, size and duration, which Gson reads from snake_case
 * keys, plus two progress values. The progress fields have no annotation and are not transient. So
 * they also take part in Java serialization, and in Gson under their own field names.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 视频信息
 */
public class VideoInfo implements Serializable {

    @SerializedName("cover_url")
    private String coverUrl;

    @SerializedName("height")
    private int height;

    // 主进度
    private long primaryProgress;

    // 进度
    private int progress;
    /**
     * A missing video_duration key leaves this at 0.
     */
    @SerializedName("video_duration")
    private long videoDuration;

    @SerializedName("video_url")
    private String videoUrl;

    @SerializedName("width")
    private int width;

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getHeight() {
        return height;
    }

    public long getPrimaryProgress() {
        return primaryProgress;
    }

    public int getProgress() {
        return progress;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPrimaryProgress(long primaryProgress) {
        this.primaryProgress = primaryProgress;
    }

    /**
     * progress is an int while primaryProgress is a long. Each is set on its own, and nothing here
     * keeps the two consistent.
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
