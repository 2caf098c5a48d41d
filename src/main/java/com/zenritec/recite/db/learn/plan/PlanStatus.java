/*
 * Source-retained int constants for a plan's state: to do 0, done 1, paused 2, doing 3; nothing of
 * the annotation remains at runtime.
 */
package com.zenritec.recite.db.learn.plan;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 状态
 */
@Retention(RetentionPolicy.SOURCE)
public @interface PlanStatus {
    int TYPE_TODO = 0;
    int TYPE_DONE = 1;
    int TYPE_PAUSED = 2;
    int TYPE_DOING = 3;
}
