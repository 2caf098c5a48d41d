/*
 * Shows one of three speech-result displays inside one inflated layout: a bad label that pops in
 * and then shrinks toward the bottom-right corner, or a good or normal result that plays a Lottie
 * animation, reveals the score text part-way through, and then shrinks and slides that text the
 * same way. showBad, showGood and showNormal first stop what the other display is doing, then
 * start their own chain of animators. Per-mode flags drop repeat calls while a chain runs. Corner
 * offsets are computed lazily from sizes recorded once after the first layout, and the end
 * listener is called only when the text slide finishes without being cancelled.
 */
package speech.result;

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
import com.zenritec.recite.ui.speech.ani.AniColorTextView;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ScreenUtils2;

public class SpeechResultView extends FrameLayout {

    public Context context;
    public View rootView;

    public final float pivotX = .5f;
    public final float pivotY = .5f;

    public View badView;
    /**
     * True from the pop's start until the slide ends or either animator is cancelled; showBad
     * ignores calls while it is set.
     */
    public boolean badAnimating = false;
    /**
     * Translation that carries the half-size label into the corner; 0,0 means not yet computed, so
     * it is worked out on the first pop and reused afterwards.
     */
    public int badOffsetX;
    public int badOffsetY;
    public ValueAnimator popAnimator;
    public ValueAnimator badMoveAnimator;

    public AniColorTextView goodView;
    public boolean goodAnimating = false;
    public boolean normalAnimating = false;
    public LottieAnimationView goodAnimation;
    public int goodOffsetX;
    public int goodOffsetY;
    public String goodAnimationPath = "lottie/speechGood/speech_ani_new.json";
    public String normalAnimationPath = "lottie/speechNormal/speech_ani_new.json";
    public ValueAnimator goodMoveAnimator;
    /**
     * Keeps the last delayed slide posted by the Lottie end callback, so it can be removed before
     * it runs.
     */
    public Runnable goodMoveRunnable;
    /**
     * Width and height of the root and of both labels, filled once by the global layout listener;
     * they stay zero until the first layout has happened.
     */
    public int[] rootSize = new int[2];
    public int[] badSize = new int[2];
    public int[] goodSize = new int[2];
    /**
     * The last score passed to a ...WithScore call; refreshScore pushes it into the good text.
     */
    public int score = 0;

    public EndListener endListener;

    public interface EndListener {
        void onEnd();
    }

    public SpeechResultView(@NonNull Context context) {
        this(context, null);
    }

    public SpeechResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SpeechResultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    /**
     * The views are already built by the constructor, so this only stops and hides everything.
     */
    public void initViewsAndReset() {
        this.resetAll();
    }

    /**
     * The pop is cancelled first because a cancelled ValueAnimator also calls onAnimationEnd, and
     * the pop's end callback starts badMoveAnimator. The next cancel then stops that move, so
     * swapping the two calls would leave the slide running.
     */
    public void resetBadAnimation() {
        if (popAnimator != null) {
            popAnimator.cancel();
        }
        if (badMoveAnimator != null) {
            badMoveAnimator.cancel();
        }
        // INVISIBLE rather than GONE keeps the label's place in the layout, which the offset code
        // measures.
        this.badView.setVisibility(INVISIBLE);
    }

    public void hideGoodViews() {
        if (goodAnimation != null) {
            goodAnimation.cancelAnimation();
            goodAnimation.setVisibility(INVISIBLE);
        }
        // after the cancel, so a move still due from an ended Lottie does not start
        removeCallbacks(goodMoveRunnable);
        if (goodMoveAnimator != null) {
            goodMoveAnimator.cancel();
        }
        if (goodView != null) {
            goodView.setVisibility(INVISIBLE);
        }
    }

