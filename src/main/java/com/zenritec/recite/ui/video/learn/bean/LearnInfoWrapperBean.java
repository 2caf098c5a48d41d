/*
 * Bundles a learn cache and one video's info with a read flag, so both can be passed together as a
 * single Serializable object.
 */
package com.zenritec.recite.ui.video.learn.bean;

import com.zenritec.recite.ui.learn.bean.LearnCache;

import java.io.Serializable;

public class LearnInfoWrapperBean implements Serializable {

    public LearnCache mLearnCache;

    public VideoInfo mVideoInfo;

    public boolean shouldRead;

    public LearnInfoWrapperBean(boolean shouldRead) {
        this.shouldRead = shouldRead;
    }

    /**
     * The no-argument form sets shouldRead to true, while a boolean field left unset would be
     * false.
     */
    public LearnInfoWrapperBean() {
        shouldRead = true;
    }
}
