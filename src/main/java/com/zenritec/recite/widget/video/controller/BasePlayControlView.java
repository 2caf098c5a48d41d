/*
 * An abstract panel that keeps the controller handed over by setCallback in playerControl, so
 * subclasses can drive playback through it. Subclasses supply the duration, key-frame and
 * visibility hooks that the player calls. The three constructors only pass their arguments to
 * RelativeLayout.
 */
package com.zenritec.recite.widget.video.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenritec.recite.ui.video.learn.bean.VideoPartTipInfo;

import java.util.List;

import app.player.PlayerController;
import player3.PlayerControls;

/**
 * <p>
 * 播放控制面板的基类：播放器通过 setCallback 交给它 playerControl，面板用它暂停、继续、跳转
 * </p>
 */
public abstract class BasePlayControlView extends RelativeLayout implements PlayerControls<PlayerController> {

    /**
     * Null until the player sets it; subclasses null-check it.
     */
    protected PlayerController playerControl;

    /**
     * Whether the player shows this panel full screen; false unless a subclass sets it.
     */
    protected boolean isFullScreen;

    /**
     * Each call replaces the previous controller; passing null puts the panel back in its unset
     * state.
     */
    @Override
    public void setCallback(PlayerController callback) {
        this.playerControl = callback;
    }

    public abstract void setDuration(long duration);

    public abstract void setCurrentKeyFrame(VideoPartTipInfo currentKeyFrame);

    /**
     * The tip is shown relative to the given anchor view.
     */
    public abstract void showKeyFrameTip(View anchor);

    public abstract void updateKeyFrameDescInfo(List<VideoPartTipInfo> keyFrames);

    public abstract void setProgressVisible(boolean visible);

    /**
     * Visibility of the bottom part is set separately from visibility of the progress.
     */
    public abstract void setBottomVisible(boolean visible);

    public BasePlayControlView(Context context) {
        super(context);
    }

    public BasePlayControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BasePlayControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
