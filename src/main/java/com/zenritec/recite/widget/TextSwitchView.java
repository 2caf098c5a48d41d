/*
 * Draws a two-option toggle in which a slider covers the selected half and the selected label gets
 * the accent colour. setup fills in the labels, places the slider without animation and makes each
 * click toggle the selection. An animated switch moves the slider and crossfades both label
 * colours over 200 ms, and updates selectedType and the listener only when the move ends. While a
 * switch animation is running, any other call to selectOption is ignored.
 */
package com.zenritec.recite.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.AnimUtils;
import com.zenritec.recite.utils.ResourceUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 两个文字切换的按钮
 * 可左右滑动
 */
public class TextSwitchView extends RelativeLayout {

    public View sliderView;
    public TextView leftText;
    public TextView rightText;
    /**
     * 0 means the left option. The value is replaced only by selectOption, at once without
     * animation or when an animated move ends.
     */
    public @Select_Type
    int selectedType = 0;
    public OnSwitchChangeListener switchListener;
    /**
     * This holds the last left-to-right animation, and toLeftAnimator below holds the last
     * right-to-left one. selectOption checks both so a new switch does not start while one is
     * running.
     */
    public Animator toRightAnimator;
    public Animator toLeftAnimator;

    public TextSwitchView(Context context) {
        this(context, null, 0);
    }

