/*
 * Shrinks the view while it is pressed and scales it back to full size on release or cancel, using
 * the view's property animator.
 */
package com.zenritec.recite.widget.touchaniView;

import android.view.MotionEvent;
import android.view.View;

/**
 * Press feedback: the view shrinks a little while pressed and springs back on release or cancel.
 */
public class DefaultTouchAnimator implements TouchAnimator {

    /**
     * 0.9 shows the pressed view at 90% of its size; both directions of the animation take 100 ms.
     */
    public static final float PRESSED_SCALE = 0.9f;
    public static final long DURATION = 100L;

    @Override
    public void onTouch(View view, MotionEvent motionEvent) {
        // MOVE and other actions are ignored, so a finger sliding off the view keeps it shrunk
        // until UP or CANCEL arrives.
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(DURATION).start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start();
                break;
            default:
                break;
        }
    }
}
