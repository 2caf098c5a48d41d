/*
 * Draws a vertical linear gradient of two or three colors that fills the view, clipped to a
 * rounded outline with a separate radius for each corner. Colors and radii are public fields that
 * are set directly or through the setters. Each setter calls invalidate, so onDraw repaints with
 * the new values. onDraw draws nothing while the start or end color is still -1, and a middleColor
 * of -1 selects the two-color gradient.
 */
package com.zenritec.recite.ui.jigsaw.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Description: GradientView
 * 带渐变和圆角背景的view
 */
public class GradientView extends View {
    public int mCorner_lt;
    public int mCorner_rt;
    public int mCorner_lb;

    /**
     * -1 is the "not set" marker for all three colors. As an ARGB int it is also opaque white
     * (0xFFFFFFFF), so passing that color is read as unset.
     */
    public int startColor = -1;
    public int middleColor = -1;
    public int endColor = -1;

    public int mCorner_rb = 0; // 右下角圆角半径

    public GradientView(Context context) {
        super(context);
    }

    public GradientView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 核心方法：应用四角圆角裁剪
    public final void applyCornerClip(Canvas canvas) {
        // The path is built from the measured size. Each corner is a quadratic curve whose control
        // point is the corner itself, and a radius of 0 gives a square corner. Example: width 100
        // and mCorner_rt 10 make the top edge stop at x 90, then curve to (100, 10).
        Path path = new Path();
        float width = getMeasuredWidth();
        float height = getMeasuredHeight();

        // 从左上角开始顺时针绘制
        path.moveTo(mCorner_lt, 0);

        // 上边
        path.lineTo(width - mCorner_rt, 0);
        // 右上角圆角
        path.quadTo(width, 0, width, mCorner_rt);

        // 右边
        path.lineTo(width, height - mCorner_rb);
        // 右下角圆角
        path.quadTo(width, height, width - mCorner_rb, height);

        // 下边
        path.lineTo(mCorner_lb, height);
        // 左下角圆角
        path.quadTo(0, height, 0, height - mCorner_lb);

        // 左边
        path.lineTo(0, mCorner_lt);
        // 左上角圆角
        path.quadTo(0, 0, mCorner_lt, 0);

        // The clip stays on the canvas for the rest of onDraw, so the rectangle drawn afterwards
        // only fills the rounded shape.
        canvas.clipPath(path);
    }

    /**
     * 设置渐变色并重绘
     * @param startColor 起始颜色（下方）
     * @param endColor   结束颜色（上方）
     */
    public void setGradientColors(int startColor, int endColor) {
        // middleColor is left untouched, so a middle color set earlier by setThreeColorGradient
        // keeps the three-color form.
        this.startColor = startColor;
        this.endColor = endColor;
        invalidate(); // 触发重绘
    }

    public void setThreeColorGradient(int startColor, int middleColor,int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.middleColor = middleColor;
        invalidate();
    }

    public void setCornerRadii(int lt, int rt, int lb, int rb) {
        this.mCorner_lt = lt;
        this.mCorner_rt = rt;
        this.mCorner_lb = lb;
        this.mCorner_rb = rb;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Returning here also skips the clip, so nothing is drawn beyond what super.onDraw
        // produced.
        if (startColor == -1 || endColor == -1) return; // 如果颜色未设置则不绘制
        applyCornerClip(canvas);
        int width = getWidth();
        int height = getHeight();

        // 创建线性渐变
        Paint paint = new Paint();
        Shader shader;
        // The gradient runs from y 0 (top) to height (bottom), so endColor is listed first to sit
        // at the top and startColor lands at the bottom. With null positions the colors are spread
        // evenly, which puts a middle color at half height.
        if(middleColor==-1){
            shader = new LinearGradient(
                    0, 0, 0, height,
                    new int[]{endColor, startColor},
                    null,
                    Shader.TileMode.CLAMP
            );
        }else{

            shader = new LinearGradient(
                    0, 0, 0, height,
                    new int[]{endColor, middleColor, startColor},
                    null,
                    Shader.TileMode.CLAMP
            );
        }

        paint.setShader(shader);
        canvas.drawRect(0, 0, width, height, paint);
    }


}
