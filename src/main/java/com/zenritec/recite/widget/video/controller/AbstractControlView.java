/*
 * Base for control panel views driven by the player overlay. Subclasses handle locking, key
 * frames, progress and progress bar visibility, while the base keeps an interactive flag that the
 * overlay switches on and off.
 */
package com.zenritec.recite.widget.video.controller;

import android.content.Context;
import android.util.AttributeSet;

import com.zenritec.recite.ui.video.learn.bean.KeyFrameInfo;

import java.util.List;

/**
 * <p>
 * 控制面板view的基类
 * </p>
 *
 */
public abstract class AbstractControlView extends AbstractSimpleControlBaseView {
    /**
     * Written only through setInteractive and protected so subclasses can read it. The overlay
     * sets it from its mode and from the intercept state.
     */
    protected boolean enabled = true;//是否可交互，默认可交互

    public abstract void setLocked(boolean locked);

    public abstract void setKeyFrameInfo(KeyFrameInfo log);

    public abstract void setProgress(long progress);

    public abstract void setProgressBarVisible(boolean isVisible);

    public void setInteractive(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void updateKeyFrameDescInfo(List<KeyFrameInfo> keyFrameDescInfo);

    public AbstractControlView(Context context) {
        super(context);
    }

    public AbstractControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
