/*
 * Plays one word video from a VideoDetail passed in the intent under "word_resource_info". It ties
 * the card player's pause, resume and release to the activity lifecycle. On close, it reports a
 * tracking event whose kind depends on whether the player state is 4, which this class treats as
 * finished playback.
 */
package com.zenritec.recite.ui.video.learn;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import data.SelectData;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.video.learn.bean.VideoDetail;
import com.zenritec.recite.ui.video.learn.manager.VideoLearnUtil;
import com.zenritec.recite.ui.video.learn.manager.VideoLearnManager;
import com.zenritec.recite.ui.video.learn.widget.VideoLearnCardView;

import java.util.HashMap;

/**
 * 剧院模式的单词视频播放页面
 */

public class TheatreWordVideoActivity extends BaseActivity {
    @BindView(R.id.video_card)
    public VideoLearnCardView mVideoPlayer;
    @BindView(R.id.iv_close)
    public ImageView ivClose;

    /**
     * Stays null when the intent has no such extra; then no video is bound and closing reports no
     * event.
     */
    private VideoDetail wordResourceInfo;

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.layout_learn_player_item;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        // A missing or differently typed extra leaves the player without a video, since the method
        // returns before bindVideo.
        this.wordResourceInfo = (VideoDetail) getIntent().getSerializableExtra("word_resource_info");
        if (null == wordResourceInfo) {
            return;
        }
        mVideoPlayer.bindVideo(wordResourceInfo);
    }

    @OnClick(R.id.iv_close)
    public void close(View view) {
        // finish only schedules the end of the activity, so the fields are still set when the
        // close event is reported right after.
        finish();
        //关闭按钮统计
        reportCloseEvent();
        new SelectData(1).page = "video";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mVideoPlayer.releasePlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoPlayer.pausePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        mVideoPlayer.resume();
    }

    private void reportCloseEvent() {
        if (null == wordResourceInfo) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("video_id", wordResourceInfo.getId());
        int currentType = VideoLearnManager.getInstance().getCurrentType();
        // A finished video sends only the summary close event, without the video id map.
        if (isVideoCompleted()) {
            TrackingHelper.trackEvent("videoSummary_close");
        } else {
            if (null != mVideoPlayer) {
                // The play node name is derived from the shared manager's current learning type,
                // the player position and the video's part timeline.
                map.put("playNode", VideoLearnUtil.getLearnPartName(currentType,mVideoPlayer.getCurrentPosition(),wordResourceInfo.getPartTimeline()));
                TrackingHelper.uploadEventWithParams("videoPlayPage_close_click", map);
            }
        }
    }

    /**
     * 视频是否播放完成
     */
    public boolean isVideoCompleted() {
        if (null == mVideoPlayer) {
            return false;
        }
        // Player state 4 is the value read here as completed; every other state, or a missing
        // player, counts as not completed.
        return mVideoPlayer.getPlayerState() == 4;
    }

}
