/*
 * Range seek bar that draws, on top of the library's own drawing, step marks below the track and a
 * tooltip box above the two thumbs naming the level range they span. The caller supplies the
 * labels through setIndicatorTipTextArray. Each draw maps both thumbs' progress to label indexes,
 * joins the labels, and places the box and its arrow over the midpoint of the two thumbs. The
 * Rect, RectF and Path fields are reused on every draw, so the only geometry object created per
 * frame is the RectF for rounded boxes.
 */
package com.zenritec.recite.ui.soundread.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.zenritec.recite.R;
import com.jaygoo.widget.RangeSeekBar;

import rangeseekbar.DrawUtils;

/**
 * 文章SeekBar
 */
public class ArticleLevelRangeSeekBar extends RangeSeekBar {


    public int tipGap;
    public int tipBottomMargin;
    public int tipArrowSize;
    public int tipTextSize;
    public int tipTextColor;
    public int tipBackgroundColor;
    public int tipMinWidth;
    public int tipMinHeight;
    public int tipPaddingLeft;
    public int tipPaddingRight;
    public int tipPaddingTop;
    public int tipPaddingBottom;

    public Bitmap tipBitmap;
    public float tipCornerRadius;
    public CharSequence[] tipTexts;
    /**
     * Vertical gap in px between the track's bottom and the step marks; 12dp unless set in XML.
     */
    public int stepsOffset;
    //步骤
    public RectF stepRect = new RectF();
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path arrowPath = new Path();
    public Rect textBounds = new Rect(), tipRect = new Rect();


    public ArticleLevelRangeSeekBar(Context context) {
        this(context, null);
    }

