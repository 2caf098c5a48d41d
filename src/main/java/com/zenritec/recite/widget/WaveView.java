/*
 * Draws a wave line across the view's width from pairs of quadratic curves. Each period spans four
 * waveWidth units: an upper half bends toward the top edge, and a lower half bends toward the
 * bottom, both starting and ending at mid-height. The colour, waveWidth and stroke width come from
 * the WaveView styleable, with defaults of red, 0 and 0. Nothing is drawn while waveWidth is not
 * positive. setStrokeColor reapplies the paint and redraws.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.zenritec.recite.R;

public class WaveView extends View {

    public Context context;

    /**
     * 画笔
     */

    public Paint paint = new Paint();

    /**
     * 画笔颜色
     */
    public int strokeColor;

    /**
     * 波长
     */
    public int waveWidth;

    /**
     * 波形宽度
     */
    public int strokeWidth;

    public WaveView(Context context) {
        // Delegating with null attrs means init runs for both constructors.
        this(context, null);
    }


    public final void init(Context context, AttributeSet attrs) {
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WaveView);
        try {
            // The indices are positions in the R.styleable.WaveView array. The dimensions are
            // converted to pixels and truncated to int.
            strokeColor = typedArray.getColor(0, Color.RED);
            waveWidth = (int) typedArray.getDimension(1, 0);
            strokeWidth = (int) typedArray.getDimension(2, 0);
        } finally {
            typedArray.recycle();
        }
        // The paint is configured once here. Later changes to strokeColor take effect only through
        // setStrokeColor, which calls setupPaint again.
        setupPaint();
    }

    public final void setupPaint() {
        paint.setColor(strokeColor);
        paint.setAntiAlias(true);
        // A stroke width of 0, the default, draws a hairline one pixel wide.
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (waveWidth <= 0) {
            return;
        }
        Path path = new Path();
        int height = getHeight();
        int offsetWidth = 0;

        // waveWidth is above 0 here, so this cannot divide by zero. One extra period is drawn past the
        // count to fill the right edge. Width 500 with waveWidth 25 gives count 5, and 6 periods
        // cover 600.
        int count = (getWidth() / (waveWidth * 4));
        for (int i = 0; i < count + 1; i++) {
            //绘制上半段波形
            path.moveTo(offsetWidth, height / 2);
            path.quadTo(offsetWidth + waveWidth, 0, offsetWidth + waveWidth * 2, height / 2);
            //绘制下半段波形
            path.moveTo(offsetWidth + waveWidth * 2, height / 2);
            // The control point at the full height mirrors the upper half, so the lower half dips
            // to three quarters of the height.
            path.quadTo(offsetWidth + waveWidth * 3, height, offsetWidth + waveWidth * 4, height / 2);
            // Moves the start of the next period right by four waveWidth units.
            offsetWidth = offsetWidth + waveWidth * 4;
        }

        canvas.drawPath(path, paint);

    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
        // setupPaint copies the new colour into the paint, and invalidate schedules the redraw.
        setupPaint();
        invalidate();
    }

    public WaveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

    }
}
