/*
 * Result badge that shows a number with a label and an optional card image, then pops itself in
 * with a short scale and fade. showResult decides which parts are visible and calls playAnimation.
 * playAnimation reuses one ValueAnimator that initAnimator creates lazily.
 */
package com.zenritec.recite.ui.learnnew.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zenritec.recite.R;
import com.torlalin.enviornment.utils.LogUtil;

public class PerfectTextView extends LinearLayout {
    /**
     * Created once and reused; playAnimation starts it again from the beginning.
     */
    public ValueAnimator animator;

    public View contentView;
    public ColorNumView colorNumText;
    public ImageView cardImage;
    public View rightTimesView;

    public PerfectTextView(Context context) {
        super(context);
        initViews();
    }

    public PerfectTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        // Inflating with this as the root attaches the layout's children directly to this
        // LinearLayout, so contentView is this view.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.perfect_text_view, this);
        colorNumText = (ColorNumView) contentView.findViewById(R.id.color_num_text);
        cardImage = (ImageView) contentView.findViewById(R.id.card_fragment);
        rightTimesView = contentView.findViewById(R.id.right_times);
        initAnimator();
    }

    public final void playAnimation() {
        initAnimator();
        animator.start();
    }

    public final void initAnimator() {
        // The guard keeps repeated calls from playAnimation from stacking listeners.
        if (animator == null) {
            // Runs from 0 to 1.1 over 200 ms; the overshoot interpolator carries values past 1.1
            // before settling.
            animator = ValueAnimator.ofFloat(0f, 1.1f);
            animator.setDuration(200L);
            animator.setInterpolator(new OvershootInterpolator());

            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (animation != null && animation.getAnimatedValue() != null) {
                        setVisibility(VISIBLE);
                        float value = (Float) animation.getAnimatedValue();
                        // Scale changes only once the value reaches 1, so the view fades in at its
                        // current scale and then grows. Example: a value of 1.0 gives scale 1.1,
                        // and the final value of 1.1 leaves the scale at 1.21; the animator never
                        // lowers it again.
                        if (Math.abs(value) >= 1.0f) {
                            setScaleX(value * 1.1f);
                            setScaleY(value * 1.1f);
                        }
                        // Alpha follows the value directly, reaching full opacity at 1.0.
                        setAlpha(value);
                        LogUtil.error("value:" + value);
                    }
                }
            });

            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Hidden at start; the first update call sets it back to VISIBLE.
                    setVisibility(GONE);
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
    }

    public void showResult(int stayNumber, boolean isGetFragmentCard) {
        // A count of zero or less hides both the number and its label.
        if (stayNumber > 0) {
            colorNumText.setVisibility(VISIBLE);
            colorNumText.setNum(stayNumber);
            rightTimesView.setVisibility(VISIBLE);
        } else {
            colorNumText.setVisibility(GONE);
            rightTimesView.setVisibility(GONE);
        }
        if(isGetFragmentCard){
            cardImage.setVisibility(VISIBLE);
        }else{
            cardImage.setVisibility(GONE);
        }

        // The animation runs on every call, even when every part is hidden.
        playAnimation();
    }

}
