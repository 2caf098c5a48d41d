/*
 * FrameLayout whose height is measured from its width spec, so a layout with an exact width comes
 * out square whatever height it was given.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 正方形的FrameLayout：高度跟随宽度
 */
public class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * With an exact width of 300 px, both specs say exactly 300, so the result is 300 x 300 px.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width decides; the height is measured with the same spec.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
