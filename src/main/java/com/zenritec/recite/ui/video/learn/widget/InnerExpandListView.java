/*
 * ExpandableListView whose measured height grows to fit every row instead of being capped by its
 * parent's height spec.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class InnerExpandListView extends ExpandableListView {
    public InnerExpandListView(Context context) {
        super(context);
    }

    public InnerExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InnerExpandListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public InnerExpandListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // 重写ExpandableListView的onMeasure方法，使其可以完整显示所有item
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is a size small enough to fit the size bits of a MeasureSpec.
        // With AT_MOST the list measures all rows, and the height spec it was given is discarded.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));

    }
}
