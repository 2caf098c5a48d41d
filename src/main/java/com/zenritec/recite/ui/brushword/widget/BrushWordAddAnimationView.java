/*
 * Plays a two-stage "words added" effect. showAddAnimation sets the number on numView and runs a
 * 167 ms scale-and-fade on animArea; when that finishes normally, startLottie plays the Lottie
 * animation. When the Lottie animation ends, the view hides it, plays a raw sound through
 * TTSAudioPlayer, and 500 ms later calls LottieAnimListener.onAnimationEnd2 if a listener is set.
 * Every constructor reaches initView, which inflates the views and binds them with ButterKnife,
 * and cancelAnimations stops both stages.
 */
package com.zenritec.recite.ui.brushword.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;

/**
 * 自定义动画视图
 * todo 该视图实际是属性动画和{@link LottieAnimationView}两种动画的显示
 */
public class BrushWordAddAnimationView extends LinearLayout {
    @BindView(R.id.lottie)
    public LottieAnimationView lottieAnimationView;
    @BindView(R.id.number_view)
    public BrushWordResultNumView numView;
    @BindView(R.id.anim_area)
    public LinearLayout animArea;


    @BindView(R.id.img_add)
    public ImageView imgAdd;

    @BindView(R.id.img_word)
    public ImageView imgWord;
    /**
     * Holds only the set from the latest showAddAnimation call, so cancelAnimations cancels just
     * that one.
     */
    public AnimatorSet animatorSet;
    /**
     * Optional; it is read when the delayed callback runs, so setting it after playback has
     * started still takes effect.
     */
    public LottieAnimListener lottieAnimListener;

    public void cancelAnimations() {
        if(animatorSet != null){
            animatorSet.cancel();
        }
        if(lottieAnimationView != null){
            lottieAnimationView.cancelAnimation();
        }
    }

    public interface LottieAnimListener {
        void onAnimationEnd2();
    }

    public BrushWordAddAnimationView(Context context) {
        this(context, null);
    }

    public BrushWordAddAnimationView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrushWordAddAnimationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_brush_word_animation, this);
        // Must follow inflate because binding looks up the inflated children by id; afterwards
        // each bound field is non-null, or binding has thrown.
        ButterKnife.bind(this);

        lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hidden here so it no longer shows once finished; startLottie makes it visible
                // again for the next run.
                lottieAnimationView.setVisibility(INVISIBLE);
                TTSAudioPlayer.getPlainPlayer().playRawResource(R.raw.brush_word);
                // The listener is called 500 ms after the sound starts, so onAnimationEnd2 runs
                // after a gap rather than right when the Lottie animation ends.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (lottieAnimListener != null) {
                            lottieAnimListener.onAnimationEnd2();
                        }
                    }
                }, 500);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public final void startLottie() {
        lottieAnimationView.setVisibility(VISIBLE);
        lottieAnimationView.playAnimation();
    }

    /**
     * 播放结果动画效果
     *
     * @param learnNum
     */
    public void showAddAnimation(int learnNum) {
        // NO_VALUE (-1) leaves the previously shown digits in place.
        numView.setLearnNumber(learnNum);
        // All three run together for 167 ms: animArea shrinks from 1.2 to 0.45 of its size while
        // fading in from transparent to opaque.
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(animArea, "scaleX", 1.2f, 0.45f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(animArea, "scaleY", 1.2f, 0.45f);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(animArea, "alpha", 0.0f, 1.0f);
        animatorSet = new AnimatorSet();
        animatorSet.setDuration(167);
        animatorSet.playTogether(scaleXAnim, scaleYAnim, alphaAnim);
        animatorSet.addListener(new Animator.AnimatorListener() {
            // Per-run flag: each call creates a new listener, so a cancel suppresses startLottie
            // only for that run.
            private boolean canceled;

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // AnimatorSet.cancel also delivers onAnimationEnd, so a cancelled set is
                // skipped here and does not reach startLottie.
                if (canceled) {
                    return;
                }
                startLottie();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    public LinearLayout getAnimArea() {
        return animArea;
    }

    public View getNumberView() {
        return numView;
    }

    public void setLottieAnimListener(LottieAnimListener lottieAnimListener) {
        this.lottieAnimListener = lottieAnimListener;
    }
}
