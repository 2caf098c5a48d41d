// Stand-in for IndicatorSeekBar (warkiz; not served by the registry): only what this app calls.
package com.warkiz.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal seek bar with tickCount ticks (labelled with the tick texts) that snaps to the nearest
 * tick when released. Built with IndicatorSeekBar.with(context)....build().
 */
public class IndicatorSeekBar extends View {
    private float min, max = 100, progress;
    private int tickCount;
    private CharSequence[] tickTexts = new CharSequence[0];
    private Drawable tickMarksDrawable, specialTickMarksDrawable, thumbDrawable;
    private int specialPosition = -1;
    private boolean showTickTexts, showTickTextsOnlySelected, onlyThumbDraggable;
    private ColorStateList tickTextsColor = ColorStateList.valueOf(0xFF999999);
    private int thumbSize, tickMargin, trackProgressColor = 0xFFFF4081, trackBackgroundColor = 0xFFD7D7D7;
    private float trackProgressSize = 2, trackBackgroundSize = 2;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSeekChangeListener listener;

    IndicatorSeekBar(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
        thumbSize = SizeUtils.dp2px(context, 14);
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(min, Math.min(max, progress));
        invalidate();
    }

    public void setTickCount(int tickCount) {
        this.tickCount = tickCount;
        invalidate();
    }

    public void setTickTextsArray(CharSequence[] tickTexts) {
        this.tickTexts = tickTexts == null ? new CharSequence[0] : tickTexts;
        invalidate();
    }

    /** Index of the tick nearest to the thumb. */
    public int getThumbPosOnTick() {
        if (tickCount < 2 || max <= min) return 0;
        return Math.round((progress - min) / (max - min) * (tickCount - 1));
    }

    private float trackLeft() {
        return getPaddingLeft() + Math.max(tickMargin, thumbSize / 2f);
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - Math.max(tickMargin, thumbSize / 2f);
    }

