/*
 * Loads one topic with its list of videos, plays a selected video in a learn-card player, and
 * keeps the topic's and the video's learning and finish state up to date. initData reads
 * subjectId, categoryId and videoId from the intent and requests the topic detail. setSubject
 * stores the topic, picks the starting index and calls selectVideo, which marks the learning flag,
 * checks trial rights for users without a VIP role, binds the video and sends a start report.
 * Player callbacks pause playback for part guides or a purchase dialog, and player state 4 sends
 * an end report. Bus events switch videos or load the next recommended topic, with retryPending
 * deciding which request the error page retries.
 */
package com.zenritec.recite.ui.video.videotab;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.event.VideoBeanHolder;
import app.event.VideoPositionHolder;
import app.event.VideoSubjectHolder2;
import app.event.VideoSubjectHolder3;
import app.event.VideoSubjectIdHolder;
import app.event.VideoSubjectWrapper;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.learnnew.learn.widget.LearnVideoController;
import com.zenritec.recite.ui.learnnew.learn.widget.SubjectVideoLearnCardView;
import com.zenritec.recite.ui.video.videotab.view.VideoPartGuideView;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.ConstraintBuilder;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.dialog.business.PurchaseVipForVideoDlg;
import com.zenritec.recite.widget.dialog.common.BaseBottomDialog;
import com.zenritec.recite.widget.video.PWPlayerView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ScreenUtils2;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model2.PageVideoState;

import app.base2.ApiResponse;

import app.learn2.LearnSessionManager;
import app.learn2.LearnPointStore;

import course.VideoItem;
import com.zenritec.recite.ui.video.learn.bean.VideoDetail;
import course.Topic;

import app.navigation.ActivityLauncher;
import app.api.ApiHolder;
import app.analytics.TrackingHelper;
import app.config5.AppConfig;
import com.zenritec.recite.ui.video.learn.event.VideoActionEvent;
import app.player.PlayerBufferListener;
import app.player.PlayerProgressListener;
import app.lifecycle.AutoDisposeUtils;
import com.torlalin.enviornment.rxbus.RxBus;
import io.reactivex.functions.Consumer;
import com.zenritec.recite.base.rx.RxSchedulers;
import text.digits.DigitParser;

/**
 * 视频详情页
 */
public class VideoCourseDetailActivity extends BaseActivity {
    /**
     * Passed to reportTopicVideo to choose between the start endpoint and the end endpoint.
     */
    public static final int STATE_START = 1;
    public static final int STATE_END = 2;
    @BindView(R.id.v_guide_View)
    public View vGuideView;
    @BindView(R.id.page_status_layout)
    public StatusLayout mPageStatusLayout;
    @BindView(R.id.img_pad_bg)
    public ImageView imgPadBg;
    @BindView(R.id.player)
    public SubjectVideoLearnCardView mVideoPlayer;
    @BindView(R.id.iv_close)
    public ImageView mIvClose;
    @BindView(R.id.part_guide)
    public VideoPartGuideView mPartGuideView;
    @BindView(R.id.layout_intercept)
    public FrameLayout mLayoutIntercept;
    public List<VideoItem> videoItems = new ArrayList<>();
    /**
     * Set to true by selectVideo once the loaded topic has a non-zero finish value, and it is only
     * ever set to true.
     */
    public boolean hasFinished;
    //选中视频
    public VideoItem currentVideo;
    //选中的课程主题
    public Topic videoSubject;
    /**
     * subjectId starts as the intent extra and is then replaced by the loaded topic's id in
     * setSubject; categoryId is -1 when the intent has no value, and then buildNextParams leaves
     * it out.
     */
    public long subjectId, categoryId;
    /**
     * seekToVideo is set only when the intent carries a videoId, and findVideoIndex clears it once
     * that video is found, so later topics start at their own learning order.
     */
    public boolean seekToVideo;
    public long videoId;
    public ValueAnimator introAnimator, outroAnimator;
    /**
     * canTrial stays false until a free-check reply for the video now selected says otherwise; it
     * lifts the position cutoff in the progress listener. Once vipPromptShown is true the purchase
     * dialog is not shown again and onResume no longer resumes playback.
     */
    public Boolean canTrial = false;
    public Boolean vipPromptShown = false;

    @Override
    public void activityInAnimation() {
        overridePendingTransition(R.anim.anim_enter_zoom_alpha_in, R.anim.anim_enter_zoom_alpha_out);
    }

