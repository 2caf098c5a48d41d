/*
 * Source-only int constants for three like states: like 0, unlike 1, none 2.
 */
package com.zenritec.recite.ui.learn.detail;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LikeState {
    int STATE_LIKE = 0;
    int STATE_UNLIKE = 1;
    int STATE_NONE = 2;
}
