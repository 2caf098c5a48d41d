package com.zenritec.recite.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * While ticking, the TextView is disabled and dimmed to 0.3 alpha and shows whole seconds plus
 * tickText. onFinish re-enables it, restores alpha and shows finishText.
 */
public class CountDownTextViewTimer extends CountDownTimer {


    public TextView textView;
    public String tickText;
    public String finishText;
    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountDownTextViewTimer(long millisInFuture, long countDownInterval, TextView textView, String tickText, String finishText) {
        super(millisInFuture, countDownInterval);

        this.textView = textView;
        this.tickText = tickText;
        this.finishText = finishText;
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText(finishText);
        textView.setAlpha(1.0F);
    }

    @Override
    public void onTick(long l) {
        // Integer division truncates: 59999 ms left shows 59.
        textView.setText(l/1000 + tickText);
        textView.setEnabled(false);
        textView.setAlpha(0.3F);
    }
}
