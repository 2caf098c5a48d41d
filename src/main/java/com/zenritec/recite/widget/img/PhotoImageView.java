package com.zenritec.recite.widget.img;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewPropertyAnimator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view of a full-screen photo. animateIn grows it out of the rect the image had on the
 * previous screen (ImageInfo), animateOut shrinks it back there and then calls the dismiss
 * listener. Without an ImageInfo it fades in and out.
 */
public class PhotoImageView extends AppCompatImageView {

    private static final long DURATION = 300;

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Where an image is drawn: on the screen, inside its view, the view itself, and the view's
     * scale type (ImageViewGeometry.computeImageRect).
     */
    public static class ImageRectInfo {
        public RectF screenRect;
        public RectF imageRect;
        public RectF viewRect;
        public ScaleType scaleType;

        public ImageRectInfo(RectF screenRect, RectF imageRect, RectF viewRect, ScaleType scaleType) {
            this.screenRect = screenRect;
            this.imageRect = imageRect;
            this.viewRect = viewRect;
            this.scaleType = scaleType;
        }
    }

    /**
     * The image as the previous screen showed it: its rect on the screen.
     */
    public static class ImageInfo {
        public ImageRectInfo rectInfo;

        public ImageInfo() {
        }

        public ImageInfo(ImageRectInfo rectInfo) {
            this.rectInfo = rectInfo;
        }
    }

    public PhotoImageView(Context context) {
        super(context);
    }

    public PhotoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Grows the view from the source rect to its own place; onEnd (may be null) runs afterwards.
     */
    public void animateIn(ImageInfo info, Runnable onEnd) {
        post(() -> {
            float[] from = transformFrom(info);
            ViewPropertyAnimator animator = animate().setDuration(DURATION);
            if (from == null) {
                setAlpha(0f);
                animator.alpha(1f);
            } else {
                setPivotX(0);
                setPivotY(0);
                setTranslationX(from[0]);
                setTranslationY(from[1]);
                setScaleX(from[2]);
                setScaleY(from[3]);
                animator.translationX(0).translationY(0).scaleX(1f).scaleY(1f);
            }
            animator.setListener(endListener(onEnd)).start();
        });
    }

    /**
     * Shrinks the view back to the source rect, then calls listener (may be null).
     */
    public void animateOut(ImageInfo info, OnDismissListener listener) {
        float[] to = transformFrom(info);
        ViewPropertyAnimator animator = animate().setDuration(DURATION);
        if (to == null) {
            animator.alpha(0f);
        } else {
            setPivotX(0);
            setPivotY(0);
            animator.translationX(to[0]).translationY(to[1]).scaleX(to[2]).scaleY(to[3]);
        }
        animator.setListener(endListener(listener == null ? null : listener::onDismiss)).start();
    }

    private Animator.AnimatorListener endListener(Runnable onEnd) {
        return new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animate().setListener(null);
                if (onEnd != null) {
                    onEnd.run();
                }
            }
        };
    }

    /** translationX, translationY, scaleX, scaleY that put this view over the source rect. */
    private float[] transformFrom(ImageInfo info) {
        if (info == null || info.rectInfo == null || info.rectInfo.screenRect == null
                || getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        RectF target = info.rectInfo.screenRect;
        int[] location = new int[2];
        getLocationOnScreen(location);
        return new float[]{target.left - location[0], target.top - location[1],
                target.width() / getWidth(), target.height() / getHeight()};
    }
}