    @Override
    public void activityOutAnimation() {
        overridePendingTransition(R.anim.anim_close_zoom_alpha_in, R.anim.anim_close_zoom_alpha_out);
    }

    public PopupWindow popupWindow;

    @Override
    public int getLayoutType() {

        return 1;
    }

    @Override
    public int getContentViewResId() {

        return R.layout.activity_video_course_detail;
    }

    /**
     * Takes the reply into account only when its video id matches currentVideo, so a late reply
     * for a video selected earlier cannot change the trial state of the one now playing; for
     * example, select A, switch to B, then A's reply arrives, the ids differ, and canTrial is left
     * alone.
     */
    private void handleTrialResponse(ApiResponse response) throws Exception {
        if(response.isStatusOK()){
            VideoDetail Videobean = (VideoDetail)response.getData();
            if(currentVideo.getVideo_id() == Videobean.getVideo_id()) {
                canTrial = Videobean.getCan_trial();
            }
        }
    }

    /**
     * Error handler for requestData; the error state it shows makes the retry listener in initView
     * available.
     */
    private void onRequestError(Throwable throwable) throws Exception {
        mPageStatusLayout.showError();
        ToastHelper.showSafely("网络异常，请稍后再试~");
    }

    //更新学习状态
    public final void updateLearningState(int currentSectionIndex) {
        if (videoSubject == null || CollectionUtils.isEmpty(videoSubject.getVideo_list())) {
            return;
        }
        List<VideoItem> list = videoSubject.getVideo_list();
        for (int i = 0; i < list.size(); i++) {
            if (i == currentSectionIndex) {
                list.get(i).setLearning(true);
            } else {
                list.get(i).setLearning(false);
            }
        }
    }
    //选中视频
    public final void selectVideo(int index) {
        // index must lie within the list, or get throws. currentVideo is assigned before the trial
        // check and playback, because both read it.
        if (videoSubject != null && !CollectionUtils.isEmpty(videoSubject.getVideo_list())) {
            currentIndex = index;
            currentVideo = videoSubject.getVideo_list().get(index);
            updateLearningState(index);
            if (videoSubject.getFinish() != 0 && !hasFinished) {
                hasFinished = true;
            }
            // The free check is asynchronous, so until its reply arrives canTrial still holds its
            // earlier value while the new video starts playing.
            if(!UserRightProvider.getInstance().hasVipRole()){
                checkVideoWhetherFree();
            }
            // Binds the video and posts the start report. reportVideoShow then reads its values
            // from LearnSessionManager, which setSubject has already given this topic.
            playCurrentVideo();
            if (currentVideo != null && currentVideo.getVideo_info() != null) {
                reportVideoShow();
            }
        }
    }


    /**
     * Last position that onPlayProgress accepted; the -1 start value lets any non-negative first
     * position through.
     */
    public long lastPlayTime = -1;
    /**
     * fixProgressLayout runs before the null check, so the controller layout is adjusted even when
     * there is no player view and no listener gets registered.
     */
    public final void setupPlayer() {
        mVideoPlayer.setType(1);
        PWPlayerView playerView = mVideoPlayer.getVideoPlayer();
        fixProgressLayout();
        if (playerView == null) {
            return;
        }
        playerView.addPlayerStateListener(new PlayerProgressListener() {
            @Override
            public void onProgress(long position, long totalDuration) {
                // Once position reaches 5000, and only for a user who has no trial and no VIP role
                // and has not been prompted yet, playback pauses and the purchase dialog opens.
                // vipPromptShown is set before the dialog is shown, so later progress ticks cannot
                // open a second one; for example, position 4999 keeps playing, while 5000 pauses.
                if(position >= 5000 && !canTrial && !UserRightProvider.getInstance().hasVipRole() && !vipPromptShown){
                    mVideoPlayer.pausePlayer();
                    vipPromptShown = true;
                    PurchaseVipForVideoDlg dlg = new PurchaseVipForVideoDlg();
                    dlg.listener = new BaseBottomDialog.BottomDialogListener() {
                        @Override
                        public void onShow(@Nullable BaseBottomDialog dialog) {
                        }
                        // Hiding the dialog closes the whole page, while dismissing it resumes the
                        // video.
                        @Override
                        public void onHide(@Nullable BaseBottomDialog dialog) {
                            finish();
                        }

                        @Override
                        public void onDismiss() {
                            mVideoPlayer.resumePlayer();
                        }
                    };
                    dlg.show(getSupportFragmentManager());
                }
            }

            @Override
            public void onState(int state) {
                // Player state 4 sends the end report for the current video.
                if (state == 4) {
                    reportTopicVideo(STATE_END);
                }
            }

        });

    }

