// Stand-in for RangeSeekBar (Jay-Goo; not served by the registry; the app's copy is customized): only what this app calls.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A track from 0 to maxProgress with two thumbs (left <= right) dragged by touch, optional step marks
 * (steps intervals) and tick texts under them. onRangeChanged reports each change.
 */
public class RangeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SeekBar leftSB, rightSB;
    private final RectF rect = new RectF();
    private final List<Bitmap> stepsBitmaps = new ArrayList<>();
    private float maxProgress = 100;
    private int steps;
    private final int stepsWidth, stepsHeight, progressHeight;
    private final float stepsRadius;
    private int stepsColor = 0xFFD7D7D7, progressColor = 0xFF4BD962, progressDefaultColor = 0xFFD7D7D7;
    private CharSequence[] tickMarkTexts;
    private OnRangeChangedListener listener;
    private OnValuesChangeListener stepListener;
    private SeekBar touching;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        leftSB = new SeekBar((int) (26 * dp));
        rightSB = new SeekBar((int) (26 * dp));
        rightSB.progress = maxProgress;
        stepsWidth = (int) (2 * dp);
        stepsHeight = (int) (8 * dp);
        stepsRadius = dp;
        progressHeight = (int) (2 * dp);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** Called after each drawing of the steps with their x positions. */
    public void setOnDrawStepFinishListener(OnValuesChangeListener listener) {
        stepListener = listener;
    }

    public SeekBar getLeftSeekBar() {
        return leftSB;
    }

    public SeekBar getRightSeekBar() {
        return rightSB;
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        setProgress(leftSB.progress, rightSB.progress);
    }

    public void setSteps(int steps) {
        this.steps = steps;
        invalidate();
    }

    public void setTickMarkTextArray(CharSequence[] texts) {
        tickMarkTexts = texts;
        invalidate();
    }

    public void setProgress(float leftValue, float rightValue) {
        leftSB.progress = Math.max(0, Math.min(leftValue, maxProgress));
        rightSB.progress = Math.max(leftSB.progress, Math.min(rightValue, maxProgress));
        invalidate();
        if (listener != null) listener.onRangeChanged(this, leftSB.progress, rightSB.progress, false);
    }

    public int getSteps() {
        return steps;
    }

    public int getStepsWidth() {
        return stepsWidth;
    }

    public int getStepsHeight() {
        return stepsHeight;
    }

    public float getStepsRadius() {
        return stepsRadius;
    }

    public int getStepsColor() {
        return stepsColor;
    }

    public List<Bitmap> getStepsBitmaps() {
        return stepsBitmaps;
    }

    public int getProgressLeft() {
        return getPaddingLeft() + leftSB.thumbSize / 2;
    }

    public int getProgressWidth() {
        return getWidth() - getPaddingRight() - rightSB.thumbSize / 2 - getProgressLeft();
    }

    public int getProgressTop() {
        return getPaddingTop() + leftSB.thumbSize / 2 - progressHeight / 2;
    }

    public int getProgressBottom() {
        return getProgressTop() + progressHeight;
    }

    private float xOf(float progress) {
        return getProgressLeft() + getProgressWidth() * (maxProgress > 0 ? progress / maxProgress : 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = leftSB.thumbSize + stepsHeight + (int) (paint.getTextSize() * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(progressDefaultColor);
        rect.set(getProgressLeft(), getProgressTop(), getProgressLeft() + getProgressWidth(), getProgressBottom());
        canvas.drawRect(rect, paint);
        paint.setColor(progressColor);
        rect.set(xOf(leftSB.progress), getProgressTop(), xOf(rightSB.progress), getProgressBottom());
        canvas.drawRect(rect, paint);
        onDrawSteps(canvas, paint);
        onDrawSeekBar(canvas);
    }

    /** Step marks and tick texts; reports the steps' x positions afterwards. */
    protected void onDrawSteps(Canvas canvas, Paint paint) {
        if (steps < 1) return;
        float[] xs = new float[steps + 1];
        for (int i = 0; i <= steps; i++) {
            xs[i] = getProgressLeft() + getProgressWidth() * i / (float) steps;
            paint.setColor(stepsColor);
            rect.set(xs[i] - stepsWidth / 2f, getProgressBottom(), xs[i] + stepsWidth / 2f, getProgressBottom() + stepsHeight);
            // Step marks are always drawn as round rectangles in stepsColor, and nothing here ever
            // adds to stepsBitmaps. The library draws step drawables when they are set.
            canvas.drawRoundRect(rect, stepsRadius, stepsRadius, paint);
            if (tickMarkTexts != null && i < tickMarkTexts.length) {
                // Tick texts always use this fixed gray. The library takes their color from an
                // attribute.
                paint.setColor(0xFF999999);
                canvas.drawText(String.valueOf(tickMarkTexts[i]), xs[i], rect.bottom + paint.getTextSize() * 1.4f, paint);
            }
        }
        if (stepListener != null) stepListener.onValuesChange(xs);
    }

    /** The two thumbs. */
    protected void onDrawSeekBar(Canvas canvas) {
        float cy = getPaddingTop() + leftSB.thumbSize / 2f;
        // Each thumb is drawn as a plain white circle with a ring in progressColor. The library
        // draws each thumb from a drawable.
        for (SeekBar sb : new SeekBar[]{leftSB, rightSB}) {
            paint.setColor(0xFFFFFFFF);
            canvas.drawCircle(xOf(sb.progress), cy, sb.thumbSize / 2f, paint);
            paint.setColor(progressColor);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(xOf(sb.progress), cy, sb.thumbSize / 2f - 1, paint);
            paint.setStyle(Paint.Style.FILL);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float value = (event.getX() - getProgressLeft()) / Math.max(1f, getProgressWidth()) * maxProgress;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = Math.abs(value - leftSB.progress) <= Math.abs(value - rightSB.progress) && value <= rightSB.progress ? leftSB : rightSB;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, touching == leftSB);
                move(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                move(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (steps > 0) {
                    float step = maxProgress / steps;
                    touching.progress = Math.round(touching.progress / step) * step;
                    invalidate();
                    if (listener != null) listener.onRangeChanged(this, leftSB.progress, rightSB.progress, true);
                }
                if (listener != null) listener.onStopTrackingTouch(this, touching == leftSB);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void move(float value) {
        if (touching == leftSB) leftSB.progress = Math.max(0, Math.min(value, rightSB.progress));
        else rightSB.progress = Math.min(maxProgress, Math.max(value, leftSB.progress));
        invalidate();
        if (listener != null) listener.onRangeChanged(this, leftSB.progress, rightSB.progress, true);
    }
}
