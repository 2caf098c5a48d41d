/*
 * Base for overlay views that can intercept input above the player controls. Subclasses implement
 * status handling, touch disabling and the intercept check.
 */
package com.zenritec.recite.widget.video.controller;

import android.content.Context;
import android.util.AttributeSet;

import com.zenritec.recite.widget.video.callback.InterceptStateListener;

/**
 * <p>
 * 拦截布局的基类
 * </p>
 *
 */
public abstract class AbstractInterceptView extends AbstractSimpleControlBaseView {
    /**
     * Set by the player overlay so that intercept changes can toggle the control view's
     * interactivity. It stays null until set, so callers must check it before use.
     */
    protected InterceptStateListener visibilityListener;

    public void setVisibilityListener(InterceptStateListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    public abstract void disableTouch();

    public abstract void setStatus(int status);

    /**
     * 是否在拦截中
     */
    public abstract boolean isIntercepting();

    public AbstractInterceptView(Context context) {
        super(context);
    }

    public AbstractInterceptView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractInterceptView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
