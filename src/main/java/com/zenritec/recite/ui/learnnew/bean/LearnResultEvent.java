/*
 * Event wrapping a learning cache. The constructor takes a non-null cache, and the getter returns
 * it.
 */
package com.zenritec.recite.ui.learnnew.bean;

import androidx.annotation.NonNull;

import com.zenritec.recite.ui.learn.bean.LearnCache;

public final class LearnResultEvent {

    public LearnCache cache;

    public LearnResultEvent(@NonNull LearnCache cache) {
        this.cache = cache;
    }

    public LearnCache getCache() {
        return cache;
    }

}
