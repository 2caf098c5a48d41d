/*
 * Hosts a video player inside a card and drives it in three ways: a bound lesson video
 * (bindVideo), a dub clip (playVideo) or a looping local clip (playLocalVideo). The constructor
 * reads styled attributes and then calls initView, which inflates the layout, binds the player
 * view, builds the controller and overlay, and listens to the player. Progress callbacks keep
 * currentPlayTime in whole seconds, which drives part-show tracking, and state callbacks go to
 * onPlayStateChanged. While attached, the card takes VideoActionEvent from the RxBus, and on
 * detach it saves the current part as the last learn point. Reporting and event paths read
 * videoInfo, so bindVideo must run before them.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.TrackingHelper;
import com.torlalin.enviornment.rxbus.RxBus;
import app.event.VideoInfoHolder;
import app.event.VideoStopEvent;
import app.ui.media.VideoPlayerView;
import app.learn2.LearnPointStore;
import app.learn2.LearnSessionManager;
import com.zenritec.recite.ui.video.learn.event.VideoActionEvent;
import app.recite.model2.VideoProgress;
import app.model2.LearnInfo;
import app.model2.PageVideoState;
import app.model2.TheatreVideoMnemonicInfo;
import app.model2.WordVideoModel;
import app.video.view.TouchInterceptView;
import app.player.PlayerProgressListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.video.PWPlayerView;
import com.zenritec.recite.widget.video.PlayerControllerView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoLearnCardView extends ConstraintLayout {

    @BindView(R.id.video_player)
    public PWPlayerView mVideoPlayer;

    /**
     * Whole seconds taken from the latest progress callback, for example 12,345 ms becomes 12.
     */
    public long currentPlayTime;
    /**
     * Second last used for part-show tracking. Starting at -1 means the first progress callback,
     * even at second 0, is not skipped.
     */
    public long lastReportedPlayTime = -1;

    /**
     * TYPE_SECONDARY suppresses the learn start and end reports. Any other value, including the
     * default TYPE_PRIMARY, sends them.
     */
    public static final int TYPE_PRIMARY = 0;
    public static final int TYPE_SECONDARY = 1;
    /**
     * Playback time captured in onDetachedFromWindow and reset to 0 on attach.
     */
    public float detachPlayTime;

    /**
     * Read from styled attribute index 5 (default 3) and passed as the play style when the
     * controller is built.
     */
    public int displayMode;
    /**
     * Read from styled attribute index 2 (default false) and passed to setLoop in bindVideo.
     */
    public boolean loopEnabled;
    /**
     * Read from styled attribute index 3 (default false) and applied to the player in bindVideo.
     */
    public boolean muteEnabled;
    public int viewType = TYPE_PRIMARY;

    public LearnVideoController controllerView;
    public VideoPlayerView interactionContentView;

    /**
     * Non-null while a dub clip plays. onPlayStateChanged uses it to tell a dub ending from a
     * lesson ending.
     */
    public String dubbingUrl;
    public Boolean pausedFlag = false;

    public Boolean playingFlag = false;
    /**
     * Built by initPlayerController. bindVideo rebuilds it if it is null.
     */
    public PlayerControllerView playController;

    //视频播放进度
    public ProgressListener progressListener;

    /**
     * Gets the raw millisecond values before they are cut down to seconds.
     */
    public interface ProgressListener {
        void onProgress(long currentMs, long totalMs);
    }

    public void setType(int type) {
        viewType = type;
    }

    public VideoLearnCardView(Context context) {
        this(context, null);
    }

    public VideoLearnCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes come from the PWPlayerView styleable by index. Without attrs the fields keep
     * 0/false/false. initView runs last because building the controller reads displayMode.
     */
    public VideoLearnCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.PWPlayerView);
            displayMode = ta.getInt(5, 3);
            loopEnabled = ta.getBoolean(2, false);
            muteEnabled = ta.getBoolean(3, false);
            ta.recycle();
        }
        initView(context);
    }

    /**
     * Clearing the session's current video also makes showPartCover return early for this clip,
     * unless another bindVideo sets it again.
     */
    public void playVideo(String url, boolean isDub) {
        LearnSessionManager.getInstance().setCurrentVideo(null);
        playController.setPlayStyle(2);
        WordVideoModel wordVideoModel = new WordVideoModel();
        wordVideoModel.url = url;
        mVideoPlayer.setLoop(false);
        mVideoPlayer.playWithModel(wordVideoModel);
        // A dub clip records its URL so its end is handled separately and locks seeking. Any other
        // URL re-enables seeking and clears the mark.
        if (isDub) {
            this.dubbingUrl = url;
            //如果正在播放配音，禁止拖动
            this.setDragProgressEnable(false);
        } else {
            this.setDragProgressEnable(true);
            this.dubbingUrl = null;
        }
    }

    public LearnVideoController getControllerPlayView() {
        return controllerView;
    }

    public void setVideoProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    /**
     * Like playVideo but loops, and leaves dubbingUrl and the drag setting untouched.
     */
    public void playLocalVideo(String videoUrl) {
        LearnSessionManager.getInstance().setCurrentVideo(null);
        playController.setPlayStyle(2);
        WordVideoModel wordVideoModel = new WordVideoModel();
        wordVideoModel.url = videoUrl;
        mVideoPlayer.setLoop(true);
        mVideoPlayer.playWithModel(wordVideoModel);
    }

    public TheatreVideoMnemonicInfo videoInfo;

    /**
     * Order matters here. The video is stored and registered in the session, the controller is
     * ensured, overlays and drag are reset, the model is played, the bare player is handed to the
     * session, and then listeners are notified.
     */
    public void bindVideo(TheatreVideoMnemonicInfo videoInfo) {
        this.videoInfo = videoInfo;
        LearnSessionManager.getInstance().setCurrentVideo(videoInfo); //将当前视频设置到session中
        if (playController == null) {
            initPlayerController();
        }
        resetOverlays(); //重置交互状态
        setDragProgressEnable(true); //播放新视频时，允许拖动进度条
        mVideoPlayer.setLoop(loopEnabled);
        mVideoPlayer.setMute(muteEnabled);
        // Written into a shared getInstance() config object, so any other player reading that
        // config sees it too.
        SuperPlayerGlobalConfig.getInstance().renderMode = 0;
        WordVideoModel wordVideoModel = new WordVideoModel();
        wordVideoModel.id = videoInfo.getId();
        wordVideoModel.url = videoInfo.getUrl();
        wordVideoModel.cover_horizontal = videoInfo.getCoverHorizontal();
        wordVideoModel.cover_vertical = videoInfo.getCoverVertical();
        wordVideoModel.keyFrameDescInfoList = videoInfo.getPartTimeline();
        // The saved learn point travels with the model so the player can offer to resume from it.
        wordVideoModel.lastLearnInfo = LearnPointStore.getLastLearnPoint(wordVideoModel.id);
        mVideoPlayer.setLoop(false);
        mVideoPlayer.playWithModel(wordVideoModel);
        LearnSessionManager.getInstance().setPlayer(mVideoPlayer.getPlayerViewWithoutControlView());
        if (viewType != TYPE_SECONDARY) {
            // Secondary cards skip the start report.
            LearnPointStore.reportVideoLearnStart(videoInfo.getWord(),videoInfo.getId(), videoInfo.getBookId());
        }
        //发送当前学习单词信息变更通知
        VideoInfoHolder videoInfoHolder = new VideoInfoHolder();
        videoInfoHolder.setVideoInfo(videoInfo);
        RxBus.getDefault().post(videoInfoHolder);
    }

    /**
     * Builds the same model as bindVideo but only refreshes the cover. It starts no playback and
     * leaves the session and videoInfo unchanged.
     */
    public void setPlayInfo(TheatreVideoMnemonicInfo videoInfo) {
        WordVideoModel wordVideoModel = new WordVideoModel();
        wordVideoModel.id = videoInfo.getId();
        wordVideoModel.url = videoInfo.getUrl();
        wordVideoModel.cover_horizontal = videoInfo.getCoverHorizontal();
        wordVideoModel.cover_vertical = videoInfo.getCoverVertical();
        wordVideoModel.keyFrameDescInfoList = videoInfo.getPartTimeline();
        wordVideoModel.lastLearnInfo = LearnPointStore.getLastLearnPoint(wordVideoModel.id);
        if (mVideoPlayer != null) {
            mVideoPlayer.updateCover(wordVideoModel);
        }
    }

    /**
     * Does nothing until initPlayerController has created the controller.
     */
    public void setDragProgressEnable(boolean enable) {
        if (controllerView != null) {
            controllerView.setDragProgress(enable);
        }
    }

    public final void initView(Context context) {
        // Inflation must come before ButterKnife.bind, so video_player exists when mVideoPlayer is
        // looked up. The controller in turn needs mVideoPlayer.
        LayoutInflater.from(context).inflate(R.layout.layout_video_learn_card, this);
        ButterKnife.bind(this);
        initPlayerController();
        mVideoPlayer.addPlayerStateListener(new PlayerProgressListener() {
            @Override
            public void onProgress(long currentMs, long totalMs) {
                // Integer division floors to seconds, so many callbacks within one second share a
                // value, and reportPartShow sends only one event for them.
                currentPlayTime = currentMs / 1000;
                reportPartShow();
                if (progressListener != null) {
                    progressListener.onProgress(currentMs, totalMs);
                }
            }

            @Override
            public void onState(int state) {
                onPlayStateChanged(state);
                LogUtil.error("fakefake play state is : " + state);
            }
        });
    }

    /**
     * Each call creates a new controller and a new overlay from getInteractionContentView, which a
     * subclass can override, and attaches them to the player. The click handlers read videoInfo
     * through buildReportParams, so they need a bound video.
     */
    public void initPlayerController() {
        controllerView = new LearnVideoController(getContext());
        controllerView.setDragProgress(true);
        interactionContentView = getInteractionContentView();
        PlayerControllerView.Builder builder = new PlayerControllerView.Builder(getContext());
        builder.setPlayerView(controllerView);
        builder.setInterceptView(interactionContentView);
        builder.setPlayStyle(displayMode);
        playController = builder.build();
        mVideoPlayer.setPlayController(playController);
        controllerView.setControlClickListener(new LearnVideoController.ControlClickListener() {
            @Override
            public void onKeyFrameTap(int positionSelectedFromDialog) {
                float currentPlayTime = mVideoPlayer.getPlayBackTime();
                Map<String, Object> params = new HashMap<>();
                params.putAll(buildReportParams());
                // The trigger key is worked out from the session's current interact action, the
                // playhead and the part timeline.
                params.put("playNode", LearnPointStore.getTriggerKey(LearnSessionManager.getInstance().getInteractAction(), currentPlayTime, videoInfo.getPartTimeline()));
                // Positions are 0-based, and the reported node is 1-based, so position 0 becomes
                // "part1".
                params.put("targetNode", "part" + (positionSelectedFromDialog + 1));
                TrackingHelper.uploadEventWithParams("videoPlayPage_partBubble_click", params);
            }

            @Override
            public void onKeyFramePointClick(int targetPosition) {
                float currentPlayTime = mVideoPlayer.getPlayBackTime();
                Map<String, Object> params = new HashMap<>();
                params.putAll(buildReportParams());
                params.put("playNode", LearnPointStore.getTriggerKey(LearnSessionManager.getInstance().getInteractAction(), currentPlayTime, videoInfo.getPartTimeline()));
                params.put("targetNode", "part" + (targetPosition + 1));
                TrackingHelper.uploadEventWithParams("videoPlayPage_part_click", params);
            }

            @Override
            public void onSeekTo(long time) {
                // A seek drops any pending interaction intercept so the overlay matches the new
                // position.
                if (interactionContentView != null) {
                    interactionContentView.resetIntercept();
                }
            }

            @Override
            public void onPauseRequested() {
                float currentPlayTime = mVideoPlayer.getPlayBackTime();
                Map<String, Object> params = new HashMap<>();
                params.putAll(buildReportParams());
                // Unlike the tap handlers, the pause event keys the node from the playhead and
                // timeline only, with no interact action.
                params.put("playNode", LearnPointStore.getPartKey(currentPlayTime, videoInfo.getPartTimeline()));
                TrackingHelper.uploadEventWithParams("videoPlayPage_playStop_click", params);
            }

            @Override
            public void onLastLearnShown() {
                Map<String, Object> params = new HashMap<>();
                params.putAll(buildReportParams());
                TrackingHelper.uploadEventWithParams("videoPlayPage_lastBubble_show", params);
            }

            @Override
            public void onLastLearnTap() {
                Map<String, Object> params = new HashMap<>();
                params.putAll(buildReportParams());
                TrackingHelper.uploadEventWithParams("videoPlayPage_lastBubble_click", params);
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        detachPlayTime = 0;
        // Registration is paired with unregister in onDetachedFromWindow, so bus events arrive
        // only while the card is attached.
        RxBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The time is captured from the player before the part is saved.
        detachPlayTime = getPlaybackTime();
        RxBus.getDefault().unregister(this);
        if (mVideoPlayer != null) {
            showPartCover(); //保存当前播放分段为最近学习点
        }
    }

    public void pausePlayer() {
        if (mVideoPlayer == null) return;
        mVideoPlayer.onPause();
    }

    public void resetPlayer() {
        if (mVideoPlayer == null) return;
        mVideoPlayer.resetPlayer();
    }

    public void resetOverlays() {
        if (interactionContentView != null) {
            interactionContentView.resetIntercept();  // 重置交互状态
        }
        if (controllerView != null) {
            controllerView.reset();  // 重置UI状态
        }
    }

    public int getCurrentPlayerState() {
        if (mVideoPlayer != null) {
            return mVideoPlayer.getPlayState();
        }
        // -1 stands for "no player", which isPlaying counts as playing.
        return -1;
    }

    public void clearInteractionViews() {
        if (interactionContentView != null) {
            interactionContentView.removeAllViews();
        }
    }

    /**
     * If the overlay is holding an interaction, that interaction is shown again instead of
     * resuming. Otherwise play resumes unless the state is already 2. Nothing happens when either
     * view is missing.
     */
    public void resumePlayer() {
        if (mVideoPlayer == null || interactionContentView == null) return;
        if (interactionContentView.isIntercepting()) {
            interactionContentView.showInteraction();
        } else if (!(mVideoPlayer.getPlayState() == 2)) {
            mVideoPlayer.onResume();
        }
    }

    public float getPlaybackTime() {
        if (mVideoPlayer != null) {
            return mVideoPlayer.getPlayBackTime();
        }
        // 0 is returned when there is no player.
        return 0;
    }

    /**
     * For state 4 (logged as end) this uses videoInfo without a null check, so bindVideo must have
     * run first. A dub clip ending only posts VideoStopEvent, but a local clip ending also reports
     * the end and removes the learn point of the bound video.
     */
    public void onPlayStateChanged(int playState) {
        LogUtil.error("fakefake play state in callback ：" + playState);
        if (playState == 4) {
            LogUtil.error("fakefake play state  PLAYSTATE_END in callback");
            if (dubbingUrl != null) {
                RxBus.getDefault().post(new VideoStopEvent());
                // Cleared so a later end is treated as a lesson ending.
                dubbingUrl = null;
                return;
            }
            if (viewType != TYPE_SECONDARY) {
                LearnPointStore.reportVideoLearnEnd(videoInfo.getWord(),videoInfo.getId(), videoInfo.getBookId());
            }
            LearnPointStore.removeLearnPoint(videoInfo.getId());
            RxBus.getDefault().post(new VideoProgress(videoInfo.getId(),true));
        }
    }

    public VideoPlayerView getInteractionContentView() {
        return new VideoPlayerView(getContext());
    }

    /**
     * 将当前播放点所在分段保存为最近学习点
     */
    public final void showPartCover() {
        // Skips saving at second 0, when no video is bound, and near the end. For example, with a
        // duration of 60 and a position of 59, the difference is 1 and nothing is saved.
        if (currentPlayTime == 0 || videoInfo == null || videoInfo.getDuration() - currentPlayTime <= 1) {
            return;
        }
        if (LearnSessionManager.getInstance().getCurrentVideo() == null) {
            return;
        }
        List<LearnInfo> allParts = videoInfo.getPartTimeline();
        if (allParts == null) {
            return;
        }
        int value = 0;
        // Scans from the last part backwards for the last part starting at or before the playhead.
        // With part times [0, 10, 25] and a position of 18, index 1 is chosen.
        for (int i = allParts.size() - 1; i >= 0; i--) {
            LearnInfo keyFrameDescInfo = allParts.get(i);
            if (currentPlayTime >= keyFrameDescInfo.getTime()) {
                value = i;
                break;
            }
        }
        // Index 0, meaning the first part or no match, is never saved.
        if (value == 0) {
            return;
        }
        //保存最近学习点
        LearnInfo keyFrameDescInfo = allParts.get(value);
        // Part times are in seconds and are stored as milliseconds, so part 10 is saved as 10000.
        LearnPointStore.saveLastLearnPoint(this.videoInfo.getId(), keyFrameDescInfo.getTime() * 1000L, keyFrameDescInfo.getPartCover());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionEvent(VideoActionEvent event) {
        if (event == null) {
            return;
        }
        // Other cards on the bus receive the same event; only the one bound to that video acts.
        // A card with no bound video ignores it.
        if (videoInfo == null || event.currentVideoId != videoInfo.getId()) {
            return;
        }
        // Action 1 plays the dub clip and action 0 asks the operate view to intercept with 5. Both
        // set the page to the dub state. Action 3 plays a local file and action 4 resumes. Other
        // actions are ignored.
        switch (event.action) {
            case 1:
                this.playVideo(event.dubbingUrl, true);
                LearnSessionManager.getInstance().setLearnPageState(new PageVideoState(PageVideoState.PAGE_STATE_VIDEO, PageVideoState.VIDEO_STATE_DUB));
                break;
            case 0:
                TouchInterceptView operateControllerView = playController.getOperateControllerView();
                if (operateControllerView != null) {
                    operateControllerView.onInterceptChanged(5);
                }
                LearnSessionManager.getInstance().setLearnPageState(new PageVideoState(PageVideoState.PAGE_STATE_VIDEO, PageVideoState.VIDEO_STATE_DUB));
                break;
            case 3:
                this.playLocalVideo(event.localVideoPath);
                break;
            case 4: //恢复播放
                this.resumeIfPaused();
                break;
            default:
                break;
        }
    }

    /**
     * Resumes only from state 1. Unlike resumePlayer, it ignores the overlay.
     */
    public void resumeIfPaused() {
        if(mVideoPlayer == null) {
            return;
        }
        if(mVideoPlayer.getPlayState() == 1) {
            mVideoPlayer.onResume();
        }
    }

    /**
     * Hook for extra tracking keys. It is called twice per report and its keys are added after
     * videoID, so they can replace it.
     */
    public Map<String, Object> extraReportParams() {
        return new HashMap<>();
    }

    /**
     * Reads videoInfo without a null check, so callers need a bound video.
     */
    public Map<String, Object> buildReportParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("videoID", videoInfo.getId());
        if (extraReportParams() != null) {
            params.putAll(extraReportParams());
        }
        return params;
    }

    /**
     * 上报当前播放分段的展示
     */
    public final void reportPartShow() {
        if (lastReportedPlayTime == currentPlayTime) {
            return;
        }
        if (videoInfo == null || CollectionUtils.isEmpty(videoInfo.getPartTimeline())) {
            return;
        }
        // Recorded before the part lookup, so a second that matches no part is not looked up
        // again.
        lastReportedPlayTime = currentPlayTime;
        int index = LearnPointStore.findPartIndex(currentPlayTime, videoInfo.getPartTimeline());
        if (index == -1) {
            return;
        }
        Map<String,Object> params = new HashMap<>();
        params.putAll(buildReportParams());
        // The found index is 0-based and becomes a 1-based node, so index 2 is sent as "part3".
        params.put("partNode", "part" + (index + 1));
        TrackingHelper.uploadEventWithParams("videoPartPlayPage_show", params);
    }

    public float getDetachPlayTime() {
        return detachPlayTime;
    }

    /**
     * The player is reset before it is released.
     */
    public void release() {
        if (mVideoPlayer != null) {
            mVideoPlayer.resetPlayer();
            mVideoPlayer.release();
        }
    }

    public PWPlayerView getVideoPlayer() {
        return mVideoPlayer;
    }

    public boolean isPlaying() {
        int playerState = getCurrentPlayerState();
        // Any state other than 4 and 8 counts as playing, including -1 when there is no player.
        return playerState != 4 && playerState != 8;
    }
}
