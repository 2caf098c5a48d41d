/*
 * Overlay that turns playback progress into interaction panels: each new progress position goes to
 * VideoLearnManager, and any type other than 0 or 4 makes InteractionViewFactory build a panel
 * that replaces this view's children. The panel reports back with this view as its callback.
 * onAction makes the overlay clickable and forwards the action. onSeekComplete resets the overlay,
 * asks the inherited listener to seek, and clears the manager's interaction. A pending seek target
 * holds back progress updates until playback reaches it.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenritec.recite.ui.video.learn.manager.InteractionViewFactory;
import com.zenritec.recite.ui.video.learn.manager.VideoLearnManager;
import com.zenritec.recite.ui.video.learn.event.ProgressBarVisibilityEvent;
import com.zenritec.recite.widget.video.BaseInteractionView;
import com.zenritec.recite.widget.video.callback.InteractionCallback;
import com.zenritec.recite.widget.video.callback.InteractionDismissListener;
import com.zenritec.recite.widget.video.controller.AbstractInterceptView;
import com.torlalin.enviornment.rxbus.RxBus;

public class VideoLearnInteractionContentView extends AbstractInterceptView
        implements InteractionCallback, InteractionDismissListener {

    private long currentPosition;
    private boolean clickable;
    private long duration;
    /**
     * Example: after a seek to 30000, updates at 28000 return early; the first update at 30000 or
     * later clears the target to 0 and is processed.
     */
    private long pendingSeekTime; // 跳转目标时间，进度未到达前忽略进度回调
    protected BaseInteractionView interactionView;
    /**
     * Last value from updatePlayState; while it is 2, progress updates are dropped.
     */
    private int playState;

    public VideoLearnInteractionContentView(@NonNull Context context) {
        this(context, null);
    }

    public VideoLearnInteractionContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoLearnInteractionContentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize(@NonNull Context context) {

    }

    @Override
    public void release() {

    }

    @Override
    public void setStatus(int status) {
        // A null from the factory leaves the current panel and children unchanged.
        BaseInteractionView view = InteractionViewFactory.create(getContext(), status);
        if (view != null) {
            removeAllViews();
            view.setCallback(this);
            // The panel is activated before it is attached, and removeAllViews keeps at most one
            // panel as a child.
            view.activate();
            addView(view);
            interactionView = view;
        }
    }

    @Override
    public void updateVideoProgress(long currentPosition, long duration) {
        if (pendingSeekTime > currentPosition) { // 进度未到达跳转目标时忽略
            return;
        } else {
            pendingSeekTime = 0;
        }
        // An unchanged position is skipped, so repeated callbacks at one time do not rebuild the
        // same panel.
        if (this.currentPosition != currentPosition && playState != 2) {
            this.currentPosition = currentPosition;
            this.duration = duration;
            if (this.interactionView != null) {
                this.interactionView.updateProgress(currentPosition, duration);
            }
            int status = VideoLearnManager.getInstance().getInteractionType(currentPosition, duration);
            // Type 4 is skipped on this path; updatePlayState shows it only when the play state
            // becomes 4 and the manager has a current video.
            if (status == 0 || status == 4) {
                return;
            }
            setStatus(status);
        }
    }

    @Override
    public void updatePlayState(int state) {
        playState = state;
        if (state == 4) {
            if(VideoLearnManager.getInstance().getCurrentVideo() != null){
                this.setStatus(4);
            }
        }
    }

    @Override
    public void updatePlayType(int type) {

    }

    @Override
    public boolean isIntercepting() {
        return interactionView != null;
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void disableTouch() {
        // Full teardown: drops the panel, turns off click interception, tells the inherited
        // visibility listener, clears the manager and shows the progress bar.
        this.removeAllViews();
        this.interactionView = null;
        clickable = false;
        setClickable(false);
        if (visibilityListener != null) {
            visibilityListener.onInterceptChanged(clickable);
        }
        VideoLearnManager.getInstance().clearInteraction();
        ProgressBarVisibilityEvent event = new ProgressBarVisibilityEvent(true);
        RxBus.getDefault().post(event);
    }

    @Override
    public void onAction(int action) {
        enableInteraction();
        VideoLearnManager.getInstance().onInteractionAction(action);
    }

    @Override
    public void onSeekComplete(boolean dismissed, long targetMillis, int from) {
        resetState(dismissed);
        // Stored after resetState, so the next progress updates below this target are ignored.
        this.pendingSeekTime = targetMillis;
        if (listener != null) {
            listener.onSeekTo(targetMillis);
        }
        VideoLearnManager.getInstance().clearInteraction();
    }

    @Override
    public void dismissInteraction() {
        if (interactionView != null) {
            interactionView.dismissInteraction();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        VideoLearnManager.getInstance().clearInteraction();
    }

    void enableInteraction() {
        setClickable(true);
        clickable = true;
        // 监听互动面板可见
        if (visibilityListener != null) {
            visibilityListener.onInterceptChanged(clickable);
        }
        if (listener != null) {
            listener.onInteractionShown();
        }
    }

    /**
     * With dismissed false, the panel stays in place but no longer takes clicks.
     */
    void resetState(boolean dismissed) {
        if (dismissed) {
            this.removeAllViews();
            this.interactionView = null;
        }
        if (visibilityListener != null) {
            visibilityListener.onInterceptChanged(false);
        }
        clickable = false;
        setClickable(false);
    }
}
