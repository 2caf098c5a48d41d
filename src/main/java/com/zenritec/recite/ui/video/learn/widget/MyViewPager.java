/*
 * Pager built on FixedViewPager that adds only constructors and a touch override;
 * dispatchTouchEvent reads the event's action and then hands the event unchanged to the
 * superclass, so touch handling is that of FixedViewPager.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenritec.recite.widget.viewpager.FixedViewPager;

public class MyViewPager extends FixedViewPager {
    public MyViewPager(@NonNull Context context) {
        super(context);
    }

    public MyViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        return super.dispatchTouchEvent(ev);
    }
}
