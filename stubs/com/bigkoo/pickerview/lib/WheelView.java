// Stand-in for Android-PickerView 2.x (bigkoo; not served by the registry): only what this app calls.
package com.bigkoo.pickerview.lib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

/**
 * A vertical wheel showing five items of its adapter, the selected one in the middle between two lines.
 * Dragging or flinging moves the selection; when the wheel comes to rest the listener gets the index.
 */
public class WheelView extends View {
    private static final int VISIBLE = 5;
    @SuppressWarnings("rawtypes")
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    private boolean cyclic = true;
    private int centerTextColor = 0xFF313131;
    private final int outerTextColor = 0xFFA8A8A8;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private float offset; // pixels the wheel is scrolled past currentItem
    private float lastY;
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = paint.getTextSize() * 2.2f;
    }

    @SuppressWarnings("rawtypes")
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = Math.max(0, Math.min(currentItem, count() - 1));
        offset = 0;
        requestLayout();
        invalidate();
    }

    @SuppressWarnings("rawtypes")
    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int currentItem) {
        if (animator != null) animator.cancel();
        this.currentItem = Math.max(0, Math.min(currentItem, count() - 1));
        offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** Index at the given distance from the current item, or -1 past the ends of a non-cyclic wheel. */
    private int indexAt(int step) {
        int n = count(), i = currentItem + step;
        if (n == 0) return -1;
        if (cyclic) return ((i % n) + n) % n;
        return i >= 0 && i < n ? i : -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight * VISIBLE), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f, x = getWidth() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        for (int step = -VISIBLE / 2 - 1; step <= VISIBLE / 2 + 1; step++) {
            int index = indexAt(step);
            if (index < 0) continue;
            float y = centerY + step * itemHeight - offset;
            paint.setColor(Math.abs(y - centerY) < itemHeight / 2 ? centerTextColor : outerTextColor);
            Object item = adapter.getItem(index);
            canvas.drawText(String.valueOf(item), x, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    /** Moves by whole items while the offset passes half an item; stops at the ends when not cyclic. */
    private void scrollBy(float dy) {
        offset += dy;
        while (offset >= itemHeight / 2 && indexAt(1) >= 0) {
            currentItem = indexAt(1);
            offset -= itemHeight;
        }
        while (offset <= -itemHeight / 2 && indexAt(-1) >= 0) {
            currentItem = indexAt(-1);
            offset += itemHeight;
        }
        if (!cyclic) {
            if (indexAt(1) < 0) offset = Math.min(offset, 0);
            if (indexAt(-1) < 0) offset = Math.max(offset, 0);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (animator != null) animator.cancel();
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollBy(lastY - event.getY());
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float fling = -velocityTracker.getYVelocity() * 0.25f;
                velocityTracker.recycle();
                velocityTracker = null;
                settle(Math.round((offset + fling) / itemHeight) * itemHeight - offset);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** Scrolls by distance (ending on an item boundary), then reports the selected item. */
    private void settle(float distance) {
        animator = ValueAnimator.ofFloat(0, distance);
        animator.setDuration(Math.min(600, 150 + (long) Math.abs(distance)));
        final float[] done = {0};
        animator.addUpdateListener(a -> {
            float value = (float) a.getAnimatedValue();
            scrollBy(value - done[0]);
            done[0] = value;
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (cancelled) return;
                offset = 0;
                invalidate();
                if (listener != null) listener.onItemSelected(currentItem);
            }
        });
        animator.start();
    }
}
