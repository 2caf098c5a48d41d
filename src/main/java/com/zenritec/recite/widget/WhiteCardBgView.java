/*
 * Draws a rounded card background: a 1dp border stroke around the view's full bounds, then a
 * rounded rectangle over the same bounds filled with a top-to-bottom four-color gradient. Paints,
 * rectangles, radii and colors are set up once in initPaints, which the constructor calls, and the
 * colors are read from app color resources. The gradient shader is cached in a field;
 * onSizeChanged clears it, and onDraw rebuilds it on the next draw so it follows the view's
 * height.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.ResourceUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

/**
 * 白色渐变背景
 */
public class WhiteCardBgView extends View {

    public Paint fillPaint;
    public Paint strokePaint;
    public LinearGradient gradient;
    public float cornerRadius;

    /**
     * One dp larger than cornerRadius and used for the fill, so the fill's corners curve slightly
     * inside the stroke's.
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
    /**
     * Parallel to gradientPositions; LinearGradient needs both arrays to have equal length, four
     * entries each here.
     */
    public int[] gradientColors;
    public float[] gradientPositions;

    public WhiteCardBgView(Context context) {
        this(context, null);
    }

    public WhiteCardBgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WhiteCardBgView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        gradientColor1 = ResourceUtils.getColor(R.color.color_plan_card_bg_1);
        gradientColor2 = ResourceUtils.getColor(R.color.color_plan_card_bg_2);
        gradientColor3 = ResourceUtils.getColor(R.color.color_plan_card_bg_3);
        gradientColor4 = ResourceUtils.getColor(R.color.color_plan_card_bg_4);
        borderColor = ResourceUtils.getColor(R.color.color_plan_card_bg_border);
        gradientColors = new int[]{gradientColor1, gradientColor2, gradientColor3, gradientColor4};
        // The stops are fractions of the height: in a 200px tall view the four colors fall at y 0,
        // 60, 112 and 200.
        gradientPositions = new float[]{0f, 0.3f, 0.56f, 1.0f};
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Drops the cached shader so that onDraw builds a new one for the new height.
        gradient = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        strokePaint.setColor(borderColor);
        // The stroke is centered on the rectangle's edges, so half of its width falls outside the
        // view's bounds.
        strokePaint.setStrokeWidth(ScreenUtils2.dp2px(1f));

        // 绘制外框
        strokeRect.left = 0;
        strokeRect.top = 0;
        strokeRect.right = getMeasuredWidth();
        strokeRect.bottom = getMeasuredHeight();
        // Drawn before the fill, which then paints over the inner half of the stroke.
        canvas.drawRoundRect(strokeRect, cornerRadius, cornerRadius, strokePaint);

        // 绘制内部渐变矩形
        fillRect.left = 0;
        fillRect.top = 0;
        fillRect.right = getMeasuredWidth();
        fillRect.bottom = getMeasuredHeight();


        // Uses the height measured at the first draw after a size change.
        // Past that span, CLAMP repeats the end colors.
        if (gradient == null) {
            // 创建渐变色
            gradient = new LinearGradient(0, 0, 0, getMeasuredHeight(),
                    gradientColors, gradientPositions,
                    Shader.TileMode.CLAMP);
        }
        // Set on every draw, so a gradient rebuilt after a resize takes effect right away.
        fillPaint.setShader(gradient);
        canvas.drawRoundRect(fillRect, innerCornerRadius, innerCornerRadius, fillPaint);
    }

}
