/*
 * A linear layout that inflates its own content and plays a 250 ms fade-and-rise of a "Perfect
 * x<n>" label and an optional jigsaw image. The constructor inflates the layout, binds the three
 * child fields and then builds the animator, so the fields exist before any update touches them.
 * Both show methods set the label and the image visibility, then restart the same animator from
 * zero. cancelAnimation() stops a run early.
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
public class QuestionPerfectResultAni extends LinearLayout {

    @BindView(R.id.tv_perfect)
    public TextView tvPerfect;
    @BindView(R.id.lottie)
    public LottieAnimationView lottie;
    @BindView(R.id.img_jigsaw)
    public ImageView imgJigsaw;

    /**
     * Created once in setupAnimator() and reused for every show call. It animates a float from 0
     * to 1.
     */
    public ValueAnimator animator;

    /**
     * Only a running animator is cancelled, so calling this while idle does nothing.
     */
    public void cancelAnimation() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    public QuestionPerfectResultAni(Context context) {
        this(context, null, 0);
    }

    public QuestionPerfectResultAni(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters: binding needs the inflated children, and the update listener built in
     * setupAnimator() writes to tvPerfect and imgJigsaw.
     */
    public QuestionPerfectResultAni(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
                double progress = (float) animation.getAnimatedValue();
                // During the first half of the run, about 125 ms, both items stay fully
                // transparent. Only the second half fades them in while moving them up from a 20
                // px offset to 0.
                if (progress > 0.5) {
                    float scale = (float) ((progress - 0.5) * 2);
                    tvPerfect.setAlpha(scale);
                    imgJigsaw.setImageAlpha((int) (scale * 255));
                    // Worked example: at progress 0.75, scale is 0.5, so the label alpha is 0.5,
                    // the image alpha is (int) 127.5 = 127, and translationY is 20 - 0.25 * 40 =
                    // 10. At progress 1.0 these reach 1, 255 and 0.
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
     * num goes straight into the label, so 3 shows as "Perfect  x3 ".
     */
    public void showPerfectAt(int num, int rightPosition, boolean showImg) {
        if (showImg) {
            imgJigsaw.setVisibility(View.VISIBLE);
        } else {
            imgJigsaw.setVisibility(View.GONE);
        }
        tvPerfect.setText("Perfect  x" + num+" ");
        // Cancelling first makes a repeated call start again from progress 0 instead of carrying
        // on with the current run.
        if (animator.isRunning()) {
            animator.cancel();
        }
        animator.start();
    }

    /**
     * Same steps as showPerfectAt: showImg picks VISIBLE or GONE for the jigsaw image before the
     * animation restarts.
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
