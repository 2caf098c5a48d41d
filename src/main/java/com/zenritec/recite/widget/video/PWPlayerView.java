/*
 * Wraps two video players, TXVodPlayer for on-demand files and TXLivePlayer for live streams, in a
 * RelativeLayout that renders into an inflated TXCloudVideoView and is driven by an attached
 * PlayerView controller. A model goes in through playWithModel, which either plays its URLs
 * directly or first fetches play info through an IPlayInfoProtocol, then picks and lazily creates
 * the matching player. The players report back through the two onPlayEvent methods, and each event
 * becomes an integer play state that updatePlayState pushes to the progress listeners, the
 * controller and the window's keep-screen-on flag. The controller drives playback through
 * mPlayerCallback, while network-change bus events and host lifecycle events can pause, resume,
 * retry or tear down playback.
 */
package com.zenritec.recite.widget.video;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.event.NetChangeEvent;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.ViewUtils;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerVideoId;
import com.tencent.liteav.demo.play.SuperPlayerVideoIdV2;
import com.tencent.liteav.demo.play.bean.TCVideoQuality;
import com.tencent.liteav.demo.play.protocol.IPlayInfoProtocol;
import com.tencent.liteav.demo.play.protocol.IPlayInfoRequestCallback;
import com.tencent.liteav.demo.play.protocol.TCPlayInfoParams;
import com.tencent.liteav.demo.play.protocol.TCPlayInfoProtocolV2;
import com.tencent.liteav.demo.play.protocol.TCPlayInfoProtocolV4;
import com.tencent.liteav.demo.play.utils.TCNetWatcher;
import com.tencent.liteav.demo.play.utils.TCUrlUtil;
import com.tencent.liteav.demo.play.utils.TCVideoQualityUtil;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXBitrateItem;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.model2.WordVideoModel;

import app.player.PlayerController;
import app.player.PlayerProgressListener;

import player3.PlayerView;

import app.storage.StoragePaths;
import app.push.PushManager;
import audioplayer.AudioFocusHelper;
import com.torlalin.enviornment.rxbus.RxBus;

/**
 * Acts as the listener for both player kinds, so each player event arrives through one of the two
 * onPlayEvent overloads depending on which player raised it.
 */
public class PWPlayerView extends RelativeLayout implements ITXVodPlayListener, ITXLivePlayListener {

    /**
     * The model most recently passed to playWithModel; play(), the cover methods and the live
     * restart paths all read it again later.
     */
    public WordVideoModel mCurrentModel;
    /**
     * The URL last handed to playVodURL or playLiveURL, reused by every replay, retry and restart
     * path.
     */
    public String mCurrentPlayVideoURL;
    /**
     * Integer state shared by the whole view: 1 after PLAY_EVT_PLAY_BEGIN or a resume, 2 after a
     * pause, 3 while loading, 4 after play end, 5 once prepared, 6 after a VOD error, 7 right
     * after a successful VOD startPlay, 8 after stopPlay, 9 at VOD loading end and 10 on a
     * reconnect warning.
     */
    public int mCurrentPlayMode = 1;
    public int mCurrentPlayState = 1;
    /**
     * Records which player last started successfully; the controller's resume path uses it to
     * choose between a live and a VOD restart.
     */
    public PlayerType mCurPlayType = PlayerType.PLAYER_TYPE_NULL;
    public boolean mLoop = false;
    public boolean mMute = false;
    public boolean mAutoPlay = true;
    public static final String TAG = "PWPlayerView";
    public Context mContext;
    public ViewGroup mVideoViewGroup;
    public TXVodPlayer mVodPlayer;
    public TXLivePlayer mLivePlayer;
    public TXLivePlayConfig mLivePlayConfig;
    public PlayerView mPwControllerView;
    public TCNetWatcher mWatcher;
    public TXCloudVideoView mTXCloudVideoView;
    public TXVodPlayConfig mVodPlayConfig;
    /**
     * 1 for VOD, 2 for live and 3 after a seek in live mode; pause, resume and the controller
     * callbacks branch on it.
     */
    public int mCurrentPlayType;
    /**
     * Last EVT_PLAY_DURATION_MS from a VOD progress event, returned by getDuration.
     */
    private long duration;
    /**
     * Largest live progress value seen so far; it stands in for the duration because the live
     * stream reports no length.
     */
    public long mMaxLiveProgressTime;
    /**
     * Last VOD progress value in milliseconds that was not skipped, used by onNetConnectRetry as
     * the resume point.
     */
    public long mNetDisconnectTime;
    public boolean mIsMultiBitrateStream;
    public boolean mDefaultQualitySet;
    /**
     * Last VOD progress value, including zero, so PLAY_EVT_PLAY_END can tell whether playback ever
     * moved.
     */
    private long lastProgress;
    /**
     * Created lazily by addPlayerStateListener and set back to null when it empties or on release,
     * so every reader checks for null first.
     */
    public List<PlayerProgressListener> mPlayerStateListeners;
    public boolean mIsPlayWithFileId;
    public boolean mKeepScreenOn;
    private int mRenderMode = 0;
    public IPlayInfoProtocol mCurrentProtocol;
    public AudioManager audioManage;

    private boolean showNetToast = true;
    private boolean enableHw = true;

    private boolean lifecycleControl;

    public PWPlayerView(Context context) {
        this(context, null);
    }

