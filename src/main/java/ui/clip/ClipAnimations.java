/*
 * Builds half-second clip animations for views that draw through a clip rectangle. Each method
 * falls back to the screen size when the view has not been measured yet, sets an initial clip, and
 * then drives a RectAnimator whose frames are written back through setClipRect. animateClipOpen
 * moves from an empty rectangle at the top edge to the band between start and end.
 * animateClipWithCallback widens that band to the whole view, then clears the clip and notifies
 * the callback.
 */
package ui.clip;

import android.content.Context;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.zenritec.recite.widget.cliplayout.ClippingRelativeLayout;

/**
 * Static methods for creating clip animations
 */
public class ClipAnimations {

    /**
     * Called once the widening animation has finished and the clip has been cleared.
     */
    public static interface ClipAnimationCallback {
        void onFinished();
    }

    /**
     * start and end are the vertical pixel offsets of the band to reveal; targets that are not a
     * ClippingRelativeLayout are ignored.
     */
    public static void animateClipOpen(View target, int start, int end) {
        if(!(target instanceof ClippingRelativeLayout))
            return;

        int targetWidth =  target.getWidth();
        int targetHeight = target.getHeight();

        // View未初始化，无法获取宽高，宽度将等于屏幕宽度
        if (targetWidth == 0 || targetHeight == 0) {
            DisplayMetrics displayMetrics = target.getResources().getDisplayMetrics();
            targetWidth = displayMetrics.widthPixels;
        }

        RectF target_close_s = new RectF(0, start, targetWidth, end);

        // Setting the empty clip before starting hides the view until the first frame, so its full
        // content does not flash.
        RectF target_close_e = new RectF(0, 0, targetWidth, 0);

        ((ClippingRelativeLayout) target).setClipRect(target_close_e);

        final RectAnimator animator = RectAnimator.create(target_close_e, target_close_s);
        animator.setDuration(500);
        // With AccelerateInterpolator the band moves slowly at first; the top edge reaches start
        // and the bottom reaches end only on the final frame.
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setTarget(target);
        animator.setUpdateListener(new RectAnimator.RectAnimatorListener() {
            @Override
            public void onUpdate(Object target, RectF clip) {
                if(target instanceof ClippingRelativeLayout)
                    ((ClippingRelativeLayout) target).setClipRect(clip);
            }

            @Override
            public void onEnd(Object target) {
                if(target instanceof ClippingRelativeLayout)
                {

                }
            }
        });

        animator.start();

    }

    public static void animateClip(View target, int start, int end) {
        animateClipWithCallback(target, start, end, null);
    }



    /**
     * Example with start 200, end 300 and a height of 1000: at half time the linear clip spans top
     * 100 to bottom 650, and at the end it covers 0 to 1000 before being cleared.
     */
    public static void animateClipWithCallback(View target, int start, int end,
                                               final ClipAnimationCallback callback) {

        if(!(target instanceof Clippable))
            return;

        Context context = target.getContext();
        int targetWidth =  target.getWidth();
        int targetHeight = target.getHeight();

        // View未初始化，无法获取宽高，宽高将等于屏幕宽高
        if (targetWidth == 0 || targetHeight == 0) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            targetWidth = displayMetrics.widthPixels;
            targetHeight = displayMetrics.heightPixels;
        }

        RectF target_close_s = new RectF(0, start, targetWidth, end);
        RectF target_close_e = new RectF(0, 0, targetWidth, targetHeight);

        ((Clippable) target).setClipRect(target_close_s);

        final RectAnimator animator = RectAnimator.create(target_close_s, target_close_e);
        animator.setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        animator.setTarget(target);
        animator.setUpdateListener(new RectAnimator.RectAnimatorListener() {
            @Override
            public void onUpdate(Object target, RectF clip) {
                if(target instanceof Clippable)
                    ((Clippable) target).setClipRect(clip);
            }

            @Override
            public void onEnd(Object target) {
                // onEnd also fires after a cancel, so the clip is cleared and the callback runs
                // even when the animation is stopped early.
                if(target instanceof Clippable)
                {
                    ((Clippable) target).clearClip();

                    if (callback != null) {
                        callback.onFinished();
                    }
                }
            }
        });

        animator.start();
    }
}
