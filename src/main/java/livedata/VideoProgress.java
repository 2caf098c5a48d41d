/*
 * Plain serializable pair of a video id and an int progress value. It has no SerializedName
 * annotations, so any Gson mapping uses the field names as keys.
 */
package livedata;

import java.io.Serializable;

public class VideoProgress implements Serializable {
    /** 进度 */
    private int progress;
    /** videoId */
    private String videoId;

    public int getProgress() {
        return progress;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
