package com.zenritec.recite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.liaoinstan.springview.widget.SpringView;

/**
 * SpringView with the multi-touch fix: a second finger lifted during a pull can hand the touch
 * code a pointer index that no longer exists, which throws IllegalArgumentException out of the
 * event dispatch; such an event is dropped instead. Also reports whether load-more is on.
 */
public class FixedSpringView extends SpringView {

    private boolean enableFooter = true;

    public FixedSpringView(Context context) {
        super(context);
    }

    public FixedSpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedSpringView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setEnableFooter(boolean enableFooter) {
        this.enableFooter = enableFooter;
        super.setEnableFooter(enableFooter);
    }

    public boolean isEnableFooter() {
        return enableFooter;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            return super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