    /**
     * Ignores a tick when the player's URL differs from the current video's URL, when the player
     * state is not 1, when the position equals the last one, and when it is exactly one below the
     * last one. For example, with a last value of 3000, the value 2999 is dropped and lastPlayTime
     * stays 3000, while 3001 is accepted and stored.
     */
    public final void onPlayProgress(long position) {
        if (!mVideoPlayer.getVideoPlayer().getCurrentPlayVideoURL().equals(currentVideo.getVideo_info().getUrl())) {
            return;
        }
        if (mVideoPlayer.getCurrentPlayerState()  != 1) {
            return;
        }


        if(lastPlayTime == position) {
            return;
        }

        if(lastPlayTime - position == 1 ) {
            return;
        }
        lastPlayTime = position;
        if (currentVideo == null || currentVideo.getVideo_info().getPartTimeline() == null
                || currentVideo.getVideo_info().getPartTimeline().size() == 0) {
            return;
        }
        // A found part pauses playback and opens the guide with a 1-based part number (index 0
        // gives 1); when no part is found, any visible guide is hidden.
        int index = LearnPointStore.findPendingPartIndex(position, currentVideo.getVideo_info().getPartTimeline());

        if (index != -1) {
            mVideoPlayer.pausePlayer();
            showPartGuide(index + 1);

            // 记录该part信息 已引导
            LearnPointStore.recordPausePart(position, currentVideo.getVideo_info().getPartTimeline());
        } else {
            hidePartGuide();
        }

    }

    /**
     * Does nothing while the guide is hidden, so the call on every tick that finds no part does
     * not keep resuming the player.
     */
    public final void hidePartGuide() {
        if (mPartGuideView.getVisibility() == View.VISIBLE) {
            VideoPartGuideView guideView = mPartGuideView;
            guideView.setVisibility(View.GONE);
            guideView.disable();
            mVideoPlayer.resumePlayer();
        }
    }
    public final void initAnimators() {
        introAnimator = ValueAnimator.ofFloat(0f, 1f);
        outroAnimator = ValueAnimator.ofFloat(0f, 1f);
        introAnimator.setDuration(300);
        outroAnimator.setDuration(300);
        introAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        outroAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

    }

    /**
     * A video without video info is neither bound nor reported as started.
     */
    public final void playCurrentVideo() {
        if (currentVideo != null && currentVideo.getVideo_info() != null) {
            mVideoPlayer.bindVideo(currentVideo.getVideo_info());
            reportTopicVideo(STATE_START);
        }
    }

    /**
     * Progress text copied from the topic in setSubject; upDataProcess rewrites the first number
     * in it.
     */
    public String processCode = "";

    /**
     * Raises the first number found in processCode by one, as long as the result stays below the
     * number parsed from the second range. If either range is missing, the text is left as it is.
     * Worked case: a first number of 9 and a total of 10 give 10, and since 10 >= 10 nothing
     * changes, so this path never raises the count up to the total. The event type is the one
     * reportTopicVideo posts when a topic order becomes finished.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDataProcess(VideoSubjectIdHolder model) {
        int[] posFirst = DigitParser.findFirstDigitRange(processCode);
        int[] posEnd = DigitParser.findGapBetweenDigits(processCode);
        if (posFirst == null || posEnd == null) {
            return;
        }

        int nowProcess = DigitParser.parseDigits(processCode.substring(posFirst[0], posFirst[1]).toCharArray());
        nowProcess ++;

        int totalProcess = DigitParser.parseDigits(processCode.substring(posEnd[0], posEnd[1]).toCharArray());

        if(nowProcess >= totalProcess) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(processCode.substring(0, posFirst[0])).append(nowProcess);
        processCode =  sb.append(processCode.substring(posFirst[1])).toString();

    }

    /**
     * Sets the progress view's own params back on it, which requests a new layout pass; the cast
     * needs those params to be RelativeLayout params.
     */
    public final void fixProgressLayout() {
        LearnVideoController controllerView = mVideoPlayer.getControllerPlayView();
        if(controllerView == null) {
            return;
        }
        View view = controllerView.getPlayerProgressLayout();
        view.setLayoutParams((RelativeLayout.LayoutParams) view.getLayoutParams());
    }

