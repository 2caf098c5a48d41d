/*
 * Darkens the image while it is pressed by placing a colour filter over it, then clears the filter
 * on release.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可滤镜覆盖的图片控件
 */
public class SupportPressImageView extends AppCompatImageView {

    /**
     * Black with alpha 0x75, which is 117 of 255, about 46% opacity.
     */
    public int pressedColor = 0x75000000;

    public SupportPressImageView(Context context) {
        super(context);
    }

    public SupportPressImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SupportPressImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setPressedFilter(pressed);
    }

    public final void setPressedFilter(boolean shouldFade) {
        if (shouldFade) {
            // setColorFilter(int) tints with SRC_ATOP, so only the opaque pixels of the image get
            // darker.
            setColorFilter(pressedColor);
        } else {
            // A fully transparent tint leaves the image looking unchanged.
            setColorFilter(0);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
