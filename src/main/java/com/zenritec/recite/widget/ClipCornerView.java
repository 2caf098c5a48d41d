/*
 * Clips a FrameLayout, its background and its children to a rounded rectangle with 25 dp corners,
 * drawn with anti-aliasing and bitmap filtering. onLayout rebuilds the shared clip path to the
 * current size, and draw and onDraw apply that path to the canvas.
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

import com.torlalin.enviornment.utils.DensityUtils;

public class ClipCornerView extends FrameLayout {
    private Path outlinePath;
    private Path borderPath;
    private Path shadowPath;
    private Path fillPath;
    private Path strokePath;

    /**
     * Corner radius in pixels, used as both the x and y radius of every corner.
     */
    private int cornerRadius = DensityUtils.dp2px(25.0F);

    private Paint paint = new Paint();
    private Path clipPath = new Path();
    // 构造过滤器，使图形边缘平滑
    private PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public ClipCornerView(@NonNull Context context) {
        super(context);
    }

    public ClipCornerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ClipCornerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void draw(Canvas canvas) {
        // Clipping before super.draw keeps the background, the onDraw output and the child views
        // all inside the rounded shape.
        canvas.setDrawFilter(drawFilter);
        canvas.clipPath(clipPath);
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs after the base onDraw, so this clip only affects what is drawn afterwards on the
        // same canvas.
        canvas.setDrawFilter(drawFilter);
        canvas.clipPath(clipPath);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        clipPath.reset();
        // Rebuilt on every layout so the clip follows the current size. It spans from the origin
        // to getWidth() by getHeight().
        clipPath.addRoundRect(0, 0, getWidth(), getHeight(), cornerRadius, cornerRadius, Path.Direction.CCW);
    }
}
