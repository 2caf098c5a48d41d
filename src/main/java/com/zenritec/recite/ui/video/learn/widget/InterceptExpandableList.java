/*
 * Lets a parent take over touches only when the list cannot scroll further in the drag direction.
 * On DOWN the list forbids its parent from intercepting. On each MOVE it compares the signed
 * vertical drag with canScrollVertically and either keeps that ban or lifts it. One active pointer
 * is tracked across multi-touch, in the same way as the sibling intercepting views, and every
 * event is logged through LogUtil.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlalin.enviornment.utils.LogUtil;

/**
 * 拦截事件的可展开列表，按照滑动方向决定是否让父view拦截
 */
public class InterceptExpandableList extends ExpandableListView {

    public InterceptExpandableList(@NonNull Context context) {
        this(context, null);
    }

    public InterceptExpandableList(@NonNull Context context,
                                   @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterceptExpandableList(@NonNull Context context,
                                   @Nullable AttributeSet attrs, int
                                           defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // 触碰点
    int downX = 0;
    int downY = 0;
    /**
     * The tracked finger and its rounded reference point, which is rebased when that finger
     * changes.
     */
    int activePointerId = 0;
    private int touchSlop;

    /**
     * If the lifting finger is the tracked one, the other of the first two pointers takes over and
     * the reference point moves to where it is now.
     */
    private void handlePointerUp(final MotionEvent ev) {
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
        LogUtil.debug("devlog->> dispatchTouchEvent ev is " + ev.getAction());
        final int actionIndex = ev.getActionIndex();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                downX = (int) (ev.getX() + 0.5f);
                downY = (int) (ev.getY() + 0.5f);
                // Claiming the gesture at DOWN keeps the parent from taking it before the first
                // move has been judged.
                getParent().requestDisallowInterceptTouchEvent(true);
                LogUtil.debug("devlog-> ACTION_DOWN requestDisallowInterceptTouchEvent(true)");
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                activePointerId = ev.getPointerId(actionIndex);
                downX = (int) (ev.getX(actionIndex) + 0.5f);
                downY = (int) (ev.getY(actionIndex) + 0.5f);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                handlePointerUp(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // 获取激活点的index
                int index = ev.findPointerIndex(activePointerId);
                // If the tracked pointer is missing, false is returned without passing the move to
                // the list.
                if (index < 0) {
                    return false;
                }
                // 计算手按下后的移动差距
                final int x = (int) (ev.getX(index) + 0.5f);
                final int y = (int) (ev.getY(index) + 0.5f);
                // 获取x、y的差值，可以通过这个拦截不同方向的滑动
                int dx = Math.abs(x - downX);
                // dy is signed: a negative value means the finger moved up, and
                // canScrollVertically(1) asks whether the content can still move toward its end.
                int dy = y - downY;
                LogUtil.debug("devlog-> ACTION_MOVE dy is " + Math.abs(dy));
                // Moving up while the list still has content below it keeps the parent locked out.
                if (dy < 0 && canScrollVertically(1)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    LogUtil.debug("devlog-> ACTION_MOVE requestDisallowInterceptTouchEvent(true)");
                } else if (dy < 0 && !canScrollVertically(1)) {
                    // 向上滑动且已滚到底部时，交给父view处理
                    getParent().requestDisallowInterceptTouchEvent(false);
                    // false is returned without calling super, so the list does not handle this
                    // move, and the lifted ban lets the parent intercept on the following events.
                    LogUtil.debug("devlog-> ACTION_MOVE requestDisallowInterceptTouchEvent(false) + did not consume the event");
                    // 并且不消费事件
                    return false;
                } else if (dy > 0 && canScrollVertically(-1)) {
                    // Moving down while the list can still scroll back toward its top keeps the
                    // claim.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    LogUtil.debug("devlog-> ACTION_MOVE requestDisallowInterceptTouchEvent(true)");
                } else {
                    // Every other case lifts the ban, including a move with dy 0, such as a purely
                    // sideways drag, and a downward drag at the top.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    LogUtil.debug("devlog-> ACTION_MOVE requestDisallowInterceptTouchEvent(false)");
                }

                break;
            case MotionEvent.ACTION_UP:
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only logs; interception follows the stock list behaviour.
        LogUtil.debug("devlog->> onInterceptTouchEvent ev is " + ev.getAction());
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        LogUtil.debug("devlog->> onTouchEvent ev is " + ev.getAction());
        // Keeps the tracked pointer in step when events reach the list's own touch handling, using
        // the same pointer rules as dispatchTouchEvent.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                activePointerId = ev.getPointerId(ev.getActionIndex());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                handlePointerUp(ev);
                break;
            case MotionEvent.ACTION_MOVE:
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
