/*
 * Groups int constants for video types and for up, down and middle page requests inside
 * source-retained annotation types.
 */
package com.zenritec.recite.ui.learnnew.learn;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class VideoLearnConst {
    @Retention(RetentionPolicy.SOURCE)
    public @interface VideoType {
        int TYPE_VIDEO_LEARN = 1;

        int TYPE_VIDEO_DUBBING = 2;

        int TYPE_VIDEO_COVER = 3;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface VideoRequestPageType {
        int TYPE_UP = 1;

        int TYPE_DOWN = 2;

        int TYPE_MIDDLE = 3;
    }
}
