/*
 * Specializes DragLayout with a drag callback that only captures a view while dragEnabled is set.
 * It keeps the dragged view inside the layout horizontally and no higher than its RelativeLayout
 * top margin, and reports a collapsed height of 44 dp. onLayout clears dragTop when resetDragTop
 * is set, and after the normal pass lays dragView out again at dragTop when dragged is set.
 */
package com.zenritec.recite.widget.draglayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.torlalin.enviornment.utils.ScreenUtils2;

public class ActivityDragLayout extends DragLayout {

    /**
     * False by default, so nothing can be dragged until setEnableDrag(true) is called.
     */
    public boolean dragEnabled;

    public ActivityDragLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupDragListener();
    }

    public ActivityDragLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupDragListener();
    }

    public ActivityDragLayout(Context context) {
        super(context, null);
        setupDragListener();
    }

    /**
     * Each constructor calls this after super returns, by which point the dragCallback field
     * initializer has run and the field is not null.
     */
    public final void setupDragListener() {
        setDragListener(dragCallback);
    }

    public DragCallback dragCallback = new DragCallback() {
        @Override public int clampViewPositionVertical(View view, int top, int dy) {
            int topMargin = 0;
            if (view != null && view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                topMargin = ((RelativeLayout.LayoutParams) view.getLayoutParams()).topMargin;
            }
            // This limits only upward movement: the top never goes above the margin, or 0 for a
            // null view or other layout params, and there is no lower bound.
            return Math.max(top, topMargin);
        }

        @Override public void onViewCaptured(View view, int activePointerId) { }

        @Override public int clampViewPositionHorizontal(View view, int left, int dx) {
            final int leftBound = getPaddingLeft();
            // If dragView is wider than the layout, rightBound falls below leftBound and min
            // returns rightBound.
            final int rightBound = getWidth() - dragView.getWidth();
            return Math.min(Math.max(left, leftBound), rightBound);
        }

        @Override public boolean tryCaptureView(View capturedChild, int activePointerId) {
            return dragEnabled;
        }
    };

    @Override
    public int getCollapsedHeight(Context context) {
        return ScreenUtils2.dp2px(44.0F);
    }

    public void setEnableDrag(boolean flag) {
        dragEnabled = flag;
    }

    @Override public void onLayout(boolean changed, int l, int t, int r, int b) {
        // resetDragTop is a one-shot request: it is cleared here and dragTop goes back to 0 before
        // the layout pass.
        if (resetDragTop) {
            resetDragTop = false;
            dragTop = 0;
        }
        super.onLayout(changed, l, t, r, b);
        if ( dragged) {
            // Spans horizontally from 0 to r, the layout's right edge in its parent's coordinates.
            dragView.layout(0, dragTop, r, dragTop + dragView.getMeasuredHeight());
        }
    }
}
