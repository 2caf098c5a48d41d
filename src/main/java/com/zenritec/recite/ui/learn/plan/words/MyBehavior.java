/*
 * Makes a touch-down on the app bar stop a fling that is still running. It reads the private
 * scroller of the material HeaderBehavior superclass by reflection and caches it. On each
 * ACTION_DOWN it aborts that scroller if it has not finished, and the superclass's intercept
 * result is returned unchanged.
 */
package com.zenritec.recite.ui.learn.plan.words;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class MyBehavior extends AppBarLayout.Behavior {

    public OverScroller overScroller;

    public MyBehavior() {
        super();
    }

    public MyBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull MotionEvent ev) {
        boolean result = super.onInterceptTouchEvent(parent, child, ev);
        // If the reflection lookup fails, the stack trace is printed, the field stays null, and
        // the lookup is tried again on the next intercepted event.
        if (overScroller == null) {
            try {
                Class<?> parentClass = Class.forName("com.google.android.material.appbar.HeaderBehavior");
                Field scroller = parentClass.getDeclaredField("scroller");
                scroller.setAccessible(true);
                overScroller = (OverScroller) scroller.get(this);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 按下时若惯性滑动仍在继续，则停止惯性滑动
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN
                && overScroller != null
                && !overScroller.isFinished()) {
            overScroller.abortAnimation();
        }
        return result;
    }

}
