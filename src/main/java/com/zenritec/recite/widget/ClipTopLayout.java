/*
 * Clips a LinearLayout so that only its top corners are rounded, with a 25 dp radius; the path is
 * rebuilt on each layout and applied after the layout's own onDraw.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.torlalin.enviornment.utils.DensityUtils;

public class ClipTopLayout extends LinearLayout {

    private RectF clipRect;
    private Path clipPath;

    public ClipTopLayout(Context context) {
        this(context, null);
    }

    public ClipTopLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.clipPath(clipPath);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        clipPath = new Path();
        clipPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), DensityUtils.dp2px(getContext(), 25.0F), DensityUtils.dp2px(getContext(), 25.0F), Path.Direction.CW);
        // This rectangle, running from one radius down to the bottom, fills in the lower rounded
        // corners so the bottom edge stays square; both shapes are clockwise, so they unite.
        clipPath.addRect(new RectF(0, DensityUtils.dp2px(getContext(), 25.0F), (float) getWidth(), (float) getHeight()), Path.Direction.CW);
        clipPath.close();
    }

}
