package com.zenritec.recite.ui.video.learn.manager;

import com.zenritec.recite.ui.video.learn.bean.PageLearnState;
import com.zenritec.recite.ui.video.learn.bean.VideoDetail;
import com.tencent.rtmp.TXVodPlayer;

import java.lang.ref.WeakReference;

/**
 * Process-wide holder for the video learning pages built on VideoDetail: the current video, the
 * page state, the current interaction type, the learn mode and a weak reference to the player.
 * The pages built on TheatreVideoMnemonicInfo keep the same state in app.learn2.LearnSessionManager.
 */
public class VideoLearnManager {
    public VideoDetail currentVideo;
    public PageLearnState pageState;
    /**
     * Interaction type the player is in; 0 when no interaction is running.
     */
    public int currentType;
    public int learnMode;
    public WeakReference<TXVodPlayer> playerRef;

    public static volatile VideoLearnManager instance;

    public static VideoLearnManager getInstance() {
        if (instance == null) {
            synchronized (VideoLearnManager.class) {
                if (instance == null) {
                    instance = new VideoLearnManager();
                }
            }
        }
        return instance;
    }

    public VideoDetail getCurrentVideo() {
        return currentVideo;
    }

    public void setCurrentVideo(VideoDetail currentVideo) {
        this.currentVideo = currentVideo;
    }

    public int getCurrentVideoId() {
        if (currentVideo != null) {
            return currentVideo.getId();
        }
        return -1;
    }

    public PageLearnState getState() {
        return pageState;
    }

    public void setPageState(PageLearnState pageState) {
        this.pageState = pageState;
    }

    public int getCurrentType() {
        return currentType;
    }

    public void onInteractionAction(int action) {
        this.currentType = action;
    }

    public void clearInteraction() {
        this.currentType = 0;
    }

    public int getLearnMode() {
        return learnMode;
    }

    public void setLearnMode(int learnMode) {
        this.learnMode = learnMode;
    }

    public void setPlayer(TXVodPlayer player) {
        this.playerRef = new WeakReference<>(player);
    }
}
