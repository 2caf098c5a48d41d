/*
 * Extends the interactive player view with a forwarding listener and a page-visibility flag.
 * Buffer and player events run the parent's handling first, then go to contentListener when one is
 * set. Between attach and detach it listens for VisibilityEvent on RxBus. While the page is marked
 * visible, each interaction view is hidden right after the parent handles an intercept; when the
 * page becomes invisible, the current one is shown again.
 */
package app.ui.media;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;

import app.player.PlayerBufferListener;
import course.VisibilityEvent;
import com.torlalin.enviornment.rxbus.RxBus;

public class SubjectVideoView extends VideoPlayerView {

    public PlayerBufferListener contentListener;
    public boolean visible;

    public SubjectVideoView(@NonNull Context context) {
        super(context);
    }

    public SubjectVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public SubjectVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onBufferPercent(int interactionType) {
        super.onBufferPercent(interactionType);
        if (contentListener != null) {
            contentListener.onBufferPercent(interactionType);
        }
    }


    @Override
    public void onPlayerEvent(boolean pause, long seekPosition, int interactionType) {
        super.onPlayerEvent(pause, seekPosition, interactionType);
        if (contentListener != null) {
            contentListener.onPlayerEvent(pause, seekPosition, interactionType);
        }
    }

    @Override
    public void onInterceptChanged(int type) {
        super.onInterceptChanged(type);
        // Runs after super so the contentView hidden is the current one, which super may just have
        // replaced with a new view.
        if (visible && contentView != null) {
            contentView.setVisibility(GONE);
        }
    }

    public void setContentListener(PlayerBufferListener contentListener) {
        this.contentListener = contentListener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow, so events reach this view only while
        // it is attached.
        RxBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RxBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subjectVideoListPageVisibilityChange(VisibilityEvent event) {
        this.visible = event.isVisible();
        if (!event.isVisible() && contentView != null) {
            contentView.setVisibility(VISIBLE);
        }
    }
}
