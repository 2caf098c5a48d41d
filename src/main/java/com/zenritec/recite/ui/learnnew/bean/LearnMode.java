/*
 * Source-only annotation grouping two int constants for learning modes: 1 is scene learning, 2 is
 * fast learning.
 */
package com.zenritec.recite.ui.learnnew.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LearnMode {

    /**
     * 场景学
     */
    int MODE_SCENE = 1;

    /**
     * 速览学
     */
    int MODE_FAST = 2;
}
