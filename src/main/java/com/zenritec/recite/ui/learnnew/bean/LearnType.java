/*
 * Source-only annotation grouping three int constants for session kinds: 1 learn, 2 preview, 3
 * review. The annotation itself is dropped at compile time.
 */
package com.zenritec.recite.ui.learnnew.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LearnType {
    /**
     * 学习
     */
    int TYPE_LEARN = 1;

    /**
     * 预习
     */
    int TYPE_PREVIEW = 2;

    /**
     * 复习
     */
    int TYPE_REVIEW = 3;

}
