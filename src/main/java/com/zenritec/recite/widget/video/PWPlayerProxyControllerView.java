/*
 * Builds the player's controller overlay from one inflated layout and passes player updates to an
 * optional control view, an optional intercept view and a status view. The constructor only
 * inflates the layout and detaches the pieces it needs. The Builder then sets mode, child views
 * and options on that instance, and build() adds the pieces to this layout in stacking order.
 * Play-state updates also fade out the cover and its dim layer, and the intercept view's intercept
 * state switches the control view's interactivity. The view receives RxBus events only while it is
 * attached to a window.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.video.learn.bean.KeyFrameInfo;
import com.zenritec.recite.ui.video.learn.event.ProgressBarVisibilityEvent;
import com.zenritec.recite.widget.video.callback.InteractionProgressListener;
import com.zenritec.recite.widget.video.callback.InterceptStateListener;
import com.zenritec.recite.widget.video.controller.AbstractControlView;
import com.zenritec.recite.widget.video.controller.AbstractInterceptView;
import com.zenritec.recite.widget.video.controller.contract.PlayerProxyView;
import com.torlalin.enviornment.rxbus.RxBus;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;

import java.util.List;

/**
 * <p>
 * Default 的代理播放器的控制布局，用于管理多个AbstractSimpleControlBaseView
 * </p>
 *
 */
public class PWPlayerProxyControllerView extends RelativeLayout implements PlayerProxyView {

    /**
     * Both stay null unless supplied through the Builder before build(). Every method that
     * forwards to them checks for null first.
     */
    private AbstractControlView controlView;
    private AbstractInterceptView interceptView;

    /**
     * Inflated with no parent, so the root's own layout params are not applied. It serves only as
     * the place to look up the pieces below.
     */
    private ViewGroup rootView;

    private View seekbarBackground;
    private PWCommonStatusView statusView;
    private RelativeLayout coverLayout;
    private SimpleDraweeView coverImage;
    private View coverDim;

    private InteractionProgressListener eventListener;
    private ObjectAnimator hideCoverAnimator;
    private ObjectAnimator hideDimAnimator;

    /**
     * Read by updateControlMode and onProgressBarVisibilityEvent. Value 3 makes the control view
     * interactive, any other value makes it non-interactive, and value 1 also makes progress bar
     * events ignored.
     */
    private int mode; //当前布局的模式

    private boolean locked = false;//该模式控制显示view的锁定状态，此状态会传递给当前控制显示的controlView
    /**
     * Read only when an animator is first created. Changing it after a fade has already run has no
     * effect on that animator.
     */
    private int fadeDuration = 500;//遮罩渐变时长
    private boolean showCover = true;//是否显示封面遮罩(默认显示), 此设置在load cover时才生效
    /**
     * Picks between the two cover-hiding rules in updatePlayState. It is overwritten by both
     * loadCoverUrl and setAutoHide.
     */
    private boolean autoHide = true;//默认自动隐藏封面
    /**
     * When set, it consumes every touch that reaches this layout's onTouchEvent.
     */
    GestureDetector gestureDetector;

    public PWPlayerProxyControllerView(Context context) {
        this(context, null);
    }