    public ArticleLevelRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    /**
     * Reads one value from this widget's own styleable, and the tip styling from the library's
     * RangeSeekBar styleable by index. Any failure is printed and leaves the remaining fields at
     * their defaults. A minimum size of -1, the fallback here, never exceeds a computed size, so
     * then no minimum applies.
     */
    private void initAttributes(AttributeSet attrs) {
        try {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ArticleLevelRangeSeekBar);
            stepsOffset = (int) a.getDimension(0, DrawUtils.dp2px(getContext(), 12));

            TypedArray b = getContext().obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
            tipMinHeight = b.getLayoutDimension(4, -1);
            tipMinWidth = b.getLayoutDimension(14, -1);
            tipTextSize = (int) b.getDimension(13, DrawUtils.dp2px(getContext(), 14));
            tipTextColor = b.getColor(12, Color.WHITE);
            tipBackgroundColor = b.getColor(2, ContextCompat.getColor(getContext(), R.color.colorAccent));
            tipPaddingLeft = (int) b.getDimension(7, 0);
            tipPaddingRight = (int) b.getDimension(8, 0);
            tipPaddingTop = (int) b.getDimension(9, 0);
            tipPaddingBottom = (int) b.getDimension(6, 0);
            tipArrowSize = (int) b.getDimension(1, 0);
            tipCornerRadius = (int) b.getDimension(10, 0);
            tipBottomMargin = (int) b.getDimension(5, 0);

            a.recycle();
            b.recycle();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



    /**
     * 设置Tip
     *
     * @param levelTipTexts levelTips
     */
    public void setIndicatorTipTextArray(CharSequence[] levelTipTexts) {
        // The array is held as passed. It needs an entry at index progress/10 for every progress
        // either thumb can reach.
        tipTexts = levelTipTexts;
    }

    @Override
    public void onDrawSeekBar(Canvas canvas) {
        super.onDrawSeekBar(canvas);
        if (tipTexts == null) {
            return;
        }
        // Progress is bucketed by tens and truncated: progress 25 gives 2.5 and index 2, while 30
        // gives index 3.
        float leftProgress = getLeftSeekBar().getProgress() / 10.0f;
        float rightProgress = getRightSeekBar().getProgress() / 10.0f;
        int leftIndex = (int) leftProgress;
        int rightIndex = (int) rightProgress;
        StringBuilder tips = new StringBuilder();
        // When both thumbs fall in the same bucket, one label is shown. Otherwise the text is "low
        // - high", for example labels[1] + " - " + labels[3].
        if (leftIndex == rightIndex) {
            tips.append(tipTexts[leftIndex]);
        } else {
            tips.append(tipTexts[leftIndex])
                    .append(" - ")
                    .append(tipTexts[rightIndex]);
        }
        drawTipText(canvas, textPaint, tips.toString());
    }

    @Override
    public void onDrawSteps(Canvas canvas, Paint paint) {
        if (!hasValidSteps()) return;

        // steps intervals give steps+1 marks. With a 300px track and 3 steps, marks sit 0, 100,
        // 200 and 300px from the track's left edge, each shifted left by half its width so it is
        // centred there.
        float stepDx = getProgressWidth() / getSteps();
        for (int i = 0; i <= getSteps(); i++) {
            float left = i * stepDx + getProgressLeft() - getStepsWidth() / 2f;
            stepRect.set(left,
                    getProgressBottom() + stepsOffset,
                    left + getStepsWidth(),
                    getProgressBottom() + stepsOffset + getStepsHeight());
            // Mark i uses a bitmap only when the bitmap list has one at index i; otherwise it is a
            // rounded rect in the step colour.
            if (!getStepsBitmaps().isEmpty() && getStepsBitmaps().size() > i) {
                canvas.drawBitmap(getStepsBitmaps().get(i), null, stepRect, paint);
            } else {
                paint.setColor(getStepsColor());
                canvas.drawRoundRect(stepRect, getStepsRadius(), getStepsRadius(), paint);
            }
        }
    }

    private boolean hasValidSteps() {
        // Marks need at least one step and a positive width and height.
        return !(getSteps() < 1 || getStepsHeight() <= 0 || getStepsWidth() <= 0);
    }

    /**
     * 在两个滑块中间上方绘制提示框和文字
     */
    public void drawTipText(final Canvas canvas, final Paint paint, final String text2Draw) {
        if (text2Draw == null) {
            return;
        }
        paint.setTextSize(tipTextSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(tipBackgroundColor);
        paint.getTextBounds(text2Draw, 0, text2Draw.length(), textBounds);
        // Box size is the text bounds plus padding, raised to the minimum size when that is
        // larger.
        int tipWidth = textBounds.width() + tipPaddingLeft + tipPaddingRight;
        if (tipMinWidth > tipWidth) {
            tipWidth = tipMinWidth;
        }
        int tipHeight = textBounds.height() + tipPaddingTop + tipPaddingBottom;
        if (tipMinHeight > tipHeight) {
            tipHeight = tipMinHeight;
        }
        float thumbWidth = getLeftSeekBar().getThumbWidth();
        float thumbHeight = getLeftSeekBar().getThumbHeight();
        // The left value here is provisional and is overwritten below. The top value places the
        // box's bottom at progressTop - thumbHeight/2 - tipBottomMargin.
        tipRect.left = (int) (thumbWidth / 2f - tipWidth / 2f);
        tipRect.top = getProgressTop() + (int) (thumbHeight / 2f) - tipHeight - (int) thumbHeight - tipBottomMargin;
        tipRect.right = tipRect.left + tipWidth;
        tipRect.bottom = tipRect.top + tipHeight;
        float leftProgress = getLeftSeekBar().getProgress();
        float rightProgress = getRightSeekBar().getProgress();
        // 两个滑块进度中点在进度条上的位置
        int progressX = (int) (getProgressWidth() * ((leftProgress + rightProgress) / (getMaxProgress() * 2f)));
        // With a 400px track, max 100 and thumbs at 20 and 60, progressX = 400 × 80 / 200 = 160,
        // so the box starts at progressLeft + 160 - tipWidth/2.
        int left = getProgressLeft() + (progressX - tipWidth / 2);
        // A box that would start left of 0 is pinned to 0. One whose right side would run more
        // than half a thumb past the track width is moved so its right edge sits one thumb width
        // past the track width.
        if (left < 0) {
            left = 0;
        } else if (progressX + tipWidth / 2 - (int) (thumbWidth / 2f) > getProgressWidth()) {
            left = getProgressWidth() - tipWidth + (int) thumbWidth;
        }
        tipRect.left = left;
        tipRect.right = left + tipWidth;
        // Without a background bitmap, the arrow is drawn in the background colour. It is a
        // trapezoid 4px wide at its tip and 2×tipArrowSize wide at its base, pointing down at the
        // thumbs' midpoint. The box is then lifted by the arrow size, so the arrow's base meets
        // the box's new bottom.
        if (tipBitmap == null) {
            int cx = progressX + (int) (thumbWidth / 2f);
            int toY = tipRect.bottom;
            int d = tipArrowSize;
            arrowPath.reset();
            arrowPath.moveTo(cx - 2, toY);
            arrowPath.lineTo(cx - d, toY - d);
            arrowPath.lineTo(cx + d, toY - d);
            arrowPath.lineTo(cx + 2, toY);
            arrowPath.close();
            canvas.drawPath(arrowPath, paint);
            tipRect.bottom -= tipArrowSize;
            tipRect.top -= tipArrowSize;
        }

        // The box is filled with the bitmap first; otherwise with a rounded rect when a corner
        // radius is set; otherwise with a plain rect.
        if (null != tipBitmap) {
            DrawUtils.drawBitmap(canvas, paint, tipBitmap, tipRect);
        } else if (tipCornerRadius > 0) {
            RectF rf = new RectF(tipRect);
            canvas.drawRoundRect(rf, tipCornerRadius, tipCornerRadius, paint);
        } else {
            canvas.drawRect(tipRect, paint);
        }
        int tx;
        // For the text x, left padding anchors the text to the box's left edge, else right padding
        // anchors it to the right edge, else it is centred. The y below is the baseline and
        // follows the same order with top and bottom padding.
        if (tipPaddingLeft > 0) {
            tx = tipRect.left + tipPaddingLeft;
        } else if (tipPaddingRight > 0) {
            tx = tipRect.right - tipPaddingRight - textBounds.width();
        } else {
            tx = tipRect.left + (tipWidth - textBounds.width()) / 2;
        }
        int ty;
        if (tipPaddingTop > 0) {
            ty = tipRect.top + textBounds.height() + tipPaddingTop;
        } else if (tipPaddingBottom > 0) {
            ty = tipRect.bottom - textBounds.height() - tipPaddingBottom;
        } else {
            ty = tipRect.bottom - (tipHeight - textBounds.height()) / 2 + 1;
        }
        // The colour switches from the background colour to the text colour only here, after the
        // box and arrow are filled.
        paint.setColor(tipTextColor);
        canvas.drawText(text2Draw, tx, ty, paint);
    }

}
