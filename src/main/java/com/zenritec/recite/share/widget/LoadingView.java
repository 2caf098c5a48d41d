/*
 * Loading indicator that inflates its own layout, gets its Lottie icon and text view through the
 * binding class, and starts out hidden. Callers mostly just toggle its visibility.
 * onVisibilityChanged starts the animation and makes the view take clicks when it becomes visible,
 * and stops the animation and releases clicks otherwise.
 */
package com.zenritec.recite.share.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;

//加载中通用页面
public class LoadingView extends FrameLayout {
    public Context mContext;
    @BindView(R.id.icon_loading)
    public LottieAnimationView mIconLoading;
    @BindView(R.id.tv)
    public TextView mTv;

    public LoadingView(@NonNull Context context) {
        this(context,null);
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Binding must come before the animation check, since mIconLoading stays null until the
     * binding fills it. Cancelling any running animation and hiding with GONE leaves the view
     * inert until a caller shows it.
     */
    public final void initView(){
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_loading_view, this);
        ButterKnife.bind(this,view);
        if(mIconLoading.isAnimating()){
            mIconLoading.cancelAnimation();
        }
        setVisibility(GONE);
    }

    public final void startLoading(){
        if(mIconLoading!=null){
            // RESTART makes each repeat begin again from the first frame instead of playing
            // backwards. The number of repeats is whatever the animation view already has.
            mIconLoading.setRepeatMode(ValueAnimator.RESTART);
            mIconLoading.playAnimation();
        }
    }

    public final void stopLoading(){
        if(mIconLoading!=null&&mIconLoading.isAnimating()){
            mIconLoading.cancelAnimation();
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // visibility is the new value for changedView, which may be this view or an ancestor, so
        // hiding a parent also stops the animation here.
        if(visibility==VISIBLE){
            setClickable(true);//本身不设置点击事件 阻止点击事件穿透给底部View
            startLoading();
        }else {
            // Turning clickability off again lets touches reach the views underneath while this
            // view is hidden.
            setClickable(false);
            stopLoading();
        }
    }

    public void setLoadingText(CharSequence text){
        // The null check covers the fields being cleared, as the binding's unbind does.
        if(mTv!=null){
            mTv.setText(text);
        }
    }
}
