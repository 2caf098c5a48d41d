/*
 * Holds one public VideoItem, null until set, reachable directly or through its getter and setter.
 */
package app.event;

import course.VideoItem;

public class VideoBeanHolder {

    public VideoItem videoBean;

    public VideoItem getVideoBean() {
        return videoBean;
    }

    public void setVideoBean(VideoItem videoBean) {
        this.videoBean = videoBean;
    }
}
