/*
 * Throttles user rating changes. An accepted change locks the bar in indicator mode, posts an
 * unlock after debounceMillis and reports through onRatingApplied. A change that comes too soon
 * after the last accepted one goes to onRatingThrottled instead. Changes not made by the user
 * always pass straight through without touching lastClickTime.
 */
package app.ui;

import android.widget.RatingBar;

/**
 * 评分栏防抖动监听
 */
public abstract class RatingDebounceListener implements RatingBar.OnRatingBarChangeListener {

    public static final long debounceMillis = 2000L;
    public volatile long lastClickTime;

    @Override
    public void onRatingChanged(final RatingBar ratingBar, float rating, boolean fromUser) {
        if(fromUser) {
            // lastClickTime starts at 0, so the first user change always takes this branch.
            if(lastClickTime <= 0L) {
                lastClickTime = System.currentTimeMillis();
                ratingBar.setIsIndicator(true);
                ratingBar.postDelayed(new RatingBarUnlocker(ratingBar), debounceMillis);
                onRatingApplied(ratingBar, rating, fromUser);
            } else {
                long now = System.currentTimeMillis();
                // More than 2000 ms must pass: after a change accepted at 1000, a change at 3000
                // is throttled and one at 3001 is accepted.
                if(now - lastClickTime > debounceMillis) {
                    ratingBar.setIsIndicator(true);
                    ratingBar.postDelayed(new RatingBarUnlockTask(ratingBar), debounceMillis);
                    lastClickTime = now;
                    onRatingApplied(ratingBar, rating, true);
                } else {
                    onRatingThrottled();
                }
            }
        } else {
            onRatingApplied(ratingBar, rating, false);
        }
    }

    /**
     * 评分应用生效时回调
     */
    public abstract void onRatingApplied(RatingBar ratingBar, float rating, boolean fromUser);

    /**
     * 评分节流时回调
     */
    public void onRatingThrottled() {
    }
}
