/*
 * Serializable event for a video action: callers fill the public fields directly, while the
 * position target goes through setPositionHolder and getTarget.
 */
package com.zenritec.recite.ui.video.learn.event;

import com.zenritec.recite.event.VideoSubjectPlay;

import java.io.Serializable;

public class VideoActionEvent implements Serializable {
    public int action;
    public int currentVideoId;
    public String source;
    // 本地视频地址
    public String localVideoPath;

    public String dubbingUrl;
    public VideoSubjectPlay play;
    // 要切换到的视频位置（app.event.VideoPositionHolder）；不是最后一个视频时才附带
    private Serializable target;

    public void setPositionHolder(Serializable target) {
        this.target = target;
    }

    /**
     * Unchecked cast that returns null if no target was ever set; asking for the wrong T fails
     * with ClassCastException where the result is assigned.
     */
    @SuppressWarnings("unchecked")
    public <T extends Serializable> T getTarget() {
        return (T) target;
    }
}
