/*
 * Hosts one player screen that shows either a live room (stream type 1 or 2) or a replay video
 * (type 3), chosen from the fragment arguments. For live, initData calls loadContent, which
 * fetches the room info, then the current user's role, then calls updateRoomInfo and joins the
 * chat room. For replay, loadContent fetches the video detail, calls updateRoomInfo and then wires
 * the replay controls. updateRoomInfo calls refreshPlayer, which either maps the room status
 * through handleRoomStatus (status 2 starts the live pull) or restarts the replay from the stored
 * position. The chat listener, the RxBus follow and network handlers and the lifecycle callbacks
 * all read and change the shared roomInfo, roomUser, videoInfo, streamType and controllerHolder
 * fields. The controller holder built in initView must therefore exist before any load callback or
 * chat message arrives.
 */
package com.zenritec.recite.ui.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import app.api.ApiHolder;

import audioplayer.AudioFocusHelper;

import com.torlalin.enviornment.rxbus.RxBus;

import butterknife.BindView;

import chatroom.ChatRoomCallback;
import chatroom.ChatRoomListener;
import chatroom.ChatRoomManager;

import speech.RecognitionItem;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.live.widget.LiveControlViewHolder;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.widget.StatusLayout;
import com.melmemex.livevideo.LiveVideoProxyView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.NetworkUtils2;

import app.lifecycle.AutoDisposeUtils;

import app.event.NetChangeEvent;
import app.event.RoomFollowHolder;
import app.event.VideoLearnedHolder;

import app.flags.Tier;

import java.util.HashMap;

import livedata.LiveRoomDetail;
import livedata.LiveRoomInfo;
import livedata.RoomMember;
import livedata.VideoInfo;

import livemessage.AudienceCountMessage;
import livemessage.BareMessage;
import livemessage.LikeMessage;
import livemessage.LiveRoom;
import livemessage.MuteMessage;
import livemessage.PlainMessage;
import livemessage.RoleMessage;
import livemessage.TextMessage;

import listeners.PlayerListener;
import listeners.RefreshListener;
import listeners.SearchListener;
import listeners.VisibilityListener;

import app.storage.DisposingObserver;

import playback.PlayerCallback;

import player.PlayerConfig;

import app.base2.ApiResponse;

import room.RoomFollowApi;
import room.RoomInfoRepository;
import room.VideoProgressStore;

import com.zenritec.recite.base.rx.RxSchedulers;
import throttle.ClickThrottle;

/**
 * 直播详情页
 */
public class LivePlayerFragment extends BaseFragment {

    public static final String TAG = LivePlayerFragment.class.getSimpleName();
    @BindView(R.id.live_video_view)
    public LiveVideoProxyView liveVideoProxyView;

    @BindView(R.id.status_layout)
    public StatusLayout mStatusLayout;

    @BindView(R.id.rl_controller_container)
    public FrameLayout mControllerContainer;

    @BindView(R.id.loading)
    public LottieAnimationView loading;

    /**
     * Built in initView. Every load result, chat event and player callback reaches the screen
     * through this holder.
     */
    public LiveControlViewHolder controllerHolder;      //页面控制器

    /**
     * Null until a load succeeds. The refresh button and onNetChange test it for null to choose
     * between a full reload and a player refresh. The live path sets it from the room fetch; the
     * replay path sets it from the detail's room info.
     */
    public LiveRoomInfo roomInfo;               //房间信息
    /**
     * Set only by loadRoomUser on the live path. While it is null, quitChatRoom does nothing and
     * buildSelfUserInfo leaves role and avatar unset.
     */
    public RoomMember roomUser;                 //当前用户的房间信息: 角色, 禁言等
    /**
     * Set only by loadVodRoom. startVodPlayback, reportLearnProgress and the learned check read
     * it.
     */
    public VideoInfo videoInfo;

    /**
     * Starts as the argument or the playLiveRoom value. updateRoomInfo later replaces it with the
     * id the server returns.
     */
    public String roomId;
    public String videoId;

