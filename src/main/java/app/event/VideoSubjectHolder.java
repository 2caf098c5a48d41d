/*
 * Serializable holder of one Topic in a private field, null until setVideoSubject is called.
 */
package app.event;

import course.Topic;

import java.io.Serializable;

public class VideoSubjectHolder implements Serializable {

    private Topic videoSubject;

    public Topic getVideoSubject() {
        return videoSubject;
    }

    public void setVideoSubject(Topic videoSubject) {
        this.videoSubject = videoSubject;
    }
}
