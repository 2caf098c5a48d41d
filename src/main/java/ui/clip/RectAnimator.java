/*
 * Animates a rectangle by running a ValueAnimator from 0 to 1. On each frame, every edge that
 * differs between start and end is placed at start plus the value times the difference. Each frame
 * builds a new RectF and hands it, with the stored target, to the RectAnimatorListener, whose
 * onEnd is called when the animator ends. setUpdateListener must be called before start, because
 * it is what attaches the frame and end handlers.
 */
package ui.clip;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.graphics.RectF;

public class RectAnimator {
    public ValueAnimator animator;

    /**
     * The target is only passed back to the listener; the animator itself does not touch it.
     */
    public Object target;

    public RectAnimatorListener listener;

    public float startLeft = 0f;
    public float endLeft = 0f;

    public float startTop = 0f;
    public float endTop = 0f;

    public float startRight = 0f;
    public float endRight = 0f;

    public float startBottom = 0f;
    public float endBottom = 0f;


    public RectAnimator(RectF start, RectF end) {
        animator  = ValueAnimator.ofFloat(0f, 1f);
        startLeft = start.left;
        endLeft = end.left;

        startTop = start.top;
        endTop = end.top;

        startRight = start.right;
        endRight = end.right;

        startBottom = start.bottom;
        endBottom = end.bottom;
    }

    public static RectAnimator create(RectF start, RectF end) {
        return new RectAnimator(start, end);
    }

    public void setDuration(long d)
    {
        animator.setDuration(d);
    }

    public void setInterpolator(TimeInterpolator ip)
    {
        animator.setInterpolator(ip);
    }

    /**
     * Edge values are read on every frame, so calling this during a run moves the rectangle from
     * the next frame on.
     */
    public void setRects(RectF start, RectF end) {

        this.startLeft = start.left;
        this.endLeft = end.left;

        this.startTop = start.top;
        this.endTop = end.top;

        this.startRight = start.right;
        this.endRight = end.right;

        this.startBottom = start.bottom;
        this.endBottom = end.bottom;
    }

    /**
     * Each call adds another pair of animator listeners, and all of them report to the latest
     * listener, so calling this twice doubles the updates.
     */
    public void setUpdateListener(final RectAnimatorListener listener) {
        this.listener = listener;

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if(animation == null || animation.getAnimatedValue() == null)
                    return;

                // The value already reflects the interpolator; for example, a top edge going from
                // 200 to 0 at value 0.25 gives 150.
                float percent = (Float)animation.getAnimatedValue();

                float leftDiff = endLeft - startLeft;
                float topDiff = endTop - startTop;
                float rightDiff = endRight - startRight;
                float bottomDiff = endBottom - startBottom;

                float leftValue = endLeft;
                float rightValue = endRight;
                float topValue = endTop;
                float bottomValue = endBottom;

                // An unchanged edge keeps the end value directly, which equals its start value.
                if(startLeft != endLeft)
                    leftValue =  startLeft + percent * leftDiff;

                if(startTop != endTop)
                    topValue =   startTop + percent * topDiff;

                if(startRight != endRight)
                    rightValue = startRight + percent * rightDiff;

                if(startBottom != endBottom)
                    bottomValue = startBottom + percent * bottomDiff;


                RectAnimator.this.listener.onUpdate(target, new RectF(leftValue, topValue, rightValue, bottomValue));
            }
        });

       animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs both on normal completion and after cancel, because the platform's cancel
                // also ends the animation.
                RectAnimator.this.listener.onEnd(target);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    public void setTarget(Object target) {
        this.target = target;
    }

    public void start() {
        animator.start();
    }


    /**
     * Cancelling leaves the rectangle at its current frame.
     */
    public void cancel() {
        animator.cancel();
    }

    /**
     * end() jumps to the final value, so listeners see the end rectangle before onEnd.
     */
    public void finish() {
        animator.end();
    }

    public static interface RectAnimatorListener {
        void onUpdate(Object target, RectF clip);
        void onEnd(Object target);
    }

}
