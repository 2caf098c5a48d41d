/*
 * A TextView that, once gradientColors is set, draws its text with a horizontal linear gradient
 * across the full view width. It draws in two passes: first a filled outline at strokeWidth, then
 * a plain fill on top. With no colours set, it draws normally.
 */
package com.zenritec.recite.ui.teaching.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 一个文本渐变的TextView，兼容描边
 */
public class ShadeTextView extends AppCompatTextView {

    /**
     * Null means no gradient. When set, the array needs at least two colours, as LinearGradient
     * requires.
     */
    public int[] gradientColors;

    //描边
    public int strokeWidth;

    public ShadeTextView(Context context) {
        this(context, null);
    }

    public ShadeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Does not trigger a redraw; the new colours apply at the next onDraw.
     */
    public void setGradientColors(int[] gradientColors) {
        this.gradientColors = gradientColors;
    }

    @Override

    public void onDraw(Canvas canvas) {
        if (this.gradientColors == null) {
            super.onDraw(canvas);
        } else {
            TextPaint paint = getPaint();
            // The original style is saved so the second pass can fill without the stroke.
            final Paint.Style saveStyle = paint.getStyle();
            paint.setStrokeWidth(strokeWidth);//描边宽度
            paint.setStyle(Paint.Style.FILL_AND_STROKE);//描边种类
            // The gradient runs from x=0 to the current width, and colours are clamped beyond both
            // ends.
            Shader shader = new LinearGradient(0, 0, getWidth(), 0, gradientColors, null, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            super.onDraw(canvas);
            // The second pass draws the plain fill over the stroke, so the outline shows only
            // around the glyph edges.
            paint.setStrokeWidth(0f);
            paint.setStyle(saveStyle);
            Shader shader2 = new LinearGradient(0, 0, getWidth(), 0, gradientColors, null, Shader.TileMode.CLAMP);
            paint.setShader(shader2);
            super.onDraw(canvas);
            // Clears the shader so later use of the shared paint carries no gradient.
            paint.setShader(null);
        }
    }
}
