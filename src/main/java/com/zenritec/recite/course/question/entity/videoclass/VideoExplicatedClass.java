/*
 * Describes one video by its name, size and URL, together with the repeatItems list of
 * VideoExplicatedQuestion entries, each of which carries a timePoint; the class is a plain
 * Serializable holder with no logic.
 */
package com.zenritec.recite.course.question.entity.videoclass;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class VideoExplicatedClass implements Serializable {

    /**
     * Stored and returned by reference; the list is not sorted or checked here.
     */
    private List<VideoExplicatedQuestion> repeatItems;
    private String videoName;
    private String videoSize;
    private String videoUrl;

    public List<VideoExplicatedQuestion> getRepeatItems() {
        return repeatItems;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoSize() {
        return videoSize;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setRepeatItems(List<VideoExplicatedQuestion> repeatItems) {
        this.repeatItems = repeatItems;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
