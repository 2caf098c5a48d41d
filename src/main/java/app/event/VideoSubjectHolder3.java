/*
 * Another non-Serializable holder of one public Topic, null until assigned, with accessors.
 */
package app.event;

import course.Topic;

public class VideoSubjectHolder3 {

    public Topic videoSubject;

    public Topic getVideoSubject() {
        return videoSubject;
    }

    public void setVideoSubject(Topic videoSubject) {
        this.videoSubject = videoSubject;
    }
}
