/*
 * A LinearLayout clipped so that only its top corners are rounded. Every onLayout builds a new
 * path from two shapes: a rectangle with 25 dp corners covering the whole view, and a plain
 * rectangle from 25 dp down to the bottom. onDraw clips to that path, so it depends on a layout
 * having run first, which creates clipPath.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.torlalin.enviornment.utils.ScreenUtils2;

public class RoundedTopLinearLayout extends LinearLayout {

    public Path clipPath;
    public RectF bounds;

    public RoundedTopLinearLayout(Context context) {
        this(context, null);
    }

    public RoundedTopLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.clipPath(clipPath);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A fresh Path on each layout keeps shapes from earlier sizes out of the clip.
        clipPath = new Path();
        clipPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()),
                ScreenUtils2.dp2pxWithContext(getContext(), 25), ScreenUtils2.dp2pxWithContext(getContext(), 25), Path.Direction.CW);
        // Both shapes are wound clockwise, so their union is filled. This rectangle covers the
        // lower rounded corners and leaves them square. With 25 dp equal to 75 px, rows 75 px and
        // below are full width.
        clipPath.addRect(new RectF(0, ScreenUtils2.dp2pxWithContext(getContext(), 25), getWidth(), getHeight()), Path.Direction.CW);
        clipPath.close();
    }
}
