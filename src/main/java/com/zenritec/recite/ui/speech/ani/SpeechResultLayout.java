/*
 * Plays the on-screen result of a speech assessment in one of two ways. In the bad path, a view
 * pops in with an overshooting scale, then slides so it ends flush with the bottom-right corner
 * while shrinking to half size. In the good and normal paths, one Lottie view plays an asset, the
 * score text appears partway through, and 500 ms after the Lottie ends the text makes the same
 * half-size move to the corner, which is the only place the finish listener fires. Container and
 * view sizes are captured on the first layout pass. Corner offsets are computed when an animation
 * starts and then cached. Starting either path cancels the other, and running flags stop a path
 * from restarting while it plays.
 */
package com.zenritec.recite.ui.speech.ani;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.torlalin.enviornment.utils.DensityUtils;
import com.torlalin.enviornment.utils.LogUtil;

/**
 * 用语音评估分析结果的展示动画
 */
public class SpeechResultLayout extends FrameLayout {

    private Context context;

    private View rootView;
    private LottieAnimationView goodLottie;
    private AniColorTextView goodText;
    private View badView;

    /**
     * Created once in the constructor and reused by every play, so their listeners must reset any
     * state left by a previous run.
     */
    private ValueAnimator badScaleAnimator;
    private ValueAnimator badMoveAnimator;
    private ValueAnimator goodMoveAnimator;

    /**
     * badRunning is set when either bad animator starts and cleared by the move's end or by a
     * cancel. goodRunning and normalRunning are cleared by the Lottie's end or cancel and by the
     * text move's end or cancel.
     */
    private boolean badRunning = false;
    private boolean goodRunning = false;
    private boolean normalRunning = false;

    //Step 2: 大字移动缩小
    private final Runnable goodMoveRunnable = () -> {
        // Kept in a field so the same instance can be passed to removeCallbacks and a pending
        // delayed move can be dropped.
        if (goodMoveAnimator != null) {
            goodMoveAnimator.start();
        }
    };

    private  final float pivotX = 0.5f;
    private  final float pivotY = 0.5f;

    private  String goodAnimationPath = "lottie/speechGood/speech_ani_new.json";

    //正常水平
    private  String normalAnimationPath = "lottie/speechNormal/speech_ani_new.json";

    /**
     * Holds the last score from setGoodLevel or setNormalLevel, pushed to the text by applyLevel.
     */
    private int level = 0;

    /**
     * Called only when the good text move ends without being cancelled. The bad path never calls
     * it.
     */
    private OnFinishListener listener;

    public interface OnFinishListener {
        void onFinish();
    }

    public SpeechResultLayout(@NonNull Context context) {
        this(context, null);
    }

