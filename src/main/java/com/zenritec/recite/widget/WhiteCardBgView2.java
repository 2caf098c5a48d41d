/*
 * Draws the same rounded card as WhiteCardBgView: a 1dp border stroke around the full bounds, then
 * a rounded fill with a vertical four-stop gradient. Here initPaints parses the colors from
 * literal strings instead of reading app color resources. onSizeChanged nulls the cached gradient,
 * and onDraw rebuilds it from the current measured height.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.torlalin.enviornment.utils.ScreenUtils2;

/**
 * 白色渐变背景
 */
public class WhiteCardBgView2 extends View {

    public Paint fillPaint;
    public Paint strokePaint;
    public LinearGradient gradient;
    public float cornerRadius;

    /**
     * One dp larger than cornerRadius and used for the fill, so the fill's corners sit slightly
     * inside the stroke's curve.
     */
    public float innerCornerRadius;

    // 填充矩形区域
    public RectF fillRect;
    public RectF strokeRect;

    public int gradientColor1;
    public int gradientColor2;
    public int gradientColor3;
    public int gradientColor4;

    public int borderColor;
    public int[] gradientColors;
    /**
     * Fractions of the height, matched one-to-one with gradientColors; both arrays must stay the
     * same length.
     */
    public float[] gradientPositions;

    public WhiteCardBgView2(Context context) {
        this(context, null);
    }

    public WhiteCardBgView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WhiteCardBgView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        fillPaint = new Paint();
        strokePaint = new Paint();
        fillRect = new RectF();
        strokeRect = new RectF();
        cornerRadius = ScreenUtils2.dp2px(25f);
        innerCornerRadius = ScreenUtils2.dp2px(26f);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Color.parseColor accepts only #RRGGBB or #AARRGGBB and throws IllegalArgumentException
        // otherwise, so a malformed string fails when the view is constructed.
        gradientColor1 = Color.parseColor("#abffffff");
        gradientColor2 = Color.parseColor("#D9ffffff");
        gradientColor3 = Color.parseColor("#ffffff");
        gradientColor4 = Color.parseColor("#66ffffff");
        borderColor = Color.parseColor("#6Bffffff");
        gradientColors = new int[]{gradientColor1, gradientColor2, gradientColor3, gradientColor4};
        // In a 100px tall view, the four colors fall at y 0, 30, 56 and 100.
        gradientPositions = new float[]{0f, 0.3f, 0.56f, 1.0f};
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Forces onDraw to build a new shader that spans the new height.
        gradient = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        strokePaint.setColor(borderColor);
        // A 1dp stroke centered on the bounds: half of it is clipped outside the view, and the
        // fill drawn afterward covers the inner half.
        strokePaint.setStrokeWidth(ScreenUtils2.dp2px(1f));

        // 绘制外框
        strokeRect.left = 0;
        strokeRect.top = 0;
        strokeRect.right = getMeasuredWidth();
        strokeRect.bottom = getMeasuredHeight();
        // The stroke uses the 25dp radius, while the fill below uses the 26dp radius.
        canvas.drawRoundRect(strokeRect, cornerRadius, cornerRadius, strokePaint);

        // 绘制内部渐变矩形
        fillRect.left = 0;
        fillRect.top = 0;
        fillRect.right = getMeasuredWidth();
        fillRect.bottom = getMeasuredHeight();


        // Built from the height measured at the first draw after a size change and reused; set
        // gradient to null to rebuild it after changing the colors or stops.
        if (gradient == null) {
            // 创建渐变色
            gradient = new LinearGradient(0, 0, 0, getMeasuredHeight(),
                    gradientColors, gradientPositions,
                    Shader.TileMode.CLAMP);
        }
        // Set on every draw, so a rebuilt gradient takes effect immediately.
        fillPaint.setShader(gradient);
        canvas.drawRoundRect(fillRect, innerCornerRadius, innerCornerRadius, fillPaint);
    }

}
