/*
 * Custom View that draws a switch as a rounded track and a round knob, keeping the state in on and
 * the knob position in progress. Taps arrive through onTouchEvent and performClick, which flip on
 * at once, notify both listeners, then animate progress toward the new end. setOn instead snaps
 * progress without animating. onDraw reads only progress, so the track color and knob position
 * follow the animator frame by frame.
 */
package com.zenritec.recite.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;

import androidx.core.content.ContextCompat;

import com.zenritec.recite.R;

/**
 * Round on/off switch: a pill track with a white knob that slides right when on. A tap toggles it
 * and reports the new state to both listeners; setOn / setChecked change it without reporting.
 */
public class ShSwitchView extends View implements Checkable {

    /**
     * Fired only from toggleByUser, with the new state, as soon as the tap lands and before the
     * knob has finished sliding.
     */
    public interface OnSwitchStateChangeListener {
        void onSwitchStateChange(View view, boolean isOn);
    }

    /**
     * Called right after OnSwitchStateChangeListener on the same tap with the same value; both may
     * be set at once.
     */
    public interface SwitchCheckedListener {
        void onSwitchChanged(View view, boolean isChecked);
    }

    /**
     * Track color while progress is at or below 0.5.
     */
    private static final int OFF_TRACK_COLOR = Color.parseColor("#E5E5E5");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Resolved once from colorAccent in the constructor; being final, a later change of theme does
     * not reach it.
     */
    private final int onTrackColor;
    private boolean on;
    /** 0 = knob at the left (off), 1 = at the right (on). */
    private float progress;
    /**
     * Kept so that a new tap or setOn can cancel a slide that is still running; null until the
     * first tap.
     */
    private ValueAnimator animator;
    private OnSwitchStateChangeListener onSwitchStateChangeListener;
    private SwitchCheckedListener switchCheckedListener;

    public ShSwitchView(Context context) {
        this(context, null);
    }

    public ShSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onTrackColor = ContextCompat.getColor(context, R.color.colorAccent);
        // Marks the view clickable, so accessibility services can call performClick and therefore
        // toggle it.
        setClickable(true);
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener) {
        this.onSwitchStateChangeListener = listener;
    }

    public OnSwitchStateChangeListener getSwitchStateChangeListener() {
        return onSwitchStateChangeListener;
    }

    public void setSwitchCheckedListener(SwitchCheckedListener listener) {
        this.switchCheckedListener = listener;
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        // An unchanged value returns early, so a tap animation already heading to that state is
        // left to finish.
        if (this.on == on) return;
        this.on = on;
        if (animator != null) animator.cancel();
        // Snaps the knob straight to its end position, whereas the tap path animates it.
        progress = on ? 1f : 0f;
        invalidate();
    }

    @Override
    public void setChecked(boolean checked) {
        setOn(checked);
    }

    @Override
    public boolean isChecked() {
        return on;
    }

    @Override
    public void toggle() {
        setOn(!on);
    }

    @Override
    public boolean performClick() {
        // super.performClick runs any OnClickListener before the toggle, so such a listener still
        // sees the old state in isOn.
        boolean handled = super.performClick();
        toggleByUser();
        return handled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled switch drops every event, so neither a tap nor the super handling runs.
        if (!isEnabled()) return false;
        // Only an ACTION_UP inside the view's bounds counts as a tap; lifting the finger after
        // sliding off the view does not toggle it.
        if (event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= 0 && event.getX() <= getWidth()
                && event.getY() >= 0 && event.getY() <= getHeight()) {
            performClick();
            return true;
        }
        // Claiming ACTION_DOWN keeps the rest of the gesture coming to this view; without it,
        // ACTION_UP would never arrive.
        return event.getAction() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
    }

    private void toggleByUser() {
        on = !on;
        if (animator != null) animator.cancel();
        // Starts from the current progress, so a second tap mid-slide reverses from where the knob
        // is, for example from 0.4 back to 0.
        animator = ValueAnimator.ofFloat(progress, on ? 1f : 0f);
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
        // Listeners are told before the 200 ms slide has run, so they should not expect the knob
        // to be at its end yet.
        if (onSwitchStateChangeListener != null) onSwitchStateChangeListener.onSwitchStateChange(this, on);
        if (switchCheckedListener != null) switchCheckedListener.onSwitchChanged(this, on);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 51 x 31 dp, which resolveSize keeps unless the parent fixes the size
        // or caps it smaller. Under wrap_content at density 3, this gives 153 x 93 px.
        int width = resolveSize((int) (51 * density), widthMeasureSpec);
        int height = resolveSize((int) (31 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track keeps a 1.6 width-to-height ratio and fits the tighter side. At 153 x 93 px
        // with no padding, the height is min(93, 95.6) = 93 and the width is 148.8, centred at
        // left 2.1.
        float height = Math.min(getHeight() - getPaddingTop() - getPaddingBottom(), getWidth() / 1.6f);
        float width = height * 1.6f;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - width) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - height) / 2f;
        float radius = height / 2f;

        // The color flips at the midpoint of the slide rather than blending.
        paint.setColor(progress > 0.5f ? onTrackColor : OFF_TRACK_COLOR);
        paint.setAlpha(isEnabled() ? 255 : 128);
        rect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(rect, radius, radius, paint);

        // Continuing the example, the inset is 7.44, so the knob radius is 39.06 and its centre
        // travels 55.8 px between the off and on ends.
        float inset = height * 0.08f;
        float knobRadius = radius - inset;
        float cx = left + radius + (width - height) * progress;
        // setColor also resets alpha to opaque, so only the track is dimmed when the switch is
        // disabled.
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, knobRadius, paint);
    }
}
