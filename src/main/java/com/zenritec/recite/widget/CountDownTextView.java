package com.zenritec.recite.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.payment.CountdownListener;
import app.payment.CountdownManager;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.TimeUtils;

/**
 * Shows the time left from the shared CountdownManager. startCountDown marks the view as counting
 * and registers it, each tick rewrites the text, and finish clears it and stops counting.
 * Detaching always unregisters, and attaching registers again only while counting, so a view that
 * leaves the window and returns keeps updating.
 */
public class CountDownTextView extends AppCompatTextView implements CountdownListener {

    public boolean counting;

    public interface FinishListener {
        void onFinished();
    }

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startCountDown() {
        counting = true;
        CountdownManager.getInstance().addListener(this);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (counting) {
            CountdownManager.getInstance().addListener(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CountdownManager.getInstance().removeListener(this);
    }

    @Override
    public void onTick(long leftTimeMs) {
        // Fills the vip_count_down_des format with the remaining milliseconds formatted by
        // TimeUtils.formatDurationText.
        setText(String.format(getResources().getString(R.string.vip_count_down_des), TimeUtils.formatDurationText(leftTimeMs)));
    }

    @Override
    public void onFinish() {
        setText("");
        counting = false;
    }
}
