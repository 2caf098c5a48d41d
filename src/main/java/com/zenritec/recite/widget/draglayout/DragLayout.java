/*
 * Abstract layout that lets its first child be dragged vertically through a ViewDragHelper. A
 * DragCallback supplied from outside decides capture and clamping, and the state listener hears
 * about the start, each move and a far-enough release. The helper's callbacks record the current
 * top in dragTop and dragged, which computeScroll also refreshes once a settle animation ends. A
 * release at or above getCollapsedHeight settles the view back to top 0; a release past it only
 * notifies the listener and leaves the view where it is.
 */
package com.zenritec.recite.widget.draglayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.customview.widget.ViewDragHelper;

/**
 * 可以向下拖动关闭的布局：第一个子 View 随手指上下移动，松手时通知监听者
 */
public abstract class DragLayout extends RelativeLayout {

    /**
     * 拖动状态
     */
    public interface OnDragStateChangeListener {
        void onDragStart();

        /**
         * @param dragTop the dragged view's top
         * @param diff    dragTop as a fraction of the layout height
         */
        void onDragProgress(int dragTop, float diff);

        void onDragRelease(int dragTop);
    }

    /**
     * Taken from the first child in onFinishInflate; it stays null for an empty layout, and then
     * nothing can be captured.
     */
    public View dragView;
    /**
     * The captured view's last top, from onViewPositionChanged during a drag and from
     * computeScroll after settling.
     */
    public int dragTop;
    public boolean resetDragTop;
    /**
     * Becomes true on the first movement; until then, computeScroll leaves dragTop untouched.
     */
    public boolean dragged;

    private ViewDragHelper dragHelper;
    private DragCallback dragListener;
    private OnDragStateChangeListener stateListener;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A sensitivity of 1.0 keeps the helper's standard touch slop before a drag starts.
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                // Capture needs this exact child and a DragCallback that agrees, so with no
                // callback set the view cannot be dragged.
                return child == dragView && dragListener != null && dragListener.tryCaptureView(child, pointerId);
            }

            @Override
            public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
                if (dragListener != null) {
                    dragListener.onViewCaptured(capturedChild, activePointerId);
                }
                if (stateListener != null) {
                    stateListener.onDragStart();
                }
            }

            @Override
            public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
                // With no callback, the view follows the finger vertically without any limit.
                return dragListener != null ? dragListener.clampViewPositionVertical(child, top, dy) : top;
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // With no callback, the view keeps its current left, so it moves only vertically.
                return dragListener != null ? dragListener.clampViewPositionHorizontal(child, left, dx) : child.getLeft();
            }

            @Override
            public int getViewVerticalDragRange(@NonNull View child) {
                // A non-zero range lets the helper treat vertical movement as a drag worth
                // intercepting from children.
                return getHeight();
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                dragged = true;
                dragTop = top;
                if (stateListener != null) {
                    // diff is top divided by the layout height: top 300 in a 1200 px layout gives
                    // 0.25. A zero height gives 0 instead of dividing by zero.
                    stateListener.onDragProgress(top, getHeight() > 0 ? top * 1.0f / getHeight() : 0f);
                }
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                // The comparison is strict: with a collapsed height of 200, a release at exactly
                // 200 settles back to the top.
                if (dragTop > getCollapsedHeight(getContext())) {
                    if (stateListener != null) {
                        stateListener.onDragRelease(dragTop);
                    }
                } else {
                    // Not dragged far enough: back to the top.
                    dragHelper.settleCapturedViewAt(releasedChild.getLeft(), 0);
                    // Starts the computeScroll loop that moves the view frame by frame.
                    invalidate();
                }
            }
        });
    }

    public void setDragListener(DragCallback dragListener) {
        this.dragListener = dragListener;
    }

    public void setOnDragStateChangeListener(OnDragStateChangeListener listener) {
        this.stateListener = listener;
    }

    /**
     * How far the view must be dragged before a release closes it.
     */
    public abstract int getCollapsedHeight(Context context);

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            dragView = getChildAt(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The helper decides first, so a vertical drag on the first child is taken from its
        // children once past the touch slop.
        return dragHelper.shouldInterceptTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Always claiming the event keeps the rest of the gesture coming here, so the helper sees
        // every move.
        return true;
    }

    @Override
    public void computeScroll() {
        // continueSettling stays true while the settle animation runs; afterwards dragTop is taken
        // from the view's final top.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        } else if (dragged && dragView != null) {
            dragTop = dragView.getTop();
        }
    }
}
