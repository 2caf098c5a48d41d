/*
 * Shows a non-negative count of seconds as a horizontal row of digit images, one ImageView per
 * decimal digit, rebuilding all children on each showNumber call.
 */
package com.zenritec.recite.ui.learnnew.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zenritec.recite.R;

/**
 * 测评中消耗时间View
 */
public class CheckResultTimeView extends LinearLayout {

    /**
     * Indexed by digit value, so position i must hold the image for digit i; showNumber reads it
     * with n % 10, which stays in 0..9 only for non-negative input.
     */
    private int[] digitResIds = new int[]{
            R.drawable.num_0,
            R.drawable.num_1,
            R.drawable.num_2,
            R.drawable.num_3,
            R.drawable.num_4,
            R.drawable.num_5,
            R.drawable.num_6,
            R.drawable.num_7,
            R.drawable.num_8,
            R.drawable.num_9,
    };

    public CheckResultTimeView(Context context) {
        this(context, null);
    }

    public CheckResultTimeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckResultTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /**
     * 从最低位对应的高位开始画图
     */
    public void showNumber(int timeSec) {
        //清除现有的子view
        if (getChildCount() > 0) {
            removeAllViews();
        }
        // Working copy that loses its lowest digit on each pass; digits come out lowest first,
        // e.g. 305 yields 5, then 0, then 3.
        int n = timeSec;
        int digit;
        // A do-while rather than a while, so an input of 0 still adds one image for the digit 0
        // instead of leaving the row empty.
        do {
            digit = n % 10;
            //画新的子view
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(digitResIds[digit]);
            // Inserting at index 0 puts each higher digit in front of the ones already added, so
            // 305 ends as images 3, 0, 5 from left to right.
            addView(imageView, 0);
            n = n / 10;
        } while (n > 0);
    }
}
