/*
 * Hosts one interaction view at a time over a playing video and decides when to create, show and
 * drop it. updateVideoProgress filters stale or repeated progress, forwards it to the current
 * contentView and asks LearnSessionManager for the interaction type at that time. A type other
 * than 0 or 4 builds a view through ActionViewFactory in onInterceptChanged. seekPosition,
 * lastProgress and playState are shared between the callbacks, so the order of seek events and
 * progress ticks decides which ticks count.
 */
package app.ui.media;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.learn2.ActionViewFactory;
import app.learn2.LearnSessionManager;
import app.player.PlayerBufferListener;
import app.player.PlayerFinishListener;
import app.recite.model2.VisibilityState;
import app.video.view.TouchInterceptView;
import com.zenritec.recite.widget.video.BaseVideoActionView;
import com.torlalin.enviornment.rxbus.RxBus;

public class VideoPlayerView extends TouchInterceptView implements PlayerBufferListener, PlayerFinishListener {
    public long duration;
    public BaseVideoActionView contentView;

    public boolean interactionShown;
    public int playState;
    public long seekPosition;
    public long lastProgress;


    public VideoPlayerView(@NonNull Context context) {
        this(context, null);
    }

    public VideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {

    }

    @Override
    public void hide() {

    }

    @Override
    public void show() {

    }

    @Override
    public void release() {

    }

    @Override
    public void onBufferPercent(int interactionType) {
        showInteraction();
        LearnSessionManager.getInstance().setInteractAction(interactionType);
    }

    @Override
    public void updatePlayState(int playState) {
        this.playState = playState;
        // A playState of 4 brings up the type-4 view when the session has a current video;
        // updateVideoProgress never builds type 4 itself.
        if (playState == 4 && LearnSessionManager.getInstance().getCurrentVideo() != null) {
            onInterceptChanged(4);
        }
    }

    @Override
    public boolean isIntercepting() {
        // Interception is on exactly while an interaction view is held.
        return contentView != null;
    }

    @Override
    public void updatePlayType(int playType) {

    }

    @Override
    public void updateVideoProgress(long progress, long duration) {
        // Ignore progress reported before the seek target is reached
        if (seekPosition > progress) {
            return;
        }
        // Once progress reaches the seek target the target is cleared, so later ticks are no
        // longer held back by it.
        seekPosition = 0;
        // Drops ticks that do not move forward and every tick while playState is 2; with
        // lastProgress at 5000, a tick at 4800 is ignored until a backward seek clears
        // lastProgress.
        if (lastProgress >= progress || playState == 2) {
            return;
        }
        lastProgress = progress;
        this.duration = duration;
        if (contentView != null) {
            contentView.updateProgress(progress, duration);
        }
        int interactionType = LearnSessionManager.getInstance().getActionTypeAtTime(progress, duration);
        // Types 0 and 4 never build a view from a progress tick.
        if (interactionType != 0 && interactionType != 4) {
            onInterceptChanged(interactionType);
        }
    }

    @Override
    public void onInterceptChanged(int type) {
        BaseVideoActionView contentView = ActionViewFactory.createActionView(getContext(), type);
        // A null result from the factory leaves the current contentView in place; otherwise the
        // old child is removed before the new view is wired, started and added.
        if (contentView != null) {
            removeAllViews();
            contentView.setInteractionContentListener(this);
            contentView.triggerAction();
            addView(contentView);
            this.contentView = contentView;
        }
    }


    @Override
    public void onPlayerEvent(boolean pause, long seekPosition, int interactionType) {
        hideContent(pause);
        this.seekPosition = seekPosition;
        // A backward seek zeroes lastProgress so the forward-only filter in updateVideoProgress
        // accepts earlier positions again; a negative value such as -2 leaves it as it is.
        if (seekPosition >= 0 && seekPosition < lastProgress) {
            lastProgress = 0;
        }
        if (callback != null) {
            callback.onBufferUpdate(seekPosition);
        }
        LearnSessionManager.getInstance().resetInteractAction();
    }

    @Override
    public void resetIntercept() {
        removeAllViews();
        contentView = null;
        interactionShown = false;
        setClickable(false);
        if (interceptStateListener != null) {
            interceptStateListener.onInterceptChanged(false);
        }
        // Unlike hideContent, this also clears the progress filter, so the next tick is accepted
        // at any position.
        lastProgress = 0;
        LearnSessionManager.getInstance().resetInteractAction();

        VisibilityState state = new VisibilityState(true);
        RxBus.getDefault().post(state);
    }


    /**
     * removeView decides whether the interaction view is dropped too; with false it stays attached
     * but this view stops taking clicks.
     */
    public void hideContent(boolean removeView) {
        if (removeView) {
            removeAllViews();
            contentView = null;
        }
        if (interceptStateListener != null) {
            interceptStateListener.onInterceptChanged(false);
        }
        interactionShown = false;
        setClickable(false);
    }

    @Override
    public void onFinish2() {
        if (contentView != null) {
            contentView.onFinish2();
        }
    }


    public void showInteraction() {
        // Made clickable so touches land on this view while an interaction is showing.
        setClickable(true);
        interactionShown = true;
        if (interceptStateListener != null) {
            interceptStateListener.onInterceptChanged(true);
        }
        if (callback != null) {
            callback.onStop();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LearnSessionManager.getInstance().resetInteractAction();
    }
}
