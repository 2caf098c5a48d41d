/*
 * Integer constants grouped under two source-only annotation types: the kind of video, and the
 * direction a page of videos is requested in.
 */
package com.zenritec.recite.ui.video.learn;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class VideoLearnConst {
    @Retention(RetentionPolicy.SOURCE)
    public @interface VideoType{
        //1 视频学习 2 影视配音 3 封面视频
        public int TYPE_VIDEO_LEARN = 1;
        public int TYPE_VIDEO_DUBBING = 2;
        public int TYPE_VIDEO_COVER = 3;
    };

    @Retention(RetentionPolicy.SOURCE)
    public @interface VideoRequestPageType{
        int TYPE_UP = 1;
        int TYPE_DOWN = 2;
        int TYPE_MIDDLE = 3;
    }
}
