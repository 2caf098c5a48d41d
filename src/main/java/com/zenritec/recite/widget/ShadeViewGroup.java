/*
 * Relative layout that paints a diagonal two-color gradient in a rounded rectangle behind its own
 * content, and can switch between a default and an alternate color pair. The constructor reads
 * both pairs from XML attributes, falling back to color resources. initPaint then seeds the active
 * pair from the defaults. The two switch methods swap the active pair, mark the gradient stale and
 * invalidate. onDraw rebuilds the shader only when none exists or it is stale, then fills the
 * rounded rect in its own layer before the layout draws.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.zenritec.recite.R;
import com.torlalin.enviornment.utils.ScreenUtils2;

/**
 * 带渐变背景的容器控件
 *
 */
public class ShadeViewGroup extends RelativeLayout {

    public Paint paint;
    public LinearGradient gradient;
    public RectF bounds;

    public int defaultStartColor;

    public int defaultEndColor;

    public int gradientStartColor;

    public int gradientEndColor;

    public int altStartColor;

    public int altEndColor;

    public PorterDuffXfermode xfermode;

    /**
     * Set by the color switches and cleared in onDraw. While it is false the cached gradient is
     * reused, so a size change alone does not rebuild it.
     */
    public boolean gradientDirty;

    public ShadeViewGroup(Context context) {
        this(context, null, 0);
    }

    public ShadeViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadeViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ShadeViewGroup);
        // Attributes are read by position in the styleable array. Start colors come from indices 1
        // and 3, end colors from indices 0 and 2.
        defaultStartColor = a.getColor(1,
                ContextCompat.getColor(getContext(), R.color.color_8C7DFD));
        defaultEndColor = a.getColor(0,
                ContextCompat.getColor(getContext(), R.color.color_5F53F1));

        altStartColor = a.getColor(3,
                ContextCompat.getColor(getContext(), R.color.color_4D8C7DFD));
        altEndColor = a.getColor(2,
                ContextCompat.getColor(getContext(), R.color.color_4D5F53F1));

        // Must run after the colors are read, because it copies the defaults into the active
        // gradient colors.
        initPaint();
    }

    // 初始化画笔
    public final void initPaint() {
        paint = new Paint();
        gradientStartColor = defaultStartColor;
        gradientEndColor = defaultEndColor;
        bounds = new RectF();
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    public void switchToAltColors() {
        this.gradientStartColor = this.altStartColor;
        this.gradientEndColor = this.altEndColor;
        this.gradientDirty = true;
        this.invalidate();
    }

    public void resetColors() {
        this.gradientStartColor = this.defaultStartColor;
        this.gradientEndColor = this.defaultEndColor;
        this.gradientDirty = true;
        this.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.saveLayer(0, 0, getMeasuredWidth(), getMeasuredHeight(), paint, Canvas.ALL_SAVE_FLAG);
        if (gradient == null || gradientDirty) {
            gradientDirty = false;
            // Spans from the top-left corner to the bottom-right corner at the measured size.
            // CLAMP holds the end colors past those points.
            gradient = new LinearGradient(0f, 0f, getMeasuredWidth(),
                    getMeasuredHeight(), gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
        }
        paint.setShader(gradient);
        paint.setXfermode(xfermode);
        bounds.left = 0;
        bounds.top = 0;
        bounds.right = getMeasuredWidth();
        bounds.bottom = getMeasuredHeight();
        // The corner radius is 10 dp on both axes, converted to pixels on each draw.
        canvas.drawRoundRect(bounds, ScreenUtils2.dp2px(10f), ScreenUtils2.dp2px(10f), paint);
        paint.setXfermode(null);
        canvas.restore();
        // Called after restore, so the layout's own drawing lands on top of the gradient and
        // outside the saved layer.
        super.onDraw(canvas);
    }
}
