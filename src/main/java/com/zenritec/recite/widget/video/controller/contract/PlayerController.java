/*
 * The contract a panel implements to receive the play state, progress and play type, together with
 * show, hide and release calls. setProgressListener registers where the panel reports seeks.
 */
package com.zenritec.recite.widget.video.controller.contract;

import com.zenritec.recite.widget.video.callback.InteractionProgressListener;

/**
 * <p>
 * 播放器上层控制面板（控制栏、拦截层）共同的接口：播放器把状态和进度推给它
 * </p>
 */
public interface PlayerController {

    void updatePlayState(int state);

    /**
     * progress and total are given together, in the same unit.
     */
    void updateVideoProgress(long progress, long total);

    void updatePlayType(int type);

    void setProgressListener(InteractionProgressListener listener);

    void show();

    void hide();

    void release();
}
