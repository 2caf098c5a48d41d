/*
 * Extends FixedViewPager with two switches. scrollEnable gates touch handling, so swipes are
 * ignored until it is turned on, and canSetPrimary gates the one-argument setCurrentItem, so page
 * changes made through it can be blocked.
 */
package com.zenritec.recite.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可限制用户主动滑动的ViewPager
 *
 */
public class StaticViewPager extends FixedViewPager {

    public StaticViewPager(Context context) {
        super(context);
    }

    public StaticViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * False by default, so a new pager does not respond to swipes.
     */
    public boolean scrollEnable = false;
    // 是否允许改变currentItem
    public boolean canSetPrimary = true;

    public void setScrollEnable(boolean enable) {
        this.scrollEnable = enable;
    }

    /**
     * The pager takes touches only while scrolling is enabled, so this is setScrollEnable.
     */
    public void setTouchEnabled(boolean enabled) {
        setScrollEnable(enabled);
    }

    public void setCanSetPrimary(boolean enable) {
        this.canSetPrimary = enable;
    }

    public boolean isScrollEnable() {
        return scrollEnable;
    }

    public boolean getCanSetPrimary() {
        return canSetPrimary;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false while disabled lets touches pass to the page's children instead.
        if (!isScrollEnable()) {
            return false;
        }
        // Any exception from ViewPager's interception is caught and treated as not intercepting.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Declining the event means the pager neither consumes it nor scrolls.
        if (!isScrollEnable()) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        // Only this overload checks the flag; setCurrentItem(int, boolean) is not overridden in
        // this class.
        if (!canSetPrimary) return;
        super.setCurrentItem(item);
    }
}
