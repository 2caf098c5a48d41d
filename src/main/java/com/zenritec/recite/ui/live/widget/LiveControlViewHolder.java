/*
 * Drives the overlay controls of a live-room screen: it inflates and binds a control layout, then
 * switches which parts are visible according to the stream type (1 and 2 treated as live, 3 as
 * on-demand playback) and the room status. As a PlayerCallback it receives player events, which
 * for stream type 3 set a play-state code that drives the pause icon, the progress bar and
 * play/pause toggling, and during playback it pulls timed comments into the chat list. User
 * actions such as likes, chat text, follow and forbid go either to the chat-room manager for live
 * types or to HTTP endpoints through ApiHolder, and chat-room errors 303 and 10 trigger a rejoin
 * or a local logout. Taps on the heart are shown at once and batched for sending, while likes
 * added through addLikes are drained into heart animations by a handler loop. Callers set
 * roomInfo, and videoInfo for on-demand, before setStreamType or updateRoomStatus, which read
 * them, and call release when done.
 */
package com.zenritec.recite.ui.live.widget;

import listeners.PlayerListener;
import listeners.RefreshListener;
import listeners.SearchListener;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import player.PlayerCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.cache.DataAccess;
import com.zenritec.recite.cache.IgnoreErrorConsumer;
import com.zenritec.recite.ui.live.LiveRoomDetailActivity;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.melmemex.chatroom.widget.like.TCHeartLayout;
import com.melmemex.chatroom.widget.messagelist.ChatMessageView;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.tencent.liteav.demo.play.utils.TCTimeUtil;
import com.tencent.liteav.demo.play.view.TCPointSeekBar;

import app.analytics.TrackingHelper;
import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.base2.BaseModel;
import app.danmaku.DanmakuLoader;
import app.flags.Channel;
import app.push.PushManager;
import app.storage.DisposingObserver;

import app.lifecycle.AutoDisposeUtils;
import com.zenritec.recite.base.rx.RxSchedulers;
import chatroom.ChatRoomCallback;
import chatroom.ChatRoomManager;
import room.RoomFollowApi;
import room.RoomFollowRequest;
import room.RoomStatsTracker;
import speech.RecognitionItem;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import livedata.ChatMessage;
import livedata.LikeFollowStats;
import livedata.LiveRoomInfo;
import livedata.MessageSender;
import livedata.RoomMember;
import livedata.VideoInfo;
import throttle.ClickThrottle;

/**
 * @desc: 直播UI控制组件
 */
public class LiveControlViewHolder implements PlayerCallback
{

    public FragmentActivity activity;
    public Unbinder unbinder;
    /**
     * Inflated in the constructor without being attached, so the caller must add getRootView() to
     * its own hierarchy.
     */
    public LiveControllerRoot rootView;
    @BindView(R.id.heart_layout)
    public TCHeartLayout mTCHeartLayout;
    @BindView(R.id.rl_like_layout)
    public View mLikeLayout;
    @BindView(R.id.ll_live_audience_count)
    public LinearLayout mLiveAudienceCountLayout;
    @BindView(R.id.tv_forbid_live)
    public AppCompatTextView mLiveForbidTv;
    @BindView(R.id.iv_live_share)
    public ImageView mLiveShareIv;
    @BindView(R.id.tv_net_desc)
    public TextView mNetDesc;
    @BindView(R.id.tv_net_retry)
    public TextView mNetRetry;
    @BindView(R.id.tv_follow)
    public BtnTextView mFollowTv;
    @BindView(R.id.chat_view)
    public ChatMessageView chatMessageView;
    @BindView(R.id.tv_input)
    public TextView mInputEt;
    @BindView(R.id.ll_input_layout)
    public LinearLayout mInputLayout;
    @BindView(R.id.tv_live_status)
    public TextView mLiveStatusTv;
    @BindView(R.id.iv_anchor_desc)
    public TextView mAnchorDescTv;
    @BindView(R.id.iv_anchor_icon)
    public SimpleDraweeView mAnchorIv;
    @BindView(R.id.iv_anchor_name)
    public TextView mAnchorNameTv;
    @BindView(R.id.tv_prepare_live)
    public TextView mPrepareLiveTv;
    @BindView(R.id.tv_prepare_live_desc)
    public TextView mPrepareLiveDescTv;
    @BindView(R.id.net_disable_layout)
    public RelativeLayout mNetDisableLayout;
    @BindView(R.id.default_cover_layout)
    public RelativeLayout mCoverLayout;
    @BindView(R.id.tv_audience_count)
    public TextView mAudienceCountTv;
    @BindView(R.id.tv_like_count)
    public TextView mLikeCountTv;
    @BindView(R.id.fl_message_container)
    public FrameLayout mMessageContainer;
    @BindView(R.id.lottie_live_statue)
    public LottieAnimationView mLottieAnimationView;
    @BindView(R.id.vod_controller_view)
    public View mVodControllerView;
    @BindView(R.id.rl_anchor_layout)
    public ConstraintLayout mAnchorLayout;
    @BindView(R.id.tv_current_progress)
    public TextView mVodCurrentProgress;
    @BindView(R.id.tv_duration)
    public TextView mVodDuration;
    @BindView(R.id.iv_pause)
    public ImageView mVodPause;
    @BindView(R.id.tv_speed)
    public ImageView mVodSpeed;
    @BindView(R.id.vod_progress_bar)
    public TCPointSeekBar mVodProgressBar;
    @BindView(R.id.clean_layout)
    public View mCleanLayout;
    @BindView(R.id.clear_view)
    public LiveControllerRoot mCleanView;

    /**
     * Receives seek, play, pause and speed commands from the on-demand controls; while null those
     * controls do nothing, and cyclePlaybackSpeed leaves the speed index untouched.
     */
    public PlayerListener vodControllerListener;
    public SearchListener videoChangeListener;
    public RefreshListener videoRefreshListener;
    /**
     * Set true only when the fade-out animation ends and false only when the fade-in ends, so it
     * trails the visible change by up to 300 ms.
     */
    public boolean cleanLayoutHidden = false;

