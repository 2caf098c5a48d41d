/*
 * Hosts a video player's controls inside an inflated layout. A Builder creates the view and fills
 * its public fields with the timeline view, the touch intercept layer and display options, and
 * build() mounts those views into the layout. The player then drives it through the PlayerView
 * methods. These forward play state, progress, duration and learn info to whichever child views
 * are present, and fade the cover and dim layers out on chosen play states. While attached to a
 * window it is registered on the default RxBus, so VisibilityState events posted there toggle the
 * timeline's progress layout on the main thread.
 */
package com.zenritec.recite.widget.video;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.LogUtil;

import java.util.List;

import app.model2.LearnInfo;

import app.player.PlayerController;
import com.zenritec.recite.widget.video.callback.InterceptStateListener;

import app.video.view.VideoTimelineView;
import app.video.view.TouchInterceptView;

import player3.PlayerView;

import app.recite.model2.VisibilityState;

import com.torlalin.enviornment.rxbus.RxBus;

/**
 * 视频播放控制视图，将控制操作交给回调处理，并把播放状态同步到子控件
 */
public class PlayerControllerView extends RelativeLayout implements PlayerView {
    /**
     * Timeline and progress view, added as the last child in setupPlayerView; every use checks for
     * null, so a controller built without one still handles cover and status.
     */
    public VideoTimelineView playerView;
    /**
     * Overlay placed full-size into operateLayoutContainer by attachOperateView; while it reports
     * intercepting, touch on the timeline is switched off.
     */
    public TouchInterceptView operateControllerView;
    public PlayerController callback;

    /**
     * Play style; 3 (the default) is the only value that lets the timeline take touches in
     * updateTouchEnable, and 1 makes onProgressBarVisibilityEvent ignore events.
     */
    public int playStyle = 3;
    public boolean dragProgress = false;    // 是否正在拖动进度
    /**
     * Fade length in milliseconds for both cover and dim; each animator reads it only once, when
     * first created, so changing it afterwards does not affect an animator that already exists.
     */
    public int coverHideDuration = 500;

    /**
     * Looked up in initView, so it is non-null from construction and updatePlayState calls it
     * without a null check.
     */
    public PWCommonStatusView statusView;

    public RelativeLayout coverLayout;
    public SimpleDraweeView coverImage;
    public View coverDim;
    public View bgSeekbarView;  // 底部seekbar背景
    public boolean needDim = true;    // 是否有蒙层，默认有
    public boolean needCoverPlaceHolder = false;    // 是否需要封面占位图
    /**
     * When set, onTouchEvent hands every touch to it instead of using RelativeLayout's handling.
     */
    public GestureDetector gestureDetector;

    public ViewGroup operateLayoutContainer;

    /**
     * Created lazily by initCoverHideAnimator and reused for every later fade.
     */
    public ObjectAnimator coverHideAnimator;
    public ObjectAnimator dimHideAnimator;

    /**
     * Chooses which play states fade the cover in updatePlayState; updateCover(String, boolean)
     * overwrites it with its playOnReady argument.
     */
    public boolean autoPlay = true;

    public PlayerControllerView(Context context) {
        this(context, null);
    }

    public PlayerControllerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the layout is inflated and its child views are found before
     * any Builder setter or build runs.
     */
    public PlayerControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public TouchInterceptView getOperateControllerView() {
        return operateControllerView;
    }

