package com.zenritec.recite.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenritec.recite.R;

import app.ui.urls.ViewInflater;

/**
 * Load-more footer. One inflated view serves as the result of both b and c.
 */
public class RefreshLoadMoreView extends u0.b_2 {

    /**
     * Holds the most recently inflated footer. b and c return it whatever holder is passed.
     */
    public View loadingView;
    @Override
    public void a(@NonNull BaseViewHolder holder, int position, @NonNull u0.c_2 loadMoreStatus) {
        // icon_loading must be a LottieAnimationView or this cast throws.
        LottieAnimationView lottieAnimationView = (LottieAnimationView)e(holder);
        View failView = d(holder);
        // Loading restarts the animation and hides the fail view. Any other status hides the
        // animation, and the fail view shows only for Fail.
        if(loadMoreStatus == u0.c_2.Loading){
            if(lottieAnimationView.isAnimating()){
                lottieAnimationView.cancelAnimation();;
            }
            lottieAnimationView.setRepeatMode(LottieDrawable.RESTART);
            lottieAnimationView.playAnimation();
            lottieAnimationView.setVisibility(View.VISIBLE);
            failView.setVisibility(View.GONE);
        }else{
            if(lottieAnimationView.isAnimating()){
                lottieAnimationView.cancelAnimation();;
            }
            lottieAnimationView.setVisibility(View.GONE);
            if(loadMoreStatus == u0.c_2.Fail){
                failView.setVisibility(View.VISIBLE);
            }else{
                failView.setVisibility(View.GONE);
            }

        }
    }

    @NonNull
    @Override
    public View f(@NonNull ViewGroup parent) {
        loadingView = ViewInflater.inflate2(parent, R.layout.refresh_layout, parent, false);
        return loadingView;
    }
    @NonNull
    @Override
    public View b(@NonNull BaseViewHolder holder) {
        return loadingView;
    }

    @NonNull
    @Override
    public View c(@NonNull BaseViewHolder holder) {
        return loadingView;
    }
    @NonNull
    @Override
    public View d(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.ll_loading_fail);
    }

    @NonNull
    @Override
    public View e(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.icon_loading);
    }
}
