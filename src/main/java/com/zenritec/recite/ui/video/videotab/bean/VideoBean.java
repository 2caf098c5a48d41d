/*
 * Serializable holder for one video inside a subject: its title, its position in the topic, the
 * nested VideoInfo and two progress flags. Every field is public and also has a plain getter and
 * setter, so callers may use either.
 */
package com.zenritec.recite.ui.video.videotab.bean;

import com.zenritec.recite.ui.video.learn.bean.VideoInfo;

import java.io.Serializable;

public class VideoBean implements Serializable {

    public String title;
    public int topic_order;
    public VideoInfo video_info;
    /**
     * learning and finished are set independently, so both can be true or both false at once.
     */
    public boolean learning;
    public boolean finished;

    public String getTitle() {
        return title;
    }

    public int getTopic_order() {
        return topic_order;
    }

    public VideoInfo getVideo_info() {
        return video_info;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isLearning() {
        return learning;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setLearning(boolean learning) {
        this.learning = learning;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopic_order(int topic_order) {
        this.topic_order = topic_order;
    }

    public void setVideo_info(VideoInfo video_info) {
        this.video_info = video_info;
    }
}