    /**
     * playLiveRoom sets it to 1 and playVod sets it to 3. refreshPlayer may replace 1 or 2 with
     * the room's source type. Any value other than 1, 2 or 3 makes loadContent finish the
     * activity.
     */
    public int streamType;                      //区分直播(1、2)，回放(3)类型

    /**
     * Passed to the controller only once, in initView, so a listener set after the view is built
     * does not reach the controller.
     */
    public SearchListener videoChangeListener;   //当前场景监听


    /**
     * Receives true when playback starts and false when it pauses, ends or loses the network.
     * setScreenOn does nothing while this is null.
     */
    public VisibilityListener screenOnListener;  //息屏时
    /**
     * Filled in initView. requestFocus is called on resume, play and seek, each time behind a null
     * check.
     */
    public AudioFocusHelper learnReporter;

    /**
     * Written by onNetChange. The live onNetDisconnect callback reads it to choose status 1 or
     * status 4.
     */
    public boolean netAvailable = true;    // 网络状态 有无网络

    /**
     * Passed to joinRoom. Most handlers act only when the event's room id equals roomInfo's group
     * id, and the enter, text and like handlers also skip events sent by the current user's uuid.
     * onDestroy drops this reference.
     */
    public ChatRoomListener chatRoomListener = new ChatRoomListener() {
        @Override
        public void onChatRoomConnectFailed(int errorCode, String errorInfo) {
            LogUtil.debug("onChatRoomConnectFailed" + Thread.currentThread().getName());
        }

        @Override
        public void onChatRoomConnect() {
            LogUtil.debug("onChatRoomConnect " + Thread.currentThread().getName());
            // Once the socket connects, the controller performs its own join step.
            controllerHolder.joinChatRoom();
        }

        @Override
        public void onChatRoomDismissed(int errorCode, String errorInfo) {
            LogUtil.debug("onChatRoomDismissed" + Thread.currentThread().getName());
        }

        @Override
        public void onReceiveUserEnterMsg(String roomID, RecognitionItem user, PlainMessage msg) {
            LogUtil.debug("onReceiveUserEnterMsg");
            if (TextUtils.equals(roomInfo.getGroupId(), roomID)) {
                if (!TextUtils.equals(UserSession.getInstance().getUuid(), user.getUid())) {
                    controllerHolder.showUserJoin(user.getUid(), user.getNick());
                }
            }
        }

        @Override
        public void onReceiveUserQuitMsg(String roomID, RecognitionItem user, BareMessage msg) {
            LogUtil.debug("onReceiveUserQuitMsg");
        }

        @Override
        public void onReceiveTextMsg(String roomID, RecognitionItem user, livemessage.TextMessage msg) {
            LogUtil.debug("onReceiveTextMsg");
            if (TextUtils.equals(roomInfo.getGroupId(), roomID)) {
                if (!TextUtils.equals(UserSession.getInstance().getUuid(), user.getUid())) {
                    controllerHolder.addChatMessage(user.getUid(), user.getNick(), msg.getText());
                }
            }
        }

        @Override
        public void onReceiveLikeMsg(String roomID, RecognitionItem user, LikeMessage msg) {
            LogUtil.debug("onReceiveLikeMsg");
            if (TextUtils.equals(roomInfo.getGroupId(), roomID)) {
                if (!TextUtils.equals(UserSession.getInstance().getUuid(), user.getUid())) {
                    controllerHolder.addLikes(msg.getLikeCount());
                }
            }
        }

        @Override
        public void onReceiveChangeRoleMsg(String roomID, RecognitionItem user, RoleMessage msg) {
            LogUtil.debug("onReceiveChangeRoleMsg");
            //判断房间ID和用户ID
            if (TextUtils.equals(roomInfo.getGroupId(), roomID)) {
                // Compares the message's target uid, not the sender, so it applies when the
                // current user is the one being changed. From role 4 to 3 the user sees the
                // appointed toast, from 3 to 4 the revoked toast, and any other pair changes
                // silently.
                if (TextUtils.equals(UserSession.getInstance().getUuid(), msg.getUid())) {
                    // 角色 3: 管理员, 4: 普通成员
                    if (roomUser.getRole() == 4 && msg.getRole() == 3) {
                        ToastHelper.showSafely("您已被设为管理员");
                    }
                    if (roomUser.getRole() == 3 && msg.getRole() == 4) {
                        ToastHelper.showSafely("您已被取消管理员身份");
                    }
                    // The stored role is updated before the controller is told, so updateUserRole
                    // receives the new value.
                    roomUser.setRole(msg.getRole());
                    controllerHolder.updateUserRole(roomUser);
                }

            }
        }

        @Override
        public void onReceiveMuteUserMsg(String roomID, RecognitionItem user, MuteMessage muteMsg) {
            LogUtil.debug("onReceiveMuteUserMsg");
            // Unlike the other handlers this has no room id check, so any mute message naming the
            // current uuid applies. A duration of 0 unmutes (flag 0). Any other duration sets the
            // flag to 1; for example, 600 gives 1.
            if (TextUtils.equals(muteMsg.getUid(), UserSession.getInstance().getUuid())) {
                //禁言解禁自己
                if (muteMsg.getMuteDuration() == 0) {
                    roomUser.setMute(0);
                    ToastHelper.showSafely("您已被解除禁言");
                } else {
                    roomUser.setMute(1);
                    ToastHelper.showSafely("您已被管理员禁言");
                }
                controllerHolder.updateMuteState(roomUser.getMute());
            }
        }

        @Override
        public void onReceiveStatisticsMsg(String roomID, RecognitionItem user, AudienceCountMessage msg) {
            LogUtil.debug("onReceiveStatisticsMsg");
            // The audience count applies whoever sent it, including the current user.
            if (TextUtils.equals(roomInfo.getGroupId(), roomID)) {
                controllerHolder.setAudienceCount(msg.getAudienceCount());
            }
        }

        @Override
        public void onReceiveChangeLiveMsg(String roomID, RecognitionItem user, LiveRoom msg) {
            LogUtil.debug("onReceiveChangeLiveMsg");
            //判断房间ID和用户ID
            if (TextUtils.equals(roomInfo.getGroupId(), roomID)) {
                // Order matters here. The old chat state is cleared first, then the room is
                // refreshed, then the room is joined again with the new group id.
                ChatRoomManager.Companion.getInstance().clearRoom(roomInfo.getGroupId());
                // clearRoom above uses the group id read before this call. joinChatRoom below
                // reads it again after roomInfo has been updated in place.
                roomInfo.translateLiveMessage(msg);
                updateRoomInfo();

                //重新从后台请求IM信息并登录
                joinChatRoom();
            }
        }

    };


