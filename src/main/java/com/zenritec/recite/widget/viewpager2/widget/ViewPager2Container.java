/*
 * Lets a ViewPager2 inside this frame keep horizontal drags when a parent also scrolls. It claims
 * each gesture on DOWN by telling parents not to intercept. It hands the gesture back once the
 * drag turns out mostly vertical, and on release or cancel.
 */
package com.zenritec.recite.widget.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 包裹ViewPager2的容器：横向拖动时不让外层父布局拦截，解决嵌套滑动冲突
 */
public class ViewPager2Container extends FrameLayout {

    private final int touchSlop;
    private float startX;
    private float startY;

    public ViewPager2Container(Context context) {
        this(context, null);
    }

    public ViewPager2Container(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPager2Container(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // The gesture is claimed from parents at once, before its direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // A mostly vertical drag goes back to the parent; a horizontal one stays with the pager.
                if (dy > touchSlop && dy > dx) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            // Second-finger events leave the current claim unchanged.
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                break;
            default:
                // UP, CANCEL and any other action give interception back to the parents.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // The container itself intercepts only as FrameLayout does by default, so touches still
        // reach the pager.
        return super.onInterceptTouchEvent(ev);
    }
}
