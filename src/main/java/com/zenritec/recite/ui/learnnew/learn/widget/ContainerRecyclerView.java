/*
 * An outer RecyclerView that holds scrolling children and decides, gesture by gesture, whether to
 * take touches from them. It records where the active pointer went down. On a move it intercepts
 * only when the drag passes the touch slop along an axis its layout manager can scroll and that
 * axis dominates. A child can veto interception by posting an InterceptEvent on RxBus, which this
 * view receives only while attached. A veto makes the rest of the gesture pass through until the
 * next down.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.event.InterceptEvent;

import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.LogUtil;

import com.torlalin.enviornment.rxbus.RxBus;

/**
 * <p>
 * 外部嵌套recycleview需要进行事件分发处理体验
 */
public class ContainerRecyclerView extends RecyclerView {

    /**
     * Down position of the active pointer; adding 0.5 before the int cast rounds non-negative
     * coordinates, so 10.6 becomes 11 and 10.4 becomes 10.
     */
    public int downX = 0;
    public int downY = 0;
    public int activePointerId = 0;
    /**
     * Minimum travel in pixels before a move counts as a drag, read from the platform view
     * configuration in the constructor.
     */
    public int touchSlop;
    /**
     * Set once a veto is seen during a gesture; interception stays blocked until the next
     * ACTION_DOWN resets it.
     */
    public boolean intercepted = false;
    public boolean disallowIntercept;

    public ContainerRecyclerView(@NonNull Context context) {
        this(context, null, 0);
    }

    public ContainerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContainerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        LogUtil.error("fakecoder->> dispatchTouchEvent ev is -> " + ev.getAction());
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        RxBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        LogUtil.error("fakecoder->> onInterceptTouchEvent ev is -> " + ev.getAction());
        // getLayoutManager is used without a null check, so a layout manager must be set before
        // touches arrive.
        final boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
        final boolean canScrollVertically = getLayoutManager().canScrollVertically();

        final int action = ev.getActionMasked();
        final int actionIndex = ev.getActionIndex();
        if (disallowIntercept) {
            // 如果上层View已经拦截了down事件,则在这个周期内我们认为所有的MotionEvent都被上层View消费了
            intercepted = true;
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                downX = (int) (ev.getX() + 0.5f);
                downY = (int) (ev.getY() + 0.5f);
                intercepted = false;
                // 因为一个down被拦截,MOVE事件就不会过来了,之前的disallowIntercept标记位就没有机会重置了,后面的move事件还是可能会触发拦截
                disallowIntercept = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                final int index = ev.findPointerIndex(activePointerId);

                // The tracked pointer is not in this event, so this view does not intercept.
                if (index < 0) {
                    return false;

                }
                final int x = (int) (ev.getX(index) + 0.5f);
                final int y = (int) (ev.getY(index) + 0.5f);
                final int dx = x - downX;
                final int dy = y - downY;

                boolean startScroll = false;
                // Example with touchSlop 8 and a horizontal layout: dx 12 and dy 5 start a scroll,
                // but dx 12 and dy 15 do not, which leaves the mostly vertical drag to a child.
                if (canScrollHorizontally && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    startScroll = true;
                }
                if (canScrollVertically && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    startScroll = true;
                }
                boolean callSuper = false;
                if (!intercepted && startScroll) {
                    callSuper = super.onInterceptTouchEvent(ev);
                }
                // All three conditions must hold; super is consulted only for a drag that
                // qualifies, so RecyclerView sees no other moves here.
                return !intercepted && startScroll && callSuper;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                // A new finger becomes the active pointer and resets the reference point, so its
                // movement is measured from where it landed.
                activePointerId = ev.getPointerId(actionIndex);
                downX = (int) (ev.getX(actionIndex) + 0.5f);
                downY = (int) (ev.getY(actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(ev);
            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(ev);
                break;
        }
        // Down, pointer-up and other actions defer to RecyclerView unless a veto is in force, in
        // which case nothing is intercepted.
        if (intercepted || !super.onInterceptTouchEvent(ev)) {
            return false;
        } else {
            return true;
        }
    }

    public final void onPointerUp(MotionEvent ev) {
        final int actionIndex = ev.getActionIndex();
        if (ev.getPointerId(actionIndex) == activePointerId) {
            // When the active finger lifts, the other of the first two pointers takes over, and
            // its current position becomes the new reference so the hand-off causes no jump in dx
            // or dy.
            final int newIndex = actionIndex == 0 ? 1 : 0;
            activePointerId = ev.getPointerId(newIndex);
            downX = (int) (ev.getX(newIndex) + 0.5f);
            downY = (int) (ev.getY(newIndex) + 0.5f);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        LogUtil.error("fakecoder->> onTouchEvent ev is -> " + ev.getAction());

        // The active pointer is tracked here as well, so its id stays current for events that
        // arrive without passing through onInterceptTouchEvent.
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
        }

        return super.onTouchEvent(ev);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveIntercept(InterceptEvent event) {
        disallowIntercept = event.disallowIntercept;
    }
}
