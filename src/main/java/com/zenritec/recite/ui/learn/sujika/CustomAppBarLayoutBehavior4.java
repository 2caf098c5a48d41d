/*
 * Extends the AppBarLayout behavior to report the drag and fling phases of an app bar gesture
 * through OffsetCallback, passing the bar's current top/bottom offset to the hooks that take one.
 * The two flags isDragging and isFlinging track the phase. A touch pre-scroll with movement starts
 * a drag, and a pre-fling or fling ends the drag phase without onDragEnd. During the fling,
 * non-touch scrolls report progress, and the non-touch stop settles it. Every override either
 * calls the superclass first or returns its result, so the standard app bar scrolling still runs.
 */
package com.zenritec.recite.ui.learn.sujika;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class CustomAppBarLayoutBehavior4 extends AppBarLayout.Behavior {


    public interface OffsetCallback {
        void onDragStart(int currentOffset); // 拖拽开始

        void onDragEnd(int currentOffset); // 拖拽结束

        void onFling(); // 惯性滑动开始

        void onFlingScroll(int currentOffset); // 惯性滑动进行中

        void onSettle(); // 惯性滑动结束

    }

    /**
     * Null is allowed: every hook checks it before calling, while the flags below still change.
     */
    public OffsetCallback callback; // 拖拽和惯性滑动的回调

    public boolean isDragging = false; // 当前是否在拖拽中

    public boolean isFlinging = false; // 当前是否处于惯性滑动状态

    public CustomAppBarLayoutBehavior4() {
    }

    public CustomAppBarLayoutBehavior4(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * This sets the same state as onNestedPreFling, and calls onFling only if it has not already run.
     * Clearing isDragging means the touch stop after a fling sends no onDragEnd.
     */
    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout abl, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        if (callback != null && !isFlinging) {
            callback.onFling();
        }
        isFlinging = true;
        isDragging = false;
        return super.onNestedFling(coordinatorLayout, abl, target, velocityX, velocityY, consumed);
    }

    /**
     * Fires onFling on every pre-fling, without checking isFlinging, then enters the fling phase.
     * Because onNestedFling then sees isFlinging already set, a pre-fling followed by a fling
     * reports onFling once.
     */
    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout abl, @NonNull View target, float velocityX, float velocityY) {
        if (callback != null) {
            callback.onFling();
        }
        isFlinging = true;
        isDragging = false;
        return super.onNestedPreFling(coordinatorLayout, abl, target, velocityX, velocityY);
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout abl, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, abl, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Only non-touch scrolls while isFlinging count as fling progress; touch movement is
        // handled in onNestedPreScroll instead.
        if (type == ViewCompat.TYPE_NON_TOUCH && isFlinging) {
            final int offset = getTopAndBottomOffset();
            if (callback != null) {
                callback.onFlingScroll(offset);
            }
        }
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout abl, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);
        // No drag can start during a fling, so a touch that arrives mid-fling gives no onDragStart
        // until the fling has settled.
        if (isFlinging) {
            return;
        }
        // This runs on the first touch pre-scroll with a non-zero dy, so onDragStart fires once
        // per drag.
        if (Math.abs(dy) > 0 && type == ViewCompat.TYPE_TOUCH && !isFlinging && !isDragging) {// 滑动类型为用户触控引起的滑动
            isDragging = true;
            final int offset = getTopAndBottomOffset();
            if (callback != null) {
                callback.onDragStart(offset);
            }
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout abl, @NonNull View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
        // A drag ends only on a touch stop. If a fling began, isDragging was already cleared, so
        // onDragEnd is skipped for that gesture.
        if (isDragging && type == ViewCompat.TYPE_TOUCH && !isFlinging) {
            final int offset = getTopAndBottomOffset();
            if (callback != null) {
                callback.onDragEnd(offset);
            }
            isDragging = false;
        }
        // The non-touch stop closes the fling phase and resets isFlinging, so the next touch
        // pre-scroll can start a new drag.
        if (isFlinging && type == ViewCompat.TYPE_NON_TOUCH) {
            if (callback != null) {
                callback.onSettle();
            }
            isFlinging = false;
        }
    }


    public void setCallback(OffsetCallback callback) {
        this.callback = callback;
    }
}
