package com.zenritec.recite.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The Lottie view the home tab, learn item and float layouts name; callers use only
 * LottieAnimationView's own members.
 */
public class MyLottieAnimationView extends LottieAnimationView {

    public MyLottieAnimationView(Context context) {
        super(context);
    }

    public MyLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