    /**
     * pos is the 1-based part number. The early return keeps a second trigger from replacing the
     * finish listener of a guide that is already showing. When the guide finishes, it is hidden
     * and playback continues.
     */
    public final void showPartGuide(int pos) {
        View guideView = mPartGuideView;
        if (guideView.getVisibility() == View.VISIBLE) {
            return;
        }
        guideView.setVisibility(View.VISIBLE);
        mPartGuideView.setPart(pos, new VideoPartGuideView.FinishListener() {
            @Override
            public void finish() {
                hidePartGuide();
                mVideoPlayer.resumePlayer();
            }
        });
    }


    /**
     * 状态 判定是否是向更高状态更
     *
     * @param state 目标完成状态
     */
    public final boolean updateFinishStatus(int state) {
        if (videoSubject == null) {
            return false;
        }
        int videoSubjectFinish = videoSubject.getFinish();
        boolean isUpdate = false;
        switch (state) {
            case 0:
                if (videoSubjectFinish != 1 && videoSubjectFinish != 2) {
                    videoSubject.setFinish(state);
                    isUpdate = true;
                }
                break;
            case 1:
                if (videoSubjectFinish != 1 && videoSubjectFinish != 2) {
                    videoSubject.setFinish(state);
                    isUpdate = true;
                }
                break;
            case 2:
                if (videoSubjectFinish != 2) {
                    videoSubject.setFinish(state);
                    isUpdate = true;
                }
                break;
        }
        return isUpdate;
    }

    /**
     * On pad devices it shows the background image and makes the guide view a square whose side is
     * the content height. It runs again on each configuration change, so the size follows
     * rotation.
     */
    public final void adjustLayout() {
        if (ScreenUtil.isPadDevice()) {
            imgPadBg.setVisibility(View.VISIBLE);
            if (mRootView instanceof ConstraintLayout) {
                new ConstraintBuilder((ConstraintLayout) mRootView)
                        .beginBuild()
                        .setWidth(R.id.v_guide_View, ScreenUtil.getContentHeight())
                        .setHeight(R.id.v_guide_View, ScreenUtil.getContentHeight())
                        .apply();
            }
        }
    }

