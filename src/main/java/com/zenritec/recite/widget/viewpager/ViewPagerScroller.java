package com.zenritec.recite.widget.viewpager;

import android.content.Context;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * Scroller that pages a ViewPager at a fixed duration: attachTo puts it in place of the pager's
 * private scroller (as PlanPrimarySchoolCardView does); if reflection fails, the default speed stays.
 */
public class ViewPagerScroller extends Scroller {
    public static final int DEFAULT_DURATION = 200;
    private int duration = DEFAULT_DURATION;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    public void attachTo(ViewPager viewPager, int duration) {
        this.duration = duration;
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, this);
        } catch (Exception e) {
            // 反射失败时保持默认滚动速度
        }
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
