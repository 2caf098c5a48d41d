/*
 * Draws a static range bar: a light gray track across the vertical middle with a white circle at
 * each end, sized only from the view's width and height.
 */
package com.zenritec.recite.ui.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 区间选择条：一条轨道，两端各一个滑块
 */
public class RangeSlider extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSlider(Context context) {
        this(context, null);
    }

    public RangeSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(Color.LTGRAY);
        // A 4 dp stroke converted to pixels by the screen density; density 2 gives 8 px.
        trackPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        thumbPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The thumb radius is a quarter of the height, so each circle spans half of it; with h =
        // 40 and w = 200 the track runs from x 10 to x 190 at y 20, ending at the circle centers.
        float h = getHeight(), w = getWidth(), r = h / 4f;
        canvas.drawLine(r, h / 2f, w - r, h / 2f, trackPaint);
        canvas.drawCircle(r, h / 2f, r, thumbPaint);
        canvas.drawCircle(w - r, h / 2f, r, thumbPaint);
    }
}
