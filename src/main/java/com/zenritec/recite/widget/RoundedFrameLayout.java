/*
 * A FrameLayout whose drawing is clipped to a rounded rectangle with 25 dp corners. onLayout
 * rebuilds clipPath to the current size on every layout. onDraw then sets an anti-aliasing filter
 * and applies the clip. The clip is applied after super.onDraw, so it limits what is drawn later
 * on that canvas, such as the children, and not what onDraw has already drawn.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlalin.enviornment.utils.ScreenUtils2;

public class RoundedFrameLayout extends FrameLayout {

    public Path topLeftPath;
    public Path topRightPath;
    public Path bottomRightPath;
    public Path bottomLeftPath;
    public Path outlinePath;
    /**
     * Converted to pixels once, when the field is initialised; changing it later only takes effect
     * at the next onLayout.
     */
    public int cornerRadius = ScreenUtils2.dp2px(25);
    public Paint paint = new Paint();
    public Path clipPath = new Path();
    public PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG |
            Paint.FILTER_BITMAP_FLAG);
    public RoundedFrameLayout(@NonNull Context context) {
        super(context);
    }

    public RoundedFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The filter turns on anti-aliasing and bitmap filtering for later drawing on this canvas,
        // which softens the clipped corner edges.
        canvas.setDrawFilter(drawFilter);
        canvas.clipPath(clipPath);
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Resetting first keeps each layout from adding another rectangle to the shapes left by
        // earlier layouts.
        clipPath.reset();
        // For a 600 by 300 px view at density 3, this gives a 600 by 300 rectangle with 75 px
        // corner radii.
        clipPath.addRoundRect(0, 0, getWidth(), getHeight(), cornerRadius, cornerRadius, Path.Direction.CCW);
    }
}
