/*
 * Plays one theatre word video taken from the launching intent and, for users without the VIP
 * role, pauses playback once the position reaches 5000 to offer a VIP purchase dialog, unless a
 * free-video check has reported that a trial is allowed. initData reads the video info, starts the
 * free check and then sets up the player. The progress listener feeds onPlayProgress, which uses
 * canTrial and vipDialogShown to decide whether to show the dialog. The lifecycle callbacks pause,
 * resume and reset the player, and closing reports an analytics event that depends on the player
 * state.
 */
package com.zenritec.recite.ui.learnnew.learn;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.learnnew.learn.widget.VideoLearnCardView;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.widget.dialog.business.PurchaseVipForVideoDlg;
import com.zenritec.recite.widget.dialog.common.BaseBottomDialog;

import app.api.ApiHolder;

import app.lifecycle.AutoDisposeUtils;

import java.util.HashMap;

import app.model2.TheatreVideoMnemonicInfo;

import app.base2.ApiResponse;

import app.learn2.LearnPointStore;
import app.learn2.LearnSessionManager;

import com.zenritec.recite.ui.video.learn.bean.VideoDetail;

import app.analytics.TrackingHelper;

import data.SelectData;

import com.zenritec.recite.base.rx.RxSchedulers;

/**
 * 剧场单词视频播放
 */
public class TheatreWordVideoActivity extends BaseActivity {

    /**
     * Set from the "word_resource_info" intent extra in initData; when the extra is absent,
     * initData returns before the player is bound.
     */
    public TheatreVideoMnemonicInfo wordResourceInfo;

    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.video_card)
    public VideoLearnCardView mVideoPlayer;

    public Boolean canTrial;
    /**
     * Both flags start as FALSE; canTrial changes only through handleFreeResponse, and this class
     * sets vipDialogShown once the purchase dialog opens and never resets it.
     */
    public Boolean vipDialogShown = canTrial = Boolean.FALSE;

    @Override
    public int getContentViewResId() {
        return R.layout.layout_learn_player_item;
    }


    @Override
    public int getLayoutType() {
        return 1;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
    }


    @Override
    public void initData() {
        wordResourceInfo = (TheatreVideoMnemonicInfo) getIntent().getSerializableExtra("word_resource_info");
        if (wordResourceInfo == null) {
            return;
        }

        // Only non-VIP users query whether the video is free; for VIP users the gate in
        // onPlayProgress returns early anyway.
        if (!UserRightProvider.getInstance().hasVipRole()) {
            requestVideoWhetherFree();
        }

        mVideoPlayer.setVideoProgressListener((position, duration) -> onPlayProgress(position, duration));
        if (ScreenUtil.isLandscapeTablet()) {
            mVideoPlayer.getVideoPlayer().setRenderMode(1);
        } else {
            mVideoPlayer.getVideoPlayer().setRenderMode(0);
        }
        // Binding comes after the render mode is chosen, so the player already has its mode when
        // the video is attached.
        mVideoPlayer.bindVideo(wordResourceInfo);
    }

    /**
     * Example: at position 4999 the method returns at once; at 5000 with canTrial false, no VIP
     * role and no earlier dialog, playback pauses and the purchase dialog opens.
     */
    private void onPlayProgress(long position, long duration) {
        if (position < 5000) {
            return;
        }

        if (canTrial) {
            return;
        }

        if (UserRightProvider.getInstance().hasVipRole()) {
            return;
        }

        if (vipDialogShown) {
            return;
        }

        mVideoPlayer.pausePlayer();
        // Set before showing, so later progress callbacks cannot open a second dialog and onResume
        // will not restart playback behind it.
        vipDialogShown = true;
        PurchaseVipForVideoDlg dialog = new PurchaseVipForVideoDlg();
        dialog.listener = new BaseBottomDialog.BottomDialogListener() {
            @Override
            public void onShow(@Nullable BaseBottomDialog dlg) {
            }

            @Override
            public void onHide(@Nullable BaseBottomDialog dlg) {
                // Hiding the dialog closes the whole activity, while dismissing it resumes the
                // paused video instead.
                finish();
            }

            @Override
            public void onDismiss() {
                mVideoPlayer.resumePlayer();
            }
        };
        dialog.show(getSupportFragmentManager());
    }

    /**
     * 单个视频的查询类型
     */
    public final void requestVideoWhetherFree() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("video_id", wordResourceInfo.getId());
        // The request runs through RxSchedulers.ioToMain and its subscription is tied to this
        // activity's lifecycle by AutoDispose; errors go to ignoreError and leave canTrial as it
        // was.
        ApiHolder.getVideoApi().getVideoWhetherFree(map)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(this::handleFreeResponse, TheatreWordVideoActivity::ignoreError);
    }

    public static void ignoreError(Throwable throwable) throws Exception {

    }

    /**
     * canTrial is updated only for a successful response about the video being shown; any other
     * outcome keeps the 5000 gate active.
     */
    private void handleFreeResponse(ApiResponse apiResponse) throws Exception {
        if (apiResponse.isStatusOK()) {
            VideoDetail videoDetail = (VideoDetail) apiResponse.getData();

            if (wordResourceInfo.getId() == videoDetail.getVideo_id()) {
                canTrial = videoDetail.getCan_trial();
            }

        }
    }

    @OnClick(R.id.iv_close)
    public void close(final View view) {
        // The activity finishes before the event is reported, but the report still reads
        // wordResourceInfo and the player, because finish does not destroy the activity at once.
        finish();
        reportVideoClose();
        new SelectData(1).page = "video";
    }

    public final void reportVideoClose() {
        if (wordResourceInfo == null) {
            return;
        }
        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("video_id", wordResourceInfo.getId());
        int interactAction = LearnSessionManager.getInstance().getInteractAction();

        // A player in state 4 reports a summary close event without parameters; otherwise, the
        // playback time and part timeline map to a play-node key that is sent with the video id.
        if (isPlayerEnded()) {
            TrackingHelper.uploadEvent3("videoSummary_close");
        } else if (mVideoPlayer != null) {
            String triggerKey = LearnPointStore.getTriggerKey(interactAction, mVideoPlayer.getPlaybackTime(), wordResourceInfo.getPartTimeline());
            eventMap.put("playNode", triggerKey);
            TrackingHelper.uploadEventWithParams("videoPlayPage_close_click", eventMap);
        }
    }

    public boolean isPlayerEnded(){
        return mVideoPlayer != null && mVideoPlayer.getCurrentPlayerState() == 4;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the player on destroy after the base class has finished its own teardown.
        mVideoPlayer.resetPlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        mVideoPlayer.pausePlayer();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Once the purchase dialog has been shown, returning to the foreground does not restart
        // playback; only the dialog's onDismiss resumes it.
        if (vipDialogShown) {
            return;
        }
        mVideoPlayer.resumePlayer();
    }
}