    /**
     * 1 and 2 count as live (isLiveStream), 3 as on-demand playback; any other value gets no
     * branch in setStreamType and no send path in sendLike.
     */
    public int streamType;
    public LiveRoomInfo roomInfo;
    /**
     * Set by updateRoomStatus; 2 is the live state checked by isLive and by the input-dialog
     * dismiss handler, and 3 makes updateUserRole offer lifting a forbid.
     */
    public int roomStatus;
    public RoomMember userRole;// 用户角色
    /**
     * Displayed total; raised by both addLikes and addLikeLocally, and reset from room or video
     * data in setStreamType.
     */
    public volatile long likeCount;// 点赞数量
    /**
     * Hearts still to animate; raised by addLikes and lowered by one on each heartHandler tick.
     */
    public volatile long pendingLikeCount;// 点赞动画待消费数量
    public VideoInfo videoInfo;

    /*
     * 缓存点赞信息
     */
    public volatile int heartTapCount;
    /**
     * Debounce timer for outgoing likes; it is replaced on every tap, so only the task from the
     * last tap in a burst fires.
     */
    public Timer likeTimer;

    /**
     * Parallel to playbackSpeeds: entry i is the icon for speed i, so both arrays must keep the
     * same length and order.
     */
    public int[] speedIconResIds = {R.drawable.ic_vod_speed_0_8, R.drawable.ic_vod_speed_1_0, R.drawable.ic_vod_speed_1_2, R.drawable.ic_vod_speed_1_5};
    public float[] playbackSpeeds = {0.8f, 1.0f, 1.2f, 1.5f};
    /**
     * Starts at 1 (1.0f); setStreamType(3) sets 0 and then cycles, which lands on 1 again when a
     * controller listener is set.
     */
    public int speedIndex = 1;
    /**
     * Last total passed to updateVodProgress; setPlayState(4) uses it to pin the label and bar at
     * the end.
     */
    public int vodDuration;
    /**
     * Latest seek-bar position, written by every progress change and reset to 0 when playback
     * ends.
     */
    public int seekProgress;