    public PWPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the PWPlayerView styleable by index: 0 keepScreenOn (default true), 1 autoPlay
     * (default true), 2 loop, 3 mute and 4 renderMode (default 0). Without attributes the field
     * initialisers apply. The lifecycle observer ignores any events replayed during addObserver
     * because lifecycleControl is still false, so assigning audioFocusHelper afterwards is
     * harmless.
     */
    public PWPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PWPlayerView);
            mLoop = a.getBoolean(2, false);
            mMute = a.getBoolean(3, false);
            mKeepScreenOn = a.getBoolean(0, true);
            mAutoPlay = a.getBoolean(1, true);
            mRenderMode = a.getInt(4, 0);
            a.recycle();
        }
        this.initView(context);
        initLifecycle();
        audioFocusHelper = AudioFocusHelper.Holder.instance;
    }


    /**
     * Inflates the layout into this view, so mVideoViewGroup is this view itself; the video
     * surface found here is later handed to whichever player is created.
     */
    public void initView(Context context) {
        mContext = context;
        mVideoViewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.pw_player_vod_view, this);
        mTXCloudVideoView = findViewById(R.id.player_cloud_video_view);
    }


    /**
     * Creates the VOD player once; later calls return at once, so settings changed afterwards must
     * be applied through the setters. It writes enableHw and mRenderMode into the process-wide
     * SuperPlayerGlobalConfig, which initLivePlayer and any other instance read as well.
     */
    public void initVodPlayer(Context context) {
        if (mVodPlayer != null) {
            return;
        }
        mVodPlayer = new TXVodPlayer(context);

        SuperPlayerGlobalConfig prefs = SuperPlayerGlobalConfig.getInstance();
        prefs.enableHWAcceleration = enableHw;
        prefs.renderMode = mRenderMode;

        // 1. 创建 player 配置对象
        mVodPlayConfig = new TXVodPlayConfig();

        // 2. 设置缓存目录
        File sdcardDir = StoragePaths.getWritableDir(context, null);
        // With no writable directory, no cache folder is set and the player keeps its default
        // cache behaviour.
        if (sdcardDir != null) {
            String sdcardPath = sdcardDir.getPath();
            String cacheFolderPath = sdcardPath + "/txcache";
            mVodPlayConfig.setCacheFolderPath(cacheFolderPath);
        }
        mVodPlayConfig.setMaxCacheItems(prefs.maxCacheItem);
        // Requests VOD progress events every 100 ms, which drives the PLAY_EVT_PLAY_PROGRESS
        // branch and the controller's progress bar.
        mVodPlayConfig.setProgressInterval(100);

        // 3. 应用到 player
        mVodPlayer.setConfig(mVodPlayConfig);

        mVodPlayer.setRenderMode(prefs.renderMode);
        mVodPlayer.setVodListener(this);
        mVodPlayer.enableHardwareDecode(prefs.enableHWAcceleration);
        mVodPlayer.setLoop(mLoop);
        mVodPlayer.setMute(mMute);
    }

    /**
     * Creates the live player once, taking render mode and hardware decoding from the global
     * config that initVodPlayer or setRenderMode last wrote; loop and mute are not applied to this
     * player.
     */
    public void initLivePlayer(Context context) {
        if (mLivePlayer != null) {
            return;
        }
        mLivePlayer = new TXLivePlayer(context);

        SuperPlayerGlobalConfig prefs = SuperPlayerGlobalConfig.getInstance();
        mLivePlayConfig = new TXLivePlayConfig();
        mLivePlayer.setConfig(mLivePlayConfig);
        mLivePlayer.setRenderMode(prefs.renderMode);
        mLivePlayer.setRenderRotation(0);
        mLivePlayer.setPlayListener(this);
        mLivePlayer.enableHardwareDecode(prefs.enableHWAcceleration);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Bus registration is tied to window attachment, so onNetChange only fires while the view
        // is on screen.
        register();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The observer is only added in the constructor, so after a detach and a later re-attach,
        // lifecycle events no longer reach this view.
        if (getContext() instanceof LifecycleOwner) {
            ((LifecycleOwner) getContext()).getLifecycle().removeObserver(observer);
        }
        unRegister();
    }


    /**
     * Starts the protocol's URL at startTime, then sets the multi-bitrate flag from whether the
     * protocol supplies a quality list; the PREPARED event reads that flag to decide on picking a
     * bitrate.
     */
    public void playModeVideo(IPlayInfoProtocol protocol, long startTime) {
        playVodURL(protocol.getUrl(), startTime);
        List<TCVideoQuality> videoQualityList = protocol.getVideoQualityList();
        if (videoQualityList != null) {
            mIsMultiBitrateStream = false;
        } else {
            mIsMultiBitrateStream = true;
        }
        protocol.getDefaultVideoQuality();
    }

    public WordVideoModel getCurrentModel() {
        return mCurrentModel;
    }

    public void setCurrentModel(WordVideoModel currentModel) {
        mCurrentModel = currentModel;
    }

    /**
     * Converts milliseconds to the seconds the player's seek takes, e.g. 2500 becomes 2.5; it
     * needs the VOD player to exist.
     */
    public void seekToMillis(int progress) {
        mVodPlayer.seek((float) progress / 1000f);
    }

    public int getPlayMode() {
        return mCurrentPlayMode;
    }

    public int getPlayState() {
        return mCurrentPlayState;
    }

    /**
     * Returns 0 until a VOD player has been created.
     */
    public float getPlayBackTime() {
        if (null != mVodPlayer) {
            return mVodPlayer.getCurrentPlaybackTime();
        }
        return 0;
    }

    private AudioFocusHelper audioFocusHelper;

    /**
     * 控制器监听
     */
    public PlayerController mPlayerCallback = new PlayerController() {
        @Override
        public void onStop() {
            // For VOD in state 4 it returns without pausing or changing state, so an ended video
            // keeps showing as ended; live playback also stops the net watcher.
            if (mCurrentPlayType == 1) {
                if (mVodPlayer != null) {
                    if (mCurrentPlayState == 4) {
                        return;
                    }
                    mVodPlayer.pause();
                }
            } else {
                if (mLivePlayer != null) {
                    mLivePlayer.pause();
                }
                if (mWatcher != null) {
                    mWatcher.stop();
                }
            }
            updatePlayState(2);
        }

        @Override
        public void onPause() {
            if (mCurrentPlayType == 1) {
                if (mVodPlayer != null) {
                    mVodPlayer.pause();
                }
            } else {
                if (mLivePlayer != null) {
                    mLivePlayer.pause();
                }
                if (mWatcher != null) {
                    mWatcher.stop();
                }
            }
            updatePlayState(2);

        }

        @Override
        public void onResume() {
            if (mCurrentPlayState == 4) {
                if (mCurPlayType == PlayerType.PLAYER_TYPE_LIVE) {
                    if (TCUrlUtil.isRTMPPlay(mCurrentPlayVideoURL)) {
                        playLiveURL(mCurrentPlayVideoURL, 0);
                    } else if (TCUrlUtil.isFLVPlay(mCurrentPlayVideoURL)) {
                        playTimeShiftLiveURL(mCurrentModel);
                        List<SuperPlayerModel.SuperPlayerURL> multiURLs = mCurrentModel.multiURLs;
                        if (multiURLs != null && !multiURLs.isEmpty()) {
                            startMultiStreamLiveURL(mCurrentPlayVideoURL);
                        }
                    }
                } else {
                    playVodURL(mCurrentPlayVideoURL);
                }
            } else if (mCurrentPlayState == 2) {
                if (mCurrentPlayType == 1) {
                    if (mVodPlayer != null) {
                        mVodPlayer.resume();
                    }
                } else {
                    if (mLivePlayer != null) {
                        mLivePlayer.resume();
                    }
                }
            } else {
                if (mVodPlayer != null) {
                    mVodPlayer.resume();
                }
            }
            updatePlayState(1);
        }

        @Override
        public void onBufferUpdate(long playTime) {
            if (mCurrentPlayState == 4) {
                if (mCurPlayType == PlayerType.PLAYER_TYPE_LIVE) {
                    if (TCUrlUtil.isRTMPPlay(mCurrentPlayVideoURL)) {
                        playLiveURL(mCurrentPlayVideoURL, 0);
                    } else if (TCUrlUtil.isFLVPlay(mCurrentPlayVideoURL)) {
                        playTimeShiftLiveURL(mCurrentModel);
                        List<SuperPlayerModel.SuperPlayerURL> multiURLs = mCurrentModel.multiURLs;
                        if (multiURLs != null && !multiURLs.isEmpty()) {
                            startMultiStreamLiveURL(mCurrentPlayVideoURL);
                        }
                    }
                } else {
                    if (playTime == -1) {
                        playVodURL(mCurrentPlayVideoURL);
                    } else {
                        if (playTime != -2) {
                            mVodPlayer.seek(((float) playTime));
                            mVodPlayer.resume();
                        }
                    }
                }
            } else if (mCurrentPlayState == 2) {
                if (mCurrentPlayType == 1) {
                    if (mVodPlayer != null) {
                        if (playTime == -1) {
                            mVodPlayer.resume();
                        } else {
                            if (playTime != -2) {
                                mVodPlayer.seek(((float) playTime));
                                mVodPlayer.resume();
                            }
                        }
                    }
                } else {
                    if (mLivePlayer != null) {
                        mLivePlayer.resume();
                    }
                }
            }
            updatePlayState(1);
        }

        @Override
        public void onSeekTo(int position) {
            if (mCurrentPlayType == 1) {
                if (mVodPlayer != null) {
                    mVodPlayer.seek(position);
                }
                if (mPwControllerView != null) {
                    mPwControllerView.clearInteractViews();
                }
            } else {
                updatePlayType(3);
                if (mWatcher != null) {
                    mWatcher.stop();
                }
            }
        }

        @Override
        public void onQualityChange(int position) {
            if (mCurrentPlayType == 1) {
                if (mVodPlayer != null) {
                    mVodPlayer.seek((float) position / 1000f);
                }
                if (mPwControllerView != null) {
                    mPwControllerView.clearInteractViews();
                }
            } else {
                updatePlayType(3);
                if (mWatcher != null) {
                    mWatcher.stop();
                }
            }
        }

        @Override
        public void onSpeedChange(float speedLevel) {
            if (mVodPlayer != null) {
                mVodPlayer.setRate(speedLevel);
            }
        }

        @Override
        public void onDurationChange(long duration) {
            playVodURL(mCurrentPlayVideoURL, ((float) duration));
        }

        @Override
        public void onResumeLive() {
            updatePlayType(2);
        }
    };

    /**
     * True for the states set right after startPlay, while loading, on a VOD error and on a
     * reconnect warning.
     */
    public boolean isOnLoading(int playState) {
        return playState == 3
                || playState == 6
                || playState == 10
                || playState == 7;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        try {
            release();
        } catch (Throwable e) {
            TXCLog.e(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Goes through the single-argument playVodURL, so audio focus is requested and playback starts
     * from 0.
     */
    public void onRePlay() {
        playVodURL(mCurrentPlayVideoURL);
    }

    /**
     * Listeners receive milliseconds, while the controller gets both whole seconds and
     * milliseconds; for example 65400 of 120000 becomes 65 of 120 in seconds.
     */
    public void updateVideoProgress(long currentTime, long duration) {
        if (mPlayerStateListeners != null) {
            for (PlayerProgressListener listener : mPlayerStateListeners) {
                listener.onProgress(currentTime, duration);
            }
        }
        if (mPwControllerView != null) {
            mPwControllerView.updateVideoProgress(currentTime / 1000, duration / 1000);
            mPwControllerView.updateVideoProgressMillis(currentTime, duration);
        }
    }

    public void updatePlayType(int playType) {
        mCurrentPlayType = playType;
        if (mPwControllerView != null) {
            mPwControllerView.updatePlayType(playType);
        }
    }

    /**
     * Every path that changes state through here informs listeners and the controller; stopPlay
     * and playLiveURL write the field directly and skip this. The screen is kept on in states 1, 3
     * and 5 and released in every other state, but only when keepScreenOn is enabled.
     */
    public void updatePlayState(int playState) {
        mCurrentPlayState = playState;
        if (mPlayerStateListeners != null) {
            for (PlayerProgressListener listener : mPlayerStateListeners) {
                listener.onState(playState);
            }
        }
        if (mPwControllerView != null) {
            mPwControllerView.updatePlayState(playState);
        }


        if (mKeepScreenOn) {
            if (playState == 1 ||
                    playState == 3 ||
                    playState == 5) {
                ViewUtils.getAppCompatActivity(getContext()).
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                ViewUtils.getAppCompatActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    public void updateTitle(String title) {
        if (mPwControllerView != null) {
            mPwControllerView.updateTitle(title);
        }
    }

    /**
     * Defers the cover choice with post while the view is still unmeasured, because the choice
     * depends on the view's aspect ratio.
     */
    public void updateCover() {
        if (mCurrentModel == null) {
            return;
        }
        if (getMeasuredWidth() > 0) {
            updateCoverInterval(mCurrentModel);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    updateCoverInterval(mCurrentModel);
                }
            });
        }
    }

    public void updateCover(WordVideoModel model) {
        if (model == null) {
            return;
        }
        // A non-zero local resource id wins over the cover URLs; 0 means the model has none.
        if (model.localCoverResourceId != 0) {
            updateCover(model.localCoverResourceId);
        } else {
            if (getMeasuredWidth() > 0) {
                updateCoverInterval(model);
            } else {
                post(new Runnable() {
                    @Override
                    public void run() {
                        updateCoverInterval(model);
                    }
                });
            }
        }
    }

    /**
     * A view that is taller than wide, or square, prefers the vertical cover and falls back to the
     * horizontal one; a wider view does the reverse. When both are empty nothing is sent and the
     * previous cover stays.
     */
    public void updateCoverInterval(WordVideoModel model) {
        String coverUrl;
        if (getMeasuredHeight() >= getMeasuredWidth()) {
            coverUrl = model.cover_vertical;
            if (TextUtils.isEmpty(coverUrl)) {
                coverUrl = model.cover_horizontal;
            }
        } else {
            coverUrl = model.cover_horizontal;
            if (TextUtils.isEmpty(coverUrl)) {
                coverUrl = model.cover_vertical;
            }
        }
        if (!TextUtils.isEmpty(coverUrl)) {
            updateCover(coverUrl);
        }
    }

    public void updateCover(String coverUrl) {
        if (mPwControllerView != null) {
            // mAutoPlay goes along with the URL so the controller can treat the cover according to
            // whether playback starts on its own.
            mPwControllerView.updateCover(coverUrl, mAutoPlay);
        }
    }

    private void updateCover(int localCoverResourceId) {
        if (mPwControllerView != null) {
            mPwControllerView.updateCover(localCoverResourceId);
        }
    }

    public void updateKeyFrameDescInfo() {
        if (mCurrentModel == null) {
            return;
        }
        if (mPwControllerView != null) {
            mPwControllerView.updateKeyFrameDescInfo(mCurrentModel.keyFrameDescInfoList);
        }
    }

    public void updateLastLearnInfo() {
        if (mCurrentModel == null) {
            return;
        }
        if (mPwControllerView != null) {
            mPwControllerView.updateLastLearnInfo(mCurrentModel.lastLearnInfo);
        }
    }

    /**
     * ---------------------------------- 视频控制相关代码  ----------------------------------
     */
    public void play() {
        // Replays the stored model from the start through the protocol or URL path; with no model
        // nothing happens.
        if (mCurrentModel != null) {
            this.playWithModel(mCurrentModel);
        }
    }

    public void playWithModel(final WordVideoModel model) {
        playWithModel(model, 0);
    }

    /**
     * Unlike resume(), this also requests audio focus; onPause below does not give focus back.
     */
    public void onResume() {
        resume();
        audioFocusHelper.requestFocus();
    }

    public void onPause() {
        pause();
    }

    /**
     * Acts only for play types 1 and 2, so in type 3 (after a live seek) nothing resumes; the play
     * state is left unchanged.
     */
    public void resume() {
        if (mCurrentPlayType == 1) {
            if (mVodPlayer != null) {
                mVodPlayer.resume();
            }
        }
        if (mCurrentPlayType == 2) {
            if (mLivePlayer != null) {
                mLivePlayer.resume();
            }
        }
    }

    public boolean isPlaying() {
        return getPlayState() == 1;
    }

    /**
     * Leaves the play state untouched; doPause is the variant that also reports state 2.
     */
    public void pause() {
        if (mCurrentPlayType == 1) {
            if (mVodPlayer != null) {
                mVodPlayer.pause();
            }
        }
        if (mCurrentPlayType == 2) {
            if (mLivePlayer != null) {
                mLivePlayer.pause();
            }
        }
    }

    public void doPause() {
        pause();
        updatePlayState(2);
    }

    /**
     * Stops both players and destroys the video surface, so the view needs a fresh surface before
     * it can render again; the lifecycle observer calls this on ON_DESTROY.
     */
    public void resetPlayer() {
        stopPlay();
        mTXCloudVideoView.onDestroy();
    }

    /**
     * The URL is stored even when no live player exists yet. The listener is set again because
     * stopPlay detaches it. On success the state becomes 1 without going through updatePlayState,
     * so listeners first hear about it on the next player event.
     */
    public void playLiveURL(String playURL, int playType) {
        mCurrentPlayVideoURL = playURL;
        if (mLivePlayer != null) {
            mLivePlayer.setPlayListener(this);
            int result = mLivePlayer.startPlay(playURL, playType);
            if (result != 0) {
                TXCLog.e(TAG, "playLiveURL videoURL:" + playURL + ",result:" + result);
            } else {
                mCurrentPlayState = 1;
                mCurPlayType = PlayerType.PLAYER_TYPE_LIVE;
                TXCLog.e(TAG, "playLiveURL mCurrentPlayState:" + mCurrentPlayState);
            }
        }
    }

    /**
     * Takes the text between the first "//" and the first "." as bizid and the text between the
     * last "/" and the last "." as streamid, logs them and starts the URL as FLV live. The later
     * integer parse of bizid only logs when it fails.
     */
    public void playTimeShiftLiveURL(final SuperPlayerModel model) {
        String url = model.url;
        int head = url.indexOf("//") + 2;
        int tail = url.indexOf(".");
        String bizid = url.substring(head, tail);
        String playShiftDomain = SuperPlayerGlobalConfig.getInstance().playShiftDomain;

        head = url.lastIndexOf("/") + 1;
        tail = url.lastIndexOf(".");
        String streamid = url.substring(head, tail);
        int appid = model.appId;
        TXCLog.i(TAG, "bizid:" + bizid + ",streamid:" + streamid + ",appid:" + appid);
        playLiveURL(url, TXLivePlayer.PLAY_TYPE_LIVE_FLV);
        try {
            int bizidNum = Integer.valueOf(bizid);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            TXCLog.e(TAG, "playTimeShiftLiveURL: bizidNum 错误 = " + bizid);
        }
    }

    /**
     * Fixes the live cache at 5 seconds with auto adjustment off, then hands the player to a net
     * watcher that is created once and reused. Both mLivePlayer and mLivePlayConfig must already
     * exist, so initLivePlayer has to run first.
     */
    public void startMultiStreamLiveURL(String videoUrl) {
        mLivePlayConfig.setAutoAdjustCacheTime(false);
        mLivePlayConfig.setMaxAutoAdjustCacheTime(5f);
        mLivePlayConfig.setMinAutoAdjustCacheTime(5f);
        mLivePlayer.setConfig(mLivePlayConfig);
        if (null == mWatcher) {
            mWatcher = new TCNetWatcher(mContext);
        }
        mWatcher.start(videoUrl, mLivePlayer);
    }

    public void playVodURL(String playURL) {
        audioFocusHelper.requestFocus();
        playVodURL(playURL, 0);
    }

    /**
     * Null or empty URLs return with no state change. A ".m3u8" URL sets the multi-bitrate flag
     * and other URLs leave it as it was. Without a VOD player only the URL and flag are recorded,
     * so initVodPlayer must run first for anything to play.
     */
    public void playVodURL(String playURL, float startTime) {
        if (playURL == null) {
            return;
        }
        if ("".equals(playURL)) {
            return;
        }
        mCurrentPlayVideoURL = playURL;
        if (playURL.contains(".m3u8")) {
            mIsMultiBitrateStream = true;
        }
        if (mVodPlayer != null) {
            // Clearing this lets the next PREPARED event pick a default bitrate for the new
            // source.
            mDefaultQualitySet = false;
            mVodPlayer.setStartTime(startTime);
            mVodPlayer.setAutoPlay(mAutoPlay);
            mVodPlayer.setVodListener(this);
            // Passing null when no token is available keeps a token from an earlier source from
            // being sent with this one.
            if (mCurrentProtocol != null && mCurrentProtocol.getToken() != null) {
                TXCLog.d(TAG, "TOKEN: " + mCurrentProtocol.getToken());
                mVodPlayer.setToken(mCurrentProtocol.getToken());
            } else {
                mVodPlayer.setToken(null);
            }
            int result = mVodPlayer.startPlay(playURL);
            // A non-zero result leaves the state and player type as they were; only success
            // reports state 7 and marks the type as VOD.
            if (result == 0) {
                mCurrentPlayState = 7;
                mCurPlayType = PlayerType.PLAYER_TYPE_VOD;
                TXCLog.e(TAG, "playVodURL mCurrentPlayState:" + mCurrentPlayState);
                updatePlayState(mCurrentPlayState);

            }
        }
        mIsPlayWithFileId = false;
    }

    /**
     * A model with videoId uses the V4 protocol and one with only videoIdV2 uses V2; a model with
     * neither skips the protocol and plays its URLs directly. The protocol path is asynchronous,
     * so the player type, title and progress are only updated in onSuccess.
     */
    public void playWithModel(WordVideoModel model, long startTime) {
        mCurrentModel = model;
        if (mPwControllerView != null) {
            // Clears key-frame markers from the previous video before the new one is loaded.
            mPwControllerView.updateKeyFrameDescInfo(null);
        }
        //云点播
        TCPlayInfoParams params = new TCPlayInfoParams();
        params.appId = model.appId;
        SuperPlayerVideoId videoId = model.videoId;
        if (videoId != null) {
            params.fileId = videoId.fileId;
            params.videoId = videoId;
            mCurrentProtocol = new TCPlayInfoProtocolV4(params);
        } else {
            SuperPlayerVideoIdV2 videoIdV2 = model.videoIdV2;
            if (videoIdV2 != null) {
                params.fileId = videoIdV2.fileId;
                params.videoIdV2 = videoIdV2;
                mCurrentProtocol = new TCPlayInfoProtocolV2(params);
            } else {
                mCurrentProtocol = null;
            }
        }


        // 没有 fileId 时直接按 url 播放
        if (model.videoId == null && model.videoIdV2 == null) {
            //创建列表
            // 每个 TCVideoQuality 对应一个清晰度和它的 url
            List<TCVideoQuality> videoQualityList = new ArrayList<>();
            String playURL = null;
            List<SuperPlayerModel.SuperPlayerURL> srcList = model.multiURLs;
            int type = 1;
            if (srcList != null && !srcList.isEmpty()) {
                // Builds one quality entry per URL and takes the entry at playDefaultIndex as the
                // URL to play; that index must lie within the list, or the get below throws.
                for (int i = 0, size = srcList.size(); i < size; i++) {
                    SuperPlayerModel.SuperPlayerURL superPlayerURL = srcList.get(i);
                    if (i == model.playDefaultIndex) {
                        playURL = superPlayerURL.url;
                    }
                    videoQualityList.add(new TCVideoQuality(i, superPlayerURL.qualityName, superPlayerURL.url));
                }
                TCVideoQuality defaultVideoQuality = videoQualityList.get(model.playDefaultIndex);
            } else if (!TextUtils.isEmpty(model.url)) {
                playURL = model.url;
            }

            // An empty URL shows a toast and returns before any player is created or any state
            // changes.
            if (TextUtils.isEmpty(playURL)) {
                ToastHelper.showSafely("播放视频失败，播放连接为空");
                return;
            }
            // RTMP URLs go to live play, FLV URLs to time-shift live (plus the watcher when
            // several URLs exist), and anything else to VOD at startTime. The type chosen here is
            // then pushed to the controller.
            if (TCUrlUtil.isRTMPPlay(playURL)) {
                // 直播流
                type = 2;
                initLivePlayer(getContext());
                mLivePlayer.setPlayerView(mTXCloudVideoView);
                playLiveURL(playURL, TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
            } else if (TCUrlUtil.isFLVPlay(playURL)) {
                // 直播时移
                type = 2;
                initLivePlayer(getContext());
                mLivePlayer.setPlayerView(mTXCloudVideoView);
                playTimeShiftLiveURL(model);
                List<SuperPlayerModel.SuperPlayerURL> multiURLs = model.multiURLs;
                if (multiURLs != null && !multiURLs.isEmpty()) {
                    startMultiStreamLiveURL(playURL);
                }
            } else {
                // 点播
                type = 1;
                initVodPlayer(getContext());
                mVodPlayer.setPlayerView(mTXCloudVideoView);
                playVodURL(playURL, startTime);
            }
            updatePlayType(type);
            updateTitle(model.title);
            updateVideoProgress(0, 0);
            updateKeyFrameDescInfo();
            updateLastLearnInfo();
        } else {
            // On success the VOD player is created on demand and the protocol's URL plays at
            // startTime; the model title wins over the protocol name, with "" when both are
            // missing. On error only a toast is shown and the state stays as it was.
            mCurrentProtocol.sendRequest(new IPlayInfoRequestCallback() {
                @Override
                public void onSuccess(final IPlayInfoProtocol protocol, TCPlayInfoParams params) {
                    initVodPlayer(getContext());
                    TXCLog.i(TAG, "onSuccess: protocol params = " + params.toString());
                    mVodPlayer.setPlayerView(mTXCloudVideoView);
                    //数据请求完成
                    playModeVideo(mCurrentProtocol, startTime);
                    updatePlayType(1);
                    String title = "";
                    if (!TextUtils.isEmpty(model.title)) {
                        title = model.title;
                    } else if (mCurrentProtocol.getName() != null && !TextUtils.isEmpty(mCurrentProtocol.getName())) {
                        title = mCurrentProtocol.getName();
                    }
                    updateTitle(title);
                    updateVideoProgress(0, 0);
                    updateKeyFrameDescInfo();
                    updateLastLearnInfo();
                }

                @Override
                public void onError(int errCode, String message) {
                    TXCLog.i(TAG, "onFail: errorCode = " + errCode + " message = " + message);
                    ToastHelper.showSafely("播放视频文件失败 code = " + errCode + " msg = " + message);
                }
            });
        }
    }

    /**
     * Listeners are detached before stopping so the stop raises no events back into this view; the
     * state becomes 8 without any notification.
     */
    public void stopPlay() {
        if (mVodPlayer != null) {
            mVodPlayer.setVodListener(null);
            mVodPlayer.stopPlay(true);
        }
        if (mLivePlayer != null) {
            mLivePlayer.setPlayListener(null);
            mLivePlayer.stopPlay(true);
            mTXCloudVideoView.removeVideoView();
        }
        if (mWatcher != null) {
            mWatcher.stop();
        }
        mCurrentPlayState = 8;
        TXCLog.e(TAG, "stopPlay mCurrentPlayState:" + mCurrentPlayState);
    }

    /**
     * Applies only to the VOD player, now or when initVodPlayer later reads mLoop.
     */
    public void setLoop(boolean loop) {
        mLoop = loop;
        if (mVodPlayer != null) {
            mVodPlayer.setLoop(loop);
        }
    }

    /**
     * Attaches the controller without adding it to the view tree, for controllers already placed
     * in the layout; setPlayController also swaps the view in.
     */
    public void setPlayControllerView(PlayerView playerView) {
        mPwControllerView = playerView;
        mPwControllerView.setAutoPlay(mAutoPlay);
        mPwControllerView.setCallback(mPlayerCallback);
    }

    public void setAutoPlay(boolean mAutoPlay) {
        this.mAutoPlay = mAutoPlay;
        if (mVodPlayer != null) {
            mVodPlayer.setAutoPlay(mAutoPlay);
        }
    }

    public PlayerView getPlayerControllerView() {
        return mPwControllerView;
    }

    public PlayerView getmPwControllerView() {
        return mPwControllerView;
    }

    /**
     * Writes the global config as well, so players created later, including those of other
     * instances, use this mode.
     */
    public void setRenderMode(int renderMode) {
        mRenderMode = renderMode;
        SuperPlayerGlobalConfig prefs = SuperPlayerGlobalConfig.getInstance();
        prefs.renderMode = renderMode;
        if (mVodPlayer != null) {
            mVodPlayer.setRenderMode(renderMode);
        }
        if (mLivePlayer != null) {
            mLivePlayer.setRenderMode(renderMode);
        }
    }

    /**
     * Plays only the entry at playDefaultIndex; if that index is out of range and the list is not
     * empty, nothing plays and url is not tried.
     */
    public void playModeVideo(SuperPlayerModel model) {
        List<SuperPlayerModel.SuperPlayerURL> srcList = model.multiURLs;
        if (srcList != null && !srcList.isEmpty()) {
            for (int i = 0, size = srcList.size(); i < size; i++) {
                if (i == model.playDefaultIndex) {
                    playVodURL(srcList.get(i).url);
                }
            }
        } else if (!TextUtils.isEmpty(model.url)) {
            playVodURL(model.url);
        }
    }

    /**
     * Drops all progress listeners and releases the controller but does not stop the players;
     * addPlayerStateListener can start a new list afterwards.
     */
    public void release() {
        if (mPlayerStateListeners != null) {
            mPlayerStateListeners.clear();
            mPlayerStateListeners = null;
        }

        if (mPwControllerView != null) {
            mPwControllerView.release();
        }
    }

    /**
     * Duplicates are allowed, so adding the same listener twice delivers each update to it twice.
     */
    public void addPlayerStateListener(PlayerProgressListener listener) {
        if (mPlayerStateListeners == null) {
            mPlayerStateListeners = new ArrayList<>();
        }
        mPlayerStateListeners.add(listener);
    }

    /**
     * remove takes out one occurrence, and the list goes back to null once empty so the notify
     * loops skip it.
     */
    public void removePlayerStateListener(PlayerProgressListener listener) {
        if (mPlayerStateListeners == null) {
            return;
        }
        mPlayerStateListeners.remove(listener);
        if (mPlayerStateListeners.size() == 0) {
            mPlayerStateListeners = null;
        }
    }

    public TXVodPlayer getPlayerViewWithoutControlView() {
        return mVodPlayer;
    }

    /**
     * The controller is cast to View and added to this layout after the old one is removed, so the
     * implementation passed in must be a View.
     */
    public void setPlayController(PlayerView playerView) {
        if (mPwControllerView != null) {
            mVideoViewGroup.removeView((View) mPwControllerView);
        }
        mPwControllerView = playerView;
        playerView.setAutoPlay(mAutoPlay);
        mPwControllerView.setCallback(mPlayerCallback);
        mVideoViewGroup.addView((View) mPwControllerView);
    }

    /**
     * Mutes the system music stream through AudioManager instead of the player, so the whole
     * stream is affected; mMute only reaches a VOD player when initVodPlayer runs.
     */
    public void setMute(boolean mute) {
        mMute = mute;
        if (audioManage == null) {
            audioManage = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        }
        audioManage.setStreamMute(AudioManager.STREAM_MUSIC, mute);
    }

    /**
     * Needs the VOD player to exist; live playback cannot be captured here.
     */
    public void snapshot(TXLivePlayer.ITXSnapshotListener snapshot) {
        mVodPlayer.snapshot(snapshot);
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        if (event != TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            TXCLog.d(TAG, "TXLivePlayer onPlayEvent event: " + event + ", " + param.getString(TXLiveConstants.EVT_DESCRIPTION));
        }

        switch (event) {
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                // 视频播放开始
                updatePlayState(1);
                if (mWatcher != null) {
                    mWatcher.exitLoading();
                }
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_LOADING:
            case TXLiveConstants.PLAY_WARNING_RECONNECT:
                // 当前视频缓冲
                updatePlayState(3);
                if (mWatcher != null) {
                    mWatcher.enterLoading();
                }
                break;
            case TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED:
                updatePlayState(5);
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                // 当前视频播放进度
                long progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS);

                // For example, progress 5000 followed by 3000 after seeking back keeps the maximum
                // at 5000 and reports 3000 of 5000.
                mMaxLiveProgressTime = progress > mMaxLiveProgressTime ? progress : mMaxLiveProgressTime;
                updateVideoProgress(progress, mMaxLiveProgressTime);
                break;
            case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
            case TXLiveConstants.PLAY_EVT_PLAY_END:
                // 断网或播放结束
                if (mCurrentPlayType == 3) {
                    mPlayerCallback.onResumeLive();
                    ToastHelper.showSafely("时移失败,返回直播");
                    updatePlayState(1);
                } else {
                    stopPlay();
                    updatePlayState(4);
                    if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
                        ToastHelper.showSafely("网络不给力,点击重试");
                    } else {
                        ToastHelper.showSafely(param.getString(TXLiveConstants.EVT_DESCRIPTION));
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onNetStatus(Bundle status) {

    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        if (event != TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            TXCLog.d(TAG, "TXVodPlayer onPlayEvent event: " + event + ", " + param.getString(TXLiveConstants.EVT_DESCRIPTION));
        }

        switch (event) {
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                updatePlayState(1);
                break;
            case TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED:
                if (mPwControllerView != null) {
                    // The duration is read from the player itself at prepare time, before any
                    // progress events supply it.
                    mPwControllerView.setDuration((long) player.getDuration());
                }
                updatePlayState(5);
                // While the app is in the background, the player is paused right after it becomes
                // prepared. Playback then waits for an explicit resume, even when mAutoPlay is
                // true.
                if (!PushManager.isAppInForeground()) {
                    // This is the view's onPause, which pauses without changing the state, so the
                    // state stays 5.
                    onPause();
                }
                // When set, the supported bitrates are sorted in their natural order and converted
                // to quality entries, named from the protocol's resolution names when it has any
                // and by index otherwise.
                if (mIsMultiBitrateStream) {
                    List<TXBitrateItem> bitrateList = mVodPlayer.getSupportedBitrates();
                    if (bitrateList == null || bitrateList.size() == 0) {
                        // Returning here leaves the whole method, so no default bitrate is set for
                        // this prepare.
                        return;
                    }
                    Collections.sort(bitrateList);
                    List<TCVideoQuality> list = new ArrayList<>();

                    int size = bitrateList.size();
                    List<String> resolutionNames = null;
                    if (mCurrentProtocol != null) {
                        resolutionNames = mCurrentProtocol.getResolutionNameList();
                    }
                    for (int i = 0; i < size; i++) {
                        TXBitrateItem bitrateItem = bitrateList.get(i);
                        TCVideoQuality videoQuality = null;
                        if (resolutionNames != null) {
                            videoQuality = TCVideoQualityUtil.convertToVideoQuality(bitrateItem, mCurrentProtocol.getResolutionNameList());
                        } else {
                            videoQuality = TCVideoQualityUtil.convertToVideoQuality(bitrateItem, i);
                        }
                        list.add(videoQuality);
                    }

                    if (!mDefaultQualitySet) {
                        // 默认选择排序后的最后一档码率
                        mVodPlayer.setBitrateIndex(bitrateList.get(bitrateList.size() - 1).index);
                        mDefaultQualitySet = true;
                    }
                }
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_LOADING:
                updatePlayState(3);
                break;
            case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
                if (URLUtil.isNetworkUrl(mCurrentPlayVideoURL)) {
                    ToastHelper.showNetworkErrorRetry();
                } else {
                    ToastHelper.showSafely("文件不存在");
                }
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_END:
                // 准备完成后尚未有进度就结束，按出错处理
                if (this.mCurrentPlayState == 5 && lastProgress == 0) {
                    updatePlayState(6);
                    return;
                }
                updatePlayState(4);
                break;
            case TXLiveConstants.PLAY_WARNING_RECONNECT:
                updatePlayState(10);
                break;
            case TXLiveConstants.PLAY_EVT_VOD_LOADING_END:
                updatePlayState(9);
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                /**
                 * 播放进度
                 */
                int progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS);
                int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS);

                // Duration and last progress are stored before any early return, so a zero
                // progress still counts for the PLAY_EVT_PLAY_END check.
                this.duration = duration;
                this.lastProgress = progress;
                if (progress == 0) {
                    return;
                }
                // Outside state 4, a progress equal to the duration is dropped, so the bar is not
                // pushed to the end by that event; e.g. 60000 of 60000 while playing is skipped.
                if (this.mCurrentPlayState != 4) {
                    if (progress == duration) {
                        return;
                    }
                }
                mNetDisconnectTime = progress;
                // The resume point is still recorded after the end, but the progress bar is no
                // longer updated.
                if (this.mCurrentPlayState == 4) {
                    return;
                }
                updateVideoProgress(progress, duration);
                break;
            default:
                break;
        }
        if (event < 0) {
            mVodPlayer.stopPlay(false);
            updatePlayState(6);
            if (URLUtil.isNetworkUrl(mCurrentPlayVideoURL)) {
                ToastHelper.showNetworkErrorRetry();
            } else {
                ToastHelper.showSafely("文件不存在");
            }
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {

    }

    /**
     * Only network URLs are retried, by a full stop and restart from the last recorded progress in
     * whole seconds; e.g. 42500 ms becomes 42.
     */
    public void onNetConnectRetry() {
        if (URLUtil.isNetworkUrl(mCurrentPlayVideoURL)) {
            stopPlay();
            playVodURL(mCurrentPlayVideoURL, mNetDisconnectTime / 1000L);
        }
    }

    /**
     * 网络检测改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetChange(NetChangeEvent netChangeEvent) {
        // Toasts depend on showNetToast, but the retry does not: when the network returns while in
        // error state 6, the retry is posted so it runs after this handler completes.
        if (netChangeEvent.isAvailable()) {
            if (!NetworkUtils2.isWifiConnected()) {
                if (this.showNetToast) {
                    ToastHelper.showSafely(getResources().getString(R.string.not_wifi_tip));
                }
            }
            if (mCurrentPlayState == 6) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        onNetConnectRetry();
                    }
                });
            }
        } else {
            if (this.showNetToast) {
                ToastHelper.showNetworkError();
            }
        }

    }


    /**
     * Called from onAttachedToWindow; onDetachedFromWindow undoes it.
     */
    public void register() {
        RxBus.getDefault().register(this);
    }

    public void unRegister() {
        RxBus.getDefault().unregister(this);
    }

    public long getDuration() {
        return duration;
    }

    public boolean isAutoPlay() {
        return mAutoPlay;
    }

    public boolean isEnableHw() {
        return enableHw;
    }

    public void setEnableHw(boolean enableHw) {
        this.enableHw = enableHw;
    }

    public void setShowNetToast(boolean showNetToast) {
        this.showNetToast = showNetToast;
    }

    /**
     * Seeks first, then resumes through onResume, which also requests audio focus.
     */
    public void seekAndPlay(long mVideoPlayPositionBeforeLeave) {
        seek(mVideoPlayPositionBeforeLeave);
        onResume();
    }

    /**
     * Converts milliseconds to seconds through BigDecimal, e.g. 1500 becomes 1.5; it does nothing
     * without a VOD player.
     */
    public void seek(long mVideoPlayPositionBeforeLeave) {
        BigDecimal b = new BigDecimal(mVideoPlayPositionBeforeLeave / 1000d);
        b.setScale(3, BigDecimal.ROUND_HALF_UP);
        double pos = b.doubleValue();
        if (mVodPlayer != null) {
            mVodPlayer.seek((float) pos);
        }
    }

    /**
     * Unlike seek(long), there is no null check, so the VOD player must exist.
     */
    public void seek(float positionByFloat) {
        mVodPlayer.seek(positionByFloat);
    }


    /**
     * Distinguishes which player last started successfully; it is separate from the integer play
     * type, which also has a time-shift value.
     */
    public enum PlayerType {
        PLAYER_TYPE_NULL,
        PLAYER_TYPE_VOD,
        PLAYER_TYPE_LIVE;
    }

    public void seekVodPlayerTo(int realPos) {
        if (mVodPlayer != null) {
            mVodPlayer.seek(realPos);
        }
    }

    public String getCurrentPlayVideoURL() {
        return mCurrentPlayVideoURL;
    }

    /**
     * Off by default, so the host lifecycle only drives playback after this is set to true.
     */
    public void setLifecycleControl(boolean lifecycleControl) {
        this.lifecycleControl = lifecycleControl;
    }

    private void initLifecycle() {
        if (getContext() instanceof LifecycleOwner) {
            ((LifecycleOwner) getContext()).getLifecycle().
                    addObserver(observer);
        }
    }

    /**
     * ON_RESUME resumes unless playback ended or was paused, so a user's pause survives the host
     * coming back; ON_PAUSE pauses and ON_DESTROY tears the players down.
     */
    public LifecycleObserver observer = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (!lifecycleControl)
                return;
            switch (event) {
                case ON_RESUME:
                    if (getPlayState() != 4 && getPlayState() != 2) {
                        onResume();
                    }
                    break;
                case ON_PAUSE:
                    onPause();
                    break;
                case ON_DESTROY:
                    resetPlayer();
                    break;
                default:
                    break;
            }
        }
    };
}
