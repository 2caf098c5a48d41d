package com.zenritec.recite.ui.learn.detail;

import androidx.annotation.Nullable;

import com.zenritec.recite.ui.learnnew.bean.LearnResultEvent;

/**
 * The learn page hosting the know and consolidation pages: takes each answered word's cache.
 */
public interface OnLearnResultListener {
    void onLearnResult(@Nullable LearnResultEvent result, boolean correct);
}
