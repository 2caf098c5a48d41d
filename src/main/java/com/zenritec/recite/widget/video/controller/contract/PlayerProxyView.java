/*
 * The contract the player talks to in place of the individual panels. It takes the same state,
 * progress and type updates as PlayerController and adds key frames, cover, title and touch
 * handling.
 */
package com.zenritec.recite.widget.video.controller.contract;

import android.view.GestureDetector;

import com.zenritec.recite.ui.video.learn.bean.KeyFrameInfo;

import java.util.List;

/**
 * <p>
 * 播放器与控制面板之间的代理层：把播放器的状态分发给控制栏和拦截层，并管理封面、标题
 * </p>
 */
public interface PlayerProxyView {

    void updatePlayState(int state);

    void updateVideoProgress(long progress, long total);

    /**
     * Takes the full key-frame list, while setKeyFrameInfo sets a single item.
     */
    void updateKeyFrameDescInfo(List<KeyFrameInfo> keyframeList);

    void updatePlayType(int type);

    void release();

    void setProgressListener(com.zenritec.recite.widget.video.callback.InteractionProgressListener listener);

    void setKeyFrameInfo(KeyFrameInfo item);

    /**
     * No matching call turns intercepting back on.
     */
    void disableInterceptTouch();

    void setGestureDetector(GestureDetector gestureDetector);

    void loadCoverResource(int res);

    /**
     * The cover can be loaded from a URL or from a resource id; autoHide is passed along with the
     * URL.
     */
    void loadCoverUrl(String url, boolean autoHide);

    void setProgress(long currentPosition);

    void updateTitle(String title);

    void setAutoHide(boolean autoHide);
}
