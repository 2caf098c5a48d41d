/*
 * Plays a one-shot "Perfect" animation in one of two layouts: vertical when displayStyle is 0 and
 * horizontal for any other value, each made of a Lottie animation, a label and an image.
 * showPerfect sets the label, makes that layout's views visible and starts its animation; the
 * animator listeners hide the same views again when the animation ends or is cancelled.
 * displayStyle is read from the PerfectView styleable before inflation, and init uses it to decide
 * whether to attach a one-time layout listener to the vertical animation. In vertical mode the
 * animation starts 50 ms after the views appear, following a layout request.
 */
package com.zenritec.recite.ui.learn.ani;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.torlalin.enviornment.utils.LogUtil;

public class PerfectResultAni extends ConstraintLayout {

    @BindView(R.id.lottie_vertical)
    public LottieAnimationView lottieVertical;
    @BindView(R.id.tv_vertical)
    public TextView tvVertical;
    @BindView(R.id.tv_horizontal)
    public TextView tvHorizontal;
    @BindView(R.id.lottie_horizontal)
    public LottieAnimationView lottieHorizontal;
    @BindView(R.id.img_jigsaw)
    public ImageView mImgJigsaw;
    @BindView(R.id.img_jigsaw_V)
    public ImageView mImgJigsawV;


    public Context context;
    public View rootView;
    /**
     * init reads it once to decide on the layout listener, but showPerfect reads it on every call,
     * so setDisplayStyle later only changes which layout is played.
     */
    public int displayStyle = 0;// 0表示竖直方向，1表示水平方向的动画展示


    public PerfectResultAni(Context context) {
        this(context, null, -1);
    }

    public PerfectResultAni(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PerfectResultAni(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context, attrs);
    }

    /**
     * Shows or hides the horizontal trio together; INVISIBLE keeps their space in the layout.
     */
    private void setHorilVisible(boolean visible) {
        if (visible) {
            lottieHorizontal.setVisibility(VISIBLE);
            tvHorizontal.setVisibility(VISIBLE);
            mImgJigsaw.setVisibility(VISIBLE);
        } else {
            lottieHorizontal.setVisibility(INVISIBLE);
            tvHorizontal.setVisibility(INVISIBLE);
            mImgJigsaw.setVisibility(INVISIBLE);
        }
    }

    private void setVerticalVisible(boolean visible) {
        if (visible) {
            lottieVertical.setVisibility(VISIBLE);
            tvVertical.setVisibility(VISIBLE);
            mImgJigsawV.setVisibility(VISIBLE);
        } else {
            lottieVertical.setVisibility(INVISIBLE);
            tvVertical.setVisibility(INVISIBLE);
            mImgJigsawV.setVisibility(INVISIBLE);
        }
    }

    /**
     * Requests a layout and starts the vertical animation in one step; showPerfect runs it 50 ms
     * after making the views visible.
     */
    private void refreshVertical() {
        logHeight();
        lottieVertical.playAnimation();
    }

    /**
     * Besides logging the measured height, it requests a new layout pass, which is the part with
     * an effect on the view.
     */
    public void logHeight() {
        LogUtil.error("height: " + lottieVertical.getMeasuredHeight());
        requestLayout();
    }

    public final void init(Context context, AttributeSet attrs) {
        this.context = context;
        // Needs this.context set above, because readStyledAttributes reads the field; it also has
        // to run before the displayStyle check below.
        readStyledAttributes(attrs);
        rootView = LayoutInflater.from(this.context).inflate(R.layout.layout_perfect_result, this);
        ButterKnife.bind(this, rootView);
        ViewTreeObserver vto = lottieVertical.getViewTreeObserver();
        if (displayStyle == 0) {
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Delays the layout request 50 ms past the first global layout; the listener
                    // removes itself, so this happens once.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            logHeight();
                        }
                    }, 50);
                    lottieVertical.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
        setupAnimationListeners();
    }

    public final void setupAnimationListeners() {
        lottieVertical.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Ending or cancelling hides the vertical set, so each showPerfect call has to
                // make it visible again before playing.
                setVerticalVisible(false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                setVerticalVisible(false);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        lottieHorizontal.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setHorilVisible(false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                setHorilVisible(false);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public final void readStyledAttributes(AttributeSet attrs) {
        // Index 0 is the styleable's first attribute, read with getColor as a plain int; a missing
        // attribute, or the null attrs from the one-argument constructor, leaves displayStyle at
        // 0.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PerfectView);
        try {
            displayStyle = a.getColor(0, 0);
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading throws.
            a.recycle();
        }
    }

    /**
     * 显示perfect
     */
    public void showPerfect(long count) {
        // A count of 1 or less shows only the word; a count of 3 gives "Perfect  x3", with two
        // spaces because the base text ends in one.
        String text = "Perfect ";
        if (count > 1) {
            text = text + " x" + count;
        }
        if (displayStyle == 0) {
            tvVertical.setText(text);
            setVerticalVisible(true);
            // The vertical animation starts 50 ms after the views turn visible, once
            // refreshVertical has requested a layout; the horizontal one plays at once.
            postDelayed(() -> refreshVertical(), 50);
        } else {
            tvHorizontal.setText(text);
            setHorilVisible(true);
            lottieHorizontal.playAnimation();
        }
    }

    /**
     * Changes no text or visibility, so after an earlier run has ended the vertical views stay
     * INVISIBLE while it plays.
     */
    public void playVertical() {
        lottieVertical.playAnimation();
    }

    /**
     * Affects only later showPerfect calls; the layout listener from init is neither added nor
     * removed.
     */
    public void setDisplayStyle(int displayStyle) {
        this.displayStyle = displayStyle;
    }

    /**
     * TextView.setTextSize(float) takes the value in scaled pixels.
     */
    public void setHorizontalTextSize(int textSize) {
        tvHorizontal.setTextSize(textSize);
    }
}
