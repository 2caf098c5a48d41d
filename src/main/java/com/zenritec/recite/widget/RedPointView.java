/*
 * Shows a count as a badge on a text view: setShowCount picks between hiding, a plain dot, a fixed
 * text, the number or an overflow text, and swaps the background to match. Defaults are set first
 * and then overridden by XML attributes, so the dot paint exists before the attribute colour is
 * applied. When drawAsDot is set, onDraw paints only a filled circle whose size and corner come
 * from pointSize and shape; otherwise the normal text drawing runs.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenritec.recite.R;
import com.torlalin.enviornment.utils.ScreenUtils2;

/**
 * 红点控件
 */
public class RedPointView extends AppCompatTextView {
    public static final int MODE_HIDE = 0;/*隐藏*/
    public static final int MODE_COUNT = 1;/*显示红点*/
    public static final int MODE_TEXT = 2;/*显示字符*/

    public static final int SHAPE_TOP_LEFT = 0;
    public static final int SHAPE_CENTER = 1;
    public static final int SHAPE_BOTTOM_LEFT = 2;
    public static final int SHAPE_RIGHT = 3;
    public static final int SHAPE_BOTTOM_RIGHT = 4;

    public static final String OVERFLOW_TEXT = "...";
    public static final String EMPTY_TEXT = "";

    public static final int DEFAULT_MAX_COUNT = 99;/*最大显示*/
    public static final int DEFAULT_HIDE_COUNT = 0;/*小于等于隐藏*/
    public static final int DEFAULT_SMALL_THRESHOLD = 10;

    /**
     * Counts at or above this get normalBackground set again; below it they keep the background
     * set at the start of setShowCount.
     */
    public int smallThreshold;
    /**
     * Counts less than or equal to this are not shown as numbers; emptyMode decides instead.
     */
    public int hideBelow;/*隐藏*/
    public int maxCount;/*最大显示*/
    public String fixedText;
    public String overflowText;
    public int shape;

    public int emptyMode;/*数量为0 时的模式*/
    public Paint smallPointPaint;/*小红点*/
    public Drawable longBackground;
    public Drawable normalBackground;
    public boolean drawAsDot;
    /**
     * Wanted dot diameter in pixels; 0 or less, or anything at least the view's smaller side,
     * means the whole smaller side.
     */
    public int pointSize;

    /**
     * The raw count from the last setShowCount, even when it was hidden or shown as overflow.
     */
    public int lastShowCount;

    public RedPointView(Context context) {
        this(context, null);
    }

