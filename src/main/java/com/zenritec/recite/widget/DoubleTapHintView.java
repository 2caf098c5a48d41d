/*
 * Shows a short-lived hint image at a touch point inside a given parent, plays a 700 ms animation,
 * then removes itself and runs an optional callback. show() positions the view from the point,
 * clamped so the 90 by 64 dp box stays inside the parent, adds it, and starts the animator. The
 * animator is built lazily on the first show and reused after that. A show call made while it is
 * still running is ignored. The parentView and afterAnimRunnable fields carry state from show() to
 * the end and cancel listeners, which detach the view and reset its translation.
 */
package com.zenritec.recite.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.zenritec.recite.R;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ScreenUtils2;

public class DoubleTapHintView extends FrameLayout {


    public View hintView;
    public ImageView hintImage;
    /**
     * Null until the first show(); setupAnimator creates it once and later shows restart the same
     * instance.
     */
    public ValueAnimator animator;


    public Context context;


    /**
     * The container from the last show(); the end and cancel listeners remove this view from it.
     */
    public ViewGroup parentView;
    /**
     * Runs once after a normal end and is then cleared. A cancel leaves it unrun until the next
     * show replaces it.
     */
    public Runnable afterAnimRunnable;
    public DoubleTapHintView(Context context) {
        super(context);

        initView(context);
    }


    public final void initView(Context context) {
        this.context = context;
        hintView = LayoutInflater.from(context)
                .inflate(R.layout.view_double_tap_hint, this);

        // Inflate with a non-null root returns the root, so hintView is this view itself and the
        // lookup searches its inflated children.
        hintImage = hintView.findViewById(R.id.img);
    }

    public final void setupAnimator() {

        // The value runs from 0 to 2 and is split into two phases. Up to 1, the image fades and
        // scales in. Above 1, it fades out and rises.
        animator = ValueAnimator.ofFloat(0f, 2f);
        animator.setDuration(700l);

        animator.setInterpolator(new AccelerateInterpolator());


        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                // 0~2
                if (animation != null && animation.getAnimatedValue() != null) {
                    float today = (float) animation.getAnimatedValue();
                    // At 0.5 the alpha and scale are both 0.5. At 1.5 the alpha is 0.5 and the
                    // image is moved up by half of 37 dp.
                    if (today <= 1) {
                        hintImage.setAlpha(today);
                        hintImage.setScaleX(today);
                        hintImage.setScaleY(today);
                    } else if (today > 1) {
                        hintImage.setAlpha(2 - today);
                        hintImage.setTranslationY(ScreenUtils2.dp2px(37) * (today - 1) * -1);
                    }
                }
            }
        });

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Resetting translationY lets the next run start from the placed position. Alpha
                // and scale are set again by the first phase.
                if (parentView != null){
                    parentView.removeView(DoubleTapHintView.this);
                }
                hintImage.setTranslationY(0);
                if (afterAnimRunnable != null){
                    afterAnimRunnable.run();
                }
                // Cleared so that a later cancel or end never runs a callback from an earlier
                // show.
                afterAnimRunnable = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (parentView != null){
                    parentView.removeView(DoubleTapHintView.this);
                }
                hintImage.setTranslationY(0);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    /**
     * position is read as an x,y point in the parent's coordinates and must hold at least two
     * values. The hint box is centred on that point.
     */
    public void show(ViewGroup parentView, int[] position, Runnable afterAniRunnable) {
        if (parentView == null) {
            return;
        }

        LogUtil.error("position show :" + position[0]+" ," + position[1]);
        // A second show during a running animation is dropped, including its callback, and the
        // earlier callback stays in place.
        if (animator != null && animator.isRunning()) {
            LogUtil.error("ani running return");
            return;
        }

        afterAnimRunnable = afterAniRunnable;

        // Detaching from this parent first lets a repeat show re-add the view with new margins.
        parentView.removeView(this);
        this.parentView = parentView;

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);


        //不能出现 边界
        int left = ScreenUtils2.dp2px(90);
        // The box is centred horizontally, then clamped at the left edge and then at the right
        // edge. If 90 dp is 270 px, x 20 gives -115, which is clamped to 0. In a parent narrower
        // than the box, the right clamp runs last and leaves a negative margin.
        int leftMargin = position[0] - left / 2;
        if (leftMargin < 0) {
            leftMargin = 0;
        }
        if (leftMargin + left > parentView.getWidth()) {
           leftMargin = parentView.getWidth() - left;
        }

        layoutParams.leftMargin = leftMargin;


        int top = ScreenUtils2.dp2px(64);
        // The same clamping is applied vertically with the 64 dp height. The bottom check runs
        // last, so it wins when the parent is shorter than the box.
        int topMargin = position[1] - top / 2;


        if ( topMargin < 0) {
            topMargin = 0;
        }
        if (topMargin + top > parentView.getHeight()) {
            topMargin = parentView.getHeight() - top;
        }
        layoutParams.topMargin = topMargin;


        // 放到最后面 保证在最上面..
        parentView.addView(this, layoutParams);

        if (animator == null) {
            setupAnimator();
        }

        animator.start();
        LogUtil.error("ani start");
    }

    public DoubleTapHintView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
}