    /**
     * True between the input dialog's shown and dismissed callbacks; while true, showInputControls
     * keeps the like area and forbid button as they are.
     */
    public boolean inputDialogShowing = false;
    /**
     * Derived in updateUserRole from roomStatus == 3, not from the forbid requests; it chooses
     * both the dialog text and whether toggleForbid forbids or lifts the forbid.
     */
    public boolean forbidden = false;
    /**
     * Set when the user releases the seek bar and consumed by the next onPlayBegin.
     */
    public boolean seekPending = false;
    /**
     * True means no heart tick is queued; addLikes clears it when it schedules the first tick, and
     * the handler sets it back once pendingLikeCount reaches 0.
     */
    public volatile boolean heartLoopRunning = true;
    /**
     * 1 playing, 2 paused, 3 loading, 4 ended or failed, as set by setPlayState from the player
     * callbacks.
     */
    public int playState;// 播放状态
    /**
     * Drains pendingLikeCount one heart every 200 ms on message 1; e.g. addLikes(3) from idle
     * gives hearts at about 200, 400 and 600 ms, and the tick at 800 ms finds 0 and marks the loop
     * idle. Built with the no-argument constructor, so it runs on the looper of the thread that
     * creates this holder.
     */
    public Handler heartHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 1:
                    if (pendingLikeCount > 0) {
                        heartLoopRunning = false;
                        mTCHeartLayout.addHeart();
                        pendingLikeCount--;
                        // Re-arms itself while likes remain; the break keeps control out of the
                        // else branch.
                        heartHandler.sendEmptyMessageDelayed(1, 200);
                        break;
                    } else {
                        heartLoopRunning = true;
                    }
            }
        }

    };
    public Handler tickHandler = new Handler();
    public int tickCount;
    /**
     * When posted to tickHandler, adds a numbered chat message from the current user and re-posts
     * itself every 1000 ms until its callbacks are removed.
     */
    public Runnable tickRunnable = new Runnable()
    {
        @Override
        public void run() {
            addChatMessage(UserSession.getInstance().getUuid(), UserSession.getInstance().getNickName(), "message" + tickCount);
            tickCount++;
            tickHandler.postDelayed(this, 1000);
        }
    };
    /**
     * Most recent room info dialog; onViewClick checks it before opening another, and release
     * drops the reference.
     */
    public LiveContentBottomDialog bottomDialog;

    public LiveControlViewHolder(FragmentActivity activity, ViewGroup containerView) {
        this.activity = activity;
        rootView = (LiveControllerRoot) LayoutInflater.from(activity).inflate(R.layout.view_control_holder, containerView, false);
        // Padding the top by the status bar height keeps the controls below it.
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(null);
        rootView.setPadding(0, statusBarHeight, 0, 0);
        // Binding must come before setupListeners, which dereferences the bound views.
        this.unbinder = ButterKnife.bind(this, rootView);
        setupListeners();
    }

    /**
     * Reveals the chat area for every stream type and the input bar only for live types; the like
     * area and the forbid button are refreshed only while no input dialog is open.
     */
    public void showInputControls() {
        if (streamType == 1 || streamType == 2) {
            mInputLayout.setVisibility(View.VISIBLE);
        }
        mMessageContainer.setVisibility(View.VISIBLE);
        if (!inputDialogShowing) {
            mLikeLayout.setVisibility(View.VISIBLE);
            updateUserRole(userRole);
        }
    }

    /**
     * Wires the chat-item, like, seek-bar and tap-to-clean listeners; it is called once from the
     * constructor after binding.
     */
    public final void setupListeners() {
        chatMessageView.setMessageItemClickListener(new ChatMessageView.OnMessageClickListener()
        {// 消息列表中的文字点击响应
            @Override
            public void onMessageClick(String uuid, String nickName, String content) {
                // Taps inside the throttle interval are dropped before any other check.
                if(ClickThrottle.isWithinInterval()){
                    return;
                }
                // No role dialog for on-demand playback, before room and role are known, or when
                // the viewer's own role is 4.
                if (streamType == 3) {
                    return;
                }
                if (roomInfo == null || userRole == null) {
                    return;
                }
                if (userRole.getRole() == 4) {
                    return;
                }
                // Fetches the tapped user's role in this room; the dialog receives both the
                // viewer's role and that one, and a non-OK response shows nothing.
                RoomFollowApi.fetchUserRole(roomInfo.getRoomId(), uuid, activity, new DisposingObserver<ApiResponse<RoomMember>>()
                {
                    @Override
                    public void onNext(ApiResponse<RoomMember> roomMemberApiResponse) {
                        if (roomMemberApiResponse != null && roomMemberApiResponse.isStatusOK()) {
                            //创建一个对话框
                            UserRoleBottomDialog userRoleBottomDialog = UserRoleBottomDialog.newInstance(roomInfo.getRoomId(), roomInfo.getGroupId(), uuid, nickName, content, userRole, roomMemberApiResponse.getData());
                            userRoleBottomDialog.show(activity.getSupportFragmentManager());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
            }
        });
        mTCHeartLayout.setLikeClickListener(new TCHeartLayout.LikeClickListener()
        {
            @Override
            public void onLikeClick() {
                // Without a connection the tap only shows a network error and no local like is
                // counted.
                if (!NetworkUtils2.isConnected()) {// 当前没有网络无法点赞
                    ToastHelper.showNetworkError();
                    return;
                }
                // onHeartClicked updates the count and heart at once and debounces the actual
                // send.
                onHeartClicked();
                if (cleanLayoutHidden) {
                    TrackingHelper.uploadEvent3("live_room_clear_good_click");
                }
                RoomStatsTracker.trackGoodClick(roomStatus, streamType);
            }
        });
        mVodProgressBar.setOnSeekBarChangeListener(new TCPointSeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(TCPointSeekBar seekBar, int progress, boolean fromUser) {
                // Tracks every change, including programmatic setProgress calls from
                // updateVodProgress, so getSeekProgress always holds the latest position.
                seekProgress = progress;
                mVodCurrentProgress.setText(TCTimeUtil.formattedTime(progress));
                LogUtil.debug(TCTimeUtil.formattedTime(progress));
            }

            @Override
            public void onStartTrackingTouch(TCPointSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(TCPointSeekBar seekBar) {
                // Marks a user seek so onPlayBegin clears stale comments once playback restarts at
                // the new position.
                seekPending = true;
                int progress = seekBar.getProgress();
                if (vodControllerListener != null) {
                    vodControllerListener.onSeek(progress);
                }
            }
        });
        // Taps on the root only bring the cleaned layout back; they never hide it.
        rootView.setOnNoSlopClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                if (cleanLayoutHidden) {
                    toggleCleanLayout();
                }
            }
        });
        // Taps on the clear view toggle in both directions.
        mCleanView.setOnNoSlopClickListener(this::onCleanLayoutClick);
        // Renders the like area into an off-screen hardware layer.
        mLikeLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    private void onCleanLayoutClick(View view) {
        toggleCleanLayout();
    }

    /**
     * Opens the chat input, capped at 60 characters, and hides the bottom controls while it is up.
     */
    public final void showInputDialog() {
        InputMessageDialog inputMessageDialog = InputMessageDialog.newInstance();
        inputMessageDialog.setMaxLength(60);
        inputMessageDialog.setInputChangeListener(new InputMessageDialog.InputChangeListener()
        {
            @Override
            public void onInputShown() {
                inputDialogShowing = true;
                mInputLayout.setVisibility(View.INVISIBLE);
                mLikeLayout.setVisibility(View.INVISIBLE);
                mLiveForbidTv.setVisibility(View.GONE);
            }

            @Override
            public void onInputDismissed() {
                inputDialogShowing = false;
                // Controls come back only while the room is live (status 2), after a 200 ms delay;
                // heartHandler is used here only to post to its thread.
                if (roomStatus == 2) {
                    heartHandler.postDelayed(new Runnable()
                    {
                        @Override
                        public void run() {
                            mInputLayout.setVisibility(View.VISIBLE);
                            mLikeLayout.setVisibility(View.VISIBLE);
                            updateUserRole(userRole);
                        }
                    }, 200);
                }
            }
        });

        inputMessageDialog.setTextSendListener(new InputMessageDialog.TextSendListener()
        {
            @Override
            public void onTextSent(String text) {
                TrackingHelper.uploadEvent3("live_room_say_window_send_click");
                // Sends to the room's chat group with the sender's uid, nick, role and avatar; the
                // text is added to the local list only after the send succeeds.
                ChatRoomManager.Holder.getInstance().sendTextMessage(text, roomInfo.getGroupId(), buildMessageParams(), true, new ChatRoomCallback()
                {
                    @Override
                    public void onSuccess() {
                        if (isLiveStream()) {
                            addChatMessage(UserSession.getInstance().getUuid(), UserSession.getInstance().getNickName(), text);
                        }
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        // Errors are ignored once the stream is no longer live. 303 rejoins the
                        // group and asks the user to retry, 10 clears the local login and may open
                        // the login screen, anything else shows the server message.
                        if (isLiveStream()) {
                            // 群聊有被踢出
                            if (errCode == 303) {
                                joinChatRoom();
                                ToastHelper.showSafely("正在进入直播间，请稍后重试");
                            } else if (errCode == 10) {
                                reloadUserState();
                            } else {
                                ToastHelper.showSafely(errMsg);
                            }
                        }
                    }
                });
            }
        });
        inputMessageDialog.show(activity.getSupportFragmentManager(),"input_dialog");
    }

    /**
     * Loads like and follow totals for the room and opens the info dialog with them; nothing
     * happens while roomInfo is null, and the request is bound to the activity lifecycle.
     */
    public final void showRoomInfoDialog() {
        if(roomInfo == null){
            return;
        }
        HashMap<String,Object> params = new HashMap<>();
        params.put("roomId",roomInfo.getRoomId());
        ApiHolder.getLiveApi().getRoomTotalInfo(params).compose(RxSchedulers.ioToMain()).as(AutoDisposeUtils.bindLifecycle(activity)).subscribe(new DisposingObserver<ApiResponse<LikeFollowStats>>()
        {
            @Override
            public void onNext(ApiResponse<LikeFollowStats> likeFollowStatsApiResponse) {
                if(likeFollowStatsApiResponse != null && likeFollowStatsApiResponse.isStatusOK()){
                    bottomDialog = LiveContentBottomDialog.newInstance(roomInfo,likeFollowStatsApiResponse.getData());
                    bottomDialog.show(activity.getSupportFragmentManager());
                }else{
                    ToastHelper.showResponseError(likeFollowStatsApiResponse);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastHelper.showNetworkError();
            }
        });
    }

    /**
     * The parameter is the batched tap count from onHeartClicked and shadows the likeCount field,
     * which this method never changes.
     */
    public final void sendLike(final int likeCount) {

        // Live likes go through the chat group with the same 303 and 10 handling as text messages,
        // but other errors are silent.
        if (isLiveStream()) {
            ChatRoomManager.Holder.getInstance().sendLikeMessage(likeCount, roomInfo.getGroupId(), buildMessageParams(), true, new ChatRoomCallback()
            {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(int errCode, String errMsg) {
                    if (isLiveStream()) {
                        if (errCode == 303) {
                            joinChatRoom();
                            ToastHelper.showSafely("正在进入直播间，请稍后重试");
                        } else if (errCode == 10) {
                            reloadUserState();
                        }
                    }
                }
            });
        } else if (streamType == 3) {
            // On-demand likes go over HTTP with room, class and video ids plus the count, so
            // videoInfo must be set; a successful response changes nothing locally.
            HashMap<String,Object> params = new HashMap<>();
            params.put("roomId",roomInfo.getRoomId());
            params.put("classId",videoInfo.getClassId());
            params.put("videoId",videoInfo.getVideoId());
            params.put("count",likeCount);
            ApiHolder.getLiveApi().vodClickLike(params).compose(RxSchedulers.ioToMain()).as(AutoDisposeUtils.bindLifecycle(activity)).subscribe(new DisposingObserver<ApiResponse<Boolean>>()
            {
                @Override
                public void onNext(ApiResponse<Boolean> likeFollowStatsApiResponse) {
                    if(likeFollowStatsApiResponse != null && likeFollowStatsApiResponse.isStatusOK()){
                        if(likeFollowStatsApiResponse.getData()){

                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastHelper.showNetworkError();
                }
            });
        }
    }

    public void setAudienceCount(long audienceCount) {
        // e.g. 1234 is shown as "1234人".
        mAudienceCountTv.setText(String.valueOf(audienceCount)+"人");
    }

    public void showLiveMessages(List<chatmessage.ChatMessage> liveMessageItems) {
        chatMessageView.addMessages(liveMessageItems);
    }

    public void addChatMessage(String from, String name, String content) {
        chatMessageView.addChatMessage(from, name, content);
    }

    public void showUserJoin(String from, String name) {
        chatMessageView.addEnterMessage(from, name);
    }

    /**
     * Also replaces the stored roomInfo. follow 1 shows the followed text with the unselected
     * style; any other value shows the follow prompt with the selected style.
     */
    public void updateFollowButton(LiveRoomInfo roomInfo) {
        this.roomInfo = roomInfo;
        int follow = roomInfo.getFollow();
        if (follow == 1) {// 已关注
            mFollowTv.setText("已关注");
            mFollowTv.setUnselectedStyle();
        } else {
            mFollowTv.setText("关注");
            mFollowTv.setSelectedStyle();
        }
    }

    /**
     * Runs from the positive button of the unfollow confirmation dialog.
     */
    private void confirmUnfollow() {
        RoomStatsTracker.trackFollowWindowConfirm(roomStatus,streamType);
        toggleFollow();
    }

    /**
     * Only reports the outcome in a toast; forbidden and the button text stay as they were until
     * updateUserRole runs again.
     */
    public final void unforbidRoom2() {
        HashMap<String,Object> params = new HashMap<>();
        params.put("roomId",roomInfo.getRoomId());
        ApiHolder.getLiveApi().unforbidRoom(params).compose(RxSchedulers.ioToMain()).as(AutoDisposeUtils.bindLifecycle(activity)).subscribe(new DisposingObserver<ApiResponse<BaseModel>>()
        {
            @Override
            public void onNext(ApiResponse<BaseModel> baseModelApiResponse) {
                if(baseModelApiResponse != null && baseModelApiResponse.isStatusOK()){
                    ToastHelper.showSafely("操作成功");
                }else{
                    ToastHelper.showResponseError(baseModelApiResponse);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastHelper.showNetworkError();
            }
        });
    }

    /**
     * Same request shape and result handling as unforbidRoom2, against the forbid endpoint.
     */
    public final void forbidRoom3() {
        HashMap<String,Object> params = new HashMap<>();
        params.put("roomId",roomInfo.getRoomId());
        ApiHolder.getLiveApi().forbidRoom(params).compose(RxSchedulers.ioToMain()).as(AutoDisposeUtils.bindLifecycle(activity)).subscribe(new DisposingObserver<ApiResponse<BaseModel>>()
        {
            @Override
            public void onNext(ApiResponse<BaseModel> baseModelApiResponse) {
                if(baseModelApiResponse != null && baseModelApiResponse.isStatusOK()){
                    ToastHelper.showSafely("操作成功");
                }else{
                    ToastHelper.showResponseError(baseModelApiResponse);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastHelper.showNetworkError();
            }
        });
    }

    /**
     * roomInfo must be set, since the stats call reads its heading before any view changes.
     */
    public void updateRoomStatus(int status) {
        this.roomStatus = status;
        RoomStatsTracker.trackRoomShow(status, streamType,roomInfo.getHeading());
        SpannableString spannableString = new SpannableString("点击右上角查看往期直播");
        // Colors characters 2 to 4 of the hint (end index 5 is exclusive) green.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#20C774")), 2, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mPrepareLiveDescTv.setText(spannableString);
        switch (status) {
            case 1: // 准备中
                // Statuses 1 and 3 pass the net layout first, which hides it and shows
                // mCleanLayout, then reveal the cover, follow button and tappable anchor area.
                showNetErrorLayout(mNetDisableLayout, mCleanLayout);
                mLiveStatusTv.setVisibility(View.GONE);
                mCleanLayout.setVisibility(View.VISIBLE);
                mFollowTv.setVisibility(View.VISIBLE);
                mCoverLayout.setVisibility(View.VISIBLE);
                mAnchorLayout.setClickable(true);
                mLikeLayout.setVisibility(View.GONE);
                mInputLayout.setVisibility(View.INVISIBLE);
                mMessageContainer.setVisibility(View.GONE);
                break;
            case 2: // 直播中
                // Live: the audience count shows and cover and net layouts hide, but input,
                // messages and likes stay hidden until onPlayBegin calls showInputControls.
                mCleanView.setClickable(true);
                mLiveShareIv.setVisibility(View.GONE);
                mLiveAudienceCountLayout.setVisibility(View.VISIBLE);
                mInputLayout.setVisibility(View.INVISIBLE);
                mMessageContainer.setVisibility(View.GONE);
                mLikeLayout.setVisibility(View.GONE);
                mCoverLayout.setVisibility(View.GONE);
                mNetDisableLayout.setVisibility(View.GONE);
                break;
            case 3: // 直播结束
                showNetErrorLayout(mNetDisableLayout, mCleanLayout);
                mLiveStatusTv.setVisibility(View.GONE);
                mCleanLayout.setVisibility(View.VISIBLE);
                mFollowTv.setVisibility(View.VISIBLE);
                mCoverLayout.setVisibility(View.VISIBLE);
                mAnchorLayout.setClickable(true);
                mLikeLayout.setVisibility(View.INVISIBLE);
                mInputLayout.setVisibility(View.INVISIBLE);
                mMessageContainer.setVisibility(View.INVISIBLE);
                // Refreshes the forbid button, which at status 3 offers lifting the forbid.
                updateUserRole(userRole);
                break;
            case 4: // 网络异常
                // The argument order hides the cover and shows the network-error layout.
                showNetErrorLayout(mCoverLayout, mNetDisableLayout);
                break;
        }
    }

    /**
     * State 1 turns the input bar into a muted notice; any other value restores the placeholder.
     */
    public void updateMuteState(int state) {
        if (state == 1) {// 禁言
            mInputEt.setText("已被管理员禁言");
            Drawable mute = activity.getResources().getDrawable(R.drawable.ic_user_mute);
            // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is
            // set first.
            mute.setBounds(0, 0, mute.getMinimumWidth(), mute.getMinimumHeight());
            mInputEt.setCompoundDrawables(mute, null, null, null);
            mInputEt.setCompoundDrawablePadding(ScreenUtils2.dp2px(6.0F));
            mInputLayout.setGravity(Gravity.CENTER);
            // While not clickable, taps on the bar do not reach the click handler that opens the
            // input dialog.
            mInputLayout.setClickable(false);

        } else {
            mInputEt.setText("说点什么…");
            mInputEt.setCompoundDrawables(null, null, null, null);
            mInputLayout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            mInputLayout.setClickable(true);

        }
    }

    /**
     * A null role is ignored and keeps the previous one; otherwise it is stored, and only role 1
     * on a live stream sees the forbid button.
     */
    public void updateUserRole(RoomMember roomMember) {
        if (roomMember == null) {
            return;
        }
        userRole = roomMember;
        if (roomMember.getRole() == 1) {
            // 直播和准备中直播禁播
            if (streamType == 1 || streamType == 2) {
                mLiveForbidTv.setVisibility(View.VISIBLE);
                // At status 3 the button offers lifting the forbid and forbidden becomes true; any
                // other status offers forbidding.
                if (roomStatus == 3) {// 直播结束后是否禁播
                    forbidden = true;
                    mLiveForbidTv.setText("解除禁播");
                } else {
                    forbidden = false;
                    mLiveForbidTv.setText("禁播");
                }
            } else {
                mLiveForbidTv.setVisibility(View.GONE);
            }
        } else {
            mLiveForbidTv.setVisibility(View.GONE);
        }
    }

    public void addLikes(int likes) {
        this.likeCount += likes;
        this.pendingLikeCount += likes;
        mLikeCountTv.setText(String.valueOf(this.likeCount));
        if (heartLoopRunning) {
            heartLoopRunning = false;
            heartHandler.sendEmptyMessageDelayed(1, 200);
        }
    }

    public void clearMessages() {
        chatMessageView.clearMessages();
    }

    /**
     * Stores the room and fills the anchor avatar and title from it.
     */
    public void bindRoomInfo(LiveRoomInfo liveRoomInfo) {
        roomInfo = liveRoomInfo;
        mAnchorIv.setImageURI(roomInfo.getAvatar());
        mAnchorNameTv.setText(roomInfo.getHeading());
    }

    /**
     * The parameters shadow the fields: the first argument is hidden and the second shown,
     * whatever views the caller passes. Everything interactive is hidden and the clear view stops
     * taking clicks.
     */
    public final void showNetErrorLayout(RelativeLayout mCoverLayout, View mNetDisableLayout) {
        mCleanView.setClickable(false);
        mLiveShareIv.setVisibility(View.GONE);
        mInputLayout.setVisibility(View.INVISIBLE);
        mMessageContainer.setVisibility(View.GONE);
        mLiveAudienceCountLayout.setVisibility(View.GONE);
        mLikeLayout.setVisibility(View.GONE);
        mLiveForbidTv.setVisibility(View.GONE);
        mVodControllerView.setVisibility(View.GONE);
        mCoverLayout.setVisibility(View.GONE);
        mNetDisableLayout.setVisibility(View.VISIBLE);
    }

    public boolean isLive() {
        return roomStatus == 2;
    }

    public boolean isPlaying() {
        return playState == 1;
    }

    /**
     * Builds the sender details attached to every chat-room message; uid and nick come from the
     * session, role and avatar only once userRole is known.
     */
    public final RecognitionItem buildMessageParams() {
        RecognitionItem item = new RecognitionItem();
        item.setUid(UserSession.getInstance().getUuid());
        item.setNick(UserSession.getInstance().getNickName());
        if (userRole != null) {
            item.setRole(userRole.getRole());
            item.setAvatar(userRole.getAvatar());
        }
        return item;
    }

    /**
     * Joins the room's chat group and, while live, shows the user's own entry message on success.
     */
    public void joinChatRoom() {
        ChatRoomManager.Holder.getInstance().joinGroup(roomInfo.getGroupId(), buildMessageParams(), true, new ChatRoomCallback()
        {
            @Override
            public void onSuccess() {
                LogUtil.debug("joinChatRoom success" + Thread.currentThread().getName());
                if (isLiveStream()) {
                    showUserJoin(UserSession.getInstance().getUuid(), UserSession.getInstance().getNickName());
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                // While live, a 303 repeats the join, so each further 303 repeats it again; 10
                // clears the local login.
                if (errCode == 303 && isLiveStream()) {
                    joinChatRoom();
                } else if (errCode == 10) {
                    reloadUserState();
                }
                LogUtil.debug("joinChatRoom onError" + Thread.currentThread().getName());
            }
        });
    }

    /**
     * Clears the local login on an IO thread; a true result opens the login screen, and errors are
     * dropped.
     */
    public final void reloadUserState() {
        DataAccess.INSTANCE.logoutLocal().compose(RxSchedulers.ioToMain())
                .subscribe(LiveControlViewHolder::acceptRefreshResult, IgnoreErrorConsumer.INSTANCE);
    }

    /**
     * Needs roomInfo, and for type 3 also videoInfo, before the call; the chat list is cleared on
     * every switch.
     */
    public void setStreamType(int streamType) {
        this.streamType = streamType;
        RoomStatsTracker.trackRoomShow(0, streamType,roomInfo.getHeading());
        chatMessageView.clearMessages();
        switch (streamType) {
            // Types 1 and 2 differ only in whether the live-status text shows; both take counts
            // and the class title from roomInfo.
            case 1:
                mLiveStatusTv.setVisibility(View.GONE);
                mVodControllerView.setVisibility(View.GONE);
                setAudienceCount(roomInfo.getAudienceCount());
                likeCount = roomInfo.getLikeCount();
                // A zero count shows an empty label rather than 0.
                if (likeCount == 0) {
                    mLikeCountTv.setText("");
                } else {
                    mLikeCountTv.setText(String.valueOf(likeCount));
                }
                mLottieAnimationView.cancelAnimation();
                mLottieAnimationView.setVisibility(View.INVISIBLE);
                chatMessageView.setScrollVisible(true);
                mAnchorDescTv.setText(roomInfo.getLiveClass().getClassTitle());
                break;
            case 2:
                mLiveStatusTv.setVisibility(View.VISIBLE);
                mVodControllerView.setVisibility(View.GONE);
                setAudienceCount(roomInfo.getAudienceCount());
                likeCount = roomInfo.getLikeCount();
                if (likeCount == 0) {
                    mLikeCountTv.setText("");
                } else {
                    mLikeCountTv.setText(String.valueOf(likeCount));
                }
                mLottieAnimationView.cancelAnimation();
                mLottieAnimationView.setVisibility(View.INVISIBLE);
                chatMessageView.setScrollVisible(true);
                mAnchorDescTv.setText(roomInfo.getLiveClass().getClassTitle());
                break;
            case 3:
                // On-demand: live-only controls hide, the player controls show, and counts and
                // title come from videoInfo.
                mCleanView.setClickable(true);
                mLiveStatusTv.setVisibility(View.GONE);
                mInputLayout.setVisibility(View.INVISIBLE);
                mLiveForbidTv.setVisibility(View.GONE);
                mCoverLayout.setVisibility(View.GONE);
                chatMessageView.setScrollVisible(false);
                mNetDisableLayout.setVisibility(View.GONE);
                mMessageContainer.setVisibility(View.GONE);
                mLikeLayout.setVisibility(View.GONE);
                mLiveAudienceCountLayout.setVisibility(View.VISIBLE);
                mLiveShareIv.setVisibility(View.GONE);
                mVodControllerView.setVisibility(View.VISIBLE);
                setAudienceCount(videoInfo.getTotalPeople());
                likeCount = videoInfo.getLike();
                if (likeCount == 0) {
                    mLikeCountTv.setText("");
                } else {
                    mLikeCountTv.setText(String.valueOf(likeCount));
                }
                // When the room itself is live (status 2) the status animation plays, the same
                // condition under which an anchor tap in onViewClick switches to the room.
                if (roomInfo.getStatus() == 2 && !mLottieAnimationView.isAnimating()) {
                    mLottieAnimationView.setVisibility(View.VISIBLE);
                    mLottieAnimationView.playAnimation();
                }
                mAnchorDescTv.setText(videoInfo.getClassTitle());
                // Reset to 0 so the following cycle lands on index 1 (1.0f) and tells the player;
                // without a controller listener the index stays 0.
                speedIndex = 0;
                cyclePlaybackSpeed();
                break;
        }
    }

    public final boolean isLiveStream() {
        return streamType == 1 || streamType == 2;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Playing (1) and loading (3) pause; paused (2) and ended (4) play; any other value does
     * nothing.
     */
    public final void togglePlayPause() {
        switch (playState) {
            case 1:
            case 3:
                if (vodControllerListener != null) {
                    vodControllerListener.onPause();
                }
                break;
            case 2:
            case 4:
                if (vodControllerListener != null) {
                    vodControllerListener.onPlay();
                }
                break;
        }
    }

    /**
     * Advances with wrap-around, e.g. index 3 (1.5f) goes to 0 (0.8f), then pushes the new speed
     * to the player and swaps the icon.
     */
    public final void cyclePlaybackSpeed() {
        if (vodControllerListener == null) {
            return;
        }
        if (speedIndex == playbackSpeeds.length - 1) {
            speedIndex = 0;
        } else {
            speedIndex++;
        }
        vodControllerListener.onSpeedChange(playbackSpeeds[speedIndex]);
        mVodSpeed.setImageResource(speedIconResIds[speedIndex]);
    }

    public int getSeekProgress() {
        return seekProgress;
    }

    public int getVodDuration() {
        return vodDuration;
    }

    /**
     * Stores the duration for setPlayState(4) and syncs the time labels and the bar's max and
     * position.
     */
    public void updateVodProgress(int seekProgress, int duration) {
        vodDuration = duration;
        mVodCurrentProgress.setText(TCTimeUtil.formattedTime(seekProgress));
        mVodCurrentProgress.setText(TCTimeUtil.formattedTime(seekProgress));
        mVodDuration.setText(TCTimeUtil.formattedTime(duration));
        mVodProgressBar.setMax(duration);
        mVodProgressBar.setProgress(seekProgress);
    }

    /**
     * Records the state and sets the pause or play icon; every code other than 1 to 4 leaves
     * everything unchanged.
     */
    public void setPlayState(@Channel int state) {
        switch (state) {
            case 1:
                playState = 1;
                mVodPause.setImageResource(R.drawable.ic_vod_pause_normal);
                break;
            case 2:
                playState = 2;
                mVodPause.setImageResource(R.drawable.ic_vod_play_normal);
                break;
            case 3:
                playState = 3;
                mVodPause.setImageResource(R.drawable.ic_vod_pause_normal);
                break;
            case 4:
                playState = 4;
                // Ended: the label and bar snap to the stored duration and seekProgress goes back
                // to 0.
                mVodCurrentProgress.setText(TCTimeUtil.formattedTime(vodDuration));
                LogUtil.debug(TCTimeUtil.formattedTime(vodDuration));
                mVodProgressBar.setProgress(vodDuration);
                mVodPause.setImageResource(R.drawable.ic_vod_play_normal);
                seekProgress = 0;
                break;
        }
    }

    public int getPlayState() {
        return playState;
    }

    public int getStreamType() {
        return streamType;
    }

    /**
     * Fades the clean layout over 300 ms in the direction given by cleanLayoutHidden, dimming and
     * disabling the anchor area while it is hidden.
     */
    public void toggleCleanLayout() {
        if (!cleanLayoutHidden) {
            // The flag flips only in onAnimationEnd, so a second toggle during the 300 ms starts
            // another fade-out.
            ObjectAnimator leftMoveAnimator = ObjectAnimator.ofFloat(mCleanLayout, "alpha", 1, 0.0f);
            leftMoveAnimator.setDuration(300);
            leftMoveAnimator.addListener(new Animator.AnimatorListener()
            {
                @Override
                public void onAnimationStart(Animator animation) {
                    mAnchorLayout.setAlpha(0.6f);
                    mAnchorLayout.setClickable(false);
                    mFollowTv.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    cleanLayoutHidden = true;
                    mCleanLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            leftMoveAnimator.start();
        } else {
            // The layout becomes visible as the animation starts, so the fade-in shows from the
            // first frame.
            ObjectAnimator leftMoveAnimator = ObjectAnimator.ofFloat(mCleanLayout, "alpha", 0, 1f);
            leftMoveAnimator.setDuration(300);
            leftMoveAnimator.addListener(new Animator.AnimatorListener()
            {
                @Override
                public void onAnimationStart(Animator animation) {
                    mCleanLayout.setVisibility(View.VISIBLE);
                    mAnchorLayout.setAlpha(1f);
                    mAnchorLayout.setClickable(true);
                    mFollowTv.setVisibility(View.VISIBLE);
                    TrackingHelper.uploadEvent3("live_room_clear_show");
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    cleanLayoutHidden = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            leftMoveAnimator.start();
        }
    }

    /**
     * Unbinds views, stops the animation, cancels a pending like send and clears heart ticks;
     * heartHandler is null afterwards, so this must be the last call on the holder.
     */
    public void release() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mLottieAnimationView != null) {
            mLottieAnimationView.cancelAnimation();
        }
        if (likeTimer != null) {
            likeTimer.cancel();
            likeTimer = null;
        }
        if (heartHandler != null) {
            heartHandler.removeCallbacksAndMessages(null);
            heartHandler = null;
        }
        bottomDialog = null;
    }

    /**
     * Result handler for reloadUserState; true opens the login screen from the application
     * context.
     */
    public static void acceptRefreshResult(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            app.navigation.ActivityLauncher.openLoginDefault(com.zenritec.recite.LearnApp.getInstance());
        }
    }

    public static void ignoreError(Throwable throwable) throws Exception {

    }

    /**
     * Each tap counts and animates at once; the send waits 500 ms after the latest tap. e.g. three
     * taps 100 ms apart give one sendLike(3) about 500 ms after the third.
     */
    public final void onHeartClicked() {
        heartTapCount++;
        addLikeLocally(1);
        if (likeTimer != null) {
            likeTimer.cancel();
        }
        likeTimer = new Timer();
        likeTimer.schedule(new TimerTask()
        {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, so the send and the reset are posted
                // to the heart view's thread.
                mTCHeartLayout.post(new Runnable()
                {
                    @Override
                    public void run() {
                        sendLike(heartTapCount);
                        // Reset after sending so the next burst starts from 0.
                        heartTapCount = 0;
                    }
                });
            }
        }, 500);
    }

    /**
     * Raises the shown count and adds one heart immediately, without touching pendingLikeCount.
     */
    public final void addLikeLocally(int likes) {
        likeCount = likeCount + likes;
        mLikeCountTv.setText(String.valueOf(likeCount));
        mTCHeartLayout.addHeart();
    }

    /**
     * Unfollowing asks for confirmation first; following goes straight to toggleFollow.
     */
    public final void onFollowClicked() {
        if (roomInfo == null) {
            return;
        }
        RoomStatsTracker.trackFollowClick(roomInfo.getFollow(), roomStatus, streamType);
        if (roomInfo.getFollow() == 1) {
            new SelectDialog.Builder().setContent("是否取消关注?").setOnPositive(() -> confirmUnfollow()).create().show(activity.getSupportFragmentManager());
        } else {
            toggleFollow();
        }
    }

    /**
     * Only role 1 gets the confirmation; the text follows forbidden.
     */
    public final void onForbidClicked() {
        RoomMember roomMember1 = userRole;
        if (roomMember1 == null) {
            return;
        }
        if (roomMember1.getRole() == 1) {
            String content = forbidden ? "是否解禁?" : "是否禁播?";
            new SelectDialog.Builder().setContent(content).setOnPositive(() -> toggleForbid()).create().show(activity.getSupportFragmentManager());
        }
    }

    private void toggleForbid() {
        if (forbidden) {// 点击该按钮前已禁播,操作应为解除禁播
            unforbidRoom2();
        } else {// 点击该按钮前未禁播,操作应为禁播
            forbidRoom3();
        }
    }

    /**
     * On success the state is set to the opposite of the value sent. The push topic for the room
     * is subscribed or unsubscribed to match.
     */
    public final void toggleFollow() {
        // The value sent is captured before the request, and the success branch flips from it.
        final int sentFollow = roomInfo.getFollow();
        RoomFollowRequest.followRoom(roomInfo.getRoomId(), sentFollow, activity, new RoomFollowRequest.FollowCallback()
        {
            @Override
            public void onSuccess() {
                if (sentFollow == 1) {
                    roomInfo.setFollow(0);
                    PushManager.deleteTags2("AVChatRoom" + roomInfo.getRoomId()
                    );
                    ToastHelper.showSafely("取消关注");
                } else {
                    roomInfo.setFollow(1);
                    PushManager.addTags2("AVChatRoom" + roomInfo.getRoomId()
                    );
                    ToastHelper.showSafely("关注成功");
                }
                updateFollowButton(roomInfo);
            }

            @Override
            public void onError() {
                ToastHelper.showNetworkError();
            }
        });
    }

    @OnClick({2131298214, 2131297825, 2131298227, 2131297321, 2131299815, 2131298804, 2131299812, 2131298897,
            2131297860, 2131300296, 2131300013, 2131300808})
    public void onViewClick(View view) {
        // Throttled taps are dropped before the id is examined.
        if(ClickThrottle.isWithinInterval()){
            return;
        }
        switch (view.getId()) {
            case R.id.iv_live_close: {// 关闭按钮
                RoomStatsTracker.trackCloseClick(roomStatus, streamType);
                activity.finish();
                break;
            }
            case R.id.tv_follow: {// 关注主播
                onFollowClicked();
                break;
            }
            case R.id.tv_forbid_live: {// 禁播
                onForbidClicked();
                break;
            }
            case R.id.ll_input_layout: {// 文本输入框
                RoomStatsTracker.trackSayClick(roomStatus, streamType);
                showInputDialog();
                break;
            }
            case R.id.rl_anchor_layout: {// 点击查看直播间信息
                RoomStatsTracker.trackPhotoClick(roomStatus,streamType);
                // Watching a recording of a room that is now live switches to it through
                // videoChangeListener, which must then be set; otherwise the info dialog opens
                // unless one is already showing.
                if (streamType == 3 && roomInfo.getStatus() == 2) {
                    videoChangeListener.onTextChange(roomInfo.getRoomId());
                } else {
                    if(bottomDialog != null && bottomDialog.isShowing()){

                    }else{
                        showRoomInfoDialog();
                    }
                }
                break;
            }
            case R.id.iv_pause: {//点播暂停按钮
                togglePlayPause();
                break;
            }
            case R.id.tv_speed: {//点播播放速度
                cyclePlaybackSpeed();
                break;
            }
            case R.id.heart_layout: {// 切换清屏状态
                toggleCleanLayout();
                break;
            }
            case R.id.tv_net_retry: {// 点播视频失败重新加载
                if (videoRefreshListener != null) {
                    videoRefreshListener.onRefresh();
                }
                break;
            }
            case R.id.ll_live_history: {
                // The cast requires the host activity to be LiveRoomDetailActivity.
                RoomStatsTracker.trackHistoryClick(roomStatus, streamType);
                ((LiveRoomDetailActivity) activity).openRoomDrawer();
                break;
            }
        }
    }

    //region -----player interface
    @Override
    public void onPlayEnd() {
        // Player events change the play state only for on-demand playback; live streams ignore
        // them here.
        if (streamType == 3) {
            setPlayState(4);
        }
    }

    @Override
    public void onPlayBegin() {
        if (streamType == 3) {
            setPlayState(1);
            // After a user seek, old comments and loader state are cleared so they reload from the
            // new position.
            if (seekPending) {
                clearMessages();
                DanmakuLoader.Holder.get().release();
                seekPending = false;
            }
        }
        // Runs for every stream type, revealing the message area and, for live types, the input
        // bar.
        showInputControls();
    }

    @Override
    public void onPlayPause() {
        if (streamType == 3) {
            setPlayState(2);
        }
    }

    @Override
    public void onPlayError(String errMsg) {
        // A playback error is shown like the end of playback.
        if (streamType == 3) {
            setPlayState(4);
        }
    }

    @Override
    public void onPlayLoading() {
        if (streamType == 3) {
            setPlayState(3);
        }
    }

    @Override
    public void onNetDisconnect() {
        // Also switches to the network-error layout with its retry button.
        if (streamType == 3) {
            setPlayState(4);
            showNetErrorLayout(mCoverLayout, mNetDisableLayout);
        }
    }

    @Override
    public void onPlayProgress(int progress, int total) {
        // Nothing happens before videoInfo is set, since comments are keyed by its video id.
        if (videoInfo == null) {
            return;
        }
        LogUtil.debug("onVideoProgress");
        // A report with progress equal to total is skipped, leaving setPlayState(4) to pin the bar
        // at the end.
        if (progress == total) {
            return;
        }
        updateVodProgress(progress, total);
        LogUtil.debug("______progress" + progress + "     duration:" + total);
        // Comment batches arrive in a callback and are added only while still in on-demand mode.
        DanmakuLoader.Holder.get().loadCommentsFromStart(videoInfo.getVideoId(), progress, comments -> {
            if (streamType == 3) {
                for (ChatMessage item : comments) {
                    MessageSender sender = item.getSender();
                    addChatMessage(sender.getUid(), sender.getNick(), item.getMessage());
                }
            }
        });
    }

    @Override
    public void onPlayResume() {
        if (streamType == 3) {
            setPlayState(1);
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {

    }

    @Override
    public void onPlayEvent(int event, Bundle param) {

    }

    public void onDurationUpdate(long duration) {
    }
    //endregion

    public void setRoomInfo(LiveRoomInfo roomInfo) {
        // Unlike bindRoomInfo and updateFollowButton, this stores the room without touching any
        // view.
        this.roomInfo = roomInfo;
    }

    public void setUserRole(RoomMember memberRole) {
        // Stores the role without refreshing the forbid button; updateUserRole does both.
        this.userRole = memberRole;
    }

    public void setVodControllerListener(PlayerListener vodControllerListener) {
        this.vodControllerListener = vodControllerListener;
    }

    public void setVideoChangeListener(SearchListener videoChangeListener) {
        this.videoChangeListener = videoChangeListener;
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    public void setVideoRefreshListener(RefreshListener videoRefreshListener) {
        this.videoRefreshListener = videoRefreshListener;
    }

}