    private float xOf(float value) {
        return trackLeft() + (trackRight() - trackLeft()) * (max > min ? (value - min) / (max - min) : 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int textHeight = showTickTexts ? (int) (paint.getTextSize() * 2) : 0;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(thumbSize + textHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + thumbSize / 2f, x = xOf(progress);
        paint.setColor(trackBackgroundColor);
        paint.setStrokeWidth(trackBackgroundSize);
        canvas.drawLine(x, cy, trackRight(), cy, paint);
        paint.setColor(trackProgressColor);
        paint.setStrokeWidth(trackProgressSize);
        canvas.drawLine(trackLeft(), cy, x, cy, paint);
        int selected = getThumbPosOnTick();
        for (int i = 0; i < tickCount; i++) {
            float tx = tickCount < 2 ? trackLeft() : trackLeft() + (trackRight() - trackLeft()) * i / (tickCount - 1);
            Drawable mark = i == specialPosition && specialTickMarksDrawable != null ? specialTickMarksDrawable : tickMarksDrawable;
            if (mark != null) {
                int w = mark.getIntrinsicWidth() / 2, h = mark.getIntrinsicHeight() / 2;
                mark.setBounds((int) tx - w, (int) cy - h, (int) tx + w, (int) cy + h);
                mark.draw(canvas);
            }
            if (showTickTexts && i < tickTexts.length && (!showTickTextsOnlySelected || i == selected)) {
                paint.setColor(tickTextsColor.getColorForState(i == selected ? new int[]{android.R.attr.state_selected} : new int[0], 0xFF999999));
                canvas.drawText(String.valueOf(tickTexts[i]), tx, cy + thumbSize / 2f + paint.getTextSize() * 1.3f, paint);
            }
        }
        if (thumbDrawable != null) {
            thumbDrawable.setBounds((int) (x - thumbSize / 2f), (int) (cy - thumbSize / 2f), (int) (x + thumbSize / 2f), (int) (cy + thumbSize / 2f));
            thumbDrawable.draw(canvas);
        } else {
            paint.setColor(trackProgressColor);
            canvas.drawCircle(x, cy, thumbSize / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float value = min + (event.getX() - trackLeft()) / Math.max(1f, trackRight() - trackLeft()) * (max - min);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (onlyThumbDraggable && Math.abs(event.getX() - xOf(progress)) > thumbSize) return false;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this);
                seek(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                seek(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // In this stub the thumb jumps to the nearest tick at once, and onSeeking is not
                // called for the snap. The library moves the thumb there in a short animation and
                // reports the new position as it goes.
                if (tickCount > 1) setProgress(min + (max - min) * getThumbPosOnTick() / (tickCount - 1));
                if (listener != null) listener.onStopTrackingTouch(this);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void seek(float value) {
        setProgress(value);
        if (listener == null) return;
        SeekParams params = new SeekParams(this);
        params.progress = Math.round(progress);
        params.thumbPosition = getThumbPosOnTick();
        params.tickText = params.thumbPosition < tickTexts.length ? String.valueOf(tickTexts[params.thumbPosition]) : null;
        params.fromUser = true;
        listener.onSeeking(params);
    }

    /** Collects the settings and builds the seek bar. Indicator bubble settings are accepted but no bubble is drawn. */
    public static class Builder {
        private final IndicatorSeekBar bar;

        Builder(Context context) {
            bar = new IndicatorSeekBar(context);
        }

        public Builder max(float max) { bar.max = max; return this; }
        public Builder min(float min) { bar.min = min; return this; }
        public Builder progress(float progress) { bar.progress = progress; return this; }
        public Builder tickCount(int tickCount) { bar.tickCount = tickCount; return this; }
        public Builder tickTextsArray(CharSequence[] tickTexts) { bar.setTickTextsArray(tickTexts); return this; }
        /**
         * The type is ignored in this stub: a mark is drawn at every tick whenever a tick-mark
         * drawable is set. The library instead draws no marks for its NONE type, and without a
         * drawable it draws the chosen shape.
         */
        public Builder showTickMarksType(int type) { return this; }
        public Builder tickMarksDrawable(Drawable drawable) { bar.tickMarksDrawable = drawable; return this; }
        public Builder specialTickMarksDrawable(Drawable drawable) { bar.specialTickMarksDrawable = drawable; return this; }
        public Builder specialPosition(int position) { bar.specialPosition = position; return this; }
        public Builder showTickTexts(boolean show) { bar.showTickTexts = show; return this; }
        public Builder showTickTextsOnlySelected(boolean only) { bar.showTickTextsOnlySelected = only; return this; }
        public Builder tickTextsColorStateList(ColorStateList colors) { bar.tickTextsColor = colors; return this; }
        public Builder tickTextsSize(int sp) { bar.paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, bar.getResources().getDisplayMetrics())); return this; }
        public Builder tickTextsTypeFace(Typeface typeface) { bar.paint.setTypeface(typeface); return this; }
        public Builder showIndicatorType(int type) { return this; }
        public Builder indicatorTextColor(int color) { return this; }
        public Builder indicatorTextSize(int sp) { return this; }
        public Builder thumbDrawable(Drawable drawable) { bar.thumbDrawable = drawable; return this; }
        public Builder thumbSize(int px) { bar.thumbSize = px; return this; }
        public Builder trackProgressColor(int color) { bar.trackProgressColor = color; return this; }
        public Builder trackProgressSize(int size) { bar.trackProgressSize = size; return this; }
        public Builder trackBackgroundColor(int color) { bar.trackBackgroundColor = color; return this; }
        public Builder trackBackgroundSize(int size) { bar.trackBackgroundSize = size; return this; }
        public Builder tickMargin(int px) { bar.tickMargin = px; return this; }
        public Builder tickPosition(int position) { return this; }
        public Builder onlyThumbDraggable(boolean only) { bar.onlyThumbDraggable = only; return this; }

        public IndicatorSeekBar build() {
            bar.setProgress(bar.progress);
            return bar;
        }
    }
}
