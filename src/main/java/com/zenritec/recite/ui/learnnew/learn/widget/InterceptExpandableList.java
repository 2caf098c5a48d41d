/*
 * Makes an expandable list claim vertical drags while it can still scroll in the drag's direction,
 * and lets the parent take them once the list reaches that edge. dispatchTouchEvent records the
 * tracked finger and its start point on each press, then compares every move against that start
 * and sets the parent's disallow-intercept flag. onTouchEvent and handlePointerUp keep the tracked
 * pointer id current when extra fingers go down or lift. Each of the three touch entry points logs
 * the event's action before its own handling.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlalin.enviornment.utils.LogUtil;

public class InterceptExpandableList extends ExpandableListView {

    /**
     * Rounded start position of the tracked finger. It is reset on press, on a new finger going
     * down, and when the tracked finger lifts, and each move is measured from it.
     */
    public int touchStartX = 0;

    public int touchStartY = 0;

    /**
     * Distance a touch must travel before the system treats it as a scroll, scaled for screen
     * density.
     */
    public int touchSlop;

    /**
     * Id of the finger whose movement drives the decision. findPointerIndex maps it to that
     * finger's index in each event.
     */
    public int activePointerId = 0;


    public InterceptExpandableList(@NonNull Context context) {
        this(context, null);
    }

    public InterceptExpandableList(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterceptExpandableList(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();

    }

    /**
     * When the tracked finger lifts, tracking moves to another finger: index 1 if the lifting
     * finger was at index 0, otherwise index 0. The start point moves with it, so the next move is
     * not read as a jump. If any other finger lifts, nothing changes.
     */
    public final void handlePointerUp(MotionEvent event) {
        int actionIndex = event.getActionIndex();
        if (event.getPointerId(actionIndex) == activePointerId) {
            int newIndex;
            if (actionIndex == 0) {
                newIndex = 1;
            } else {
                newIndex = 0;
            }
            activePointerId = event.getPointerId(newIndex);
            // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest pixel,
            // so 10.6 becomes 11.
            touchStartX = (int) (event.getX(newIndex) + 0.5f);
            touchStartY = (int) (event.getY(newIndex) + 0.5f);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        LogUtil.error("touchtrace->> onTouchEvent ev is " + ev.getAction());
        // Runs after dispatchTouchEvent has already handled the same event. A second
        // handlePointerUp is then a no-op, because the lifting finger no longer matches
        // activePointerId.
        final int action = ev.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                activePointerId = ev.getPointerId(ev.getActionIndex());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                handlePointerUp(ev);
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        LogUtil.error("touchtrace->> onInterceptTouchEvent ev is " + ev.getAction());
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        LogUtil.error("touchtrace->> dispatchTouchEvent ev is " + ev.getAction());
        final int actionIndex = ev.getActionIndex();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                //手指按下
                activePointerId = ev.getPointerId(0);
                touchStartX = (int) (ev.getX() + 0.5f);
                touchStartY = (int) (ev.getY() + 0.5f);
                // Blocks the parent from the first press, so it cannot take the gesture before the
                // first move is judged.
                getParent().requestDisallowInterceptTouchEvent(true);
                LogUtil.error("touchtrace-> ACTION_DOWN requestDisallowInterceptTouchEvent(true)");
                break;
            case MotionEvent.ACTION_MOVE:
                int index = ev.findPointerIndex(activePointerId);
                if (index < 0) {
                    // The tracked finger is missing from this event, so the move is dropped
                    // without reaching the list.
                    return false;
                }
                final int x = (int) (ev.getX(index) + 0.5f);
                final int y = (int) (ev.getY(index) + 0.5f);
                // A negative dy means the finger moved up. With a start of 400 and a current Y of
                // 380, dy is -20: the list keeps the move if it can still scroll down, and
                // otherwise hands it to the parent.
                int dy = y - touchStartY;
                int absDeltaX = Math.abs(x - touchStartX);
                LogUtil.error("touchtrace-> ACTION_MOVE dy is " + (Math.abs(dy)));
                if (dy < 0 && canScrollVertically(1)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    LogUtil.error("touchtrace-> ACTION_MOVE requestDisallowInterceptTouchEvent(true)");
                } else if (dy < 0 && !canScrollVertically(1)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    LogUtil.error("touchtrace-> ACTION_MOVE requestDisallowInterceptTouchEvent(false) + did not consume the event");
                    // At the bottom edge the move is refused here and never reaches
                    // super.dispatchTouchEvent.
                    return false;  //不再分发
                } else if (dy > 0 && canScrollVertically(-1)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    LogUtil.error("touchtrace-> ACTION_MOVE requestDisallowInterceptTouchEvent(true)");
                } else {
                    // Covers a downward drag at the top edge and a dy of zero. The parent may
                    // intercept, but the event is still dispatched to the list.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    LogUtil.error("touchtrace-> ACTION_MOVE requestDisallowInterceptTouchEvent(false)");
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The newly pressed finger becomes the tracked one.
                activePointerId = ev.getPointerId(actionIndex);
                // The start point is read from the pointer that just went down.
                touchStartX = (int) (ev.getX(actionIndex) + 0.5f);
                touchStartY = (int) (ev.getY(actionIndex) + 0.5f);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                handlePointerUp(ev);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
