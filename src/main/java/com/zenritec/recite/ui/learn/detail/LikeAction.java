/*
 * Source-only int constants for like actions: 1 and 2 act, and -1 and -2 are their cancel
 * counterparts.
 */
package com.zenritec.recite.ui.learn.detail;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LikeAction {
    int TYPE_LIKE = 1;
    int TYPE_UNLIKE = 2;
    int TYPE_LIKE_CANCEL = -1;
    int TYPE_UNLIKE_CANCEL = -2;
}
