/*
 * Turns raw AppBarLayout offset callbacks into three coarse states. onStateChanged is called only
 * when the new state differs from the last one seen. An offset of 0 means expanded, and an offset
 * whose absolute value reaches the total scroll range means collapsed. Everything in between
 * counts as IDLE.
 */
package com.zenritec.recite.interfaces;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 类名 : AppBarStateChangeListener
 * 描述 : AppBarState状态发生改变时的监听
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * 折叠的状态
     */
    public enum State {
        /**
         * 展开
         */
        EXPANDED,
        /**
         * 折叠
         */
        COLLAPSED,
        /**
         * 展开或折叠中
         */
        IDLE
    }

    /**
     * Starts as IDLE, so a first offset in the middle range produces no callback, while a first
     * offset of 0 reports EXPANDED.
     */
    private State state = State.IDLE;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            if (state != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (state != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            state = State.COLLAPSED;
        } else {
            if (state != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            state = State.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
