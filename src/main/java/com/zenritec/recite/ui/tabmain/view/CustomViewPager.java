/*
 * A ViewPager that can block swipes by direction and clamp programmatic scrolling. isTouchAllowed
 * filters both intercepted and direct touch events against allowedDirection, using the x position
 * recorded on ACTION_DOWN. scrollTo applies page limits only after enableScrollLimit has been
 * called.
 */
package com.zenritec.recite.ui.tabmain.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zenritec.recite.widget.viewpager.FixedViewPager;

import banner2.SlideDirection;

public class CustomViewPager extends FixedViewPager {
    public boolean limitScroll = false;
    public int maxItem;
    public float touchStartX;
    public SlideDirection allowedDirection = SlideDirection.ALL;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * ALL and NONE decide at once. Under LEFT or RIGHT, a move is rejected when its horizontal
     * offset from the down point is negative (LEFT) or positive (RIGHT). For example, down at 100
     * and a move at 140 gives +40, which is rejected under RIGHT. Other actions always pass.
     */
    public final boolean isTouchAllowed(MotionEvent ev) {
        if (allowedDirection == SlideDirection.ALL) {
            return true;
        }
        if (allowedDirection == SlideDirection.NONE) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchStartX = ev.getX();
            return true;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float xValue = ev.getX() - touchStartX;
            if (xValue > 0 && allowedDirection == SlideDirection.RIGHT) {
                return false;
            }
            if (xValue < 0 && allowedDirection == SlideDirection.LEFT) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A rejected event skips the pager's own handling and reports that it was not consumed.
        if (isTouchAllowed(ev)) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isTouchAllowed(ev)) {
            return super.onTouchEvent(ev);
        }
        return false;
    }


    @Override
    public void scrollTo(int x, int y) {
        // While the current index is maxItem - 1, every scroll call is ignored; on index 0, a
        // negative x is pinned to 0. maxItem defaults to 0, so the first check never matches until
        // setMaxItem is called.
        if (limitScroll) {
            int currentIndex = getCurrentItem();
            if (currentIndex == maxItem - 1) {
                return;
            }
            if (currentIndex == 0 && x < 0) {
                super.scrollTo(0, y);
            } else {
                super.scrollTo(x, y);
            }
        } else {
            super.scrollTo(x, y);
        }

    }


    public void enableScrollLimit() {
        this.limitScroll = true;
    }

    public void setAllowedSwipeDirection(SlideDirection direction) {
        allowedDirection = direction;
    }

    public void setMaxItem(int maxItem) {
        this.maxItem = maxItem;
    }
}
