/*
 * Shows a word inside one of three bubble images and then plays a result: a coloured Lottie pop
 * with a score for good or normal answers, or a bubble that drops and fades behind a bad mark.
 * `currentIndex` is the shared state that ties it together. `randomizeBubble` picks it,
 * `resetToBubble` shows the matching image, and `showGood` or `showNormal` read the same index so
 * the pop animation matches the bubble colour. The constructor must finish first, because it
 * builds the animation pairs, inflates and binds the child views, and creates both animators. Each
 * result is brief: `scaleAnimator` hides the result views when it ends, and `resetToBubble`
 * restores the word bubble for the next round.
 */
package com.zenritec.recite.ui.video.speechgame.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.speech.ani.AniColorTextView;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.torlalin.enviornment.utils.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BubbleView extends RelativeLayout {
    @BindView(R.id.img_bubble)
    public ImageView mImgBubble;
    @BindView(R.id.tv_word)
    public AppCompatTextView mTvWord;
    @BindView(R.id.lottie)
    public LottieAnimationView mLottie;
    @BindView(R.id.tv_good)
    public AniColorTextView mTvGood;
    @BindView(R.id.result_layout)
    public ConstraintLayout mResultLayout;
    @BindView(R.id.img_bad)
    public ImageView mImgBad;

    /**
     * Animates 0 to 1 over 1000 ms with an overshoot, scaling `mResultLayout`. When it ends or is
     * cancelled it hides the result views.
     */
    public ValueAnimator scaleAnimator;
    /**
     * Only `showResult` starts this animator. Over 500 ms it slides the bubble image down and
     * fades it out.
     */
    public ValueAnimator fadeAnimator;
    public View rootView;

    // 气泡图标资源
    public int goodBubbleIcon = R.drawable.ic_bubble_good;
    public int badBubbleIcon = R.drawable.ic_bubble_bad;

    // 三种气泡图片资源
    public int[] bubbleImages = {
            R.drawable.img_bubble_1,
            R.drawable.img_bubble_2,
            R.drawable.img_bubble_3
    };

    // 定义不同的气泡动画文件路径
    public String[] lottieFiles = {
            // 蓝色气泡动画 - 第一个为good，第二个为normal
            "lottie/speechgame/bubble_blue_good.json",
            "lottie/speechgame/bubble_blue_normal.json",

            // 绿色气泡动画 - 第一个为good，第二个为normal
            "lottie/speechgame/bubble_green_good.json",
            "lottie/speechgame/bubble_green_normal.json",

            // 红色气泡动画 - 第一个为good，第二个为normal
            "lottie/speechgame/buble_red_good.json",
            "lottie/speechgame/buble_red_normal.json"
    };

    // 存储每种气泡的好/普通动画对
    public List<Pair<String, String>> animationPairs = new ArrayList<>();
    public Random random = new Random();
    /**
     * Ranges from 0 to 2 and indexes both `bubbleImages` and `animationPairs`, so entry i of each
     * belongs to one bubble. It stays 0 until `randomizeBubble` runs, so a fresh view uses the
     * first image and pair.
     */
    public int currentIndex = 0; // 记录当前使用的气泡索引

    /**
     * All setup happens in `initView`, so the bound views and both animators are non-null once
     * construction returns.
     */
    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Passes null attributes to the two-argument constructor, which runs the same `initView`
     * setup.
     */
    public BubbleView(Context context) {
        this(context, null);
    }

    // 设置单词
    public void setWord(String word) {
        // The word is visible only while `mTvWord` is shown. Every result method hides it, and
        // `resetToBubble` shows it again.
        mTvWord.setText(word);
    }

    /**
     * Handles a miss without Lottie. The bubble image stays visible so `fadeAnimator` can move it.
     * Both animators start together: the 500 ms fade finishes first, then the 1000 ms scale ends
     * and hides `mImgBad` and the result layout.
     */
    public void showResult(int score) {
        mImgBad.setVisibility(VISIBLE);
        mResultLayout.setVisibility(VISIBLE);
        mImgBubble.setVisibility(VISIBLE);
        mTvWord.setVisibility(INVISIBLE);
        scaleAnimator.start();
        fadeAnimator.start();
    }

    /**
     * Plays the good animation, the first element of the pair at `currentIndex`, and pops the
     * score label in. About 1000 ms later `scaleAnimator`'s end listener hides the label again.
     */
    public void showGood(int score) {
        // 当前气泡对应的good动画
        String animPath = animationPairs.get(currentIndex).first;
        // Reloading the asset path on every call lets one view play whichever of the three colours
        // `currentIndex` selects.
        mLottie.setAnimation(animPath);
        mLottie.playAnimation();
        mLottie.setVisibility(VISIBLE);
        mImgBubble.setVisibility(INVISIBLE);
        mTvGood.setVisibility(VISIBLE);
        mResultLayout.setVisibility(VISIBLE);
        mTvGood.setScore(score);
        mTvWord.setVisibility(INVISIBLE);
        scaleAnimator.start();
    }

    /**
     * Same steps as `showGood`, but uses the second element of the pair, the normal animation, for
     * the same colour.
     */
    public void showNormal(int score) {
        // 当前气泡对应的普通动画
        String animPath = animationPairs.get(currentIndex).second;
        mLottie.setAnimation(animPath);
        mLottie.playAnimation();
        mLottie.setVisibility(VISIBLE);
        mImgBubble.setVisibility(INVISIBLE);
        mTvGood.setVisibility(VISIBLE);
        mResultLayout.setVisibility(VISIBLE);
        mTvGood.setScore(score);
        mTvWord.setVisibility(INVISIBLE);
        scaleAnimator.start();
    }

    /**
     * Pairs `lottieFiles` by consecutive indices (0,1), (2,3) and (4,5), each as good then normal.
     * List position therefore equals the colour index used by `currentIndex`. Each call appends
     * three more pairs, so it is called once, from `initView`.
     */
    public final void initAnimationPairs() {
        // 蓝色气泡
        Pair<String, String> bluePair = new Pair<>(lottieFiles[0], lottieFiles[1]);
        // 绿色气泡
        Pair<String, String> greenPair = new Pair<>(lottieFiles[2], lottieFiles[3]);
        // 红色气泡
        Pair<String, String> redPair = new Pair<>(lottieFiles[4], lottieFiles[5]);

        animationPairs.add(bluePair);
        animationPairs.add(greenPair);
        animationPairs.add(redPair);
    }

    public final void initView(Context context) {
        // Built before inflation because the pairs depend only on `lottieFiles`, not on any view.
        initAnimationPairs(); // 初始化动画对

        // With this view as the root, the layout is attached as children, and `inflate` returns
        // the root, so `rootView` is this view.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_bubble, this);
        // Must follow `inflate`, because binding looks up the child ids that inflation just added.
        // Every `m*` view field is assigned only after this.
        ButterKnife.bind(this);

        // Keeps Lottie visible only while it plays. After it ends or is cancelled, neither the
        // bubble nor Lottie shows until `resetToBubble` runs.
        mLottie.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mLottie.setVisibility(View.VISIBLE);
                mImgBubble.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mLottie.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mLottie.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        scaleAnimator = ValueAnimator.ofFloat(0f, 1f);
        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Skips any frame that has no animated value instead of failing on the float cast.
                if (animation == null || animation.getAnimatedValue() == null) return;
                float scale = (float) animation.getAnimatedValue();

                 mTvGood.getVisibility();
                 mImgBad.getVisibility();

                 // Scales both axes equally. Because of the overshoot, the value briefly goes
                 // above 1.0 before settling at 1.0, which gives a pop.
                 mResultLayout.setScaleX(scale);
                 mResultLayout.setScaleY(scale);
            }
        });

        scaleAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Restores unit scale, full alpha and zero offset on both result views at each
                // start, so every pop begins from the same look.
                if (null != mTvGood) {
                    mTvGood.setScaleX(1.0f);
                    mTvGood.setScaleY(1.0f);
                    mTvGood.setAlpha(1.0f);
                    mTvGood.setTranslationY(0f);
                }
                if (null != mImgBad) {
                    mImgBad.setScaleX(1.0f);
                    mImgBad.setScaleY(1.0f);
                    mImgBad.setAlpha(1.0f);
                    mImgBad.setTranslationY(0f);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hides the result views once the pop finishes, so no result stays on screen after
                // about 1000 ms.
                mTvGood.setVisibility(INVISIBLE);
                mImgBad.setVisibility(INVISIBLE);
                mResultLayout.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mTvGood.setVisibility(INVISIBLE);
                mImgBad.setVisibility(INVISIBLE);
                mResultLayout.setVisibility(INVISIBLE);

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // `OvershootInterpolator` with its default tension produces the past-1.0 bounce used in
        // the update listener.
        scaleAnimator.setInterpolator(new OvershootInterpolator());
        scaleAnimator.setDuration(1000);

        fadeAnimator = ValueAnimator.ofFloat(0f, 1f);
        fadeAnimator.setInterpolator(new AccelerateInterpolator());
        fadeAnimator.setDuration(500);
        fadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation == null || animation.getAnimatedValue() == null) return;

                float fraction = (float) animation.getAnimatedValue();
                // The offset is 500 dp in pixels times the fraction, and alpha is 1 minus the
                // fraction. For example, 0.5 gives 250 dp down at half opacity.
                // `AccelerateInterpolator` makes the drop start slowly.
                mImgBubble.setTranslationY(ScreenUtils2.dp2px(500.0f) * fraction);
                mImgBubble.setAlpha(1 - fraction);
            }
        });
    }

    /**
     * `nextInt(3)` gives 0, 1 or 2, one value for each of the three images and pairs.
     */
    public void randomizeBubble() {
        // 随机选择气泡类型 (0, 1 或 2)
        currentIndex = random.nextInt(3);
        // 恢复初始气泡显示
        resetToBubble();
    }

    /**
     * Undoes what the result methods and `fadeAnimator` changed: it shows the image for
     * `currentIndex` at full alpha with no offset, shows the word, and hides Lottie and all result
     * views.
     */
    public final void resetToBubble() {
        // 显示对应索引的气泡图片
        mImgBubble.setImageResource(bubbleImages[currentIndex]);
        mImgBubble.setVisibility(VISIBLE);
        mImgBubble.setAlpha(1.0f);
        mImgBubble.setTranslationY(0f);

        // 隐藏其他视图
        mLottie.setVisibility(INVISIBLE);
        mTvGood.setVisibility(INVISIBLE);
        mResultLayout.setVisibility(INVISIBLE);
        mTvWord.setVisibility(VISIBLE);
        mImgBad.setVisibility(INVISIBLE);
    }


    /**
     * Only on pad devices, and only on a configuration change, it sets the bubble to the 135 pad
     * dimension and Lottie to the 262 one by editing the existing layout params.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(ScreenUtil.isPadDevice()){
            mImgBubble.getLayoutParams().width = (int) ResourceUtils.getDimension2(R.dimen.pad_dimen_135);
            mImgBubble.getLayoutParams().height = (int) ResourceUtils.getDimension2(R.dimen.pad_dimen_135);
            mLottie.getLayoutParams().width = (int) ResourceUtils.getDimension2(R.dimen.pad_dimen_262);
            mLottie.getLayoutParams().height = (int) ResourceUtils.getDimension2(R.dimen.pad_dimen_262);
        }
    }
}
