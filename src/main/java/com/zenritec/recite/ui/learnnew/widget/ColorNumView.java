/*
 * Horizontal row of image views that shows a number as one colored digit drawable per decimal
 * digit, each 17.5 by 25 dp. setNum rebuilds the whole row on every call.
 */
package com.zenritec.recite.ui.learnnew.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zenritec.recite.R;
import com.torlalin.enviornment.utils.ScreenUtils2;

public class ColorNumView extends LinearLayout {


    public ColorNumView(Context context) {
        this(context, null);
    }

    public ColorNumView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorNumView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public void setNum(int num) {
        if (getChildCount() > 0) {
            removeAllViews();
        }
        int width = ScreenUtils2.dp2px(17.5f);
        int height = ScreenUtils2.dp2px(25);
        // A do-while is used so that 0 still produces one image. Digits are taken from the least
        // significant end and each is inserted at index 0, so 305 adds 5, then 0 before it, then
        // 3, giving 3 0 5. num % 10 indexes digitDrawables directly, so num is expected to be
        // non-negative.
        do {
            int value = num % 10;
            ImageView view = new ImageView(getContext());
            LayoutParams param = new LayoutParams(width, height);
            view.setLayoutParams(param);
            view.setImageResource(digitDrawables[value]);
            addView(view, 0);
            num /= 10;
        } while (num > 0);

    }

    public int[] digitDrawables = {
            R.drawable.num_0_color,
            R.drawable.num_1_color,
            R.drawable.num_2_color,
            R.drawable.num_3_color,
            R.drawable.num_4_color,
            R.drawable.num_5_color,
            R.drawable.num_6_color,
            R.drawable.num_7_color,
            R.drawable.num_8_color,
            R.drawable.num_9_color,
    };
}
