// Stand-in for SVGAPlayer-Android (yyued; not served by the registry): only what this app calls.
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Plays the SVGADrawable set on it: frames advance at the animation's frame rate, loops times
 * (0 = forever), with onStep / onRepeat / onFinished on the callback.
 */
public class SVGAImageView extends AppCompatImageView {
    private SVGACallback callback;
    private int loops;
    private ValueAnimator animator;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    private SVGADrawable svga() {
        Drawable d = getDrawable();
        return d instanceof SVGADrawable ? (SVGADrawable) d : null;
    }

    public void startAnimation() {
        startAnimation(null, false);
    }

    public void startAnimation(SVGARange range, boolean reverse) {
        stopAnimation();
        SVGADrawable drawable = svga();
        if (drawable == null) return;
        SVGAVideoEntity video = drawable.getVideoItem();
        int total = Math.max(1, video.getFrames());
        int start = range == null ? 0 : Math.max(0, Math.min(range.getLocation(), total - 1));
        int end = range == null ? total - 1 : Math.max(start, Math.min(range.getLocation() + range.getLength() - 1, total - 1));
        animator = reverse ? ValueAnimator.ofInt(end, start) : ValueAnimator.ofInt(start, end);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration((long) ((end - start + 1) * 1000.0 / Math.max(1, video.getFPS())));
        animator.setRepeatCount(loops <= 0 ? ValueAnimator.INFINITE : loops - 1);
        animator.addUpdateListener(a -> {
            int frame = (int) a.getAnimatedValue();
            drawable.setCurrentFrame(frame);
            if (callback != null) callback.onStep(frame, (frame + 1) / (double) total);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (callback != null) callback.onRepeat();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && callback != null) callback.onFinished();
            }
        });
        animator.start();
    }

    /** Shows the given frame; with andPlay the animation goes on from there. */
    public void stepToFrame(int frame, boolean andPlay) {
        stopAnimation();
        SVGADrawable drawable = svga();
        if (drawable == null) return;
        drawable.setCurrentFrame(frame);
        if (andPlay) startAnimation(new SVGARange(frame, drawable.getVideoItem().getFrames() - frame), false);
        else if (callback != null) callback.onPause();
    }

    /**
     * Private in this stub, while SVGAPlayer's SVGAImageView has a public stopAnimation, so code
     * here can only stop playback through startAnimation, stepToFrame or detaching the view.
     */
    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }
}
