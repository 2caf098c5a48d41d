/*
 * Holds one public long videoSubjectId, zero until set, with a getter and setter.
 */
package app.event;

public class VideoSubjectIdHolder {
    public long videoSubjectId;

    public long getVideoSubjectId() {
        return videoSubjectId;
    }

    public void setVideoSubjectId(long videoSubjectId) {
        this.videoSubjectId = videoSubjectId;
    }
}
