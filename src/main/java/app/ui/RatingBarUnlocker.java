/*
 * Does the same as RatingBarUnlockTask. RatingDebounceListener posts this one after the very first
 * accepted rating.
 */
package app.ui;

import android.widget.RatingBar;

/**
 * 评分栏解锁
 */
public final class RatingBarUnlocker implements Runnable {

    public final RatingBar ratingBar;

    public RatingBarUnlocker(RatingBar ratingBar) {
        this.ratingBar = ratingBar;
    }

    @Override
    public final void run() {
        ratingBar.setIsIndicator(false);
    }
}
