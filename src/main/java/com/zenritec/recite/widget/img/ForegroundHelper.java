package com.zenritec.recite.widget.img;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Foreground drawable of a view that hands its foreground over to this helper (VDraweeView): read
 * from android:foreground, drawn over the content at the view's size, kept in the view's drawable
 * state, with the touch point as its hotspot (ripples start where the finger is).
 */
public class ForegroundHelper {

    /**
     * A view whose foreground getter/setter forward to the helper.
     */
    public interface ForegroundTarget {
        Drawable getForeground();

        void setForeground(Drawable drawable);
    }

    public View view;
    public Drawable foreground;
    /**
     * Set when the drawable or the view size changed; the bounds are applied at the next draw.
     */
    public boolean boundsChanged;

    public ForegroundHelper(View view) {
        this.view = view;
    }

    public void obtainAttributes(Context context, AttributeSet attrs, int defStyleRes) {
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.foreground}, 0, defStyleRes);
        try {
            Drawable drawable = ta.getDrawable(0);
            if (drawable != null) {
                setForeground(drawable);
            }
        } finally {
            ta.recycle();
        }
    }

    public Drawable getForeground() {
        return foreground;
    }

    public void setForeground(Drawable drawable) {
        if (foreground == drawable) {
            return;
        }
        if (foreground != null) {
            foreground.setCallback(null);
            view.unscheduleDrawable(foreground);
        }
        foreground = drawable;
        if (drawable != null) {
            drawable.setCallback(view);
            if (drawable.isStateful()) {
                drawable.setState(view.getDrawableState());
            }
        }
        boundsChanged = true;
        view.invalidate();
    }

    public void drawForeground(Canvas canvas) {
        if (foreground == null) {
            return;
        }
        if (boundsChanged) {
            boundsChanged = false;
            foreground.setBounds(0, 0, view.getWidth(), view.getHeight());
        }
        foreground.draw(canvas);
    }

    public void drawableStateChanged() {
        if (foreground != null && foreground.isStateful()) {
            foreground.setState(view.getDrawableState());
        }
    }

    public void jumpToCurrentState() {
        if (foreground != null) {
            foreground.jumpToCurrentState();
        }
    }

    public void onSizeChanged() {
        boundsChanged = true;
    }

    public void onTouchEvent(MotionEvent event) {
        if (foreground != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            foreground.setHotspot(event.getX(), event.getY());
        }
    }

    public boolean verifyDrawable(Drawable who) {
        return foreground != null && who == foreground;
    }
}
