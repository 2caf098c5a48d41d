/*
 * Wraps one scrollable child and, on each event it intercepts, tells the nearest ancestor
 * RecyclerView whether it may intercept the gesture. The choice combines that RecyclerView's
 * LinearLayoutManager orientation, the scroll room in the nearest ancestor NestedScrollView, the
 * drag since the last down event, and whether the first child can still scroll the way the finger
 * moves. The down position and the touch slop are the only state kept between events.
 */
package com.zenritec.recite.ui.video.learn.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * NestedScrollableHost 是一个嵌套滚动的父类控件，用于包装需要处理滑动冲突的子控件。
 * 它通过拦截触摸事件并根据手势方向将事件传递给相应的滚动视图，从而实现滑动冲突的处理。
 */
public class NestedScrollableHost extends FrameLayout {
    /**
     * Scaled system touch slop in pixels, set by both constructors; moves within it leave the
     * earlier decision in place.
     */
    private int touchSlop = 0;
    /**
     * Down position in this view's coordinates; each move measures its drag from here.
     */
    private float downX = 0;
    private float downY = 0;

    public NestedScrollableHost(@NonNull Context context) {
        super(context);
        initTouchSlop(context);
    }

    public NestedScrollableHost(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop(context);
    }

    // 判断是否可以在 x 或 y 轴上滚动
    private boolean canScrollChild(int orientation, int direction) {
        // Only the first child is tested, and with no child it reports no room, which hands
        // same-axis drags to the RecyclerView.
        View childView = getChildView();
        if (childView == null) {
            return false;
        }
        if (orientation == RecyclerView.VERTICAL) {
            return childView.canScrollVertically(direction);
        } else {
            return childView.canScrollHorizontally(direction);
        }
    }

    private boolean canScrollNestedScroll(int orientation, int direction) {
        // With no NestedScrollView ancestor this returns false, so handleParentTouch returns
        // without acting.
        NestedScrollView rv = findNestedScrollView();
        if (rv == null) {
            return false;
        }
        if (orientation == RecyclerView.VERTICAL) {
            return rv.canScrollVertically(direction);
        } else {
            return rv.canScrollHorizontally(direction);
        }
    }

    // 获取子控件
    private View getChildView() {
        if (getChildCount() > 0) {
            return getChildAt(0);
        }

        return null;
    }

    // 查找父 RecyclerView
    private RecyclerView findRecyclerView() {
        ViewParent parent = getParent();

        while (parent != null) {
            if (parent instanceof RecyclerView) {
                return (RecyclerView)parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    private NestedScrollView findNestedScrollView() {
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof NestedScrollView) {
                return (NestedScrollView)parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    // 处理父 RecyclerView 的触摸事件
    private void handleParentTouch(MotionEvent event) {
        RecyclerView recyclerView = findRecyclerView();
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }

        int orientation = ((LinearLayoutManager)layoutManager).getOrientation();
        // 判断外层NestedScrollView是否有滚动空间
        if (!canScrollNestedScroll(orientation, -1) && !canScrollNestedScroll(orientation, 1)) {
            // This return also skips ACTION_DOWN, so the down position is not updated.
            return;
        }

        // 处理触摸事件的逻辑
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            // Blocks interception at every gesture start, so the RecyclerView cannot claim the
            // gesture before a move shows its direction.
            recyclerView.requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float x = event.getX();
            float y = event.getY();
            float diffX = x - downX;
            float diffY = y - downY;
            // 判断父 RecyclerView 是否为水平方向
            boolean isVpHorizontal = orientation == RecyclerView.HORIZONTAL;
            // 处理触摸事件的逻辑
            if (Math.abs(diffX) > touchSlop || Math.abs(diffY) > touchSlop) {
                // This is true when the larger drag component lies across the RecyclerView's axis.
                // Example: a horizontal list, slop 8, diffX 20 and diffY 5 gives 5 > 20 as false,
                // which is unequal to true, so the child is asked about direction -20, toward its
                // start, as the finger moves right.
                if (isVpHorizontal == (Math.abs(diffY) > Math.abs(diffX))) {
                    // 手势方向与 RecyclerView 滚动方向相反，允许父 RecyclerView 消费事件
                    recyclerView.requestDisallowInterceptTouchEvent(false);
                } else {
                    // 手势方向与 RecyclerView 滚动方向相同，判断内部子控件是否还有滚动空间
                    boolean childCanScroll = canScrollChild(orientation, isVpHorizontal ? -(int) diffX : -(int) diffY);
                    // While the child can still scroll that way it keeps the gesture; at its edge
                    // the RecyclerView may take over.
                    if (childCanScroll) {
                        recyclerView.requestDisallowInterceptTouchEvent(true);
                    } else {
                        recyclerView.requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
        }
    }

    // 拦截触摸事件
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Runs before the default so the ancestor is adjusted on every event; the host's own
        // interception result is left to FrameLayout.
        handleParentTouch(ev);
        return super.onInterceptTouchEvent(ev);
    }

    // 初始化滑动阈值
    private void initTouchSlop(Context context) {
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
    }
}
