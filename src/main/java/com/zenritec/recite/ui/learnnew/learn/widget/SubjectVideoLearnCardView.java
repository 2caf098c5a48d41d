/*
 * Extends the video card with topic-specific handling. It creates a SubjectVideoView as the
 * interaction content, reacts to VideoActionEvent posts on the main thread by switching between
 * learn and dubbing page states, and adds the current topic's tags and ID to reports. Two optional
 * callbacks let the owner react when learning resumes and when playback reaches state 9.
 * setCurrentSubject must be called first, or extraReportParams returns an empty map.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

import app.model2.PageVideoState;
import app.player.PlayerBufferListener;
import com.zenritec.recite.ui.video.learn.event.VideoActionEvent;
import app.learn2.LearnSessionManager;
import app.ui.media.SubjectVideoView;
import app.ui.media.VideoPlayerView;
import app.video.view.TouchInterceptView;
import course.Topic;

public class SubjectVideoLearnCardView extends VideoLearnCardView {


    /**
     * Set only when getInteractionContentView runs; setContentListener does nothing before that.
     */
    public SubjectVideoView interactionView;
    public Runnable onLearnActionCallback;
    public Runnable onPlayCompleteCallback;
    public Topic subject;

    public SubjectVideoLearnCardView(Context context) {
        this(context, null);
    }

    public SubjectVideoLearnCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubjectVideoLearnCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each new card sets the session page state to video-learn.
        LearnSessionManager.getInstance().setLearnPageState(new PageVideoState(PageVideoState.PAGE_STATE_VIDEO, PageVideoState.VIDEO_STATE_LEARN));
    }

    public void setOnLearnActionCallback(Runnable onLearnActionCallback) {
        this.onLearnActionCallback = onLearnActionCallback;
    }

    public void setOnPlayCompleteCallback(Runnable onPlayCompleteCallback) {
        this.onPlayCompleteCallback = onPlayCompleteCallback;
    }

    @Override
    public VideoPlayerView getInteractionContentView() {
        interactionView = new SubjectVideoView(getContext());
        return interactionView;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionEvent(VideoActionEvent event) {
        if (event == null) {
            return;
        }
        // 回到学习状态
        if (event.action == 2) {
            LearnSessionManager.getInstance().setLearnPageState(new PageVideoState(PageVideoState.PAGE_STATE_VIDEO, PageVideoState.VIDEO_STATE_LEARN));
            if (onLearnActionCallback != null) {
                onLearnActionCallback.run();
            }
        }
        // 以下事件只处理当前视频
        if (event.currentVideoId != videoInfo.getId()) {
            return;
        }
        // Actions 0 and 1 both switch to the dubbing state: 0 also passes intercept value 5 to the
        // operate controller, and 1 plays event.dubbingUrl. Action 3 plays a local file, action 4
        // resumes if paused, and any other action needs nothing more here.
        switch (event.action) {
            case 0:
                TouchInterceptView operateController = playController.getOperateControllerView();
                if (operateController != null) {
                    operateController.onInterceptChanged(5);
                }
                LearnSessionManager.getInstance().setLearnPageState(new PageVideoState(PageVideoState.PAGE_STATE_VIDEO, PageVideoState.VIDEO_STATE_DUB));
                break;
            case 1:
                playVideo(event.dubbingUrl, true);
                LearnSessionManager.getInstance().setLearnPageState(new PageVideoState(PageVideoState.PAGE_STATE_VIDEO, PageVideoState.VIDEO_STATE_DUB));
                break;
            case 4:
                resumeIfPaused();
                break;
            case 3:
                playLocalVideo(event.localVideoPath);
                break;
            default:
                break;
        }
    }

    @Override
    public Map<String, Object> extraReportParams() {
        HashMap<String, Object> params = new HashMap<>();
        if (subject == null) {
            return params;
        }
        // Same tags and topicID keys as the panel analytics, derived here from the Topic.
        params.put("tags", LearnSessionManager.getInstance().joinTagIds(subject));
        params.put("topicID", subject.getId());
        return params;
    }

    public void setContentListener(PlayerBufferListener listener) {
        if (interactionView != null) {
            interactionView.setContentListener(listener);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // The base handling runs first, then the callback fires for state 9 only.
        super.onPlayStateChanged(playState);
        if (playState == 9) {
            if (onPlayCompleteCallback != null) {
                onPlayCompleteCallback.run();
            }
        }
    }

    public void setCurrentSubject(Topic subject) {
        this.subject = subject;
    }
}
