/*
 * Runnable that clears indicator mode on the held RatingBar so it takes touch input again.
 * RatingDebounceListener posts it after a later accepted rating.
 */
package app.ui;

import android.widget.RatingBar;

/**
 * 评分栏解锁
 */
public final class RatingBarUnlockTask implements Runnable {

    public final RatingBar ratingBar;

    public RatingBarUnlockTask(RatingBar ratingBar) {
        this.ratingBar = ratingBar;
    }

    @Override
    public final void run() {
        ratingBar.setIsIndicator(false);
    }
}
