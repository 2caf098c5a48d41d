/*
 * Plays one video, given by the "url" intent extra, in a screen that the user can drag away. A
 * progress bar follows playback, and replay controls appear once the player reports state 4. Drag
 * progress fades a black window background in step with the offset. Each drag release builds and
 * runs an exit animation that slides the layout off screen, fades the background to clear and then
 * finishes the activity. Lifecycle callbacks pause, resume and reset the player view.
 */
package com.zenritec.recite.ui.learn.evaluate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.widget.draglayout.ActivityDragLayout;
import com.zenritec.recite.widget.draglayout.DragLayout;
import com.zenritec.recite.widget.video.PWPlayerView;
import com.zenritec.recite.widget.video.PlayerControllerView;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.torlalin.enviornment.utils.ViewUtils;

import app.model2.WordVideoModel;

import app.player.PlayerProgressListener;

import app.analytics.TrackingHelper;

public class PhonemeActivity extends BaseActivity {
    public static final int ANIMATION_DURATION = 400;
    @BindView(R.id.player_view)
    public PWPlayerView playerView;
    @BindView(R.id.iv_replay)
    public View ivReplay;
    @BindView(R.id.tv_replay)
    public View tvReplay;
    @BindView(R.id.drag_layout)
    public ActivityDragLayout dragLayout;
    @BindView(R.id.progress)
    public ProgressBar progressBar;
    @BindView(R.id.cl_content_container)
    public ConstraintLayout clContentContainer;

    /**
     * Last state reported by the player listener. replay acts only when it is 4.
     */
    public int playState;
    public String videoUrl;
    /**
     * 退出动画
     */
    public AnimatorSet dismissAnimator;
    /**
     * 总的偏移量
     */
    public int dragOffset;
    /**
     * 背景透明度
     */
    public int backgroundAlpha;
    /**
     * 拖动比例
     */
    public float dragRatio;
    // 背景
    public ColorDrawable backgroundDrawable;
    // 是否正在退出
    public boolean isExiting;
    // 移动退出动画
    public ObjectAnimator translateAnimator;
    // 透明度渐变动画
    public ValueAnimator alphaAnimator;
    public boolean isDismissed;

    /**
     * Must run before playWithModel so that the controller and the state listener are in place
     * when playback starts. initView calls it in that order.
     */
    public final void initPlayer() {
        PlayerControllerView controller = new PlayerControllerView.Builder(this)
                .setCoverHideDuration(400)
                .setNeedDim(false)
                .setShowLoadingAtOnce(false)
                .setPlayStyle(2)
                .build();
        playerView.setPlayController(controller);
        playerView.setLoop(false);
        playerView.setShowNetToast(false);
        playerView.setEnableHw(false);
        playerView.addPlayerStateListener(new PlayerProgressListener() {
            @Override
            public void onProgress(long current, long total) {
                progressBar.setProgress((int) current);
                progressBar.setMax((int) total);
            }

            @Override
            public void onState(int state) {
                setPlayState(state);
                // In state 4 the replay icon and text appear, and the bar is filled to the full
                // duration.
                if (state == 4) {
                    ViewUtils.setVisible(ivReplay, tvReplay);
                }
                if (state == 4) {
                    progressBar.setProgress((int) playerView.getDuration());
                }
            }
        });
        // Tapping the video surface goes through the same replay path, so it does nothing unless
        // the state is 4.
        playerView.setOnClickListener(PhonemeActivity.this::onReplayClick);
    }

