/*
 * Pairs a video ID with an int progress value; with no Gson annotations, default Gson
 * serialization uses the field names as keys.
 */
package com.zenritec.recite.ui.live.bean;

public class VodPlayRecord {

    public int progress;
    public String videoId;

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
