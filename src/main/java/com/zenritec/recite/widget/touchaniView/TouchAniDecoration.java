/*
 * Wraps a single child and, on every touch event dispatched to this layout, first passes that
 * event to a touch animator and then lets normal dispatch continue. The animator starts as a
 * DefaultTouchAnimator and can be replaced or set to null. It is skipped while the effect is
 * disabled or the layout has no child.
 */
package com.zenritec.recite.widget.touchaniView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * <p>
 * Forwards the touch events of its first child to a touch animator.
 * </p>
 *
 */
public class TouchAniDecoration extends FrameLayout {
    private TouchAnimator handler;
    private View childView;
    private boolean enabled;

    public TouchAniDecoration(Context context) {
        this(context, null);
    }

    public TouchAniDecoration(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        handler = new DefaultTouchAnimator();
        enabled = true;
    }

    public TouchAnimator getTouchAnimator() {
        return handler;
    }

    public boolean isTouchAniEnabled() {
        return enabled;
    }

    public void setTouchAniEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setHandler(TouchAnimator touchAnimator) {
        this.handler = touchAnimator;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // The first child is read again on every event, so a child added or swapped after
        // construction is picked up with no extra call.
        this.childView = getChildAt(0);
        TouchAnimator touchAnimator = this.handler;
        // The animator only observes the event. Its return value is ignored and dispatch below
        // always runs, so the child still receives every touch.
        if (touchAnimator != null && this.enabled && this.childView != null) {
            touchAnimator.onTouch(this.childView, motionEvent);
        }
        return super.dispatchTouchEvent(motionEvent);
    }
}