    public RedPointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaults();
        readAttributes(context, attrs);
    }

    public void readAttributes(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            // Attributes are read by position in the RedPointView styleable array, so the indices
            // below must follow its order.
            TypedArray a = context.obtainStyledAttributes(attributeSet,
                    R.styleable.RedPointView);

            emptyMode = a.getInteger(0, MODE_HIDE);
            // When an attribute set is present but these strings are not given, the defaults are
            // kept.
            fixedText = a.hasValue(5) ? a.getString(5) : EMPTY_TEXT;
            overflowText = a.hasValue(3) ? a.getString(3) : OVERFLOW_TEXT;
            smallThreshold = a.getInteger(2,
                    DEFAULT_SMALL_THRESHOLD);
            hideBelow = a.getInteger(6,
                    DEFAULT_HIDE_COUNT);
            maxCount = a.getInteger(4,
                    DEFAULT_MAX_COUNT);
            shape = a.getInteger(8, SHAPE_TOP_LEFT);
            int smallPointColor = a.getColor(9, Color.RED);
            // 10 px when the attribute is absent.
            pointSize = a.getDimensionPixelOffset(10, 10);
            longBackground = a.getDrawable(1);
            normalBackground = a.getDrawable(7);
            // Needs smallPointPaint, which initDefaults creates; that is why the constructor calls
            // initDefaults first.
            setSmallPointColor(smallPointColor);

            // The TypedArray must be recycled once read.
            a.recycle();
        }
    }


    /**
     * Without an attribute set these are the final values, pointSize stays 0 and both backgrounds
     * stay null.
     */
    public final void initDefaults() {
        emptyMode = MODE_HIDE;
        fixedText = EMPTY_TEXT;
        overflowText = OVERFLOW_TEXT;
        smallThreshold = DEFAULT_SMALL_THRESHOLD;
        hideBelow = DEFAULT_HIDE_COUNT;
        maxCount = DEFAULT_MAX_COUNT;
        shape = SHAPE_TOP_LEFT;
        smallPointPaint = new Paint();
        smallPointPaint.setColor(Color.RED);
        smallPointPaint.setAntiAlias(true);
        smallPointPaint.setDither(true);
        smallPointPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (drawAsDot) {
            float radius = pointSize;
            float centerX;
            float centerY;
            int w = getWidth();
            int h = getHeight();
            //最大直径
            int maxRadius = w > h ? h : w;
            // Example: a 40 x 20 view with pointSize 10 keeps 10; pointSize 0 or 25 becomes 20.
            if (radius <= 0 || radius >= maxRadius) {
                radius = maxRadius;
            }
            // Integer division; the default SHAPE_TOP_LEFT centre is the middle of the square at
            // the left end, (10, 10) for the 40 x 20 view.
            centerX = maxRadius / 2;
            centerY = centerX;
            ScreenUtils2.dp2px(2.0F);
            // The other shapes pin the dot into a corner: with diameter 10 in 40 x 20,
            // SHAPE_CENTER gives (5, 5), SHAPE_BOTTOM_LEFT (5, 15), SHAPE_RIGHT (35, 5) and
            // SHAPE_BOTTOM_RIGHT (35, 15).
            switch (shape) {
                case SHAPE_CENTER:
                    centerX = radius / 2;
                    centerY = radius / 2;
                    break;
                case SHAPE_BOTTOM_LEFT:
                    centerX = radius / 2;
                    centerY = h - radius / 2;
                    break;
                case SHAPE_RIGHT:
                    centerX = w - radius / 2;
                    centerY = radius / 2;
                    break;
                case SHAPE_BOTTOM_RIGHT:
                    centerX = w - radius / 2;
                    centerY = h - radius / 2;
                    break;
                default:
                    break;
            }
            // the clamped size is the dot's diameter
            canvas.drawCircle(centerX, centerY, radius / 2, smallPointPaint);
        } else {
            super.onDraw(canvas);
        }
    }

    /**
     * Example with the defaults (hideBelow 0, maxCount 99, emptyMode MODE_HIDE): 0 or less hides
     * the view, 5 shows 5 and 150 shows the overflow text.
     */
    public void setShowCount(int count) {
        this.lastShowCount = count;
        // Each call first makes the view visible, clears dot mode and restores normalBackground,
        // so nothing from the previous count carries over.
        setVisibility(VISIBLE);
        String showCount = count + "";
        String showText = showCount;
        this.drawAsDot = false;
        setBackgroundDrawable(this.normalBackground);
        if (count <= hideBelow) {
            switch (this.emptyMode) {
                case MODE_COUNT:
                    // onDraw paints the dot, so the background is removed; the number text is set
                    // but not drawn in this mode.
                    this.drawAsDot = true;
                    setBackgroundDrawable(null);
                    showText = showCount;
                    break;
                case MODE_TEXT:
                    showText = fixedText;
                    break;
                default:
                // An unknown mode falls through to hiding; INVISIBLE keeps the view's space in the
                // layout.
                case MODE_HIDE:
                    setVisibility(View.INVISIBLE);
                    showText = EMPTY_TEXT;
                    break;
            }
        } else {
            if (count > maxCount) {
                showText = overflowText;
                // Without a longBackground, the normalBackground set above stays.
                if (longBackground != null) {
                    setBackgroundDrawable(this.longBackground);
                }
            } else {
                if (count >= smallThreshold) {
                    if (this.normalBackground != null) {
                        setBackgroundDrawable(this.normalBackground);
                    }
                }
                showText = showCount;
            }
        }

        setText(showText);
    }

    public int getLastShowCount() {
        return lastShowCount;
    }

    /**
     * Refreshes the drawable state on every visibility change, including the ones made by
     * setShowCount.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        refreshDrawableState();
    }

    public int getmEmptyMode() {
        return emptyMode;
    }

    /**
     * Takes effect at the next setShowCount; the current display is not redrawn.
     */
    public void setmEmptyMode(int mEmptyMode) {
        this.emptyMode = mEmptyMode;
    }

    /**
     * The background setters only store the drawable; it is applied at the next setShowCount.
     */
    public void setLongBackground(Drawable longBackground) {
        this.longBackground = longBackground;
    }

    public void setNormalBackground(Drawable mNormalBackground) {
        this.normalBackground = mNormalBackground;
    }

    /**
     * Changes the paint only; the dot shows the new colour the next time the view draws.
     */
    public void setSmallPointColor(int mSmallPointColor) {
        this.smallPointPaint.setColor(mSmallPointColor);
    }
}
