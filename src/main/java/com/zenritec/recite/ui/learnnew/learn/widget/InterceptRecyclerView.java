/*
 * Makes a RecyclerView keep vertical drags while it can still scroll, and hand them to the parent
 * once a drag longer than the touch slop pushes past an edge. dispatchTouchEvent records the
 * tracked finger and its start point, then on each move weighs the distance against touchSlop and
 * canScrollVertically to set the parent's disallow-intercept flag. onPointerUp and onTouchEvent
 * keep the tracked pointer id current when several fingers are down.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class InterceptRecyclerView extends RecyclerView {

    public int touchStartX = 0;

    public int touchStartY = 0;

    public int touchSlop;

    /**
     * Id of the finger whose moves are measured. It is replaced on every press and when the
     * tracked finger lifts.
     */
    public int activePointerId = 0;

    public InterceptRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public InterceptRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterceptRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final int actionIndex = ev.getActionIndex();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                //手指按下
                activePointerId = ev.getPointerId(0);
                touchStartX = (int) (ev.getX() + 0.5f);
                touchStartY = (int) (ev.getY() + 0.5f);
                // The parent is blocked only if the list can scroll at all. If the content fits,
                // the parent may intercept from the first move.
                if (canScrollVertically(-1) || canScrollVertically(1)) {  //任何一个方向还可以滑动 就需要拦截
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int index = ev.findPointerIndex(activePointerId);
                if (index < 0) {
                    Log.e("touchlog", "pointer id <0");
                    // The tracked finger is absent from this move, so the event is dropped before
                    // it reaches the list.
                    return false;
                }
                final int x = (int) (ev.getX(index) + 0.5f);
                final int y = (int) (ev.getY(index) + 0.5f);
                int dy = y - touchStartY;
                // Despite its name, absDeltaX holds the vertical distance |dy|.
                int absDeltaX = Math.abs(dy);
                // Example with a touchSlop of 8: start 400, now 390 gives dy -10 and |dy| 10. If
                // the list cannot scroll further down, the parent may take the drag.
                if (dy < 0 && absDeltaX > touchSlop && !canScrollVertically(1)) {  //手指向上滑动 且滑动的距离大于最小滑动值 如果还可以滑动 则不需要交给父容器
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else if (dy > 0 && absDeltaX > touchSlop && !canScrollVertically(-1)) { //手指向下滑动 且滑动的距离大于最小滑动值 如果还可以滑动 则不需要交给父容器
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    // Covers moves within the slop, moves while the list can still scroll that
                    // way, and a dy of zero. All of these keep the parent blocked.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                activePointerId = ev.getPointerId(actionIndex);
                touchStartX = (int) (ev.getX(actionIndex) + 0.5f);
                touchStartY = (int) (ev.getY(actionIndex) + 0.5f);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(ev);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * When the tracked finger lifts, tracking moves to index 1 if that finger was at index 0,
     * otherwise to index 0. The start point is reset to the new finger's position.
     */
    public final void onPointerUp(MotionEvent event) {
        int actionIndex = event.getActionIndex();
        if (event.getPointerId(actionIndex) == activePointerId) {
            int newIndex;
            if (actionIndex == 0) {
                newIndex = 1;
            } else {
                newIndex = 0;
            }
            activePointerId = event.getPointerId(newIndex);
            touchStartX = (int) (event.getX(newIndex) + 0.5f);
            touchStartY = (int) (event.getY(newIndex) + 0.5f);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Runs after dispatchTouchEvent has handled the same event. The repeated onPointerUp then
        // finds no match and changes nothing.
        final int action = ev.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                activePointerId = ev.getPointerId(ev.getActionIndex());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(ev);
                break;
        }
        return super.onTouchEvent(ev);
    }
}