    /**
     * Leaves the overlay in place but makes it unclickable and resets its intercept state.
     */
    @Override
    public void clearInteractViews() {
        if (operateControllerView != null) {
            operateControllerView.setClickable(false);
            operateControllerView.resetIntercept();
        }
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * Setters only write fields of a freshly constructed controller; build() is the step that
     * mounts views, so setters called after build() do not re-run that wiring.
     */
    public static class Builder {

        public PlayerControllerView controller;

        public Builder(Context context) {
            controller = new PlayerControllerView(context);
        }

        public Builder setPlayerView(VideoTimelineView playerView) {
            controller.playerView = playerView;
            return this;
        }

        /**
         * 设置视频封面时是否要一起设置占位图
         * @param need 是否需要
         */
        public Builder setNeedCoverPlaceHolder(boolean need) {
            controller.needCoverPlaceHolder = need;
            return this;
        }

        /**
         * @param operateView 覆盖在显示区域的View
         */
        public Builder setInterceptView(TouchInterceptView operateView) {
            controller.operateControllerView = operateView;
            return this;
        }

        /**
         * 播放类型，在不同的类型需要不同的处理
         */
        public Builder setPlayStyle(int style) {
            controller.playStyle = style;
            return this;
        }

        /**
         * 底部的封面图片，在播放之前需要一种蒙层效果，需要暗一点
         */
        public Builder setNeedDim(boolean need) {
            controller.needDim = need;
            return this;
        }

        /**
         * 设置蒙层和封面消失动画
         * @param duration 过渡动画时长，毫秒
         */
        public Builder setCoverHideDuration(int duration) {
            controller.coverHideDuration = duration;
            return this;
        }

        /**
         * 触摸事件交给该手势检测器处理
         */
        public Builder setGestureListener(GestureDetector detector) {
            controller.setGestureListener(detector);
            return this;
        }

        /**
         * 是否立即显示加载控件
         */
        public Builder setShowLoadingAtOnce(boolean at) {
            // statusView already exists here because the constructor inflated the layout.
            controller.statusView.setShowLoadingAtOnce(at);
            return this;
        }

        /**
         * Call once per controller: setupPlayerView adds playerView as a child, and Android's
         * addView throws if that view already has a parent.
         */
        public PlayerControllerView build() {
            controller.setupPlayerView();
            return controller;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to window attachment, so bus events reach this view only while it
        // is attached, and it is unregistered on detach.
        RxBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void release() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressBarVisibilityEvent(VisibilityState event) {
        if (event == null) {
            return;
        }
        // Style 1 leaves the progress layout as it is.
        if (playStyle == 1) {
            return;
        }
        if (playerView != null) {
            playerView.setProgressLayoutVisibility(event.isVisible());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's result alone decides whether the touch is consumed; RelativeLayout's own
        // handling is skipped.
        if (gestureDetector != null) {
            return gestureDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    public final void initView(Context context) {
        // Inflates with attachToRoot true, so the layout's views become direct children of this
        // view.
        LayoutInflater.from(context).inflate(R.layout.pw_player_controller_view, this, true);
        bgSeekbarView = findViewById(R.id.bg_seekbar_view);
        operateLayoutContainer = findViewById(R.id.operate_layout_container);
        statusView = findViewById(R.id.player_status_view);
        coverLayout = findViewById(R.id.layout_cover);
        coverImage = findViewById(R.id.player_cover);
        coverDim = findViewById(R.id.cover_dim);
    }

    @Override
    public void updateTitle(String title) {

    }

    /**
     * 同步播放状态到子控件，并按状态隐藏封面和蒙层
     *
     * @param playState 播放状态
     */
    @Override
    public void updatePlayState(int playState) {
        if (playerView != null) {
            playerView.updatePlayState(playState);
        }

        if (operateControllerView != null) {
            operateControllerView.updatePlayState(playState);
        }

        statusView.updatePlayState(playState);

        // With autoPlay, states 1 and 5 fade the cover and state 7 fades only the dim; without it,
        // only state 1 fades the cover, and it does so even when the cover is already hidden.
        if (autoPlay) {
            if (playState == 1 || playState == 5) {
                // An already hidden cover is not faded again; returning here also skips the dim
                // check below, which cannot match states 1 or 5 anyway.
                if (coverLayout.getVisibility() != VISIBLE) {
                    return;
                }
                initCoverHideAnimator();
                coverHideAnimator.start();
            }

            if (playState == 7) {
                initDimHideAnimator();
                dimHideAnimator.start();
            }
        } else {
            if (playState == 1) {
                initCoverHideAnimator();
                coverHideAnimator.start();
            }
        }
    }

    /**
     * 初始化蒙层动画
     */
    public final void initDimHideAnimator() {
        // Built once; the end and cancel listeners both hide the dim and restore alpha 1, so the
        // next updateCover shows it fully opaque rather than at the faded alpha.
        if (dimHideAnimator == null) {
            dimHideAnimator = ObjectAnimator.ofFloat(coverDim, "Alpha", 1, 0);
            dimHideAnimator.setDuration(coverHideDuration);
            dimHideAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    LogUtil.debug("HideDimAni onAnimationStart");
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    coverDim.setVisibility(GONE);
                    coverDim.setAlpha(1.0f);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    coverDim.setVisibility(GONE);
                    coverDim.setAlpha(1.0f);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    /**
     * 初始化封面动画
     */
    public final void initCoverHideAnimator() {
        // Same pattern for the whole cover layout: it is hidden and reset to alpha 1 whether the
        // fade ends or is cancelled.
        if (coverHideAnimator == null) {
            coverHideAnimator = ObjectAnimator.ofFloat(coverLayout, "Alpha", 1, 0);
            coverHideAnimator.setDuration(coverHideDuration);
            coverHideAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    coverLayout.setVisibility(GONE);
                    coverLayout.setAlpha(1.0f);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    coverLayout.setAlpha(1.0f);
                    coverLayout.setVisibility(GONE);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    @Override
    public void updatePlayType(int playType) {
        if (playerView != null) {
            playerView.updatePlayType(playType);
        }
    }

    @Override
    public void setCallback(PlayerController callback) {
        // Stored before propagation, so propagateCallback can run again later to reach children
        // assigned after this call.
        this.callback = callback;
        propagateCallback();
    }

    /**
     * Only children present at this moment receive the callback; a child assigned afterwards keeps
     * its previous one until this runs again.
     */
    public final void propagateCallback() {
        if (playerView != null) {
            playerView.setCallback(callback);
        }

        if (operateControllerView != null) {
            operateControllerView.setCallback(callback);
        }
    }

    /**
     * 是否正在拖动进度条
     *
     * @param dragProgress
     */
    public void setDragProgress(boolean dragProgress) {
        // Kept here and mirrored to the timeline, which receives the same flag.
        this.dragProgress = dragProgress;
        if (playerView != null) {
            playerView.setDragProgress(dragProgress);
        }
    }

    /**
     * 挂载操作层和进度条视图，并按配置设置触摸和封面占位图
     */
    public final void setupPlayerView() {
        // The overlay is mounted before playerView is added, and touch rules are applied after
        // both exist, because updateTouchEnable only acts on a present playerView.
        attachOperateView();
        if (playerView != null) {
            // The seek bar background is shown only when there is a timeline to sit behind.
            bgSeekbarView.setVisibility(View.VISIBLE);
            // Added as the last child, so it draws above the inflated layout's views.
            addView(playerView);
        }
        updateTouchEnable();

        if (needCoverPlaceHolder) {
            loadPlaceholderCover();
        }
    }

    public final void attachOperateView() {
        // If either view is missing, the container is left untouched.
        if (operateLayoutContainer == null || operateControllerView == null) return;
        int childCount = operateLayoutContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View targetView = operateLayoutContainer.getChildAt(i);
            if (targetView == operateLayoutContainer) {
                return;
            }
        }
        // Any previous contents of the container are removed, so only the overlay remains, filling
        // it in both directions.
        operateLayoutContainer.removeAllViews();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        operateLayoutContainer.addView(operateControllerView, layoutParams);
        // Couples the overlay to the timeline: each time interception changes, touch on playerView
        // becomes !visible, overriding the play-style rule set by updateTouchEnable.
        operateControllerView.setInterceptStateListener(new InterceptStateListener() {
            @Override
            public void onInterceptChanged(boolean visible) {
                // 操作层拦截时禁止playerView的触摸
                if (playerView != null) {
                    playerView.setTouchEnable(!visible);
                }
            }
        });
    }

    /**
     * Replaces the cover's drawee hierarchy with one whose placeholder stretches to fill the view
     * with FIT_XY; build() calls it only when needCoverPlaceHolder was set beforehand.
     */
    public final void loadPlaceholderCover() {
        GenericDraweeHierarchy draweeHierarchy = new GenericDraweeHierarchyBuilder(this.getResources())
                .setPlaceholderImage(R.drawable.bg_learn_default)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .build();
        coverImage.setHierarchy(draweeHierarchy);
    }

    /**
     * Only style 3 enables touch on the timeline and any other value disables it; for example,
     * setPlayStyle(1) turns it off at once, while Builder.setPlayStyle waits for build().
     */
    public final void updateTouchEnable() {
        if (playerView != null) {
            if (playStyle == 3) {
                playerView.setTouchEnable(true);
            } else {
                playerView.setTouchEnable(false);
            }
        }
    }

    @Override
    public void updateVideoProgress(long progressPercent, long total) {
        // Both children receive the same two values unchanged.
        if (playerView != null) {
            playerView.updateVideoProgress(progressPercent, total);
        }
        if (operateControllerView != null) {
            operateControllerView.updateVideoProgress(progressPercent, total);
        }
    }

    // 加载成功时关闭/等待加载情况下显示
    @Override
    public void updateCover(int resId) {
        // Showing the cover again undoes a previous fade, which left it GONE at alpha 1.
        coverLayout.setVisibility(VISIBLE);
        if (needDim) {
            coverDim.setVisibility(VISIBLE);
        }
        coverImage.setImageResource(resId);
    }

    // 单位为毫秒
    @Override
    public void updateVideoProgressMillis(long progress, long total) {

    }

    @Override
    public void setDuration(long duration) {
        if (playerView != null) {
            playerView.setDuration(duration);
        }
    }

    @Override
    public void updateKeyFrameDescInfo(List<LearnInfo> content) {
        if (playerView != null) {
            playerView.updateKeyFrameDescInfo(content);
        }
    }

    // 加载成功时关闭/等待加载情况下显示
    @Override
    public void updateCover(String url, boolean playOnReady) {
        // playOnReady becomes autoPlay, so a later updatePlayState picks its fade rule from this
        // call's argument.
        this.autoPlay = playOnReady;

        coverLayout.setVisibility(VISIBLE);
        if (needDim) {
            coverDim.setVisibility(VISIBLE);
        }
        coverImage.setImageURI(url);
    }

    @Override
    public void updateLastLearnInfo(LearnInfo learnInfo) {
        if (playerView != null) {
            playerView.updateLastLearnInfo(learnInfo);
        }
    }

    public void setPlayStyle(int playStyle) {
        // Unlike Builder.setPlayStyle, this applies the touch rule immediately.
        this.playStyle = playStyle;
        updateTouchEnable();
    }

    @Override
    public void setGestureListener(GestureDetector detector) {
        gestureDetector = detector;
    }



}
