/*
 * Shows one decimal digit in two stacked text views and animates it rolling forward to a new
 * digit. setTargetN only stores the target. startRolling runs the one-second linear animator: its
 * start listener computes the number of steps, its update listener shows the pair of digits
 * reached so far and slides the layout up by the fractional step, and its end listener snaps to
 * the target and makes it the current digit.
 */
package com.zenritec.recite.widget.rollnumber;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;
import com.torlalin.enviornment.utils.ScreenUtils2;

public class RollNumber extends LinearLayout {
    @BindView(R.id.tv1)
    public TextView mTv1;
    @BindView(R.id.tv2)
    public TextView mTv2;
    @BindView(R.id.roll_layout)
    public LinearLayout mRollLayout;
    public ValueAnimator animator;
    public int targetNumber = 9;
    public int currentNumber = 0;
    public View rootView;
    /**
     * Digit steps for the running roll, set when the animation starts; the update listener scales
     * the 0..1 animated value by it.
     */
    public int rollOffset;

    public RollNumber(Context context) {
        this(context, null);
    }

    public RollNumber(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final int getDigit(int num) {
        return num % 10;
    }

    public final int getUnitDigit(int num) {
        return num % 10;
    }

    public final void init(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_roll_number,this);
        ButterKnife.bind(this);
        mTv1.setText("" + currentNumber);
        mTv2.setText("" + getUnitDigit(currentNumber));
        animator = ValueAnimator.ofFloat(0, 1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation == null) {
                    return;
                }
                if (animation.getAnimatedValue() == null) {
                    return;
                }
                float value = (float) animation.getAnimatedValue();
                // Dividing by 1/rollOffset multiplies by rollOffset. With rollOffset 6 and value
                // 0.25, valueF is 1.5, so from current digit 3 the views show 4 above 5 and the
                // layout moves up half of ScreenUtils2.dp2px(60f).
                float valueF = value / (1f / rollOffset);
                int valueI = (int) valueF;
                mTv1.setText("" + getDigit(currentNumber + valueI));
                mTv2.setText("" + getDigit(currentNumber + valueI + 1));
                mRollLayout.setTranslationY(-(valueF - valueI) * ScreenUtils2.dp2px(60f));
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Always rolls forward by target minus current, adding 10 or 20 so the result
                // stays between 5 and 14 for digits 0..9: 3 to 5 gives 12, 3 to 9 gives 6, 9 to 0
                // gives 11, and equal digits give 10, a full turn.
                rollOffset =  (targetNumber - currentNumber) > 0 ?
                        (targetNumber - currentNumber < 5 ? (targetNumber - currentNumber + 10) : (targetNumber - currentNumber  ))
                        :
                        (targetNumber - currentNumber + 10 < 5 ? (targetNumber - currentNumber + 10 + 10) : (targetNumber - currentNumber + 10)) ;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Sets the whole targetNumber, not its last digit, and clears the slide.
                // currentNumber must be updated here because the next roll's step count is
                // measured from it.
                mTv1.setText("" + targetNumber);
                mRollLayout.setTranslationY(0);
                currentNumber = targetNumber;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
    }

    public void setTargetN(int number) {
        this.targetNumber = number;
    }

    public void startRolling() {
        this.animator.start();
    }

}
