/*
 * A ScrollView that caps its own height, so short content wraps and longer content scrolls. The
 * cap is set from a styled attribute, which defaults to 93 px, or later through setHeight.
 */
package com.zenritec.recite.ui.learnnew.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.zenritec.recite.R;

public class SpeakScrollView extends ScrollView {

    public int height;

    public SpeakScrollView(Context context) {
        this(context, null);
    }


    /**
     * requestLayout makes the new cap take effect on the next measure.
     */
    public void setHeight(int val) {
        height = val;
        requestLayout();
    }

    public SpeakScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeakScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpeakScrollView);
        // Reads index 0 of the SpeakScrollView styleable in pixels and truncates it to an int; 93
        // is used when the attribute is absent.
        int dimensionPixelSize = (int) typedArray.getDimension(0, 93);
        this.height = dimensionPixelSize;
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replaces the parent's height spec with AT_MOST height, so the parent's own height limit
        // is ignored.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(this.height, MeasureSpec.AT_MOST));
    }

}
