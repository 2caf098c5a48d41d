/*
 * A card view that plays a learning video, swaps in dubbing or local clips on request, and reports
 * viewing analytics. bindVideo stores the VideoDetail, resets the overlay and controls, builds a
 * WordVideoModel with the part timeline and the saved last learn point, and starts playback.
 * Progress callbacks feed reportPartPlay, and state callbacks feed onPlayStateChanged. While
 * attached, the view is registered on RxBus and takes VideoActionEvents for the current video id
 * only. On detach it records the playback time and saves the part reached. Most reporting paths
 * read videoData without a null check, so they expect bindVideo to have run first.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;
import app.event.VideoInfoHolder;
import app.model2.LearnInfo;
import app.model2.TheatreVideoMnemonicInfo;
import app.ui.media.VideoPlayerView;
import app.video.view.TouchInterceptView;
import com.google.gson.reflect.TypeToken;
import com.torlalin.enviornment.utils.GsonUtils;
import app.event.VideoStopEvent;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.video.learn.bean.VideoDetail;
import com.zenritec.recite.ui.video.learn.bean.VideoPartTipInfo;
import app.model2.WordVideoModel;
import com.zenritec.recite.ui.video.learn.bean.PageLearnState;
import app.recite.model2.VideoProgress;
import com.zenritec.recite.ui.video.learn.event.VideoActionEvent;
import com.zenritec.recite.ui.video.learn.manager.VideoLearnUtil;
import com.zenritec.recite.ui.video.learn.manager.VideoLearnManager;
import com.zenritec.recite.widget.video.PWPlayerView;
import com.zenritec.recite.widget.video.PlayerControllerView;
import app.player.PlayerProgressListener;
import com.torlalin.enviornment.rxbus.RxBus;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoLearnCardView extends ConstraintLayout {
    /**
     * entryMode is compared with the literal 1 elsewhere, which is this constant's value; any
     * other mode reports learn start and end.
     */
    public final static int MODE_DEFAULT = 0;
    public final static int MODE_SPECIAL = 1;

    @BindView(R.id.video_player)
    PWPlayerView mVideoPlayer;

    /**
     * Created in initPlayer, which also sets its listener; that listener turns control actions
     * into tracking events.
     */
    VideoLearnPlayControlView playControlView;
    /**
     * The overlay comes from createOverlayView, so subclasses can supply their own; the player
     * controller uses it as its intercept view.
     */
    VideoPlayerView bubbleView;
    PlayerControllerView playerConfig;
    //当前播放的配音url
    private String pendingDubbingUrl;
    /**
     * Starting at -1 means the first progress callback, even at second 0, differs from it and can
     * report.
     */
    private long lastReportedPosition = -1;
    //上次退出时的播放进度
    private float lastPosition;

    //进入模式
    private int entryMode = MODE_DEFAULT;

    //当前进度
    private long currentPosition;

    private boolean showControls;
    private boolean showProgressBar;
    /**
     * Read from the layout attributes before initView runs, so initPlayer can pass it to
     * setPlayStyle.
     */
    private int displayMode;

    protected VideoDetail videoData;


    public VideoLearnCardView(Context context) {
        this(context, null);
    }

    public VideoLearnCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoLearnCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Entries are read by index: 4 sets the display mode (default 3), 2 sets showControls,
            // which is later passed to setMute, and 3 sets whether the progress bar is shown.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.g1);
            displayMode = typedArray.getInt(4, 3);
            showControls = typedArray.getBoolean(2, false);
            showProgressBar = typedArray.getBoolean(3, false);
            typedArray.recycle();
        }
        // Runs after the attributes are read, because initPlayer uses displayMode.
        initView(context);
    }

    /**
     * Fires at most once per distinct whole second, because currentPosition is truncated to
     * seconds. For example, callbacks at 12.1 s and 12.8 s both give 12, so only the first is
     * reported. lastReportedPosition changes only after the data checks pass. A 0-based part index
     * of 0 becomes "part1".
     */
    private void reportPartPlay() {
        if (lastReportedPosition != currentPosition) {
            if (videoData == null) {
                return;
            }
            if (CollectionUtils.isEmpty(videoData.getPartTimeline())) {
                return;
            }
            lastReportedPosition = currentPosition;
            int partNode = VideoLearnUtil.indexOfTime(currentPosition, videoData.getPartTimeline());
            if (partNode == -1) {
                return;
            }
            Map<String, Object> params = new HashMap<>();
            params.putAll(getReportParams());
            params.put("partNode", "part" + (partNode + 1));
            TrackingHelper.uploadEventWithParams("videoPartPlayPage_show", params);
        }
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_video_learn_card, this);
        ButterKnife.bind(this);
        initPlayer();
        mVideoPlayer.addPlayerStateListener(new PlayerProgressListener() {
            @Override
            public void onProgress(long progress, long duration) {
                // 进度单位：s
                currentPosition = progress / 1000;
                reportPartPlay();
            }

            @Override
            public void onState(int state) {
                VideoLearnCardView.this.onPlayStateChanged(state);
                LogUtil.debug("fakefake play state is : " + state);
            }
        });
    }

    /**
     * 保存上次播放的位置截图
     */
    private void saveLastPartCover() {
        // Nothing is saved at position 0 or within one second of the end, as getDuration minus the
        // position shows.
        if (currentPosition == 0) {
            return;
        }
        if (videoData == null) {
            return;
        }

        if (videoData.getDuration() - currentPosition <= 1) {
            return;
        }
        // playUrl and playLocalVideo clear the manager's current video, so no learn point is saved
        // after dubbing or local playback.
        if (VideoLearnManager.getInstance().getCurrentVideo() == null) {
            return;
        }
        List<VideoPartTipInfo> timeline = videoData.getPartTimeline();
        if (timeline == null) {
            return;
        }
        // The reverse scan finds the last timeline entry whose time is at or before the position.
        // With times 0, 30 and 60 and a position of 45, index is 1. Index 0, whether it is the
        // first part or no match, saves nothing.
        int index = 0;
        //逆序查找
        for (int i = timeline.size() - 1; i >= 0; i--) {
            if (currentPosition >= timeline.get(i).getTime()) {
                index = i;
                break;
            }
        }
        if (index == 0) {
            return;
        }
        VideoPartTipInfo partTimelineItem = timeline.get(index);
        // Timeline times are in seconds, so they are multiplied by 1000 before being stored.
        VideoLearnUtil.saveLastLearnPoint(videoData.getId(), partTimelineItem.getTime() * 1000L, partTimelineItem.getPartCover());
    }


    public void setControlsEnabled(boolean show) {
        if (playControlView != null) {
            playControlView.setProgressVisible(show);
        }
    }

    /**
     * Only updates the cover and key frame data on the player. Unlike bindVideo, it does not start
     * playback or change the current video.
     */
    public void playVideo(VideoDetail videoData) {
        WordVideoModel model = new WordVideoModel();
        model.id = videoData.getId();
        model.url = videoData.getUrl();
        model.cover_horizontal = videoData.getCoverHorizontal();
        model.cover_vertical = videoData.getCoverVertical();
        // The timeline is converted to a LearnInfo list by a JSON round trip through Gson.
        model.keyFrameDescInfoList = GsonUtils.fromJsonType(GsonUtils.toJsonSafe(videoData.getPartTimeline()), new TypeToken<List<LearnInfo>>() {
        }.getType());
        model.lastLearnInfo = GsonUtils.convert(LearnInfo.class, VideoLearnUtil.getLastLearnPoint(model.id));
        if (mVideoPlayer != null) {
            mVideoPlayer.updateCover(model);
        }
    }


    public void setEntryMode(int mode) {
        entryMode = mode;
    }

    public void pausePlayer() {
        if (mVideoPlayer != null) {
            mVideoPlayer.onPause();
        }
    }

    public void resume() {
        if (mVideoPlayer != null) {
            mVideoPlayer.onResume();
        }
    }

    /**
     * 只有当前是播放状态才暂停
     */
    protected void pauseIfPlaying() {
        if (mVideoPlayer == null) {
            return;
        }
        // Only play state 1 is treated as playing here.
        if (mVideoPlayer.getPlayState() == 1) {
            mVideoPlayer.pause();
        }
    }

    /**
     * Reads videoData without a null check. Entries from getExtraReportParams are added after
     * videoID, so a subclass key named "videoID" replaces it.
     */
    public Map<String, Object> getReportParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("videoID", videoData.getId());
        if (getExtraReportParams() != null) {
            params.putAll(getExtraReportParams());
        }
        return params;
    }

    public Map<String, Object> getExtraReportParams() {
        Map<String, Object> params = new HashMap<>();
        return params;
    }


    public VideoLearnPlayControlView getPlayControlView() {
        return playControlView;
    }

    /**
     * 获取播放状态
     */
    public int getPlayerState() {
        if (mVideoPlayer != null) {
            return mVideoPlayer.getPlayState();
        }
        // -1 signals that there is no player. isPlaying treats that as playing.
        return -1;
    }

    public float getLastPosition() {
        return lastPosition;
    }

    /**
     * 创建浮层
     */
    protected VideoPlayerView createOverlayView() {
        VideoPlayerView bubbleOverlayView = new VideoPlayerView(getContext());
        return bubbleOverlayView;
    }

    /**
     * Reads the player's own playback time, not the truncated currentPosition field.
     */
    public float getCurrentPosition() {
        if (mVideoPlayer != null) {
            return mVideoPlayer.getPlayBackTime();
        }
        return 0;
    }

    public PWPlayerView getVideoPlayer() {
        return mVideoPlayer;
    }


    /**
     * Called from initView and again from bindVideo when playerConfig is null. Each call builds a
     * new control view, overlay and controller.
     */
    public void initPlayer() {
        //创建控制器
        playControlView = new VideoLearnPlayControlView(getContext());
        playControlView.setProgressVisible(true);
        bubbleView = createOverlayView();
        //创建播放器配置
        playerConfig = new PlayerControllerView.Builder(getContext())
                .setInterceptView(bubbleView)
                .setPlayStyle(displayMode)
                .build();
        mVideoPlayer.setPlayController(playerConfig);
        playControlView.setListener(new VideoLearnPlayControlView.PlayControlListener() {

            @Override
            public void onSeek(long pos) {
                // A seek resets the overlay's interception state.
                if (bubbleView != null) {
                    bubbleView.resetIntercept();
                }
            }

            /**
             * 视频学习最后位置提示弹
             */
            @Override
            public void onTipShown() {
                Map<String, Object> params = new HashMap<>();
                params.putAll(getReportParams());
                TrackingHelper.uploadEventWithParams("videoPlayPage_lastBubble_show", params);
            }

            /**
             * 视频学习最后位置弹窗提示点击
             */
            @Override
            public void onResumeLastLearn() {
                Map<String, Object> params = new HashMap<>();
                params.putAll(getReportParams());
                TrackingHelper.uploadEventWithParams("videoPlayPage_lastBubble_click", params);
            }

            /**
             * 暂停
             */
            @Override
            public void onPause() {
                float time = mVideoPlayer.getPlayBackTime();
                Map<String, Object> params = new HashMap<>();
                params.putAll(getReportParams());
                // The pause event names the node with partNameForTime. The part click events use
                // getLearnPartName with the manager's current type.
                String nodeName = VideoLearnUtil.partNameForTime(time, videoData.getPartTimeline());
                params.put("playNode", nodeName);
                TrackingHelper.uploadEventWithParams("videoPlayPage_playStop_click", params);
            }

            /**
             * 进度节点点击
             */
            @Override
            public void onPointSelected(int position) {
                float time = mVideoPlayer.getPlayBackTime();
                Map<String, Object> params = new HashMap<>();
                params.putAll(getReportParams());
                String nodeName = VideoLearnUtil.getLearnPartName(VideoLearnManager.getInstance().getCurrentType(), time, videoData.getPartTimeline());
                params.put("playNode", nodeName);
                // The 0-based position becomes a 1-based name, so 0 gives "part1".
                String targetNodeName = "part" + (position + 1);
                params.put("targetNode", targetNodeName);
                TrackingHelper.uploadEventWithParams("videoPlayPage_part_click", params);
            }

            @Override
            public void onKeyFramePlay(int position) {
                float time = mVideoPlayer.getPlayBackTime();
                Map<String, Object> params = new HashMap<>();
                params.putAll(getReportParams());
                String nodeName = VideoLearnUtil.getLearnPartName(VideoLearnManager.getInstance().getCurrentType(), time, videoData.getPartTimeline());
                params.put("playNode", nodeName);
                String targetNodeName = "part" + (position + 1);
                params.put("targetNode", targetNodeName);
                TrackingHelper.uploadEventWithParams("videoPlayPage_partBubble_click", params);
            }
        });
    }


    /**
     * 播放事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionEvent(VideoActionEvent videoActionEvent) {
        if (videoActionEvent == null) {
            return;
        }
        // Events for another video, or received before bindVideo, are ignored.
        if (videoData == null || videoActionEvent.currentVideoId != videoData.getId()) {
            return;
        }
        switch (videoActionEvent.action) {
            // Action 0 sends intercept change 5 to the control panel and marks the page as
            // dubbing. Action 1 plays the dub URL. Action 3 plays a local file. Action 4 pauses.
            // Any other action is ignored.
            case 0:
                TouchInterceptView playerControlPanel = playerConfig.getOperateControllerView();
                if (playerControlPanel != null) {
                    playerControlPanel.onInterceptChanged(5);
                }
                VideoLearnManager.getInstance().setPageState(new PageLearnState(PageLearnState.PAGE_STATE_VIDEO, PageLearnState.VIDEO_STATE_DUB));
                break;
            case 1:
                playUrl(videoActionEvent.dubbingUrl, true);
                VideoLearnManager.getInstance().setPageState(new PageLearnState(PageLearnState.PAGE_STATE_VIDEO, PageLearnState.VIDEO_STATE_DUB));
                break;
            case 3:
                playLocalVideo(videoActionEvent.localVideoPath);
                break;
            case 4:
                pauseIfPlaying();
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cleared on attach. It is set again on detach from the player's playback time.
        lastPosition = 0;
        RxBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        lastPosition = getCurrentPosition();
        RxBus.getDefault().unregister(this);

        if (mVideoPlayer != null) {
            // Saving runs after unregistering and only while a player view is bound.
            saveLastPartCover();
        }
    }

    public boolean isPlaying() {
        int state = getPlayerState();
        // Returns true for every state except 4 and 8, including -1 when there is no player.
        if (state == 4 || state == 8) {
            return false;
        }
        return true;
    }

    protected void onPlayStateChanged(int state) {
        LogUtil.debug("fakefake play state in callback ：" + state);
        // State 4 ends a dubbing playback with its stop event only; any other playback, local
        // files included, runs the end handling.
        if (state == 4) {
            LogUtil.debug("fakefake play state  PLAYSTATE_END in callback");
            if (pendingDubbingUrl != null) {
                RxBus.getDefault().post(new VideoStopEvent());
                // Cleared so that a later end state runs the normal end handling.
                pendingDubbingUrl = null;
                return;
            }
            //埋点
            if (entryMode != 1) {
                VideoLearnUtil.reportVideoLearnEnd(videoData.getWord(), videoData.getId(), videoData.getBookId());
            }
            //清除上次的位置
            VideoLearnUtil.removeLastLearnPoint(videoData.getId());
            // The true flag is posted with the video id once normal playback ends, after the saved
            // learn point is removed.
            RxBus.getDefault().post(new VideoProgress(videoData.getId(), true));

        }
    }

    public void releasePlayer() {
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }


    /**
     * 播放本地视频
     */
    protected void playLocalVideo(String url) {
        VideoLearnManager.getInstance().setCurrentVideo(null);
        // Play style 2 is used for local playback and dubbing. Local files play muted, while
        // playUrl unmutes.
        playerConfig.setPlayStyle(2);
        WordVideoModel model = new WordVideoModel();
        model.url = url;
        mVideoPlayer.setMute(true);
        mVideoPlayer.playWithModel(model);
    }


    /**
     * 播放视频
     */
    protected void playUrl(String url, boolean hasDub) {
        VideoLearnManager.getInstance().setCurrentVideo(null);
        playerConfig.setPlayStyle(2);
        WordVideoModel model = new WordVideoModel();
        model.url = url;
        mVideoPlayer.setMute(false);
        mVideoPlayer.playWithModel(model);
        // A dub URL is remembered so the end state can post VideoStopEvent, and the progress bar
        // is hidden during dubbing.
        if (hasDub) {
            // Remembered so that onPlayStateChanged can tell this end state apart from that of the
            // main video.
            pendingDubbingUrl = url;
            setControlsEnabled(false);
        } else {
            setControlsEnabled(true);
            pendingDubbingUrl = null;
        }
    }

    /**
     * 绑定Card数据
     */
    public void bindVideo(VideoDetail videoData) {
        // videoData is set first because the reporting and state callbacks read it. It is also
        // registered as the manager's current video, which saveLastPartCover requires.
        this.videoData = videoData;
        VideoLearnManager.getInstance().setCurrentVideo(videoData);
        if (playerConfig == null) {
            initPlayer();
        }
        //重置播放器
        resetPlayer();
        setControlsEnabled(true);

        // showControls drives muting, both here and again just before playback starts.
        mVideoPlayer.setMute(showControls);
        playControlView.setBottomVisible(showProgressBar);


        // This writes a shared global player setting, not one local to this card.
        SuperPlayerGlobalConfig.getInstance().renderMode = 0;
        WordVideoModel model = new WordVideoModel();
        model.id = videoData.getId();
        model.url = videoData.getUrl();
        model.cover_horizontal = videoData.getCoverHorizontal();
        model.cover_vertical = videoData.getCoverVertical();
        model.keyFrameDescInfoList = GsonUtils.fromJsonType(GsonUtils.toJsonSafe(videoData.getPartTimeline()), new TypeToken<List<LearnInfo>>() {
        }.getType());
        model.lastLearnInfo = GsonUtils.convert(LearnInfo.class, VideoLearnUtil.getLastLearnPoint(model.id));
        mVideoPlayer.setMute(showControls);
        mVideoPlayer.playWithModel(model);
        // Hands the manager the player view without its control view.
        VideoLearnManager.getInstance().setPlayer(mVideoPlayer.getPlayerViewWithoutControlView());
        if (entryMode != 1) {
            VideoLearnUtil.reportVideoLearnStart(videoData.getWord(), videoData.getId(), videoData.getBookId());
        }
        VideoInfoHolder dataEvent = new VideoInfoHolder();
        // The VideoDetail is converted field by field through Gson into a TheatreVideoMnemonicInfo
        // and posted for subscribers.
        dataEvent.setVideoInfo(GsonUtils.convert(TheatreVideoMnemonicInfo.class, videoData));
        RxBus.getDefault().post(dataEvent);
    }

    public void resetPlayer() {
        if (bubbleView != null) {
            bubbleView.resetIntercept();
        }
        if (playControlView != null) {
            playControlView.reset();
        }
    }


    public void destroyPlayer() {
        if (mVideoPlayer != null) {
            // Pauses before releasing. releasePlayer only releases.
            mVideoPlayer.onPause();
            mVideoPlayer.release();
        }
    }

    /**
     * 清除掉浮层
     */
    public void clearOverlay() {
        if (bubbleView != null) {
            bubbleView.removeAllViews();
        }
    }

    /**
     * Back 进行一些拦截处理
     */
    public void handleBackPressed() {
        if (mVideoPlayer == null) {
            return;
        }
        if (bubbleView == null) {
            return;
        }
        // An open interaction overlay consumes the back press by hiding itself. Otherwise the
        // player is paused unless its state is 2.
        if (bubbleView.interactionShown) {
            bubbleView.hideContent(false);
            return;
        }

        if (mVideoPlayer.getPlayState() != 2) {
            mVideoPlayer.pause();
        }
    }
}
