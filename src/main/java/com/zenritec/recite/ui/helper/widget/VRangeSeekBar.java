/*
 * Draws a two-thumb range bar and turns touches into a selected range. Both thumbs are held as
 * fractions 0..1 of the range set by init. Touch x is mapped onto the line, the nearer thumb is
 * picked on the down event, and later moves drag that thumb. onDraw and the value getters both
 * read these fractions. Values go back to the caller's number type through toValue, whose type
 * comes from init's min.
 */
package com.zenritec.recite.ui.helper.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Range seek bar with two thumbs over a number range set by init(min, max). The selected values
 * are reported as the range's own number type: while dragging (when notifyWhileDragging is set)
 * with isTracking true, and once more with isTracking false when the thumb is let go.
 */
public class VRangeSeekBar<T extends Number> extends View {

    public interface OnRangeChangeListener<T> {
        void onRangeChanged(VRangeSeekBar<?> rangeSeekBar, T minValue, T maxValue, boolean isTracking);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private T absoluteMin;
    private T absoluteMax;
    private double minAbs;
    /**
     * Before init, minAbs 0 and maxAbs 1 make each value equal to its fraction, and toValue
     * returns Doubles.
     */
    private double maxAbs = 1;
    /** Selected values, 0..1 of the range. */
    private double normalizedMin = 0;
    private double normalizedMax = 1;
    private boolean notifyWhileDragging;
    /**
     * Decided once on ACTION_DOWN; every later move in the same gesture drags that thumb.
     */
    private boolean draggingMin;
    private OnRangeChangeListener<T> listener;
    /**
     * 10dp in pixels. It sets the view's height, the thumb size and how far the line is inset from
     * each side.
     */
    private final float thumbRadius;

    public VRangeSeekBar(Context context) {
        this(context, null);
    }

    public VRangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VRangeSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        thumbRadius = 10 * getResources().getDisplayMetrics().density;
    }

    /**
     * min must not be null. Both thumbs jump to the ends, and the listener is not told.
     */
    public void init(T min, T max) {
        absoluteMin = min;
        absoluteMax = max;
        minAbs = min.doubleValue();
        maxAbs = max.doubleValue();
        normalizedMin = 0;
        normalizedMax = 1;
        invalidate();
    }

    public void setNotifyWhileDragging(boolean notify) {
        notifyWhileDragging = notify;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeChangeListener<T> listener) {
        this.listener = listener;
    }

    public T getSelectedMinValue() {
        return toValue(normalizedMin);
    }

    public T getSelectedMaxValue() {
        return toValue(normalizedMax);
    }

    public void setSelectedMinValue(T value) {
        // Clamped to [0, normalizedMax]. With range 0..100 and max at 0.6, setSelectedMinValue(80)
        // gives 0.8, which is clamped to 0.6. The listener is not called.
        normalizedMin = Math.max(0, Math.min(toNormalized(value), normalizedMax));
        invalidate();
    }

    public void setSelectedMaxValue(T value) {
        normalizedMax = Math.min(1, Math.max(toNormalized(value), normalizedMin));
        invalidate();
    }

    private double toNormalized(T value) {
        // Equal ends would divide by zero, so every value maps to 0.
        return maxAbs == minAbs ? 0 : (value.doubleValue() - minAbs) / (maxAbs - minAbs);
    }

    /** Turns 0..1 back into a value of the range's type (the type of init's arguments). */
    @SuppressWarnings("unchecked")
    private T toValue(double normalized) {
        // With an Integer range of 10..20 and a fraction of 0.26, v is 12.6, which rounds to 13.
        double v = minAbs + normalized * (maxAbs - minAbs);
        // The type follows absoluteMin; types other than Integer, Long and Float fall through to
        // Double.
        Number sample = absoluteMin != null ? absoluteMin : Double.valueOf(0);
        if (sample instanceof Integer) return (T) Integer.valueOf((int) Math.round(v));
        if (sample instanceof Long) return (T) Long.valueOf(Math.round(v));
        if (sample instanceof Float) return (T) Float.valueOf((float) v);
        return (T) Double.valueOf(v);
    }

    private float lineLeft() {
        // The inset keeps a thumb at 0 or 1 fully inside the padding.
        return getPaddingLeft() + thumbRadius;
    }

    private float lineWidth() {
        // Never under 1px, so the division in onTouchEvent stays finite even before layout, when
        // the width is 0.
        return Math.max(1f, getWidth() - getPaddingRight() - thumbRadius - lineLeft());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height fits one thumb diameter plus the vertical padding; the width takes the default
        // measurement.
        int h = (int) (thumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + thumbRadius;
        float left = lineLeft();
        float width = lineWidth();
        // Thumb centres: with left at 30, a width of 300 and normalizedMin at 0.5, x1 is 180.
        float x1 = left + (float) normalizedMin * width;
        float x2 = left + (float) normalizedMax * width;
        paint.setStrokeWidth(thumbRadius / 3);
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(left, cy, left + width, cy, paint);
        paint.setColor(0xFFE3A36C);
        canvas.drawLine(x1, cy, x2, cy, paint);
        canvas.drawCircle(x1, cy, thumbRadius, paint);
        canvas.drawCircle(x2, cy, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // Clamped fraction of the line under the finger. With lineLeft 30 and width 300, x = 180
        // gives 0.5, and x = 400 gives 1.
        double value = Math.max(0, Math.min(1, (event.getX() - lineLeft()) / lineWidth()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb wins, and a tie goes to min unless the touch is right of max.
                // With both thumbs at 0.5, a touch at 0.7 moves max and one at 0.3 moves min.
                draggingMin = Math.abs(value - normalizedMin) <= Math.abs(value - normalizedMax) && value <= normalizedMax;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the horizontal drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                move(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                move(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reports the final values with isTracking false, even for a tap without moves and
                // whatever notifyWhileDragging says.
                if (listener != null) {
                    listener.onRangeChanged(this, getSelectedMinValue(), getSelectedMaxValue(), false);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void move(double value) {
        if (draggingMin) {
            // The thumbs cannot cross: each stops at the other's position.
            normalizedMin = Math.min(value, normalizedMax);
        } else {
            normalizedMax = Math.max(value, normalizedMin);
        }
        invalidate();
        if (notifyWhileDragging && listener != null) {
            listener.onRangeChanged(this, getSelectedMinValue(), getSelectedMaxValue(), true);
        }
    }
}
