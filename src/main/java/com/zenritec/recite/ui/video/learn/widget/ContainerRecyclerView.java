/*
 * A RecyclerView that decides for itself when to take a drag away from its children. Other
 * components can tell it, through an InterceptEvent on the RxBus, to leave the current gesture
 * with the child; it listens only while attached to a window. onInterceptTouchEvent tracks one
 * active pointer and its reference position. It passes a move to RecyclerView's own intercept
 * logic only when the move runs along an axis the layout manager can scroll, exceeds the touch
 * slop and is larger than the move on the other axis. onTouchEvent and onPointerUp keep the active
 * pointer current once the list owns the gesture.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.event.InterceptEvent;
import com.torlalin.enviornment.rxbus.RxBus;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.LogUtil;

public class ContainerRecyclerView extends RecyclerView {
    private boolean interceptFlag; //由外部事件设置，为 true 时本次手势不再拦截子View的touch


    public ContainerRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public ContainerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContainerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Reference position of the active pointer, rounded to whole pixels. It is set on down or
     * pointer changes and not on moves, so each move is measured from that point.
     */
    int lastTouchX = 0;
    int lastTouchY = 0;
    int activePointerId = 0;
    /**
     * Latched copy of interceptFlag. Once set during a gesture it stays true until the next
     * ACTION_DOWN, even if the flag is cleared meanwhile.
     */
    private boolean interceptLocked = false;
    /**
     * Minimum drag in pixels, taken from ViewConfiguration, before a move counts as a scroll.
     */
    private int touchSlop;

    private void onPointerUp(MotionEvent e) {
        // If the lifted pointer is the tracked one, tracking moves to index 1 when index 0 was
        // lifted, otherwise to index 0. For example, lifting index 2 of three switches to index 0,
        // whose position becomes the new reference.
        final int actionIndex = e.getActionIndex();
        if (e.getPointerId(actionIndex) == activePointerId) {
            // Pick a new pointer to pick up the slack.
            final int newIndex = actionIndex == 0 ? 1 : 0;
            activePointerId = e.getPointerId(newIndex);
            lastTouchX = (int) (e.getX(newIndex) + 0.5f);
            lastTouchY = (int) (e.getY(newIndex) + 0.5f);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        LogUtil.debug("tracer->> dispatchTouchEvent ev is -> " + ev.getAction());
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows window attachment, so onReceiveIntercept is delivered only while
        // the view is attached and stops on detach.
        RxBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        LogUtil.debug("tracer->> onInterceptTouchEvent ev is -> " + ev.getAction());
        boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
        boolean canScrollVertically = getLayoutManager().canScrollVertically();

        final int actionIndex = ev.getActionIndex();
        // The flag is latched before the switch. On ACTION_DOWN both values are then cleared, so a
        // request only affects the gesture in progress.
        if (interceptFlag) {
            interceptLocked = true;
        }

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Adding 0.5f before truncating rounds coordinates: 10.6 becomes 11 and 10.4 stays
                // 10.
                activePointerId = ev.getPointerId(0);
                lastTouchX = (int) (ev.getX() + 0.5f);
                lastTouchY = (int) (ev.getY() + 0.5f);
                interceptLocked = false;
                interceptFlag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                final int index = ev.findPointerIndex(activePointerId);
                // The tracked pointer may be absent from this event, and the move is then ignored.
                if (index < 0) {
                    return false;
                }
                final int x = (int) (ev.getX(index) + 0.5f);
                final int y = (int) (ev.getY(index) + 0.5f);
                int dx = x - lastTouchX;
                int dy = y - lastTouchY;

                // Example: with touchSlop 8, dx 12 and dy 3 on a horizontal list pass this check,
                // while dx 6 stays under the slop and falls through to false. While locked, the
                // result is always false, which leaves the drag with the child.
                if (canScrollHorizontally && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    return !interceptLocked && super.onInterceptTouchEvent(ev);
                }
                if (canScrollVertically && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    return !interceptLocked && super.onInterceptTouchEvent(ev);
                }
                // Moves under the slop, along an axis the layout manager cannot scroll, or mainly
                // along the other axis are never intercepted.
                return false;

            case MotionEvent.ACTION_POINTER_DOWN:
                // The new finger becomes the tracked pointer and its position the new reference.
                // This return skips the lock check.
                activePointerId = ev.getPointerId(actionIndex);
                lastTouchX = (int) (ev.getX(actionIndex) + 0.5f);
                lastTouchY = (int) (ev.getY(actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(ev);

            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(ev);
                break;
        }
        // DOWN, POINTER_UP and any other action end here, where the lock still keeps the gesture
        // with the child.
        return !interceptLocked && super.onInterceptTouchEvent(ev);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveIntercept(InterceptEvent event) {
        // Runs on the main thread, which also delivers touch events, so the next
        // onInterceptTouchEvent call sees the new value.
        interceptFlag = event.disallowIntercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        LogUtil.debug("tracer->> onTouchEvent ev is -> " + e.getAction());
        // Once the list has intercepted, the framework stops calling onInterceptTouchEvent for
        // that gesture, so the active pointer is tracked here as well.
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = e.getPointerId(0);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                activePointerId = e.getPointerId(e.getActionIndex());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(e);
                break;
        }
        return super.onTouchEvent(e);
    }
}
