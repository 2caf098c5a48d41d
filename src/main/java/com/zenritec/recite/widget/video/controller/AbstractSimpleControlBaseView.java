/*
 * Common base for both control and intercept panels: a RelativeLayout implementing
 * PlayerController that only stores the progress listener and leaves all other behavior to
 * subclasses.
 */
package com.zenritec.recite.widget.video.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zenritec.recite.widget.video.callback.InteractionProgressListener;
import com.zenritec.recite.widget.video.controller.contract.PlayerController;

/**
 * <p>
 * 控制面板的基类
 * </p>
 *
 */
public abstract class AbstractSimpleControlBaseView extends RelativeLayout implements PlayerController {
    /**
     * Replaced on each setProgressListener call and null until the first one. The player overlay
     * passes the same listener to both panel kinds.
     */
    protected InteractionProgressListener listener;

    @Override
    public void setProgressListener(InteractionProgressListener listener) {
        this.listener = listener;
    }

    public AbstractSimpleControlBaseView(Context context) {
        super(context);
    }

    public AbstractSimpleControlBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractSimpleControlBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
