/*
 * Interaction overlay that hides its interaction panel while a video list page is visible. It
 * forwards panel actions and seek results to an optional extra listener after the base class
 * handles them. List visibility arrives as VideoListVisibilityEvent on the RxBus main thread, with
 * registration tied to window attach and detach.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenritec.recite.ui.video.videotab.w.VideoListVisibilityEvent;
import com.zenritec.recite.widget.video.callback.InteractionCallback;
import com.torlalin.enviornment.rxbus.RxBus;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;

public class SubjectVideoExpandInterceptContentView extends VideoLearnInteractionContentView {

    private boolean listVisible;

    public SubjectVideoExpandInterceptContentView(@NonNull Context context) {
        this(context, null);
    }

    public SubjectVideoExpandInterceptContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SubjectVideoExpandInterceptContentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Optional; when null, actions and seeks are handled only by the base class.
     */
    InteractionCallback contentListener;

    @Override
    public void setStatus(int status) {
        // The base class registers this view as the panel's callback, so onAction and
        // onSeekComplete below see every panel call. If the factory returned null, the old panel
        // stays and is hidden here too.
        super.setStatus(status);
        if(listVisible && interactionView != null) {
            // 这里隐藏互动界面
            interactionView.setVisibility(GONE);
        }
    }

    public void setContentListener(InteractionCallback contentListener) {
        this.contentListener = contentListener;
    }

    @Override
    public void onAction(int action) {
        super.onAction(action);
        if(contentListener != null) {
            contentListener.onAction(action);
        }
    }

    @Override
    public void onSeekComplete(boolean dismissed, long targetMillis, int from) {
        super.onSeekComplete(dismissed, targetMillis, from);
        if(contentListener != null) {
            contentListener.onSeekComplete(dismissed, targetMillis, from);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        RxBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RxBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subjectVideoListPageVisibilityChange(VideoListVisibilityEvent event ) {
        listVisible = event.isVisible();
        // Only the hidden case acts here; a list that becomes visible hides the panel on the next
        // setStatus call.
        if(!event.isVisible() && interactionView != null) {
            // 这里恢复互动界面显示
            interactionView.setVisibility(VISIBLE);
        }
    }
}
