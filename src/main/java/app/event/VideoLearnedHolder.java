/*
 * Pairs a video id with a learned flag. Both fields are public, start as null and false, and have
 * getters and setters.
 */
package app.event;

public class VideoLearnedHolder {

    public String videoId;
    public boolean learned;

    public String getVideoId() {
        return videoId;
    }

    public boolean isLearned() {
        return learned;
    }

    public void setLearned(boolean learned) {
        this.learned = learned;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
