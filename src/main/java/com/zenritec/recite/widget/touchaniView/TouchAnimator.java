package com.zenritec.recite.widget.touchaniView;

import android.view.MotionEvent;
import android.view.View;

/**
 * Animates a view from the touch events it receives; it only observes them.
 */
public interface TouchAnimator {
    void onTouch(View view, MotionEvent motionEvent);
}