    /**
     * Builds dismissAnimator, which must exist before onDragRelease starts it. The duration scales
     * with the distance left: with height 2000 and dragOffset 500, percent is 0.2 and the duration
     * is 1500 × 0.2 = 300 ms.
     */
    public final void startDismissAnimation() {
        // 动画时长按剩余的拖动距离折算，最长 400ms
        float percent = ANIMATION_DURATION / (float) dragLayout.getMeasuredHeight();
        int duration = (int) ((dragLayout.getMeasuredHeight() - dragOffset) * percent);
        // 总的偏移量需要减去状态栏的高度
        dragOffset -= ScreenUtils2.getStatusBarHeight(this);
        translateAnimator = ObjectAnimator.ofFloat(dragLayout, "translationY",
                dragLayout.getTranslationY(), dragLayout.getMeasuredHeight() - dragOffset);
        translateAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Fades from the alpha reached during the drag down to fully clear, in step with the
        // slide.
        alphaAnimator = ValueAnimator.ofInt(backgroundAlpha, 0);
        alphaAnimator.setInterpolator(new LinearInterpolator());
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                backgroundDrawable.setColor(Color.argb((int) animation.getAnimatedValue(), 0, 0, 0));
            }
        });
        dismissAnimator = new AnimatorSet();
        dismissAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // isExiting is true only while the exit animation is running.
                isExiting = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationPause(Animator animation) {
                super.onAnimationPause(animation);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
            }

            @Override
            public void onAnimationResume(Animator animation) {
                super.onAnimationResume(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isExiting = false;
                // Passing 0, 0 suppresses the system close transition, so the slide itself is the
                // whole exit.
                finish();
                overridePendingTransition(0, 0);
            }

        });
        // Clamps to 0 in case dragOffset exceeds the measured height, which would make the
        // duration negative.
        dismissAnimator.setDuration(Math.max(duration, 0))
                .play(translateAnimator)
                .with(alphaAnimator);
    }

    @OnClick({R.id.iv_close, R.id.iv_replay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                onBackPressed();
                break;
            case R.id.iv_replay:
                replay();
                break;
        }
    }

    /**
     * Restarts playback and hides the replay controls, but only once the player has reported state
     * 4. Any other state is ignored.
     */
    public final void replay() {
        if (playState == 4) {
            playerView.onRePlay();
            ViewUtils.setGone(ivReplay, tvReplay);
        }
    }

    private void onReplayClick(View view) {
        replay();
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_phoneme;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // On tablets the content container is held to a 9:16 ratio through a ConstraintSet on its
        // parent. The cast requires that parent to be a ConstraintLayout.
        if (ScreenUtils.isPad(this)) {
            ConstraintSet set = new ConstraintSet();
            set.clone((ConstraintLayout) clContentContainer.getParent());
            set.setDimensionRatio(R.id.cl_content_container, "9:16");
            set.applyTo((ConstraintLayout) clContentContainer.getParent());
        }
        videoUrl = getIntent().getStringExtra("url");
        initPlayer();
        WordVideoModel videoModel = new WordVideoModel();
        videoModel.url = videoUrl;
        playerView.playWithModel(videoModel);
        TrackingHelper.uploadEvent3("phonem_video_show");
        // 背景透明度
        backgroundDrawable = new ColorDrawable();
        // The window starts fully transparent and gets its first alpha only when drag progress is
        // reported.
        backgroundDrawable.setColor(Color.argb(0, 0, 0, 0));
        getWindow().setBackgroundDrawable(backgroundDrawable);
        dragLayout.setOnDragStateChangeListener(new DragLayout.OnDragStateChangeListener() {
            @Override
            public void onDragStart() {
            }

            @Override
            public void onDragProgress(int dragOffset, float mDragOffset) {
                PhonemeActivity.this.dragOffset = dragOffset;
                // Alpha falls as the offset grows. With height 2000 and offset 500, dragRatio is
                // 0.1275 and the alpha is 1500 × 0.1275 = 191; at offset 0 it is 255.
                dragRatio = 255f / dragLayout.getMeasuredHeight();
                backgroundAlpha = (int) ((dragLayout.getMeasuredHeight() - PhonemeActivity.this.dragOffset) * dragRatio);
                backgroundDrawable.setColor(Color.argb(backgroundAlpha, 0, 0, 0));
            }

            @Override
            public void onDragRelease(int disOffset) {
                // Each release callback dismisses the screen. The animator is built here from the
                // latest dragOffset and backgroundAlpha, and then started.
                startDismissAnimation();
                dismissAnimator.start();
            }
        });
        dragLayout.setEnableDrag(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // resetPlayer runs only if the binding left playerView non-null.
        if (playerView != null) {
            playerView.resetPlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (playerView != null) {
            playerView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips resuming when the view reports state 4, so returning to the screen does not
        // restart a video that has reached that state.
        if (playerView != null && 4 != playerView.getPlayState()) {
            playerView.onResume();
        }
    }

    private void setPlayState(int playState) {
        this.playState = playState;
    }

}