    /**
     * This constructor and the three-argument one inflate text_switch_layout. onFinishInflate and setup rely on those
     * children existing.
     */
    public TextSwitchView(Context context, AttributeSet attrs) {
        // This constructor does not look up the children, so here the fields are set only later in
        // onFinishInflate.
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.text_switch_layout,
                this, true);
    }

    public TextSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.text_switch_layout,
                this, true);
        sliderView = findViewById(R.id.v_button);
        leftText = findViewById(R.id.left_text);
        rightText = findViewById(R.id.right_text);
    }

    private void updateSliderWidth() {
        ViewGroup.LayoutParams layoutParams = sliderView.getLayoutParams();
        // The slider takes half of the width left after a 3 dp inset. For example, with a measured
        // width of 200 px and 3 dp equal to 6 px, it gets (200 - 6) / 2 = 97 px, with integer
        // division.
        layoutParams.width = (getMeasuredWidth() - ScreenUtils2.dp2px(3.0F)) / 2;
        sliderView.setLayoutParams(layoutParams);
    }

    /**
     * This only detaches listeners from the previous animators and does not stop them, so a stale
     * listener cannot change selectedType later.
     */
    public final void cancelAnimators() {
        if (toRightAnimator != null) {
            toRightAnimator.removeAllListeners();
        }
        if (toLeftAnimator != null) {
            toLeftAnimator.removeAllListeners();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        sliderView = findViewById(R.id.v_button);
        leftText = findViewById(R.id.left_text);
        rightText = findViewById(R.id.right_text);
    }

    public void setup(String leftTxt, String rightTxt,boolean on) {
        // The resize is posted because getMeasuredWidth is still 0 until the view has been laid
        // out.
        post(this::updateSliderWidth);

        leftText.setText(leftTxt);
        rightText.setText(rightTxt);

        int selectedIndex = on ? Select_Type.SELECT_RIGHT : Select_Type.SELECT_LEFT;
        // Passing the same value as from and to makes this a placement without animation, so the
        // listener is not called during setup.
        selectOption(false, selectedIndex, selectedIndex);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click uses the committed selectedType, so a click during a running switch is
                // ignored by selectOption's running checks.
                if (selectedType == Select_Type.SELECT_LEFT) {
                    selectOption(true, Select_Type.SELECT_LEFT, Select_Type.SELECT_RIGHT);
                } else {
                    selectOption(true, Select_Type.SELECT_RIGHT, Select_Type.SELECT_LEFT);
                }
            }
        });
    }

    public final void updateTextColors(TextView selectTextView, TextView unselectTextView){
        selectTextView.setTextColor(ResourceUtils.getColor(R.color.color_645EF8));
        unselectTextView.setTextColor(ResourceUtils.getColor(R.color.white_ffffff_alpha_50));
    }

    /**
     * 选择左右某边的Text, 滑动方向固定， 原来在左， 那么切换的时候， 就在中间变色同时， 滚到右边
     *
     * @param from 选择移动前
     * @param to   选择移动后
     */
    public void selectOption(boolean isAnim, @Select_Type int from, @Select_Type int to) {
        if (toRightAnimator != null && toRightAnimator.isRunning()) return;
        if (toLeftAnimator != null && toLeftAnimator.isRunning()) return;
        if (!isAnim) {
            selectedType = to;
            if (to == Select_Type.SELECT_LEFT) {
                // Posted so that the measured width is known when the translation and the colours
                // are applied.
                post(new Runnable() {
                    @Override
                    public void run() {
                        sliderView.setTranslationX(0);
                        updateTextColors(leftText,rightText);
                    }
                });
            } else {
                post(new Runnable() {
                    @Override
                    public void run() {
                        // The right position moves the slider by exactly its own width from
                        // updateSliderWidth.
                        sliderView.setTranslationX((getMeasuredWidth() - ScreenUtils2.dp2px(3.0F))/2.0f);
                        updateTextColors(rightText,leftText);
                    }
                });
            }
            return;
        }
        // Any other pair of from and to values, such as the same side twice, does nothing when
        // animation is requested.
        if (from == Select_Type.SELECT_LEFT && to == Select_Type.SELECT_RIGHT) {
            cancelAnimators();
            ValueAnimator toUnselectedColorAnimator = ValueAnimator.ofArgb(ResourceUtils.getColor(R.color.color_645EF8),
                    ResourceUtils.getColor(R.color.white_ffffff_alpha_50));
            toUnselectedColorAnimator.setDuration(200);
            toUnselectedColorAnimator.setStartDelay(0);
            toUnselectedColorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    leftText.setTextColor((int) animation.getAnimatedValue());
                }
            });
            ValueAnimator toSelectedColorAnimator = ValueAnimator.ofArgb(ResourceUtils.getColor(R.color.white_ffffff_alpha_50),
                    ResourceUtils.getColor(R.color.color_645EF8));
            toSelectedColorAnimator.setDuration(200);
            toSelectedColorAnimator.setStartDelay(0);
            toSelectedColorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    rightText.setTextColor((int) animation.getAnimatedValue());
                }
            });
            // The last argument is the slider's current width, and the right-to-left branch passes
            // 0, matching the two positions used in the non-animated case.
            Animator liftAnimator = AnimUtils.createFloatAnimator(sliderView, "translationX",
                    0, 200,
                    AnimUtils.DECELERATE_INTERPOLATOR, sliderView.getWidth());
            liftAnimator.removeAllListeners();
            liftAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // selectedType changes only here, after the slide ends, so a listener always
                    // sees the state the slider ended in.
                    selectedType = to;
                    if (switchListener != null) {
                        switchListener.onSwitchChanged(selectedType);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            // The stored combined animator is what the isRunning checks at the top of selectOption
            // look at.
            toRightAnimator = AnimUtils.playTogether(liftAnimator, toUnselectedColorAnimator, toSelectedColorAnimator);
            toRightAnimator.start();
        } else if (from == Select_Type.SELECT_RIGHT && to == Select_Type.SELECT_LEFT) {

            cancelAnimators();
            ValueAnimator toUnselectedColorAnimator = ValueAnimator.ofArgb(ResourceUtils.getColor(R.color.color_645EF8),
                    ResourceUtils.getColor(R.color.white_ffffff_alpha_50));
            toUnselectedColorAnimator.setDuration(200);
            toUnselectedColorAnimator.setStartDelay(0);
            toUnselectedColorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    rightText.setTextColor((int) animation.getAnimatedValue());
                }
            });
            ValueAnimator toSelectedColorAnimator = ValueAnimator.ofArgb(ResourceUtils.getColor(R.color.white_ffffff_alpha_50),
                    ResourceUtils.getColor(R.color.color_645EF8));
            toSelectedColorAnimator.setDuration(200);
            toSelectedColorAnimator.setStartDelay(0);
            toSelectedColorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    leftText.setTextColor((int) animation.getAnimatedValue());
                }
            });
            Animator liftAnimator = AnimUtils.createFloatAnimator(sliderView, "translationX",
                    0, 200,
                    AnimUtils.DECELERATE_INTERPOLATOR, 0.0F);
            liftAnimator.removeAllListeners();
            liftAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    selectedType = to;
                    if (switchListener != null) {
                        switchListener.onSwitchChanged(selectedType);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            toLeftAnimator = AnimUtils.playTogether(liftAnimator, toUnselectedColorAnimator, toSelectedColorAnimator);
            toLeftAnimator.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only animators still running are cancelled when the view leaves the window.
        if (toRightAnimator != null && toRightAnimator.isRunning()) {
            toRightAnimator.cancel();
            toRightAnimator.removeAllListeners();
        }
        if (toLeftAnimator != null && toLeftAnimator.isRunning()) {
            toLeftAnimator.cancel();
            toLeftAnimator.removeAllListeners();
        }
    }

    public void setOnSwitchChangeListener(OnSwitchChangeListener onSwitchChangeListener) {
        this.switchListener = onSwitchChangeListener;
    }

    /**
     * Only the int constants inside are used. SOURCE retention keeps the annotation out of the
     * compiled class.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Select_Type {
        int SELECT_LEFT = 0;
        int SELECT_RIGHT = 1;
    }

    public interface OnSwitchChangeListener {
        void onSwitchChanged(@TextSwitchView.Select_Type int select_type);
    }
}
