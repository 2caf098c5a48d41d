/*
 * Fills the view in white, anti-aliased, below a curved top edge. The path is rebuilt from the
 * current width and height on every draw, so the shape follows size changes.
 */
package com.zenritec.recite.ui.tabmain.view.ratioview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 顶部为弧线的背景
 */
public class CurveBackgroundView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public CurveBackgroundView(Context context) {
        this(context, null);
    }

    public CurveBackgroundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CurveBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        // The top edge bulges upwards: it starts a fifth down at both sides and peaks in the middle.
        path.reset();
        path.moveTo(0, h / 5f);
        // The control point lies h/5 above the view. A quadratic curve at its midpoint reaches
        // only half-way from its chord to the control point, so the peak lands at y = 0. For
        // example, with h = 100 the ends sit at y = 20 and the middle at 0.25·20 + 0.5·(−20) +
        // 0.25·20 = 0.
        path.quadTo(w / 2f, -h / 5f, w, h / 5f);
        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
