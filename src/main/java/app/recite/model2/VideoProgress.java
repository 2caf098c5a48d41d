/*
 * Serializable, mutable record of one video's learning progress: an integer video id and a learned
 * flag, both set in the constructor and changeable afterwards through setters.
 */
package app.recite.model2;

import java.io.Serializable;

/**
 * 视频学习进度
 */
public class VideoProgress implements Serializable {

    private int videoId;

    private boolean learned;

    public VideoProgress(int videoId, boolean learned) {
        this.videoId = videoId;
        this.learned = learned;
    }

    public int getVideoId() {
        return videoId;
    }

    public boolean isLearned() {
        return learned;
    }

    public void setLearned(boolean learned) {
        this.learned = learned;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }
}