    public PWPlayerProxyControllerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only inflates the layout and detaches its pieces. Nothing is added to this layout until
     * Builder.build() calls addViews.
     */
    public PWPlayerProxyControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mode = 3;
        findViews(context);
    }

    private void findViews(Context context) {
        this.rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.pw_player_controller_view, null);
        controlView = this.rootView.findViewById(R.id.player_controller_only_play);
        seekbarBackground = rootView.findViewById(R.id.bg_seekbar_view);
        operateContainer = rootView.findViewById(R.id.operate_layout_container);
        statusView = rootView.findViewById(R.id.player_status_view);
        coverLayout = rootView.findViewById(R.id.layout_cover);
        coverImage = rootView.findViewById(R.id.player_cover);
        coverDim = rootView.findViewById(R.id.cover_dim);

        // The layout's own control view is removed and dropped. A control view therefore exists
        // only when the Builder supplies one.
        rootView.removeView(controlView);
        controlView = null;

        // A view can have only one parent, so each piece is detached from the inflated root here
        // before addViews adds it to this layout.
        rootView.removeView(seekbarBackground);
        rootView.removeView(operateContainer);
        rootView.removeView(statusView);

        rootView.removeView(coverLayout);
    }

    /**
     * Places the intercept view in the operate container so it fills the container. It also links
     * the intercept state to the control view: while intercepting, the control view is made
     * non-interactive, and afterwards it is made interactive again.
     */
    private void attachInterceptView() {
        if (operateContainer != null && interceptView != null) {
            final int count = operateContainer.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = operateContainer.getChildAt(i);
                if (view == operateContainer) {//已经添加过了
                    return;
                }
            }
            // Children that came from the inflated layout are cleared, which leaves the intercept
            // view as the container's only child.
            operateContainer.removeAllViews();
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            operateContainer.addView(interceptView, lp);
            interceptView.setVisibilityListener(new InterceptStateListener() {
                @Override
                public void onInterceptChanged(boolean intercept) {
                    if (controlView != null) {
                        controlView.setInteractive(!intercept);
                    }
                }
            });
        }
        // The container is added even when there is no intercept view.
        addView(operateContainer);
    }

    private ViewGroup operateContainer;

    public AbstractInterceptView getInterceptView() {
        return interceptView;
    }

    /**
     * The order of the addView calls sets the drawing order: seekbar background at the bottom,
     * then the intercept container, the control view, the cover, and the status view on top.
     * Builder.build() is the only caller.
     */
    private void addViews() {
        addView(seekbarBackground);
        attachInterceptView();
        if (controlView != null) {
            addView(controlView);
        }
        addView(coverLayout);//cover 会盖住 视频
        addView(statusView);//状态栏
        // Applies the mode chosen in the Builder now that the control view is in place. A later
        // intercept change can override it, because both write the same interactive flag and the
        // last write wins.
        updateControlMode();
    }

    /**
     * Forwards the state to each child view that exists, then handles the cover. With autoHide on,
     * states 1, 9 and 5 fade the cover out if it is visible, and state 7 fades the dim layer. With
     * autoHide off, only state 1 fades the cover, whether it is visible or not.
     */
    @Override
    public void updatePlayState(int state) {
        if (controlView != null) {
            controlView.updatePlayState(state);
        }

        if (interceptView != null) {
            interceptView.updatePlayState(state);
        }

        statusView.updatePlayState(state);

        if (autoHide) {
            if (state == 1 || state == 9 || state == 5) {
                if (coverLayout.getVisibility() != VISIBLE) {
                    // Returning here also skips the state 7 check below, which cannot match
                    // anyway. For example, with state 9 and the cover already gone, nothing
                    // happens.
                    return;
                }
                // The animator is created once and reused, so every later fade uses the
                // fadeDuration that was in effect at first creation.
                if (hideCoverAnimator == null) {
                    createCoverAnimator();
                }
                hideCoverAnimator.start();
            }

            if (state == 7) {
                createDimAnimator();
                hideDimAnimator.start();
            }
        } else {//not auto hide
            if (state == 1) {
                if (hideCoverAnimator == null) {
                    createCoverAnimator();
                }
                hideCoverAnimator.start();
            }
        }

    }

    /**
     * Fades the dim layer from opaque to transparent. On end or cancel it is hidden and its alpha
     * is reset to 1, so a later cover load shows it fully opaque again.
     */
    private void createDimAnimator() {
        if (hideDimAnimator == null) {
            hideDimAnimator = ObjectAnimator.ofFloat(coverDim, "Alpha", 1.0f, 0f).setDuration(fadeDuration);
            hideDimAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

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
     * Same pattern for the whole cover layout. The alpha reset lets the next
     * setVisibility(VISIBLE) in loadCoverResource or loadCoverUrl show the cover at full opacity.
     */
    private void createCoverAnimator() {
        if (hideCoverAnimator == null) {
            hideCoverAnimator = ObjectAnimator.ofFloat(coverLayout, "Alpha", 1.0f, 0f).setDuration(fadeDuration);
            hideCoverAnimator.addListener(new Animator.AnimatorListener() {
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
    public void updateVideoProgress(long progress, long total) {
        if (controlView != null) {
            controlView.updateVideoProgress(progress, total);
        }

        if (interceptView != null) {
            interceptView.updateVideoProgress(progress, total);
        }
    }

    @Override
    public void updateKeyFrameDescInfo(List<KeyFrameInfo> keyframeList) {
        if (controlView != null) {
            controlView.updateKeyFrameDescInfo(keyframeList);
        }
    }

    @Override
    public void updatePlayType(int type) {

        if (controlView != null) {
            controlView.updatePlayType(type);
        }
    }

    @Override
    public void release() {
    }

    /**
     * The listener is handed to both child views immediately. A child that exists only later
     * receives it only if this method is called again.
     */
    @Override
    public void setProgressListener(InteractionProgressListener listener) {
        this.eventListener = listener;
        bindEventListener();
    }

    private void bindEventListener() {
        if (controlView != null) {
            controlView.setProgressListener(eventListener);
        }
        if (interceptView != null) {
            interceptView.setProgressListener(eventListener);
        }
    }

    @Override
    public void setKeyFrameInfo(KeyFrameInfo item) {
        if (controlView != null) {
            controlView.setKeyFrameInfo(item);
        }
    }

    /**
     * Only the intercept view is affected; when there is none, this does nothing.
     */
    @Override
    public void disableInterceptTouch() {
        if (interceptView != null) {
            interceptView.setClickable(false);
            interceptView.disableTouch();
        }
    }

    @Override
    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    /**
     * Shows the cover immediately. The dim layer is shown only when showCover is true, and
     * autoHide keeps its current value.
     */
    @Override
    public void loadCoverResource(int res) {
        coverLayout.setVisibility(VISIBLE);
        if (showCover) {
            coverDim.setVisibility(VISIBLE);
        }
        coverImage.setImageResource(res);
    }

    @Override
    public void loadCoverUrl(String url, boolean autoHide) {
        // Unlike loadCoverResource, this also sets autoHide, which decides how updatePlayState
        // later hides the cover.
        this.autoHide = autoHide;
        coverLayout.setVisibility(VISIBLE);
        if (showCover) {
            coverDim.setVisibility(VISIBLE);
        }
        coverImage.setImageURI(url);
    }

    @Override
    public void setProgress(long currentPosition) {
        if (controlView != null) {
            controlView.setProgress(currentPosition);
        }
    }

    @Override
    public void updateTitle(String title) {
    }

    @Override
    public void setAutoHide(boolean autoHide) {
        this.autoHide = autoHide;
    }


    /**
     * Delivered on the main thread by RxBus, and only between attach and detach.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressBarVisibilityEvent(ProgressBarVisibilityEvent e) {
        if (e == null) {
            return;
        }
        // In mode 1 progress bar visibility is left unchanged. It is also left unchanged when no
        // control view exists.
        if (mode == 1) {
            return;
        }

        if (controlView != null) {
            controlView.setProgressBarVisible(e.visible);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to the window lifecycle, so events arrive only while the view is
        // attached.
        RxBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RxBus.getDefault().unregister(this);
    }

    /**
     * A set gesture detector takes over: its result is returned and the default RelativeLayout
     * handling is skipped.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector != null) {
            return gestureDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Only mode 3 enables interaction; any other mode disables it.
     */
    private void updateControlMode() {
        if (controlView != null) {
            if (mode == 3) {
                controlView.setInteractive(true);
            } else {
                controlView.setInteractive(false);
            }
        }
    }

    /**
     * The flag reaches the control view only if one exists at the time of the call.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
        if (controlView != null) {
            controlView.setLocked(locked);
        }
    }

    /**
     * Unlike Builder.mode, this also applies interactivity to the control view right away.
     */
    public void setMode(int mode) {
        this.mode = mode;
        updateControlMode();
    }


    /**
     * Configures one fresh instance field by field. Setters that change fields must run before
     * build(), because build() adds the children and applies the mode.
     */
    public static class Builder {
        private PWPlayerProxyControllerView view;

        public Builder(Context ctx) {
            view = new PWPlayerProxyControllerView(ctx);
        }

        public Builder mode(int mode) {
            view.mode = mode;
            return this;
        }

        public Builder controlView(AbstractControlView view) {
            this.view.controlView = view;
            return this;
        }

        public Builder interceptView(AbstractInterceptView interceptView) {
            this.view.interceptView = interceptView;
            return this;
        }

        public Builder fadeDuration(int duration) {
            this.view.fadeDuration = duration;
            return this;
        }

        public Builder statusVisible(boolean statusVisible) {
            // The status view exists from construction, so this call does not depend on its order
            // among the other setters.
            this.view.statusView.setStatusVisible(statusVisible);
            return this;
        }

        public Builder showCover(boolean show) {
            this.view.showCover = show;
            return this;
        }

        public Builder gestureDetector(GestureDetector gestureDetector) {
            this.view.setGestureDetector(gestureDetector);
            return this;
        }

        /**
         * Adds the children, applies the mode and returns the configured instance.
         */
        public PWPlayerProxyControllerView build() {
            this.view.addViews();
            return this.view;
        }
    }
}