    /**
     * The keys room_id, video_id and stream_type are read back in initData. For example,
     * createInstance("r1", "v9", 3) opens replay v9. Replay still needs a non-empty room id, or
     * initData closes the activity.
     */
    public static LivePlayerFragment createInstance(String roomid, String videoid, int type) {
        LivePlayerFragment liveFragment = new LivePlayerFragment();
        Bundle argument = new Bundle();
        argument.putString("room_id", roomid);
        argument.putString("video_id", videoid);
        argument.putInt("stream_type", type);
        liveFragment.setArguments(argument);
        return liveFragment;
    }

    @Override
    public int getRootViewResource() {
        return R.layout.fragmen_live_player;
    }

    @Override
    public void initData() {
        super.initData();
        // Assumes arguments exist, as they do when the fragment is built through createInstance.
        roomId = getArguments().getString("room_id");
        videoId = getArguments().getString("video_id");
        streamType = getArguments().getInt("stream_type");

        // A null or empty room id closes the host activity whatever the stream type.
        if (TextUtils.isEmpty(roomId)) {
            getActivity().finish();
        } else {
            //获取roomDetail信息
            loadContent();
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The holder gets the video-change listener before any load can finish and call into it.
        controllerHolder = new LiveControlViewHolder(getActivity(), mControllerContainer);
        controllerHolder.setVideoChangeListener(videoChangeListener);

        // If the first load failed, roomInfo is still null, so the whole load is repeated.
        // Otherwise the loading animation is shown and the player is re-run, and live rooms also
        // refetch the chat members. onNetChange repeats these same steps.
        controllerHolder.setVideoRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                if (roomInfo == null) {
                    loadContent();
                    return;
                }
                showLoading11();
                refreshPlayer();
                if (isLivePlaying()) {
                    ChatRoomManager.Companion.getInstance().fetchMembers(roomInfo.getGroupId());
                }
            }
        });
        // Retrying from the error state reruns the full loadContent dispatch.
        mStatusLayout.setEmptyString("暂无数据");
        mStatusLayout.setEmptyImgRes(R.drawable.icon_empty);
        mStatusLayout.setOnRetryListener(new StatusLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                loadContent();
            }
        });
        mStatusLayout.setBackViewVisibility(View.GONE);

        // Clearing the container first leaves only the controller's root view in it.
        mControllerContainer.removeAllViews();
        mControllerContainer.addView(controllerHolder.getRootView());
        learnReporter = AudioFocusHelper.Holder.instance;
    }

    //加载内容
    public final void loadContent() {
        // Types 1 and 2 load a live room and type 3 loads a replay. Anything else closes the
        // activity.
        if (isLivePlaying()) {
            loadLiveRoom();
        } else if (isVodPlaying()) {
            loadVodRoom();
        } else {
            getActivity().finish();
        }
    }
    // 加载中动画
    public final void showLoading11(){
        loading.setVisibility(View.VISIBLE);
        loading.playAnimation();
    }

    //隐藏加载动画
    public final void hideLoading(){
        loading.setVisibility(View.GONE);
        loading.cancelAnimation();
    }

    /**
     * 加载直播间信息
     */
    public final void loadLiveRoom() {

        // The load failure paths below hide this animation. On success it stays visible until a
        // player callback or handleRoomStatus hides it.
        showLoading11();

        // The fragment is passed along with the request. onFailure shows the server's message,
        // while onError shows the generic network toast.
        RoomInfoRepository.SingletonHolder
                .getInstance()
                .fetchRoomInfo(roomId, LivePlayerFragment.this, new RoomInfoRepository.RoomInfoCallback<LiveRoomInfo>() {
                    @Override
                    public void onFailure(String error) {
                        mStatusLayout.showError();
                        hideLoading();
                        ToastHelper.showSafely(error);
                    }

                    @Override
                    public void onSuccess(LiveRoomInfo data) {
                        mStatusLayout.hide();
                        // roomInfo is stored before loadRoomUser because that call's success path
                        // runs updateRoomInfo and joinChatRoom, and both read it. The status
                        // layout is already hidden here, yet a failed role fetch can show the
                        // error again.
                        roomInfo = data;

                        loadRoomUser();
                    }

                    @Override
                    public void onError() {
                        mStatusLayout.showError();
                        hideLoading();
                        ToastHelper.showNetworkError();
                    }
                });
    }

    // 检索当前用户的角色
    public final void loadRoomUser() {
        // Uses roomId as it stands before updateRoomInfo replaces it with the server's id.
        RoomFollowApi.fetchUserRole(roomId, UserSession.getInstance().getUuid(), this,new DisposingObserver<ApiResponse<RoomMember>>() {

            @Override
            public void onNext(ApiResponse<RoomMember> roomMemberApiResponse) {
                // On success the steps run in this order: role, mute state, room data and player
                // start, then chat join. A null or not-OK response shows the error state and stops
                // the loading animation.
                if (roomMemberApiResponse != null && roomMemberApiResponse.isStatusOK()) {
                    roomUser = roomMemberApiResponse.getData();
                    controllerHolder.setUserRole(roomUser);
                    // 设置初始禁言状态
                    controllerHolder.updateMuteState(roomUser.getMute());
                    updateRoomInfo();
                    joinChatRoom();
                } else {
                    mStatusLayout.showError();
                    hideLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mStatusLayout.showError();
                hideLoading();
            }
        });
    }

    /**
     * Fetches by videoId. The video info goes to the controller first, then updateRoomInfo starts
     * replay through refreshPlayer (streamType is 3), and only then are the replay controls wired.
     */
    public final void loadVodRoom() {
        showLoading11();
        RoomInfoRepository
                .SingletonHolder
                .getInstance()
                .fetchVodInfo(videoId, LivePlayerFragment.this, new RoomInfoRepository.RoomInfoCallback<LiveRoomDetail>() {
                    @Override
                    public void onFailure(String error) {
                        mStatusLayout.showError();
                        hideLoading();
                        ToastHelper.showSafely(error);
                    }

                    @Override
                    public void onSuccess(LiveRoomDetail data) {
                        mStatusLayout.hide();
                        videoInfo = data.getVideoInfo();
                        controllerHolder.setVideoInfo(videoInfo);
                        roomInfo = data.getRoomInfo();

                        updateRoomInfo();
                        setupControllerListener();
                    }

                    @Override
                    public void onError() {
                        mStatusLayout.showError();
                        hideLoading();
                        ToastHelper.showNetworkError();
                    }
                });
    }

    //上报回放学习
    public final void reportLearnProgress() {
        // Sends roomId, classId and videoId. A VideoLearnedHolder is posted on RxBus only when the
        // response is OK and its data is true.
        HashMap<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("classId", videoInfo.getClassId());
        params.put("videoId", videoInfo.getVideoId());
        ApiHolder
                .getLiveApi()
                .vodLearn(params)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new DisposingObserver<ApiResponse<Boolean>>() {
                    @Override
                    public void onNext(ApiResponse<Boolean> booleanApiResponse) {
                        if (booleanApiResponse != null && booleanApiResponse.isStatusOK()) {
                            // Inside this branch learned is always true when the holder is posted.
                            if (booleanApiResponse.getData()) {
                                VideoLearnedHolder holder = new VideoLearnedHolder();
                                holder.videoId = videoInfo.getVideoId();
                                holder.learned = booleanApiResponse.getData();
                                RxBus.getDefault().post(holder);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Leaves the stored value alone when either number is 0. For example, 120 of 3600 stores 120.
     * A position at or past the end, such as 3600 of 3600, stores 0, so the next replay starts
     * from the beginning.
     */
    public final void saveProgress() {
        int progress = controllerHolder.getSeekProgress();
        int duration = controllerHolder.getVodDuration();
        if (progress != 0 && duration != 0) {
            if (progress < duration) {
                VideoProgressStore.saveProgress(videoId, progress);
            } else {
                // 回放完成重置进度
                VideoProgressStore.saveProgress(videoId, 0);
            }
        }
    }

    /**
     * Requires a non-null roomInfo. It switches roomId to the server's id, refreshes the
     * controller's room and follow views, and restarts the player.
     */
    public final void updateRoomInfo() {
        this.roomId = roomInfo.getRoomId();
        controllerHolder.setRoomInfo(roomInfo);
        controllerHolder.bindRoomInfo(roomInfo);
        // 初始化关注状态
        controllerHolder.updateFollowButton(roomInfo);
        refreshPlayer();
    }

    //直播播放
    public final void startLivePlayback() {
        // Uses the live player type with the room's pull URL. The callbacks below map player
        // events to room statuses and controller states.
        setScreenOn(true);
        String pullUrl = roomInfo.getPullUrl();
        LogUtil.debug(pullUrl);
        PlayerConfig config = new PlayerConfig();
        config.setPlayerType(PlayerConfig.PlayerType.PLAYER_TYPE_LIVE);
        config.setVideoUrl(pullUrl);

        liveVideoProxyView.play(config, new PlayerCallback() {
            @Override
            public void onPlayEvent(int event, Bundle param) {

            }

            @Override
            public void onVideoEnd() {
                LogUtil.debug("onVideoEnd");
                // A live stream that ends is handled as status 1, which destroys the player and
                // clears the background.
                handleRoomStatus(1);
                // 关闭loading动画
                hideLoading();

                setScreenOn(false);
                controllerHolder.onPlayEnd();

            }

            @Override
            public void onVideoBegin() {
                LogUtil.debug("onVideoBegin");
                // While offline the loading animation stays up. onNetDisconnect and onNetChange
                // later clear or replace it.
                if (NetworkUtils2.isConnected()) {
                    hideLoading();
                }
                controllerHolder.onPlayBegin();
            }

            @Override
            public void onNetStatus(Bundle param) {
            }

            @Override
            public void onVideoLoading() {
                LogUtil.debug("onVideoLoading");
                // 弹出loading动画
                showLoading11();
                controllerHolder.onPlayLoading();
            }

            @Override
            public void onVideoPrepared() {

            }

            @Override
            public void onVideoProgress(int progress, int duration) {

            }

            @Override
            public void onNetDisconnect() {
                LogUtil.debug("onNetDisconnect");
                // The stream drops while the network is up maps to status 1, and no network maps
                // to status 4. Status 4 itself keeps the loading animation, so it is hidden
                // explicitly below.
                if(netAvailable){
                    // 网络正常
                    handleRoomStatus(1);
                }else{
                    // 网络异常
                    handleRoomStatus(4);
                }

                hideLoading();
                setScreenOn(false);
            }

            @Override
            public void onVideoStopped() {

            }

            @Override
            public void onVideoError(String error) {
                LogUtil.debug("onVideoError");

                hideLoading();
                ToastHelper.showSafely(error);
                controllerHolder.onPlayError(error);
            }
        });
    }

    /**
     * 用户在点击时被触发
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickFollow(RoomFollowHolder holder) {
        // Keeps roomInfo's follow flag in step with the follow event, then redraws the button from
        // it.
        roomInfo.setFollow(holder.getFollowStatus());
        controllerHolder.updateFollowButton(roomInfo);
    }

    /**
     * 设置视频回放的逻辑
     */
    public final void setupControllerListener() {
        // Maps the replay controls to the player: pause and play also switch the screen-on state,
        // and speed goes straight to setRate.
        controllerHolder.setVodControllerListener(new PlayerListener() {
            @Override
            public void onPause() {
                liveVideoProxyView.pause();
                controllerHolder.onPlayPause();

                setScreenOn(false);
            }

            @Override
            public void onPlay() {
                // 播放
                liveVideoProxyView.resume();
                controllerHolder.onPlayResume();

                setScreenOn(true);
                if (learnReporter != null) {
                    learnReporter.requestFocus();
                }
            }

            @Override
            public void onSpeedChange(float speed) {
                liveVideoProxyView.setRate(speed);
            }

            @Override
            public void onSeek(int progress) {
                showLoading11();
                // 拖动直播源
                if (controllerHolder.getPlayState() == 4) {
                    startVodPlayback(progress);
                } else {
                    liveVideoProxyView.seekTo(progress);
                }
                // Stores the controller's seek position after every seek, so reopening the video
                // resumes there.
                saveProgress();
                if (learnReporter != null) {
                    learnReporter.requestFocus();
                }
                LogUtil.debug("_______onSeek：" + progress);
            }
        });
    }

    /**
     * 启动回放
     */
    public final void startVodPlayback(int progress) {
        // startTime takes the same progress value that VideoProgressStore holds, so a saved
        // position can be passed straight in.
        setScreenOn(true);
        String url = videoInfo.getVideoUrl();
        LogUtil.debug(url);
        PlayerConfig config = new PlayerConfig();
        config.setPlayerType(PlayerConfig.PlayerType.PLAYER_TYPE_VOD);
        config.setVideoUrl(url);
        config.setStartTime(progress);
        liveVideoProxyView.play(config, new PlayerCallback() {
            @Override
            public void onPlayEvent(int event, Bundle param) {

            }

            @Override
            public void onVideoEnd() {
                LogUtil.debug("onVideoEnd");
                controllerHolder.onPlayEnd();
                setScreenOn(false);
            }

            @Override
            public void onVideoBegin() {
                LogUtil.debug("onVideoBegin");
                if (NetworkUtils2.isConnected()) {
                    hideLoading();
                }
                controllerHolder.onPlayBegin();
                //回放有效学习：开始播放，调用接口上报进度
                if (!videoInfo.isLearned()) {
                    reportLearnProgress();
                }
            }

            @Override
            public void onVideoProgress(int currentDuration, int totalDuration) {
                LogUtil.debug("_____onVideoProgress:" + currentDuration + "    duration:" + totalDuration);
                controllerHolder.onPlayProgress(currentDuration, totalDuration);
            }

            @Override
            public void onVideoPrepared() {

            }

            @Override
            public void onNetDisconnect() {
                // Saves the position before destroying the player, so a later refreshPlayer can
                // resume from VideoProgressStore.
                LogUtil.debug("onNetDisconnect");
                hideLoading();
                saveProgress();
                setScreenOn(false);
                liveVideoProxyView.destroy();
                liveVideoProxyView.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
                controllerHolder.onNetDisconnect();
            }

            @Override
            public void onVideoStopped() {

            }

            @Override
            public void onVideoError(String error) {
                LogUtil.debug("onVideoError");
                ToastHelper.showSafely(error);
                // 发生错误
                controllerHolder.onPlayError(error);
            }

            @Override
            public void onNetStatus(Bundle param) {

            }

            @Override
            public void onVideoLoading() {
                LogUtil.debug("onVideoLoading");
                // loading
                showLoading11();
                controllerHolder.onPlayLoading();
            }
        });
    }

    /**
     * Resumes only when the controller says the stream is live or was playing, so a paused replay
     * stays paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (controllerHolder.isLive() || controllerHolder.isPlaying()) {
            liveVideoProxyView.resume();
            if (learnReporter != null) {
                learnReporter.requestFocus();
            }
        }
    }

    /**
     * Pauses only in the same cases where onResume would resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (controllerHolder.isLive() || controllerHolder.isPlaying()) {
            liveVideoProxyView.pause();
        }
    }

    /**
     * Releases the player, then leaves the chat room and saves the replay position. saveProgress
     * reads the controller, which is still alive at this point.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        liveVideoProxyView.destroy();

        //退出登录互动通道
        quitChatRoom();
        if(streamType == 3){
            saveProgress();
        }
        if (loading != null && loading.isAnimating()) {
            loading.cancelAnimation();
        }
        chatRoomListener = null;
    }

    /**
     * When the network comes back, the throttle drops repeat events within its interval, then the
     * steps match the refresh button. Losing the network only shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetChange(NetChangeEvent event) {
        netAvailable = event.isAvailable();
        LogUtil.debug("isNetAble = " + netAvailable);
        if (netAvailable) {
            if (ClickThrottle.isWithinInterval()) {
                return;
            }
            if (roomInfo == null) {
                loadContent();
                return;
            }
            showLoading11();
            refreshPlayer();
            if (isLivePlaying()) {
                ChatRoomManager.Companion.getInstance().fetchMembers(roomInfo.getGroupId());
            }
        } else {
            ToastHelper.showNetworkError();
        }
    }

    // 刷新播放器
    public final void refreshPlayer() {
        // The live branch saves the controller position under videoId, then takes streamType from
        // the room's source type. For example, type 1 with source type 2 and status 2 becomes type
        // 2 and starts the live pull through handleRoomStatus.
        if (streamType == 1 || streamType == 2) {
            saveProgress();

            final int newStreamType = roomInfo.getSourceType();
            streamType = newStreamType;
            controllerHolder.setStreamType(streamType);
            // 更新控制器状态
            int status = roomInfo.getStatus();
            handleRoomStatus(status);
        } else if (streamType == 3) {
            // Replay leaves the chat room first. It resumes from a stored position above 0,
            // otherwise from 0, and shows that position on the controller before playback starts.
            quitChatRoom();
            int progress = 0;
            int savedProgress = VideoProgressStore.getProgress(videoId);
            int duration = controllerHolder.getVodDuration();

            if (savedProgress > 0) {
                progress = VideoProgressStore.getProgress(videoId);
            }
            controllerHolder.onPlayProgress(progress, duration);
            startVodPlayback(progress);
            // 启动回放之后修改背景
            liveVideoProxyView.setBackgroundColor(getContext().getResources().getColor(R.color.black_000000));
            controllerHolder.setStreamType(streamType);
        }

    }

    /**
     * Every status first updates the controller and destroys the current player. Statuses 1 and 3
     * hide the loading animation, 4 keeps it, and 2 sets a black background and pulls the live
     * stream again. Other values do only the first two steps.
     */
    public final void handleRoomStatus(@Tier int params) {
        controllerHolder.updateRoomStatus(params);
        liveVideoProxyView.destroy();
        switch (params) {
            case 3:
                liveVideoProxyView.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
                hideLoading();
                break;
            case 1:
                liveVideoProxyView.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
                hideLoading();
                break;
            case 4:
                // 网络异常
                liveVideoProxyView.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
                break;
            case 2:
                // 直播中，开始拉流
                liveVideoProxyView.setBackgroundColor(getContext().getResources().getColor(R.color.black_000000));
                startLivePlayback();
                break;
        }

    }

    public final boolean isLivePlaying() {
        return this.streamType == 1 || this.streamType == 2;
    }

    public final boolean isVodPlaying() {
        return this.streamType == 3;
    }

    /**
     * Requires roomInfo. The socket address is SOCKET_URL followed by "recite/chat_room", and the
     * session uuid and sig are passed with the room's group id.
     */
    public final void joinChatRoom() {
        StringBuilder socketUrl = new StringBuilder();
        socketUrl.append(LearnApp.AppUrls.SOCKET_URL);
        socketUrl.append("recite/chat_room");
        ChatRoomManager.Companion.getInstance().joinRoom(socketUrl.toString(),
                UserSession.getInstance().getUuid(),
                UserSession.getInstance().getSig(),
                roomInfo.getGroupId(), chatRoomListener);
    }

    /**
     * uid and nick always come from the session. Role and avatar are added only once roomUser is
     * loaded.
     */
    public final RecognitionItem buildSelfUserInfo() {
        RecognitionItem user = new RecognitionItem();
        user.setUid(UserSession.getInstance().getUuid());
        user.setNick(UserSession.getInstance().getNickName());
        if (null != roomUser) {
            user.setRole(roomUser.getRole());
            user.setAvatar(roomUser.getAvatar());
        }
        return user;
    }

    /**
     * Does nothing until both room and user are known. clearRoom runs straight away, without
     * waiting for leaveRoom's callback, which only logs.
     */
    public final void quitChatRoom() {
        if (roomInfo != null && roomUser != null) {
            ChatRoomManager.Companion.getInstance().leaveRoom(roomInfo.getGroupId(),
                    buildSelfUserInfo(),
                    true, new ChatRoomCallback() {
                        @Override
                        public void onError(int errcode, String errmsg) {
                            LogUtil.debug("quitChatRoom, onError");
                        }

                        @Override
                        public void onSuccess() {
                            LogUtil.debug("quitChatRoom");
                        }
                    });
            ChatRoomManager.Companion.getInstance().clearRoom(roomInfo.getGroupId());
        }
    }

    public void setScreenOnListener(VisibilityListener l) {
        this.screenOnListener = l;
    }

    /**
     * Forwards the on/off state to the listener; with no listener set the call does nothing.
     */
    public final void setScreenOn(boolean on) {
        if (screenOnListener != null) {
            screenOnListener.onVisibilityChanged(on);
        }
    }

    public void setVideoChangeListener(SearchListener videoChangeListener) {
        this.videoChangeListener = videoChangeListener;
    }

    /**
     * Switches to another live room by forcing type 1 and tearing down the current player.
     * refreshPlayer may later replace the type with the room's source type.
     */
    public void playLiveRoom(String liveid) {
        this.roomId = liveid;
        //切换直播页面的内容
        this.streamType = 1;
        liveVideoProxyView.destroy();
        loadContent();
    }

    /**
     * Saves the previous video's position while videoId still names it, because saveProgress keys
     * the store by videoId.
     */
    public void playVod(String videoid) {
        if (!TextUtils.isEmpty(videoId)) {
            //需要先保存上一个回放的进度
            saveProgress();
        }
        this.videoId = videoid;
        streamType = 3;
        liveVideoProxyView.destroy();
        loadContent();
    }
}