    /**
     * 参数 topic_id
     */
    public final Map<String, Object> buildTopicParams() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("topic_id", subjectId);
        return paramMap;
    }

    /**
     * 参数 category_id topic_id
     */
    public final Map<String, Object> buildNextParams() {
        Map<String, Object> paramMap = new HashMap<>();
        if (categoryId != -1) {
            paramMap.put("category_id", categoryId);
        }
        paramMap.put("topic_id", subjectId);
        return paramMap;
    }

    /**
     * 上报视频操作（播放，结束）
     *
     * @param state 1 开始  2 结束
     */
    public final void reportTopicVideo(int state) {
        Map<String, Object> map = new HashMap<>();
        map.put("topic_id", subjectId);
        map.put("video_id", currentVideo.getVideo_info().getId());
        map.put("client_time", TimeUtils.getNowMillis());
        Observable observable = null;
        if (state == STATE_START) {
            observable = ApiHolder.getVideoApi().startTopicVideo(map);
            if (updateFinishStatus(1)) {
                VideoSubjectHolder3 videoSubjectHolder3 = new VideoSubjectHolder3();
                videoSubjectHolder3.videoSubject = videoSubject;
                RxBus.getDefault().post(videoSubjectHolder3);
            }
            VideoSubjectHolder2 videoSubjectHolder2 = new VideoSubjectHolder2();
            videoSubjectHolder2.videoSubject = videoSubject;
            RxBus.getDefault().post(videoSubjectHolder2);
            VideoBeanHolder holder = new VideoBeanHolder();
            currentVideo.setFinish_status(1);
            holder.videoBean = currentVideo;
            RxBus.getDefault().post(holder);
        } else if (state == STATE_END) {
            observable = ApiHolder.getVideoApi().endTopicVideo(map);
            if (LearnSessionManager.getInstance().markTopicFinished(currentVideo.getTopic_order())) {
                VideoSubjectIdHolder idHolder = new VideoSubjectIdHolder();
                idHolder.videoSubjectId = LearnSessionManager.getInstance().getSubjectId();
                RxBus.getDefault().post(idHolder);
            }
            if (LearnSessionManager.getInstance().isAllFinished()) {
                updateFinishStatus(2);
                VideoSubjectHolder3 videoSubjectHolder3 = new VideoSubjectHolder3();
                videoSubjectHolder3.videoSubject = videoSubject;
                RxBus.getDefault().post(videoSubjectHolder3);
            }
            VideoSubjectHolder2 videoSubjectHolder2 = new VideoSubjectHolder2();
            videoSubjectHolder2.videoSubject = videoSubject;
            RxBus.getDefault().post(videoSubjectHolder2);
            VideoBeanHolder holder = new VideoBeanHolder();
            currentVideo.setFinish_status(2);
            holder.videoBean = currentVideo;
            RxBus.getDefault().post(holder);
        }
        // Local state and events are already updated at this point. The server reply and any error
        // are ignored, so a failed report changes nothing on the device.
        if (observable != null) {
            observable.compose(RxSchedulers.ioToMain())
                    .subscribe(response -> {}, throwable -> {});
        }
    }

    /**
     * Position of currentVideo in the topic's list; selectVideo, resolveCurrentIndex and
     * onSwitchVideo set it.
     */
    public int currentIndex = 0;

    /**
     * Wraps around after the last video; for example, with five videos index 4 gives 0 and index 2
     * gives 3. With no topic or an empty list it returns 0.
     */
    public int getNextIndex() {
        if (videoSubject == null || CollectionUtils.isEmpty(videoSubject.getVideo_list())) {
            return 0;
        }
        int nextIndex = currentIndex + 1;
        if (nextIndex >= videoSubject.getVideo_list().size()) {
            nextIndex = 0;
        }
        return nextIndex;
    }

    /**
     * All ids and counts come from LearnSessionManager rather than from currentVideo, and
     * getCurrentVideo() is read without a check, so the session must already hold a current video.
     */
    public final void reportVideoShow() {
        Map<String, Object> map = new HashMap<>();
        String eventFlowId = TrackingHelper.getSessionId(5, true);
        map.put("eventFlowID", eventFlowId);
        map.put("videoID", LearnSessionManager.getInstance().getCurrentVideoId());
        map.put("topicID", LearnSessionManager.getInstance().getSubjectId());
        map.put("videoCount", LearnSessionManager.getInstance().getVideoCount());
        map.put("tags", LearnSessionManager.getInstance().joinTagIds(videoSubject));
        map.put("video_duration", LearnSessionManager.getInstance().getCurrentVideo().getActualDuration());
        TrackingHelper.uploadEventWithParams("videoPlayPage_show", map);
    }

    /**
     * Sends nothing unless the video is playing. Both callers run it before resetPlayer, so it
     * reads the player's playing state and playback time from before the reset.
     */
    public final void reportExitEvent() {
        if (mVideoPlayer == null || currentVideo == null || currentVideo.getVideo_info() == null) {
            return;
        }
        if (!mVideoPlayer.isPlaying()) {
            return;
        }
        String eventFlowId = TrackingHelper.getSessionId(5, false);
        HashMap<String, Object> map = new HashMap<>();
        // The play node is worked out from the session's last interaction action, the current
        // playback time and the video's part timeline.
        String playNode = LearnPointStore.getTriggerKey(LearnSessionManager.getInstance().getInteractAction(), mVideoPlayer.getPlaybackTime(), currentVideo.getVideo_info().getPartTimeline());
        map.put("playNode", playNode);
        map.put("eventFlowID", eventFlowId);
        map.put("videoID", LearnSessionManager.getInstance().getCurrentVideoId());
        map.put("topicID", LearnSessionManager.getInstance().getSubjectId());
        map.put("videoCount", LearnSessionManager.getInstance().getVideoCount());
        map.put("tags", LearnSessionManager.getInstance().joinTagIds(videoSubject));
        map.put("video_duration", currentVideo.getVideo_info().getActualDuration());
        TrackingHelper.uploadEventWithParams("practiceOralEnglish_singleVideo_exit", map);
    }

    /**
     * 请求视频学习相关数据
     */
    public final void requestData() {

        ApiHolder.getVideoApi().getVideoSubjectDetail(buildTopicParams())
                .doFinally(this::hiddenLoadingDialog)
                .doOnSubscribe(disposable -> showLoadingDialog())
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<ApiResponse<Topic>>() {
                    @Override
                    public void accept(ApiResponse<Topic> netResponseBean) throws Exception {
                        if (netResponseBean != null && netResponseBean.isStatusOK()) {
                            Topic topic = netResponseBean.getData();
                            if (topic == null) {
                                mPageStatusLayout.showError();
                            } else {
                                setSubject(topic);
                            }
                        }
                    }
                }, v -> onRequestError(v));

        // Runs right away, whatever the request returns: a non-empty enter URL shows the tip and
        // turns on pronounceEnabled, which the player callbacks check.
        String makeTeamNew = AppSettings.getInstance().getMakeTeamEnterUrl();
        if (!TextUtils.isEmpty(makeTeamNew)) {
            pronounceEnterTipLayout.setVisibility(View.VISIBLE);
            pronounceEnabled = true;
        }
    }

    /**
     * True after loadNextSubject fails, so that retry repeats the next-topic request and does not
     * reload the first topic; a successful next load clears it.
     */
    public boolean retryPending = false;
    /**
     * A non-null topic is posted on the bus before setSubject applies it here. A response that is
     * not OK changes nothing, not even retryPending. On error, setSubject(null) shows the error
     * state.
     */
    public final void loadNextSubject() {
        ApiHolder.getVideoApi().getNextRecommendSubject(buildNextParams())
                .doFinally(this::hiddenLoadingDialog)
                .doOnSubscribe(disposable -> showLoadingDialog())
                .compose(RxSchedulers.ioToMain()).as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<ApiResponse<Topic>>() {
                    @Override
                    public void accept(ApiResponse<Topic> netResponseBean) throws Exception {
                        if (netResponseBean != null && netResponseBean.isStatusOK()) {
                            Topic topic = netResponseBean.getData();
                            if (topic != null) {
                                RxBus.getDefault().post(new VideoSubjectWrapper(topic));
                                setSubject(topic);
                                retryPending = false;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable != null) {
                            LogUtil.error(throwable.getMessage());
                        }
                        setSubject(null);
                        retryPending = true;
                    }

                });
    }

    /**
     * subjectId is set first so that later params and reports use the new topic. The session
     * manager gets the topic before selectVideo, because reportVideoShow reads from it. A null
     * topic only shows the error state.
     */
    public final void setSubject(Topic topic) {
        if (topic != null) {
            subjectId = topic.getId();
            mPageStatusLayout.hide();
            mVideoPlayer.setCurrentSubject(topic);
            processCode = topic.getProcess();
            videoSubject = topic;
            LearnSessionManager.getInstance().setCurrentVideoSubject(videoSubject);
            resolveCurrentIndex();
            selectVideo(currentIndex);
            LearnSessionManager.getInstance().setPageLaunchType(2);
        } else {
            mPageStatusLayout.showError();
        }
    }

    /**
     * Limits the index to the list's end; for example, a learning order of 7 with five videos
     * gives 4. With an empty list the result is -1, and selectVideo then does nothing because it
     * checks for an empty list first.
     */
    public final int resolveCurrentIndex() {
        if (videoSubject == null) {
            currentIndex = 0;
        } else {
            currentIndex = findVideoIndex();
            if (currentIndex >= videoSubject.getVideo_list().size()) {
                currentIndex = videoSubject.getVideo_list().size() - 1;
            }
        }
        return currentIndex;
    }

    @BindView(R.id.pronounce_enter_tip)
    public LinearLayout pronounceEnterTipLayout;
    /**
     * Only ever set to true, in requestData. The tip's click does nothing while pronounceTip is
     * null.
     */
    public boolean pronounceEnabled;
    public AppConfig.JingangAreaItem pronounceTip;
    /**
     * Places the close button 10dp below the status bar, then sets up the animators, the player
     * and its callbacks. The retry listener picks the request that failed last, based on
     * retryPending.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        adjustLayout();
        ConstraintBuilder.Chain chain = new ConstraintBuilder((ConstraintLayout) mRootView).beginBuild();
        int statusHeight = ScreenUtils2.getStatusBarHeight(null);
        int marginTop = ScreenUtils2.dp2px(10.0F);

        chain.
                setTopMargin(R.id.iv_close, statusHeight + marginTop).apply();
        initAnimators();
        setupPlayer();
        setupPlayerCallbacks();

        mPageStatusLayout.setOnRetryListener(new StatusLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                if (retryPending) {
                    loadNextSubject();
                } else {
                    requestData();
                }
            }
        });

        mPageStatusLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        mPageStatusLayout.setBackViewVisibility(View.GONE);
    }

    /**
     * With a pending seek, it returns the index of the matching video id and clears the seek; for
     * example, id 42 found at position 3 returns 3. When no match is found, the topic's learning
     * order is used and the seek stays pending for the next topic load.
     */
    public final int findVideoIndex() {
        if (seekToVideo && videoId != -1) {
            for (int i = 0; i < videoSubject.getVideo_list().size(); i++) {
                if (videoSubject.getVideo_list().get(i).getVideo_id() == videoId) {
                    seekToVideo = false;
                    return i;
                }
            }
        }
        return videoSubject.getLearning_order();
    }

    /**
     * Missing extras become -1. seekToVideo is never cleared here, but a new intent without a
     * videoId sets videoId to -1, and findVideoIndex then ignores the old flag.
     */
    public final void readIntentExtras() {
        if (getIntent() != null) {
            subjectId = getIntent().getLongExtra("subjectId", -1);
            categoryId = getIntent().getLongExtra("categoryId", -1);
            videoId    = getIntent().getLongExtra("videoId", -1);
            if (videoId != -1){
                seekToVideo = true;
            }
        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LearnSessionManager.getInstance().closeTopOverlay();
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustLayout();
    }

    /**
     * Extras are read before the request because buildTopicParams uses subjectId.
     */
    @Override
    public void initData() {
        readIntentExtras();
        requestData();
    }

    /**
     * Sends the flow-show event with session id type 6 and true; onDestroy sends the matching exit
     * event with type 6 and false.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<String, Object> trackParam = new HashMap<>();
        String eventFlowId = TrackingHelper.getSessionId(6, true);
        trackParam.put("eventFlowID", eventFlowId);
        TrackingHelper.uploadEventWithParams("practiceOralEnglish_videoFlow_show", trackParam);
    }

    /**
     * Clears the session's topic, reports the exit before the player is reset, and posts a
     * VideoSubjectHolder2 without a topic set. A popup that is still showing is dismissed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LearnSessionManager.getInstance().setCurrentVideoSubject(null);
        if (mVideoPlayer != null) {
            reportExitEvent();
            mVideoPlayer.resetPlayer();
        }
        VideoSubjectHolder2 videoSubjectHolder2 = new VideoSubjectHolder2();
        RxBus.getDefault().post(videoSubjectHolder2);
        Map<String, Object> trackParam = new HashMap<>();
        String eventFlowId = TrackingHelper.getSessionId(6, false);
        trackParam.put("eventFlowID", eventFlowId);
        TrackingHelper.uploadEventWithParams("practiceOralEnglish_videoFlow_exit", trackParam);
        if(popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The part guide gets keys first, and any key it handles never reaches the default
        // handling.
        if (mPartGuideView != null && mPartGuideView.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The new intent replaces the old one before the extras are read again, and the session's
     * topic is cleared until the new request calls setSubject.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LearnSessionManager.getInstance().setCurrentVideoSubject(null);
        if (intent != null) {
            setIntent(intent);
        }
        readIntentExtras();
        requestData();
    }

    /**
     * Only action 2 is handled. With a target it switches video inside this topic; without one it
     * loads the next recommended topic. The tracking reads the session's topic before that async
     * load finishes, so it reports the topic being left.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNextSubject(VideoActionEvent event) {
        if (event.action == 2) {
            if (event.getTarget() != null) {
                onSwitchVideo(event.getTarget());
            } else {
                loadNextSubject();
                Map<String, Object> trackParam = new HashMap<>();
                trackParam.put("topicID", LearnSessionManager.getInstance().getSubjectId());
                trackParam.put("source", event.source);
                trackParam.put("tab", categoryId);
                trackParam.put("tags", LearnSessionManager.getInstance().joinTagIds(LearnSessionManager.getInstance().getCurrentVideoSubject()));
                TrackingHelper.uploadEventWithParams("practiceOralEnglish_theme_click", trackParam);
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoPlayer != null) {
            mVideoPlayer.pausePlayer();
        }
    }

    /**
     * Stays paused while a part guide is showing or after the purchase prompt, so coming back from
     * the background does not skip past either pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(mPartGuideView.getVisibility() == View.VISIBLE || vipPromptShown){
            return;
        }
        if(mVideoPlayer != null){
            mVideoPlayer.resumePlayer();
        }

    }

    /**
     * The current playback is reported and reset first. With a bean, the holder's position is
     * selected unless it is already the current index. Without one, playback moves to the next
     * index and wraps around; for example, with three videos, index 2 goes to 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchVideo(VideoPositionHolder holder) {
        if (mVideoPlayer != null) {
            reportExitEvent();
            mVideoPlayer.resetPlayer();
        }
        if (holder.getBean() != null) {
            int index = holder.getPosition();
            if (index != currentIndex) {
                selectVideo(index);
            }
        } else {
            int nextIndex = getNextIndex();
            currentIndex = nextIndex;
            selectVideo(nextIndex);
        }

    }



    /**
     * Closing always finishes the page, and the close event is tracked only when a video, its info
     * and a topic are all present.
     */
    @OnClick({R.id.iv_close, R.id.pronounce_enter_tip})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                if (currentVideo != null && currentVideo.getVideo_info() != null && videoSubject != null) {
                    Map<String, Object> exitParam = new HashMap<>();
                    exitParam.put("videoID", LearnSessionManager.getInstance().getCurrentVideoId());
                    exitParam.put("topicID", LearnSessionManager.getInstance().getSubjectId());
                    exitParam.put("tags", LearnSessionManager.getInstance().joinTagIds(videoSubject));
                    String playNode = LearnPointStore.getTriggerKey(LearnSessionManager.getInstance().getInteractAction(), mVideoPlayer.getPlaybackTime(), currentVideo.getVideo_info().getPartTimeline());
                    exitParam.put("playNode", playNode);
                    TrackingHelper.uploadEventWithParams("videoPlayPage_close_click", exitParam);
                }
                finish();
                break;
            case R.id.pronounce_enter_tip:
                if (pronounceTip != null) {
                    ActivityLauncher.openWebViewDefault(this, pronounceTip.url);
                }
                break;
        }
    }

    /**
     * Every callback does nothing unless pronounceEnabled is set. Buffer values 1 to 5 hide the
     * tip and other values leave it as it is. Play states 1 to 3 show it, as do learn actions.
     * Play completion shows it only while the page video state is VIDEO_STATE_LEARN.
     */
    public final void setupPlayerCallbacks() {
        mVideoPlayer.setContentListener(new PlayerBufferListener() {
            @Override
            public void onBufferPercent(int percent) {
                if (!pronounceEnabled) {
                    return;
                }
                if (percent == 1) {
                    pronounceEnterTipLayout.setVisibility(View.GONE);
                } else if (percent == 2) {
                    pronounceEnterTipLayout.setVisibility(View.GONE);
                } else if (percent == 3) {
                    pronounceEnterTipLayout.setVisibility(View.GONE);
                } else if (percent == 4) {
                    pronounceEnterTipLayout.setVisibility(View.GONE);
                } else if (percent == 5) {
                    pronounceEnterTipLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPlayerEvent(boolean isPlayInQueue, long totalDuration, int playState) {
                if (!pronounceEnabled) {
                    return;
                }
                if (playState == 1) {
                    pronounceEnterTipLayout.setVisibility(View.VISIBLE);
                } else if (playState == 2) {
                    pronounceEnterTipLayout.setVisibility(View.VISIBLE);
                } else if (playState == 3) {
                    pronounceEnterTipLayout.setVisibility(View.VISIBLE);
                }
            }
        });


        mVideoPlayer.setOnLearnActionCallback(new Runnable() {
            @Override
            public void run() {
                if (!pronounceEnabled) {
                    return;
                }
                pronounceEnterTipLayout.setVisibility(View.VISIBLE);
            }
        });

        mVideoPlayer.setOnPlayCompleteCallback(new Runnable() {
            @Override
            public void run() {
                if (!pronounceEnabled) {
                    return;
                }
                if (LearnSessionManager.getInstance().getLearnPageState().getVideoState() == PageVideoState.VIDEO_STATE_LEARN) {
                    pronounceEnterTipLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Asks the server about the current video's id; errors are ignored, so canTrial keeps its
     * earlier value, and the subscription is tied to the activity lifecycle.
     */
    public final void checkVideoWhetherFree(){
        Map<String, Object> param = new HashMap<>();
        param.put("video_id", currentVideo.getVideo_id());
        ApiHolder.getVideoApi().getVideoWhetherFree(param)
                .compose(RxSchedulers.ioToMain()).as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(VideoCourseDetailActivity.this::handleTrialResponse, throwable -> {});
    }

}
