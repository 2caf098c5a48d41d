/*
 * A NestedScrollView that passes each scroll position change to at most one listener, with itself
 * as the view argument.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * 监听在onScrollChanged的回调，滑动范围改变
 */
public class CustomNestedScrollView extends NestedScrollView {

    public ScrollListener scrollListener;

    public CustomNestedScrollView(Context context) {
        this(context, null);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The super call runs first so the scroll view finishes its own handling before the
        // listener sees the new and old offsets; with no listener set, the change goes nowhere.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null){
            scrollListener.onScrollChange(this, l, t, oldl, oldt);
        }
    }

    /**
     * Replaces any earlier listener; null stops the callbacks.
     */
    public void setScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }

    public interface ScrollListener {
        void onScrollChange(View scrollView, int scrollX, int scrollY,
                            int oldScrollX, int oldScrollY);
    }
}
