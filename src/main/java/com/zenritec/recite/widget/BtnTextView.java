/*
 * A text view that paints its own rounded gradient background, centers a left drawable together
 * with its text, and draws an overlay while pressed. Colors, corner radius and the
 * plain-background switch come from the BtnTextView attributes. The selected and unselected styles
 * swap between two color pairs and two text colors. Every color change marks the cached gradient
 * dirty so that onDraw rebuilds it. setPressed feeds the pressed flag that onDraw uses for the
 * overlay.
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
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.ResourceUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

public class BtnTextView extends AppCompatTextView {
    public Paint gradientPaint;
    public Paint pressedPaint;

    public int startColor;
    public int endColor;

    public RectF rect;
    public LinearGradient gradient;
    public PorterDuffXfermode xfermode;
    /**
     * Set by every color setter; onDraw rebuilds the LinearGradient only when this is set or none
     * exists yet.
     */
    public boolean gradientDirty;
    public boolean isPressedState = false;

    /**
     * When true, no gradient background is drawn and only the text and the pressed overlay remain.
     */
    public boolean plainBackground = false;

    public float cornerRadius;

    public int defaultStartColor, defaultEndColor, unselectedStartColor, unselectedEndColor;

    public BtnTextView(Context context) {
        this(context, null);
    }

    public BtnTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BtnTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by raw index into the BtnTextView styleable array, so these indices
        // must follow that array's order whenever attributes are added or renamed.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BtnTextView);
        try {
            defaultStartColor = a.getColor(3, ContextCompat.getColor(getContext(), R.color.color_8C7DFD));
            defaultEndColor = a.getColor(2, ContextCompat.getColor(getContext(), R.color.color_5F53F1));
            unselectedStartColor = a.getColor(5, ContextCompat.getColor(getContext(), R.color.color_4D8C7DFD));
            unselectedEndColor = a.getColor(4, ContextCompat.getColor(getContext(), R.color.color_4D5F53F1));
            // Corner radius defaults to 16 dp converted to pixels.
            cornerRadius = a.getDimension(0, ScreenUtils2.dp2px(16.0F));
            plainBackground = a.getBoolean(1, false);
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            a.recycle();
        }

        // Runs after the attributes are read, because it copies the default colors into startColor
        // and endColor.
        initPaints();
    }

    public final void initPaints() {
        gradientPaint = new Paint();
        startColor = defaultStartColor;
        endColor = defaultEndColor;
        rect = new RectF();

        // SRC_OVER draws the gradient normally over the saved layer.
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
        gradientPaint.setAntiAlias(true);
        gradientPaint.setStyle(Paint.Style.FILL);

        pressedPaint = new Paint();
        pressedPaint.setAntiAlias(true);
        pressedPaint.setStyle(Paint.Style.FILL);
        pressedPaint.setColor(ResourceUtils.getColor(R.color.color_66000000));
    }

    public void setGradientColors(@ColorRes int start, @ColorRes int end) {
        this.startColor = ResourceUtils.getColor(start);
        this.endColor = ResourceUtils.getColor(end);
        gradientDirty = true;
        invalidate();
    }

    public void setUnselectedStyle() {
        this.startColor = unselectedStartColor;
        this.endColor = unselectedEndColor;
        gradientDirty = true;
        setTextColor(ResourceUtils.getColor(R.color.color_737086));
        invalidate();
    }

    public void setSelectedStyle() {
        this.startColor = defaultStartColor;
        this.endColor = defaultEndColor;
        gradientDirty = true;
        setTextColor(ResourceUtils.getColor(R.color.white));
        invalidate();
    }

    /**
     * Enabled with the selected gradient; disable() is the unselected look and takes no clicks.
     */
    public void enable() {
        setEnabled(true);
        setSelectedStyle();
    }

    public void disable() {
        setEnabled(false);
        setUnselectedStyle();
    }

    public final void setPressedState(boolean isPress) {
        isPressedState = isPress;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {

        rect.left = 0;
        rect.top = 0;
        rect.right = (getMeasuredWidth());
        rect.bottom = (getMeasuredHeight());

        if (!plainBackground) {
            // Draws the background into an offscreen layer that is restored before the text is
            // drawn.
            canvas.saveLayer(0, 0, getMeasuredWidth(), getMeasuredHeight(), gradientPaint, Canvas.ALL_SAVE_FLAG);

            if (gradient == null || gradientDirty) {
                gradientDirty = false;
                // The gradient runs diagonally from the top-left to the bottom-right corner at the
                // current measured size, and is reused until a setter marks it dirty, so its span
                // follows the size at the last rebuild.
                gradient = new LinearGradient(0, 0, getMeasuredWidth(), getMeasuredHeight(), startColor, endColor, Shader.TileMode.CLAMP);
            }
            gradientPaint.setShader(gradient);
            gradientPaint.setXfermode(xfermode);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, gradientPaint);
            // Cleared so the paint, also passed to saveLayer, carries no transfer mode into the
            // next draw.
            gradientPaint.setXfermode(null);

            canvas.restore();
        }

        //title、logo整体水平居中 开始
        Drawable[] ds = getCompoundDrawables();
        // Only a left compound drawable (index 0) triggers the manual centering.
        if (ds != null && ds[0] != null) {
            canvas.save();
            //value、padding
            float textLen = getPaint().measureText(getText().toString());
            int padding = getCompoundDrawablePadding();

            //drawable
            float drawableWidth = ds[0].getIntrinsicWidth();

            float bodyWidth = drawableWidth + textLen + padding;

            // Shifts the drawable and the text so that the pair sits centered; e.g. width 300,
            // drawable 24, text 100 and padding 8 give a body of 132 and dx = 84.
            float dx = (getWidth() - bodyWidth) / 2;
            canvas.translate(dx, 0);

            super.onDraw(canvas);

            canvas.restore();
        } else
            super.onDraw(canvas);


        // Drawn last, over both background and text, in pressedPaint's color on the same rounded
        // rect.
        if (isPressedState) {
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, pressedPaint);
        }
        //title、logo整体水平居中 结束
    }

    /**
     * Equal start and end colors give a solid fill.
     */
    public void setBgColor(int color) {
        this.startColor = color;
        this.endColor = color;
        gradientDirty = true;
        invalidate();
    }

    public void setEnableBackGround(boolean plainBackground) {
        this.plainBackground = plainBackground;
        invalidate();
    }

    @Override
    public void setPressed(boolean pressed) {
        // Routes the framework's pressed state into the overlay flag so taps show the overlay.
        super.setPressed(pressed);
        setPressedState(pressed);
    }

    /**
     * Also applied to the current end color at once, whether or not the unselected style is
     * showing; the start-color setter below does the same.
     */
    public void setUnselectedEndColor(int unselectedEndColor) {
        this.unselectedEndColor = unselectedEndColor;
        endColor = unselectedEndColor;
        gradientDirty = true;
        invalidate();
    }

    public void setUnselectedStartColor(int unselectedStartColor) {
        this.unselectedStartColor = unselectedStartColor;
        startColor = unselectedStartColor;
        gradientDirty = true;
        invalidate();
    }
}