    public SpeechResultLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passes -1 as defStyleAttr; the three-argument constructor hands it straight to
        // FrameLayout.
        this(context, attrs, -1);
    }

    public SpeechResultLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateViews(context);
    }


    /**
     * Filled by the one-shot layout listener. Index 0 is used as the horizontal size and index 1
     * as the vertical size throughout the offset maths.
     */
    private int[] parentSize = new int[2];// width, height
    private int[] badLocation = new int[2];// width,height
    private int[] goodLocation = new int[2];//width,height

    /**
     * Lazily computed corner offsets. A pair that is still 0,0 counts as not yet computed and is
     * worked out again on the next start; otherwise it is reused.
     */
    private int badTranslateX, badTranslateY;
    private int goodTranslateX, goodTranslateY;

    // 计算相对关系
    private int[] computeRelativeOffset(View from, View target) {
        // Subtracting the two window positions gives where 'from' sits inside 'target' whatever
        // views lie between them. The result includes any translation 'from' currently has.
        int[] fLoc = new int[2];
        from.getLocationInWindow(fLoc);
        int[] tLoc = new int[2];
        target.getLocationInWindow(tLoc);
        return new int[]{fLoc[0] - tLoc[0], fLoc[1] - tLoc[1]};
    }

    private void inflateViews(Context context) {
        this.context = context;

        // Inflating with this view as the parent attaches the layout and returns this same
        // FrameLayout, so rootView is the layout itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_speech_result, this);

        badView = rootView.findViewById(R.id.tv_bad);
        goodText = rootView.findViewById(R.id.tv_good);
        goodLottie = rootView.findViewById(R.id.lottie_good);

        // Animators are built before any measurement. Offsets that need sizes are therefore
        // computed in the start callbacks, not here.
        initAnimations();

        //获取容器宽高信息
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                parentSize[0] = rootView.getWidth();
                parentSize[1] = rootView.getHeight();

                badLocation = DensityUtils.getViewSize(badView);
                goodLocation = DensityUtils.getViewSize(goodText);


                // The listener removes itself, so the sizes are those of the first layout pass
                // only.
                rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    private void initAnimations() {
        setupBadAnimations();
        setupGoodAnimations();
    }


    private void setupBadAnimations() {
        // Step1: 放大badView
        badScaleAnimator = ValueAnimator.ofFloat(0f, 1f);
        // The overshoot carries the scale past 1 before it settles at 1.
        badScaleAnimator.setInterpolator(new OvershootInterpolator());
        badScaleAnimator.setDuration(300);
        badScaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation == null || animation.getAnimatedValue() == null) {
                    return;
                }
                float progress = (float) animation.getAnimatedValue();
                badView.setScaleX(progress);
                badView.setScaleY(progress);
            }
        });
        badScaleAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Clears the offset left by a previous move. The view then pops in at its laid-out
                // spot, and the window location read below does not include the old translation.
                badView.setTranslationX(0f);
                badView.setTranslationY(0f);
                badRunning = true;
                // The end size is half the view, matching the 0.5 scale the move ends at. endX and
                // endY place that scaled box's far edges on the container's right and bottom.
                if (badTranslateX == 0 && badTranslateY == 0) {
                    int[] endLocation = new int[]{badLocation[0], badLocation[1]};
                    endLocation[0] = (int) (endLocation[0] * 0.5f);
                    endLocation[1] = (int) (endLocation[1] * 0.5f);

                    int[] relativeOffset = computeRelativeOffset(badView, rootView);
                    relativeOffset[0] = (int) relativeOffset[0];
                    relativeOffset[1] = (int) relativeOffset[1];

                    int endX = parentSize[0] - endLocation[0];
                    int endY = parentSize[1] - endLocation[1];
                    LogUtil.debug("size end x " + endX);

                    // Scaling about the centre moves each edge inward by (full − half) / 2.
                    // Example: container 1000 wide, view 200 wide at x 400 gives end 100, endX
                    // 900, and translate 900 − 400 − 50 = 450. The scaled view then spans 900 to
                    // 1000.
                    badTranslateX = (int) (endX - relativeOffset[0] - (badLocation[0] - endLocation[0]) * 0.5f);
                    badTranslateY = (int) (endY - relativeOffset[1] - (badLocation[1] - endLocation[1]) * 0.5f);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // ValueAnimator also calls onAnimationEnd after onAnimationCancel, so cancelling
                // the scale starts this move. cancelBadAnimations therefore cancels the move
                // afterwards.
                badMoveAnimator.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                badRunning = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Step2: 移动到右下角，并缩小
        badMoveAnimator = ValueAnimator.ofFloat(0f, 1f);
        badMoveAnimator.setInterpolator(new DecelerateInterpolator());
        badMoveAnimator.setDuration(500);
        badMoveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation == null || animation.getAnimatedValue() == null) {
                    return;
                }
                float progress = (float) animation.getAnimatedValue();
                // 缩小
                badView.setScaleX(1f - (progress * 0.5f));
                badView.setScaleY(1f - (progress * 0.5f));
                //移动
                badView.setTranslationX(badTranslateX * progress);
                badView.setTranslationY(badTranslateY * progress);
            }
        });
        badMoveAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                badRunning = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                badRunning = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                badRunning = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void setupGoodAnimations() {
        // Step 1: 隐藏Good文字，并播放lottie

        goodLottie.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The text stays hidden while the Lottie plays; the update listener below reveals
                // it. Offsets are computed here, before the text's translation is reset, so a
                // first play measures the laid-out position.
                goodText.setVisibility(View.INVISIBLE);
                if (goodTranslateX == 0 && goodTranslateY == 0) {
                    int[] endLocation = new int[]{goodLocation[0], goodLocation[1]};
                    endLocation[0] = (int) (endLocation[0] * 0.5f);
                    endLocation[1] = (int) (endLocation[1] * 0.5f);

                    int[] relativeOffset = computeRelativeOffset(goodText, rootView);
                    relativeOffset[0] = (int) relativeOffset[0];
                    relativeOffset[1] = (int) relativeOffset[1];

                    int endX = parentSize[0] - endLocation[0];
                    int endY = parentSize[1] - endLocation[1];
                    LogUtil.debug("size end x " + endX);

                    // Same corner maths as the bad view's, applied to the text's size and
                    // position.
                    goodTranslateX = (int) (endX - relativeOffset[0] - (goodLocation[0] - endLocation[0]) * 0.5f);
                    goodTranslateY = (int) (endY - relativeOffset[1] - (goodLocation[1] - endLocation[1]) * 0.5f);
                }

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (goodRunning) {
                    goodRunning = false;
                }
                if (normalRunning) {
                    normalRunning = false;
                }

                // The Lottie view is hidden once it finishes; only the text goes on to the move.
                goodLottie.setVisibility(View.INVISIBLE);

                //延迟一会再开启大字移动缩小
                postDelayed(goodMoveRunnable, 500);

            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (goodRunning) {
                    goodRunning = false;
                }
                if (normalRunning) {
                    normalRunning = false;
                }
                goodLottie.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        goodLottie.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation == null || animation.getAnimatedValue() == null) {
                    return;
                }
                float progress = (float) animation.getAnimatedValue();
                boolean isVisible = goodText.getVisibility() == View.VISIBLE;
                // Shows the text once the Lottie's animated value reaches 0.6. Its translation and
                // scale are reset so a previous move does not leave it small in the corner. Once
                // the text is visible, later updates do nothing.
                if (progress >= 0.6 && !isVisible) {
                    goodText.setVisibility(View.VISIBLE);
                    goodText.setTranslationX(0f);
                    goodText.setTranslationY(0f);
                    goodText.setScaleX(1f);
                    goodText.setScaleY(1f);
                }
            }
        });

        // Step 2: 大字移动缩小到右下角
        goodMoveAnimator = ValueAnimator.ofFloat(0f, 1f);
        goodMoveAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        goodMoveAnimator.setDuration(500);
        goodMoveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation == null || animation.getAnimatedValue() == null) {
                    return;
                }
                float progress = (float) animation.getAnimatedValue();
                // 缩小
                goodText.setScaleX(1f - (progress * 0.5f));
                goodText.setScaleY(1f - (progress * 0.5f));
                // 移动
                goodText.setTranslationX(goodTranslateX * progress);
                goodText.setTranslationY(goodTranslateY * progress);
            }
        });
        goodMoveAnimator.addListener(new Animator.AnimatorListener() {
            // A cancel also reaches onAnimationEnd, right after onAnimationCancel.
            boolean cancelled;

            @Override
            public void onAnimationStart(Animator animation) {
                cancelled = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (goodRunning) {
                    goodRunning = false;
                }
                if (normalRunning) {
                    normalRunning = false;
                }
                // The cancelled flag keeps a cancel-driven end from reporting completion to the
                // listener.
                if (listener != null && !cancelled) {
                    listener.onFinish();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
                if (goodRunning) {
                    goodRunning = false;
                }
                if (normalRunning) {
                    normalRunning = false;
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * 将水平值传给文字控件
     */
    private void applyLevel(){
        goodText.setScore(level);
    }

    protected void cancelBadAnimations() {
        if (badScaleAnimator != null) {
            // The scale must be cancelled first. Its end callback starts the move, which the next
            // cancel then stops and which clears badRunning.
            badScaleAnimator.cancel();
        }
        if (badMoveAnimator != null) {
            badMoveAnimator.cancel();
        }

        // Hides the view even if no animation was running.
        badView.setVisibility(View.INVISIBLE);
    }

    protected void stopGoodAnimation() {
        if (goodLottie != null) {
            // Cancelling fires the Lottie cancel listener, which clears goodRunning and
            // normalRunning so either path can be played again.
            goodLottie.cancelAnimation();
            goodLottie.setVisibility(View.INVISIBLE);
        }
        // after the cancel: the lottie reports a cancel as an end too, which posts the move again
        removeCallbacks(goodMoveRunnable);
        if (goodMoveAnimator != null) {
            // Cancelling the move fires its cancel and end callbacks with cancelled set, so
            // onFinish is not called.
            goodMoveAnimator.cancel();
        }
        if (goodText != null) {
            goodText.setVisibility(View.INVISIBLE);
        }
    }

    protected void resetGoodState() {
        if (goodLottie != null) {
            goodLottie.cancelAnimation();
            goodLottie.setVisibility(View.INVISIBLE);
        }
        // after the cancel: the lottie reports a cancel as an end too, which posts the move again
        removeCallbacks(goodMoveRunnable);
        if (goodMoveAnimator != null) {
            goodMoveAnimator.cancel();
        }
        if (goodText != null) {
            goodText.setVisibility(View.INVISIBLE);
        }
    }

    public void reset() {
        // Same effect as cancelAll.
        cancelAll();
    }

    public void cancelAll() {
        cancelBadAnimations();
        stopGoodAnimation();
        resetGoodState();
    }

    public void setOnFinishListener(OnFinishListener l) {
        this.listener = l;
    }

    public void playBadAnimation() {
        // Ignored from the scale's start until the move ends or is cancelled.
        if (badRunning) {
            return;
        }
        // Stopping the good path through its cancel callbacks also clears the good and normal
        // flags.
        stopGoodAnimation();
        resetGoodState();
        // 显示badView
        badView.setVisibility(View.VISIBLE);
        //大字播放
        badScaleAnimator.start();
    }

    public void playGoodAnimation() {
        if (goodRunning) {
            return;
        }
        cancelBadAnimations();
        resetGoodState();
        // Loads the asset on every play, since the normal path may have swapped in a different one
        // on the same view.
        goodLottie.setAnimation(goodAnimationPath);
        goodLottie.setVisibility(View.VISIBLE);
        //从开始开启播放
        goodLottie.setProgress(0f);
        goodLottie.playAnimation();
        // This flag is cleared when the lottie ends, so a new play can start while the delayed
        // text move is still pending; resetGoodState drops that move.
        goodRunning = true;
    }

    public void setGoodLevel(int level) {
        this.level = level;
        applyLevel();
        // While the good animation is playing, only the displayed score changes; playback is not
        // restarted.
        if (goodRunning) {
            return;
        }
        playGoodAnimation();
    }

    public void playNormalAnimation() {
        if (normalRunning) {
            return;
        }
        // Uses the same Lottie view and text as the good path, so the same listeners run. A normal
        // run also reveals the text, moves it after the delay and reports finish.
        cancelBadAnimations();
        stopGoodAnimation();
        // Unlike playGoodAnimation, there is no setProgress(0f) call before playing.
        goodLottie.setAnimation(normalAnimationPath);
        goodLottie.setVisibility(View.VISIBLE);
        goodLottie.playAnimation();
        normalRunning = true;
    }

    public void setNormalLevel(int level) {
        this.level = level;
        applyLevel();
        // While the normal animation is playing, only the displayed score changes.
        if (normalRunning) {
            return;
        }
        playNormalAnimation();
    }



}
