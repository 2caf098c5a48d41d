package com.zenritec.recite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Takes over the touch stream from its children once the finger moves past the touch slop, so
 * drags reach this view.
 */
public class DragableView extends ConstraintLayout {
    public int lastX;
    public int lastY;

    public DragableView(Context context) {
        super(context);

    }

    public DragableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = false;
        int slop = ViewConfiguration.getTouchSlop();
        // Raw screen coordinates keep the delta steady even if this view moves while being
        // dragged.
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                intercepted = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = x - lastX;
                int deltaY = y - lastY;
                // lastX and lastY hold the ACTION_DOWN point until the drag is intercepted, so this
                // measures movement since ACTION_DOWN. With a slop of 8, steady 5px steps intercept
                // once the total passes the slop.
                if (Math.abs(deltaX) > slop || Math.abs(deltaY) > slop) {
                    intercepted = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                intercepted = false;
                break;
            default:
                break;
        }
        if (intercepted) {
            lastX = x;
            lastY = y;
        }
        return intercepted;
    }
}
