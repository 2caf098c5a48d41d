/*
 * An ImageView that spins its drawable continuously while it is visible. Attaching to a window and
 * every visibility change route through startLoadingAnimation or stopLoadingAnimation. The
 * rotation object is built once and reused.
 */
package com.wellevia.apppay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class LoadingImageView extends ImageView {
    public RotateAnimation animation;

    public LoadingImageView(Context context) {
        super(context);
    }

    public LoadingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * GONE or INVISIBLE stops the spin. Any other value restarts it, subject to this view's own
     * visibility check in startLoadingAnimation.
     */
    private void setVisibleState(int visibility) {
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            stopLoadingAnimation();
        } else {
            startLoadingAnimation();
        }
    }

    public void startLoadingAnimation() {
        // Clearing first means repeated calls, such as setVisibility followed by
        // onVisibilityChanged, restart one animation instead of stacking.
        stopLoadingAnimation();

        // The value passed to onVisibilityChanged may belong to an ancestor view, so this view's
        // own visibility is checked before starting.
        if (getVisibility() != View.VISIBLE) {
            return;
        }

        if (animation == null) {
            // One full turn about the view's center every 1500 ms at constant speed, repeating
            // without end.
            animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(1500);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.RESTART);
            animation.setInterpolator(new LinearInterpolator());
        }
        startAnimation(animation);
    }

    public void stopLoadingAnimation() {
        clearAnimation();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoadingAnimation();
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        setVisibleState(visibility);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        setVisibleState(visibility);
    }
}
