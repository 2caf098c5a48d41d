/*
 * A card that wraps a video player for the practice page. The constructor inflates the layout into
 * the card and binds mVideoPlayer through ButterKnife. Callers then drive playback with playUrl,
 * pause and resume it, and reset or release it when done; each call forwards to the player.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.video.PWPlayerView;
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig;

import app.model2.WordVideoModel;

/**
 * <p> 练习页面视频播放页面
 */
public class HomeVideoCardView extends ConstraintLayout {

    @BindView(R.id.video_player)
    public PWPlayerView mVideoPlayer;

    public HomeVideoCardView(Context context) {
        this(context, null);
    }

    public HomeVideoCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeVideoCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * 初始化控件
     */
    public final void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_home_video_card, this);
        ButterKnife.bind(this);
    }

    public void pausePlayback() {
        if (mVideoPlayer != null) {
            mVideoPlayer.onPause();
        }
    }

    public void resumePlayback() {
        if (mVideoPlayer != null) {
            mVideoPlayer.onResume();
        }
    }

    public void playUrl(String url) {
        // A null or empty URL only shows a toast and leaves the player untouched.
        if (TextUtils.isEmpty(url)) {
            ToastHelper.showSafely("播放地址无效");
        } else {
            // This sets a field on a shared singleton config, so it affects every player that
            // reads that config, not only this card.
            SuperPlayerGlobalConfig.getInstance().renderMode = 0;
            WordVideoModel videoModel = new WordVideoModel();
            videoModel.url = url;
            // Unlike the other methods, this one has no null check on mVideoPlayer and relies on
            // the binding in init having run.
            mVideoPlayer.playWithModel(videoModel);
        }
    }

    public void resetPlayer() {
        if (mVideoPlayer != null) {
            mVideoPlayer.resetPlayer();
        }
    }

    public void release() {
        if (mVideoPlayer != null) {
            // Does the same reset as resetPlayer, then frees the player.
            mVideoPlayer.resetPlayer();
            mVideoPlayer.release();
        }
    }
}
