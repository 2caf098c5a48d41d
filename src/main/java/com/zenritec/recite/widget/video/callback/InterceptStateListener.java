/*
 * A single callback that reports the intercept layer's new state, with true meaning it now
 * intercepts.
 */
package com.zenritec.recite.widget.video.callback;

/**
 * 拦截层拦截状态变化
 */
public interface InterceptStateListener {

    void onInterceptChanged(boolean intercept);
}
