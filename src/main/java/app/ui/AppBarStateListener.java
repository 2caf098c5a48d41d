/*
 * Turns AppBarLayout offset callbacks into three states. It calls onStateChanged only when the new
 * state differs from the last one seen, so repeated offsets within one state fire it once.
 */
package app.ui;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout 状态监听
 */
public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

    public enum AppBarState {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so a first partial offset reports nothing, while a first offset of 0 reports
     * EXPANDED.
     */
    public AppBarState state = AppBarState.IDLE;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset is 0 when the bar is fully expanded and grows negative as it collapses. With
        // a scroll range of 300, -300 counts as COLLAPSED and -150 as IDLE.
        if(verticalOffset == 0) {
            // 完全展开
            if(state != AppBarState.EXPANDED) {
                onStateChanged(appBarLayout, AppBarState.EXPANDED);
            }
            // Assigned after the callback, so onStateChanged still sees the old value in the state
            // field.
            state = AppBarState.EXPANDED;
        } else if(Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            // 完全折叠
            if(state != AppBarState.COLLAPSED) {
                onStateChanged(appBarLayout, AppBarState.COLLAPSED);
            }
            state = AppBarState.COLLAPSED;
        } else {
            // 非完全折叠或展开状态
            if(state != AppBarState.IDLE) {
                onStateChanged(appBarLayout, AppBarState.IDLE);
            }
            state = AppBarState.IDLE;
        }
    }

    /**
     * AppBarLayout 状态改变回调
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, AppBarState state);
}
