/*
 * Specializes the video learning card for a topic: it supplies a SubjectBubbleOverlayView as the
 * overlay, tags reports with the topic, and reacts to VideoActionEvent codes. Construction sets
 * the shared page state to video/learn, and some actions switch it to video/dub. Action 2 applies
 * to every card, while the other codes act only on the card whose video id matches the event.
 * Callbacks set by the host run when action 2 arrives and when the play state reaches 9.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zenritec.recite.ui.video.learn.bean.PageLearnState;
import com.zenritec.recite.ui.video.learn.event.VideoActionEvent;
import com.zenritec.recite.ui.video.learn.manager.VideoLearnManager;
import course.Topic;
import app.learn2.LearnSessionManager;
import com.zenritec.recite.widget.video.control.PlayerControlPanel;
import app.lesson.PlayerCallback;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

/**
 * 专题视频学习卡片
 * @see VideoLearnCardView
 */
public class SubjectVideoLearnCardView extends VideoLearnCardView {
    private Topic topic;
    /**
     * Stays null until createOverlayView runs.
     */
    private SubjectBubbleOverlayView presenter;
    Runnable learnCallback;
    Runnable doneCallback;

    public SubjectVideoLearnCardView(Context context) {
        this(context,null);
    }

    public SubjectVideoLearnCardView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SubjectVideoLearnCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every new card resets the page state held by VideoLearnManager.
        VideoLearnManager.getInstance().setPageState(new PageLearnState(PageLearnState.PAGE_STATE_VIDEO,
                PageLearnState.VIDEO_STATE_LEARN));
    }

    public void setLearnCallback(Runnable learnCallback) {
        this.learnCallback = learnCallback;
    }

    public void setDoneCallback(Runnable doneCallback) {
        this.doneCallback = doneCallback;
    }

    /**
     * The callback is dropped if no overlay has been created yet.
     */
    public void setLearnData(PlayerCallback callback) {
        if (presenter != null) {
            presenter.setPlayerCallback(callback);
        }
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    @Override
    public Map<String, Object> getExtraReportParams() {
        Map<String,Object> params = new HashMap<>();
        if (topic == null) return params;
        //标签
        params.put("tags", LearnSessionManager.getInstance().joinTagIds(topic));
        params.put("topicID",topic.getId());
        return params;
    }

    /**
     * The overlay is kept in presenter as well as returned, so setLearnData can reach it later.
     */
    @Override
    protected BubbleOverlayView createOverlayView() {
        presenter = new SubjectBubbleOverlayView(getContext());
        return presenter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onActionEvent(VideoActionEvent event) {
        if (event == null) return;

        // Handled before the video-id check, so every card receiving the event returns the page to
        // the learn state and runs its learnCallback.
        if (event.action == 2) {
            VideoLearnManager.getInstance().setPageState(new PageLearnState(PageLearnState.PAGE_STATE_VIDEO,
                    PageLearnState.VIDEO_STATE_LEARN));
            if (learnCallback != null){
                learnCallback.run();
            }
        }

        // The remaining actions affect only the card whose video matches the event.
        if (event.currentVideoId != videoData.getId()) return;

        switch (event.action) {
            case 3: {
                playLocalVideo(event.localVideoPath);
            } break;
            // Plays the event's dubbing URL with the second argument true, then switches the page
            // to the dub state.
            case 1: {
                //播放配音
                playUrl(event.dubbingUrl, true);
                VideoLearnManager.getInstance().setPageState(new PageLearnState(PageLearnState.PAGE_STATE_VIDEO, PageLearnState.VIDEO_STATE_DUB));
            } break;

            // Sets the control panel state when a panel exists and switches the page to the dub
            // state without starting playback.
            case 0: {
                PlayerControlPanel controlContainer = playerConfig.getControlPanel();
                if (controlContainer != null) {
                    controlContainer.setState(5);
                }
                VideoLearnManager.getInstance().setPageState(new PageLearnState(PageLearnState.PAGE_STATE_VIDEO,
                        PageLearnState.VIDEO_STATE_DUB));
            } break;
            case 4: {
                pauseIfPlaying();
            }
            break;
            default:
                break;
        }
    }

    /**
     * The parent handles every state first; state 9 also runs doneCallback when one is set.
     */
    @Override
    protected void onPlayStateChanged(int state) {
        super.onPlayStateChanged(state);
        if (state == 9) {
            if (doneCallback != null) {
                doneCallback.run();
            }
        }
    }


}
