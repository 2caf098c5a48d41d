package com.zenritec.recite.widget.drawerlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The learn screens' drawer, as their layouts name it: androidx's DrawerLayout. Pagers inside the
 * drawer keep horizontal drags through requestDisallowInterceptTouchEvent (see
 * ViewPager2Kt.setNeedHandleDrawerView), which this layout honours.
 */
public class DrawerLayout extends androidx.drawerlayout.widget.DrawerLayout {

    public DrawerLayout(@NonNull Context context) {
        super(context);
    }

    public DrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
