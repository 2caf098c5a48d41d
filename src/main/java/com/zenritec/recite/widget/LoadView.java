/*
 * Container that centers a fixed-size Lottie animation loaded from the asset path below;
 * startLoading replays it from the first frame in an endless loop and stopLoading halts it.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;

public class LoadView extends FrameLayout {
    public LottieAnimationView animationView;
    public String animationPath = "lottie/load/load.json";
    public LoadView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public LoadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context){
        animationView = new LottieAnimationView(getContext());
        animationView.setAnimation(animationPath);
        // Width and height both come from the dp_50 dimension resource, so the animation area is
        // square.
        LayoutParams layoutParams = new LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.dp_50),
                context.getResources().getDimensionPixelOffset(R.dimen.dp_50));
        layoutParams.gravity = Gravity.CENTER;
        animationView.setLayoutParams(layoutParams);
        this.addView(animationView);
    }

    public void startLoading(){
        // Stopping first means a call during playback restarts from the first frame instead of
        // continuing.
        stopLoading();
        // 从头重复、无限循环播放
        animationView.setRepeatMode(1);
        animationView.setRepeatCount(-1);
        // Progress is reset and the animation reloaded so playback begins at the first frame.
        animationView.setProgress(0f);
        animationView.setAnimation(animationPath);
        animationView.playAnimation();
    }

    public void stopLoading(){
        // Does nothing unless playing; otherwise it pauses, cancels the Lottie playback, then
        // clears any View animation.
        if (animationView.isAnimating()){
            animationView.pauseAnimation();
            animationView.cancelAnimation();
            animationView.clearAnimation();
        }

    }
}
