/*
 * FrameLayout that turns on fitsSystemWindows from every constructor, so the system bar insets
 * become its padding without setting the attribute in each layout.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 适配系统窗口（状态栏/导航栏）的FrameLayout：系统栏占用的区域作为内边距
 */
public class FitSystemWindowFrameLayout extends FrameLayout {

    public FitSystemWindowFrameLayout(Context context) {
        this(context, null);
    }

    public FitSystemWindowFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitSystemWindowFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set after super so it overrides any fitsSystemWindows value read from the XML
        // attributes.
        setFitsSystemWindows(true);
    }
}
