/*
 * Serializable event pairing a video id with whether that video is learned, both set by the
 * constructor.
 */
package com.zenritec.recite.ui.video.learn.event;

import java.io.Serializable;

public class VideoLearnStateEvent implements Serializable {
    public int videoId;
    public boolean learned;

    public VideoLearnStateEvent(int videoId, boolean learned) {
        this.videoId = videoId;
        this.learned = learned;
    }

}
