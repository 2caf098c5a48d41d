/*
 * A subclass with no overrides, so its touch handling is exactly ViewPager2Container's, and its
 * constructors only pass their arguments on.
 */
package com.zenritec.recite.widget.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 第二个ViewPager2容器，行为同ViewPager2Container
 */
public class ViewPager2Container1 extends ViewPager2Container {

    public ViewPager2Container1(Context context) {
        super(context);
    }

    public ViewPager2Container1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPager2Container1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