    public void clearGoodViews() {
        if (goodAnimation != null) {
            goodAnimation.cancelAnimation();
            goodAnimation.setVisibility(INVISIBLE);
        }
        // after the cancel, so a move still due from an ended Lottie does not start
        removeCallbacks(goodMoveRunnable);
        if (goodMoveAnimator != null) {
            goodMoveAnimator.cancel();
        }
        if (goodView != null) {
            goodView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Returns the child's position relative to the parent from their window coordinates. For
     * example, a child at (420, 300) and a parent at (20, 100) give (400, 200).
     */
    public final int[] computeRelativeOffset(View childView, View parentView) {
        int childLocation[] = new int[2];
        int parentLocation[] = new int[2];
        childView.getLocationInWindow(childLocation);
        parentView.getLocationInWindow(parentLocation);
        return new int[] {childLocation[0] - parentLocation[0], childLocation[1] - parentLocation[1]};
    }


    public final void initViews(Context context) {
        this.context = context;
        // With this view passed as root, the layout's views become children of this FrameLayout,
        // and inflate returns this view, so rootView is the view itself.
        this.rootView = LayoutInflater.from(this.context).inflate(R.layout.layout_speech_result, this);
        this.badView = this.rootView.findViewById(R.id.tv_bad);
        this.goodView = this.rootView.findViewById(R.id.tv_good);
        this.goodAnimation = this.rootView.findViewById(R.id.lottie_good);
        this.initAnimators();

        // One-shot listener: sizes are only valid after layout, and it removes itself so that
        // later layouts do not overwrite them.
        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rootSize[0] = rootView.getWidth();
                rootSize[1] = rootView.getHeight();
                SpeechResultView.this.badSize = ScreenUtils2.measureView(badView);
                SpeechResultView.this.goodSize = ScreenUtils2.measureView(goodView);
                SpeechResultView.this.rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    public final void initAnimators() {
        this.initBadAnimators();
        this.initGoodAnimators();
    }

    public final void initBadAnimators() {
        // Scales the label from nothing to full size over 300 ms. The overshoot goes briefly past
        // 1 before settling.
        this.popAnimator = ValueAnimator.ofFloat(0F, 1F);
        this.popAnimator.setInterpolator(new OvershootInterpolator());
        this.popAnimator.setDuration(300);
        this.popAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation == null || animation.getAnimatedValue() == null) {
                    return;
                }
                float updateValue = (float) animation.getAnimatedValue();
                badView.setScaleX(updateValue);
                badView.setScaleY(updateValue);
            }
        });
        this.popAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Undoes the previous run's slide so each pop plays at the label's resting place.
                badView.setTranslationX(0F);
                badView.setTranslationY(0F);
                badAnimating = true;
                // The target puts the label's half-size right and bottom edges on the root's
                // edges, given the default centre pivot. For example, with a root width of 1000, a
                // label width of 200 and a relative x of 400: half width 100, sizeEndX 900, offset
                // 900 - 400 - 50 = 450. The scaled label then spans 900 to 1000.
                if (badOffsetX == 0 && badOffsetY == 0) { // 首次位移取值
                    int realSize[] = new int[] {badSize[0], badSize[1]};
                    realSize[0] = (int) (realSize[0] * .5F);
                    realSize[1] = (int) (realSize[1] * .5F);
                    int relativeOffset[] = computeRelativeOffset(badView, rootView);
                    relativeOffset[0] = (int) (relativeOffset[0]);
                    relativeOffset[1] = (int) (relativeOffset[1]);
                    int sizeEndX = rootSize[0] - realSize[0];
                    int sizeEndY = rootSize[1] - realSize[1];
                    LogUtil.error("size end x " + sizeEndX);
                    badOffsetX = (int) (sizeEndX - relativeOffset[0] - ((badSize[0] - realSize[0]) * .5F));
                    badOffsetY = (int) (sizeEndY - relativeOffset[1] - ((badSize[1] - realSize[1]) * .5F));
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs on a normal finish and also after a cancel, which is why resetBadAnimation
                // cancels the move afterwards.
                badMoveAnimator.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                badAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        this.badMoveAnimator = ValueAnimator.ofFloat(0F, 1F);
        this.badMoveAnimator.setInterpolator(new DecelerateInterpolator());
        this.badMoveAnimator.setDuration(500);
        this.badMoveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation == null || animation.getAnimatedValue() == null) {
                    return;
                }
                float updateValue = (float) animation.getAnimatedValue();
                // At value 1 the label is at half scale with the full offset, matching the half
                // size assumed when the offset was computed.
                badView.setScaleX(1 - updateValue * .5F);
                badView.setScaleY(1 - updateValue * .5F);
                badView.setTranslationX(badOffsetX * updateValue);
                badView.setTranslationY(badOffsetY * updateValue);
            }
        });
        this.badMoveAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                badAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                badAnimating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                badAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public final void initGoodAnimators() {
        // The same Lottie view plays both the good and the normal file, so these callbacks serve
        // both modes.
        this.goodAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The score text stays hidden until the update listener reveals it at 60 percent.
                goodView.setVisibility(INVISIBLE);
                if (goodOffsetX == 0 && goodOffsetY == 0) { // 首次位移取值
                    int realSize[] = new int[] {goodSize[0], goodSize[1]};
                    realSize[0] = (int) (realSize[0] * .5F);
                    realSize[1] = (int) (realSize[1] * .5F);
                    int relativeOffset[] = computeRelativeOffset(goodView, rootView);
                    relativeOffset[0] = (int) (relativeOffset[0]);
                    relativeOffset[1] = (int) (relativeOffset[1]);
                    int sizeEndX = rootSize[0] - realSize[0];
                    int sizeEndY = rootSize[1] - realSize[1];
                    LogUtil.error("size end x " + sizeEndX);
                    goodOffsetX = (int) (sizeEndX - relativeOffset[0] - ((goodSize[0] - realSize[0]) * .5F));
                    goodOffsetY = (int) (sizeEndY - relativeOffset[1] - ((goodSize[1] - realSize[1]) * .5F));
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Both mode flags are cleared when the Lottie ends, so a new showGood or
                // showNormal is accepted while the text is still waiting or sliding. Their clear
                // or hide call then cancels that pending move.
                if (goodAnimating) {
                    goodAnimating = false;
                }
                if (normalAnimating) {
                    normalAnimating = false;
                }
                goodAnimation.setVisibility(INVISIBLE);
                // The text stays at full size for 500 ms after the Lottie finishes, then shrinks
                // and slides. A Lottie cancel ends here too, so a move still due is replaced.
                removeCallbacks(goodMoveRunnable);
                postDelayed(goodMoveRunnable = new Runnable() {
                    @Override
                    public void run() {
                        startGoodMove();
                    }
                }, 500);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (goodAnimating) {
                    goodAnimating = false;
                }
                if (normalAnimating) {
                    normalAnimating = false;
                }
                goodAnimation.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            private void startGoodMove() {
                if (goodMoveAnimator != null) {
                    goodMoveAnimator.start();
                }
            }
        });

        this.goodAnimation.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation == null || animation.getAnimatedValue() == null) {
                    return;
                }
                float updateValue = (float) animation.getAnimatedValue();
                // The text is hidden at the start of each run, so this check makes the reset of
                // scale and translation happen once per run, at the first frame at or past 0.6.
                boolean goodTextVisible = goodView.getVisibility() == View.VISIBLE;
                // 动画进行到 60% 时显示文字
                if (updateValue >= 0.6 && !goodTextVisible) {
                    goodView.setVisibility(VISIBLE);
                    goodView.setTranslationX(0F);
                    goodView.setTranslationY(0F);
                    goodView.setScaleX(1F);
                    goodView.setScaleY(1F);
                }
            }
        });

        // Shrinks the score text to half size while moving it by goodOffsetX/Y over 500 ms,
        // mirroring the bad label's slide.
        this.goodMoveAnimator = ValueAnimator.ofFloat(0F,1F);
        this.goodMoveAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        this.goodMoveAnimator.setDuration(500);
        this.goodMoveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation == null || animation.getAnimatedValue() == null) {
                    return;
                }
                float updateValue = (float) animation.getAnimatedValue();
                goodView.setScaleX(1 - updateValue * .5F);
                goodView.setScaleY(1 - updateValue * .5F);
                goodView.setTranslationX(goodOffsetX * updateValue);
                goodView.setTranslationY(goodOffsetY * updateValue);
            }
        });
        this.goodMoveAnimator.addListener(new Animator.AnimatorListener() {
            // A cancel also reaches onAnimationEnd, right after onAnimationCancel.
            boolean cancelled;

            @Override
            public void onAnimationStart(Animator animation) {
                cancelled = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (goodAnimating) {
                    goodAnimating = false;
                }
                if (normalAnimating) {
                    normalAnimating = false;
                }
                // The cancelled flag is set in onAnimationCancel, which runs before this call, so
                // a slide stopped by hide or clear does not report an end.
                if (endListener != null && !cancelled) {
                    endListener.onEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
                if (goodAnimating) {
                    goodAnimating = false;
                }
                if (normalAnimating) {
                    normalAnimating = false;
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Stops the bad chain and every part of the good chain (Lottie, pending slide, slide, text),
     * leaving all three views invisible.
     */
    public void resetAll() {
        this.resetBadAnimation();
        this.hideGoodViews();
        this.clearGoodViews();
    }

    public void showBad() {
        if (badAnimating) {
            return;
        }

        // The good and normal chains are stopped first so their Lottie and text do not show over
        // the bad label.
        this.hideGoodViews();
        this.clearGoodViews();

        this.badView.setVisibility(View.VISIBLE);
        // Visibility is set before starting, because the pop only changes scale.
        this.popAnimator.start();
    }

    public void showGood() {
        if (goodAnimating) {
            return;
        }

        this.resetBadAnimation();
        // Also removes a slide still pending from an earlier normal run, since both modes share
        // the text and its move.
        this.clearGoodViews();

        this.goodAnimation.setAnimation(goodAnimationPath);
        this.goodAnimation.setVisibility(VISIBLE);
        // Rewinds the Lottie so a replay starts from the first frame and the 60 percent reveal
        // happens again.
        this.goodAnimation.setProgress(0F);
        this.goodAnimation.playAnimation();
        // Set after playAnimation; the Lottie end callback clears it.
        goodAnimating = true;
    }

    /**
     * The score is refreshed before the busy check, so a new score still reaches the text while an
     * animation is already running.
     */
    public void showGoodWithScore(int score) {
        this.score = score;
        refreshScore();

        if (goodAnimating) {
            return;
        }

        this.showGood();
    }

    public void showNormal() {
        if (normalAnimating) {
            return;
        }

        this.resetBadAnimation();
        this.hideGoodViews();

        // Swaps the shared Lottie view to the normal file; the reveal and slide callbacks behave
        // as in the good mode.
        this.goodAnimation.setAnimation(normalAnimationPath);
        this.goodAnimation.setVisibility(VISIBLE);
        this.goodAnimation.playAnimation();
        normalAnimating = true;
    }

    public void showNormalWithScore(int score) {
        this.score = score;
        this.refreshScore();

        // The score is already applied above, so a repeat call during a run only updates the text.
        if (normalAnimating) {
            return;
        }

        this.showNormal();
    }

    public final void refreshScore() {
        this.goodView.setScore(score);
    }

    /**
     * The listener is called once per completed good or normal slide, never for the bad label.
     */
    public void setOnEndListener(EndListener endListener) {
        this.endListener = endListener;
    }
}
