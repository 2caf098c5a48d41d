/*
 * Lets its parent intercept a vertical drag only when the drag passes the touch slop toward an
 * edge the list cannot scroll past. Otherwise it keeps the parent out. DOWN claims the gesture if
 * the list can scroll either way, and each MOVE re-decides from the signed drag and
 * canScrollVertically. One active pointer is tracked across multi-touch, so the drag is measured
 * from the right finger.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 根据滑动方向和是否还能滚动，决定是否让父view拦截事件
 */
public class InterceptRecyclerView extends RecyclerView {

    public InterceptRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public InterceptRecyclerView(@NonNull Context context,
                                 @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterceptRecyclerView(@NonNull Context context,
                                 @Nullable AttributeSet attrs, int
                                         defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // 触碰点
    int downX = 0;
    int downY = 0;
    int activePointerId = 0;
    /**
     * Used only to ignore small jitter before the gesture is handed to the parent.
     */
    private int touchSlop;

    /**
     * When the tracked finger lifts, the other of the first two pointers takes over and the
     * reference point is rebased to it.
     */
    private void onPointerUp(final MotionEvent ev) {
        final int actionIndex = ev.getActionIndex();
        if (ev.getPointerId(actionIndex) == activePointerId) {
            // Pick a new pointer to pick up the slack.
            final int newPointerIndex = actionIndex == 0 ? 1 : 0;
            activePointerId = ev.getPointerId(newPointerIndex);
            downX = (int) (ev.getX(newPointerIndex) + 0.5f);
            downY = (int) (ev.getY(newPointerIndex) + 0.5f);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final int actionIndex = ev.getActionIndex();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                downX = (int) (ev.getX() + 0.5f);
                downY = (int) (ev.getY() + 0.5f);
                // 如果view可以垂直移动的话，就请求父view不要拦截事件
                if (canScrollVertically(-1) || canScrollVertically(1)) {
                    // A list whose content fits and cannot scroll either way makes no claim, so
                    // the parent may intercept from the very first move.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                activePointerId = ev.getPointerId(actionIndex);
                downX = (int) (ev.getX(actionIndex) + 0.5f);
                downY = (int) (ev.getY(actionIndex) + 0.5f);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // 获取激活点的index
                int index = ev.findPointerIndex(activePointerId);
                // If the tracked pointer is missing, false is returned and the list never sees
                // this move.
                if (index < 0) {
                    Log.e("dev123", "pointer id <0");
                    return false;
                }
                // 计算手按下后的移动差距
                final int x = (int) (ev.getX(index) + 0.5f);
                final int y = (int) (ev.getY(index) + 0.5f);
                // 获取y的差值，可以通过这个拦截不同方向的滑动
                int dy = y - downY;
                int absDy = Math.abs(dy);

                // With a touchSlop of 24, an upward drag of 30 px at the bottom releases the
                // parent, while one of 10 px falls through to the claim below.
                if (dy < 0 && absDy > touchSlop
                        && !canScrollVertically(1)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else if (dy > 0 && absDy > touchSlop && !canScrollVertically(-1)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    // Every other move claims again, so a ban lifted on an earlier move is
                    // restored if the drag reverses or the list can scroll again.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Keeps the tracked pointer in step when the list handles events itself, using the same
        // pointer rules as dispatch.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                activePointerId = ev.getPointerId(ev.getActionIndex());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(ev);
                break;
            case MotionEvent.ACTION_MOVE:
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
