/*
 * Load-more footer for the adapter library's load-more module. getRootView inflates refresh_layout
 * and keeps a reference to it. The library then calls convert with the current status. Loading
 * plays the Lottie spinner from the start and hides the fail view. Fail hides the spinner and
 * shows the fail view. Every other status hides both, so the footer shows no indicator.
 */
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
 * Load-more footer. One inflated view serves as the result of both getLoadComplete and getLoadEndView.
 */
public class RefreshLoadMoreView extends com.chad.library.adapter.base.loadmore.BaseLoadMoreView {

    /**
     * Holds the most recently inflated footer. getLoadComplete and getLoadEndView return it whatever holder is passed.
     */
    public View loadingView;
    @Override
    public void convert(@NonNull BaseViewHolder holder, int position, @NonNull com.chad.library.adapter.base.loadmore.LoadMoreStatus loadMoreStatus) {
        // The view with id icon_loading must be a LottieAnimationView, or this cast throws
        // ClassCastException.
        LottieAnimationView lottieAnimationView = (LottieAnimationView)getLoadingView(holder);
        View failView = getLoadFailView(holder);
        if(loadMoreStatus == com.chad.library.adapter.base.loadmore.LoadMoreStatus.Loading){
            // Any run still in progress is stopped before playAnimation, so every Loading status
            // starts the spinner over instead of joining a run already under way.
            if(lottieAnimationView.isAnimating()){
                lottieAnimationView.cancelAnimation();;
            }
            // RESTART makes each repeat begin again at the first frame rather than play in
            // reverse.
            lottieAnimationView.setRepeatMode(LottieDrawable.RESTART);
            lottieAnimationView.playAnimation();
            lottieAnimationView.setVisibility(View.VISIBLE);
            failView.setVisibility(View.GONE);
        }else{
            // Every status other than Loading stops the animation, so it does not keep running
            // while it is hidden.
            if(lottieAnimationView.isAnimating()){
                lottieAnimationView.cancelAnimation();;
            }
            lottieAnimationView.setVisibility(View.GONE);
            // Only Fail shows the fail view. Complete and End leave both the spinner and the fail
            // view hidden.
            if(loadMoreStatus == com.chad.library.adapter.base.loadmore.LoadMoreStatus.Fail){
                failView.setVisibility(View.VISIBLE);
            }else{
                failView.setVisibility(View.GONE);
            }

        }
    }

    @NonNull
    @Override
    public View getRootView(@NonNull ViewGroup parent) {
        // Each call replaces the field. When several footers are created, getLoadComplete and
        // getLoadEndView return the most recent one.
        loadingView = ViewInflater.inflate2(parent, R.layout.refresh_layout, parent, false);
        return loadingView;
    }
    @NonNull
    @Override
    public View getLoadComplete(@NonNull BaseViewHolder holder) {
        return loadingView;
    }

    @NonNull
    @Override
    public View getLoadEndView(@NonNull BaseViewHolder holder) {
        return loadingView;
    }
    @NonNull
    @Override
    public View getLoadFailView(@NonNull BaseViewHolder holder) {
        // Unlike the complete and end views, this one and the loading view are looked up by id in
        // the holder being bound.
        return holder.getView(R.id.ll_loading_fail);
    }

    @NonNull
    @Override
    public View getLoadingView(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.icon_loading);
    }
}
