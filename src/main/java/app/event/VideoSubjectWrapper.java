/*
 * Holds one public Topic given to the constructor; it has a getter but no setter.
 */
package app.event;

import course.Topic;

public class VideoSubjectWrapper {

    public Topic videoSubject;

    public VideoSubjectWrapper(Topic videoSubject) {
        this.videoSubject = videoSubject;
    }

    public Topic getVideoSubject() {
        return videoSubject;
    }
}
