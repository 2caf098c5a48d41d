/*
 * A linear layout that shows a "Perfect  x<n>" label and an optional jigsaw image, fading them in
 * and lifting them into place over 250 ms. Construction inflates the layout into this view, binds
 * tvPerfect, lottie and imgJigsaw, and then prepares one reusable animator. Each show call sets
 * the text and the image visibility, then restarts that animator from zero. cancelAnimation() ends
 * a run in progress.
 */
package com.zenritec.recite.ui.learnnew.question.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;

/**
 * Description: 完美答对的结果展示动画效果
 */
public class QuestionPerfectResultAniNew extends LinearLayout {

    @BindView(R.id.tv_perfect)
    public TextView tvPerfect;
    @BindView(R.id.lottie)
    public LottieAnimationView lottie;
    @BindView(R.id.img_jigsaw)
    public ImageView imgJigsaw;

    /**
     * One animator from 0 to 1, built in setupAnimator() and shared by both show methods and
     * cancelAnimation().
     */
    public ValueAnimator animator;

    /**
     * Does nothing unless a run is in progress.
     */
    public void cancelAnimation() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    public QuestionPerfectResultAniNew(Context context) {
        this(context, null, 0);
    }

    public QuestionPerfectResultAniNew(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation must come before binding, and binding before setupAnimator(), because the update
     * listener uses the bound label and image.
     */
    public QuestionPerfectResultAniNew(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_question_perfect_result_ani, this);
        ButterKnife.bind(this);
        setupAnimator();
    }

    public final void setupAnimator() {
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(250);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation == null || animation.getAnimatedValue() == null) {
                    return;
                }
                // For example, progress 0.6 gives scale 0.2: label alpha 0.2, image alpha (int)
                // 51.0 = 51, and translationY 20 - 0.1 * 40 = 16.
                double progress = (float) animation.getAnimatedValue();
                // Values up to 0.5 keep both items at zero alpha, so nothing is visible for the
                // first half of the 250 ms run. Above 0.5, alpha rises to full and the offset
                // falls from 20 px to 0.
                if (progress > 0.5) {
                    float scale = (float) ((progress - 0.5) * 2);
                    tvPerfect.setAlpha(scale);
                    imgJigsaw.setImageAlpha((int) (scale * 255));
                    float translationY =  (float) (20 - (progress - 0.5) * 20 * 2);
                    imgJigsaw.setTranslationY(translationY);
                    tvPerfect.setTranslationY(translationY);
                } else {
                    tvPerfect.setAlpha(0);
                    imgJigsaw.setImageAlpha(0);
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * showImg true makes the jigsaw image VISIBLE; false makes it GONE, which also removes its
     * space from the layout.
     */
    public void showPerfectAt(int num, int rightPosition, boolean showImg) {
        if (showImg) {
            imgJigsaw.setVisibility(View.VISIBLE);
        } else {
            imgJigsaw.setVisibility(View.GONE);
        }
        tvPerfect.setText("Perfect  x" + num+" ");
        // Stopping a running animation first means each call replays the whole effect from
        // progress 0.
        if (animator.isRunning()) {
            animator.cancel();
        }
        animator.start();
    }

    /**
     * num is appended as typed, so a value of 5 shows "Perfect  x5 ".
     */
    public void showPerfect(int num, boolean showImg) {
        if (showImg) {
            imgJigsaw.setVisibility(View.VISIBLE);
        } else {
            imgJigsaw.setVisibility(View.GONE);
        }
        tvPerfect.setText("Perfect  x" + num+" ");
        if (animator.isRunning()) {
            animator.cancel();
        }
        animator.start();
    }
}
