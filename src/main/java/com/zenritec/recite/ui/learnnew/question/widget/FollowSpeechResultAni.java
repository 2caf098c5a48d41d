/*
 * Shows a follow-speech result banner: either a "Perfect x N" label with a Lottie animation and a
 * jigsaw image that fade in while the image slides up, or a "Come on" label with both of those
 * hidden. The constructor inflates the layout, binds the three children and builds one reusable
 * 0-to-1 animator whose listener drives the fades and the slide. showResult cancels anything still
 * playing, then sets the text, colours and visibility, and starts both animations only for the
 * perfect type.
 */
package com.zenritec.recite.ui.learnnew.question.widget;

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

public class FollowSpeechResultAni extends LinearLayout {

    public static final int TYPE_PERFECT = 0;    //完美
    public static final int TYPE_COME_ON = 1;    //加油

    @BindView(R.id.lottie)
    public LottieAnimationView lottie;
    @BindView(R.id.tv)
    public TextView tv;
    @BindView(R.id.img_jigsaw)
    public ImageView imgJigsaw;

    /**
     * Built once in the constructor and restarted on each perfect result instead of being rebuilt.
     */
    public ValueAnimator animator;

    public FollowSpeechResultAni(Context context) {
        this(context, null);
    }

    public FollowSpeechResultAni(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowSpeechResultAni(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_follow_speech_result_ani, this);
        // Binding must follow inflation, because the ids it looks for exist only after the layout
        // has been added to this view.
        ButterKnife.bind(this);
        initAnimator();

    }

    /**
     * Declared final, so the call from the constructor always runs this version and never a
     * subclass override.
     */
    public final void initAnimator() {
        animator = ValueAnimator.ofFloat(0, 1f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation == null || animation.getAnimatedValue() == null) {
                    return;
                }
                float result = (float) animation.getAnimatedValue();
                lottie.setAlpha(result);
                tv.setAlpha(result);
                // Image alpha is an integer from 0 to 255, so the fraction is scaled; at 0.5 the
                // image gets 127.
                imgJigsaw.setImageAlpha((int) (result * 255f));

                // the jigsaw image slides up during the first half of the animation
                if (result < .5) {
                    // Maps 0 to 0.5 onto an offset from 20 down to 0; for example, 0 gives 20 and
                    // 0.25 gives 10, and from 0.5 onward the image keeps its last offset.
                    float temp = (20f - result * 20f * 2);
                    imgJigsaw.setTranslationY(temp);
                }
            }
        });
    }

    public void showResult(int type, int perfectCount) {
        // Stopping both animations first makes a new result start from the beginning instead of
        // blending with one that is still playing.
        if (lottie.isAnimating()) {
            lottie.cancelAnimation();
        }
        if (animator.isRunning()) {
            animator.cancel();
        }

        if (type == TYPE_PERFECT) { // 完美
            imgJigsaw.setVisibility(View.VISIBLE);
            // With perfectCount 3 the label reads "Perfect  x3 ".
            tv.setText("Perfect  x" + perfectCount + " ");
            tv.setTextColor(getContext().getResources().getColor(R.color.color_10CB7D));
            tv.setShadowLayer(0.01f, 2, 3, getContext().getResources().getColor(R.color.color_087d62));

            lottie.setVisibility(View.VISIBLE);
            lottie.playAnimation();
            animator.start();
        } else if (type == TYPE_COME_ON) {   //加油
            // No animation is started here, and any type other than these two leaves the view as
            // the cancels left it.
            imgJigsaw.setVisibility(View.GONE);
            lottie.setVisibility(View.GONE);
            tv.setText("Come on ");
            tv.setTextColor(getContext().getResources().getColor(R.color.colo_fa645f));
            tv.setShadowLayer(0.01f, 2, 3, getContext().getResources().getColor(R.color.color_ae3c43));
        }

    }
}
