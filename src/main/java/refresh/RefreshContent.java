/*
 * A contract for the content view inside a refresh layout. It exposes its view and indicator, lays
 * out header and footer for a builder, and receives touches and scroll deltas with the current
 * offset. It takes a scroll boundary decider and builds offset animation listeners from a start
 * value.
 */
package refresh;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import decider.ScrollBoundaryDecider;

/**
 * 内容视图
 */
public interface RefreshContent {

    @NonNull
    View getView();

    @NonNull
    View getIndicatorView();

    void setEnableLoadMoreWhenContentNotFull(boolean enable);

    boolean isRefreshEnabled();

    boolean isLoading();

    void layoutChildren(RefreshBuilder builder, View header, View footer);

    void onTouchEvent(MotionEvent e);

    void onScrolled(int dx, int dy, int currentOffset);

    void setScrollBoundaryDecider(ScrollBoundaryDecider decider);

    /**
     * 创建动画更新监听
     */
    ValueAnimator.AnimatorUpdateListener createOffsetAnimator(int start);
}
