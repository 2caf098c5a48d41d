package com.zenritec.recite.widget.img;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

/**
 * Scale and vertical offset a view applies to its canvas before drawing (VDraweeView), the
 * animators that drive them when the view enters or leaves, and the key that names the view in a
 * transition.
 */
public class AnimationHelper {

    /**
     * A view whose animation properties forward to the helper.
     */
    public interface AnimationTarget {
        void setScaleFactor(float scaleFactor);

        void setTranslation(float translation);

        String getTransitionKey();

        void setTransitionKey(String transitionKey);

        ValueAnimator createEnterAnimator(ViewGroup viewGroup);

        ValueAnimator createExitAnimator(ViewGroup viewGroup);
    }

    public View view;
    public float scaleFactor = 1.0f;
    public float translation;
    public String transitionKey;

    public AnimationHelper(View view) {
        this.view = view;
    }

    /**
     * Scales around the view's centre, after moving it down by translation.
     */
    public void beforeDraw(Canvas canvas) {
        canvas.translate(0, translation);
        canvas.scale(scaleFactor, scaleFactor, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
        view.invalidate();
    }

    public float getTranslation() {
        return translation;
    }

    public void setTranslation(float translation) {
        this.translation = translation;
        view.invalidate();
    }

    public String getTransitionKey() {
        return transitionKey;
    }

    public void setTransitionKey(String transitionKey) {
        this.transitionKey = transitionKey;
    }

    /**
     * Grows the view from nothing to full size, back to its resting place.
     */
    public ValueAnimator createEnterAnimator(ViewGroup viewGroup) {
        final float startTranslation = translation;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            setScaleFactor(value);
            setTranslation(startTranslation * (1f - value));
        });
        return animator;
    }

    /**
     * Shrinks the view from its current scale to nothing, where it is.
     */
    public ValueAnimator createExitAnimator(ViewGroup viewGroup) {
        ValueAnimator animator = ValueAnimator.ofFloat(scaleFactor, 0f);
        animator.addUpdateListener(animation -> setScaleFactor((float) animation.getAnimatedValue()));
        return animator;
    }
}
