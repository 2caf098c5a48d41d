/*
 * Layout that reports a tap to its own listener only when the finger lifts within touch slop of
 * where it went down, and drops taps that come within 200 ms of the previous one.
 */
package com.zenritec.recite.ui.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.constraintlayout.widget.ConstraintLayout;

public class LiveControllerRoot extends ConstraintLayout {

    public View.OnClickListener noSlopClickListener;

    public float downX;
    public float downY;
    public long lastClickTime = 0;

    public LiveControllerRoot(Context context) {
        super(context);
    }

    public LiveControllerRoot(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveControllerRoot(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnNoSlopClickListener(View.OnClickListener listener) {
        noSlopClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Downs also reach super below, which lets a clickable view take the rest of the
            // gesture.
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Both axes must stay under the scaled touch slop and the view must be clickable;
                // otherwise the lift goes to normal handling.
                if (Math.abs(event.getY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        && Math.abs(event.getX() - downX) < ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        && isClickable()) {
                    long currentTS = System.currentTimeMillis();
                    long delaySinceLastClick = currentTS - lastClickTime;
                    // For taps at 0, 150 and 300 ms, only the first fires, because lastClickTime
                    // moves on each qualifying lift even when the listener is skipped.
                    if (noSlopClickListener != null && delaySinceLastClick > 200) {
                        noSlopClickListener.onClick(this);
                    }
                    lastClickTime = currentTS;
                    // Super only sees a cancel for this lift, so the view's normal click handling
                    // does not run, but its pressed state and pending checks are cleared.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
        }
        return super.onTouchEvent(event);
    }

}
