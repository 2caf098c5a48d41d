/*
 * Shows a Lottie loading animation from an inflated layout, driven by the play-state codes passed
 * to updatePlayState. States 3, 6, 7 and 10 show the animation, either at once or after a
 * one-second delay through showLoadingTask. Any other state cancels a pending task, stops and
 * hides the animation, and clears the visible flag. The delayed task reads playState again when it
 * runs, so it only shows loading if the latest state is still one of those four. Detaching the
 * view removes any queued task.
 */
package com.zenritec.recite.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import app.video.view.CallbackLayout;
import app.player.PlayerController;

public class PWCommonStatusView extends CallbackLayout{

    // 是否显示状态
    private boolean visible;
    private LottieAnimationView loadingView;
    /**
     * Last code given to updatePlayState, or -1 before the first call. The delayed task reads it
     * when it fires.
     */
    private int playState = -1;
    /**
     * True shows loading inside updatePlayState; false defers it by 1000 ms through
     * showLoadingTask.
     */
    private boolean showLoadingAtOnce = true;
    public PWCommonStatusView(Context context) {
        super(context);
        init(context);
    }

    public PWCommonStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PWCommonStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflateLayout(context);
    }

    @Override
    public void hide() {
        visible = false;
    }

    private void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.player_status_view, this);
        // The cast assumes the view with id loading in player_status_view is a
        // LottieAnimationView.
        loadingView = (LottieAnimationView) findViewById(R.id.loading);

    }

    @Override
    public void release() {
    }

    private void setViewVisible(final View view, final boolean isVisible) {
        view.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * Shows and starts the animation, then sets the visible flag through show().
     */
    private void showLoading(){
        setViewVisible(loadingView, true);
        loadingView.playAnimation();

        show();
    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the queued runnable so it cannot touch the animation after the view leaves the
        // window.
        removeCallbacks(showLoadingTask);
    }

    @Override
    public void setCallback(PlayerController player) {
    }

    @Override
    public void show() {
        visible = true;
    }

    /**
     * show() or hide() by the flag.
     */
    public void setStatusVisible(boolean statusVisible) {
        visible = statusVisible;
    }

    @Override
    public void updatePlayState(int state) {
        playState = state;
        // 这些状态下显示加载动画
        if(state == 3 ||
                state == 6 ||
                state == 7 ||
                state == 10){

            if(showLoadingAtOnce) {
                showLoading();
            } else {
                // Each call queues another copy of the task. removeCallbacks in the else branch,
                // or on detach, removes all queued copies.
                postDelayed(showLoadingTask, 1000);
            }
        } else {
            // Cancels a delayed show first, so a task queued for an earlier loading state cannot
            // bring the animation back.
            removeCallbacks(showLoadingTask);
            setViewVisible(loadingView, false);
            loadingView.cancelAnimation();

            hide();
        }
    }

    @Override
    public void updatePlayType(int playType) {


    }

    public void setShowLoadingAtOnce(boolean showLoadingAtOnce) {
        this.showLoadingAtOnce = showLoadingAtOnce;
    }

    @Override
    public void updateVideoProgress(long progress, long bufferPercent) {

    }

    /**
     * The state may have changed during the delay. For example, if state 3 arrives but no other
     * state follows within the second, the task still sees 3 and shows loading.
     */
    private Runnable showLoadingTask = new Runnable() {
        @Override
        public void run() {
            if(playState == 3 ||
                    playState == 6 ||
                    playState == 7 ||
                    playState == 10) {
                showLoading();
            }
        }
    };
}
