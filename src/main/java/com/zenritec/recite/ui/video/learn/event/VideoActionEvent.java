package com.zenritec.recite.ui.video.learn.event;

import com.zenritec.recite.event.VideoSubjectPlay;

import java.io.Serializable;

/**
 * Plain holder with no constructor, so unset fields stay 0 or null.
 */
public class VideoActionEvent implements Serializable {
    public int action;
    public int currentVideoId;
    public String source;
    // 本地视频地址
    public String localVideoPath;

    public String dubbingUrl;
    public VideoSubjectPlay play;
}
