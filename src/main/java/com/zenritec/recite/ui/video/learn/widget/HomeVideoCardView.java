/*
 * A card that inflates its own layout and binds a PWPlayerView through ButterKnife. It exposes
 * play, pause, resume, stop-and-reset and release calls that go straight to that player. playUrl
 * rejects an empty URL with a toast; otherwise it wraps the URL in a WordVideoModel and starts
 * playback.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;
import app.model2.WordVideoModel;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.video.PWPlayerView;
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig;

public class HomeVideoCardView extends ConstraintLayout {
    @BindView(R.id.video_player)
    PWPlayerView mVideoPlayer;


    public HomeVideoCardView(Context context) {
        this(context,null);
    }

    public HomeVideoCardView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HomeVideoCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout's views to the card. ButterKnife.bind
        // must follow so that HomeVideoCardView_ViewBinding can set mVideoPlayer.
        LayoutInflater.from(context).inflate(R.layout.layout_home_video_card,this);
        ButterKnife.bind(this);
    }

    /**
     * 停止并释放player
     */
    public void releasePlayer() {
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }

    public void playUrl(String url) {
        // TextUtils.isEmpty treats null and "" alike, so neither reaches the player.
        if (TextUtils.isEmpty(url)) {
            ToastHelper.showSafely("播放地址无效");
            return;
        }
        // 设置播放器渲染模式
        SuperPlayerGlobalConfig.getInstance().renderMode = 0;
        WordVideoModel videoSource = new WordVideoModel();
        videoSource.url = url;
        // Playback starts after renderMode has been set on the SuperPlayerGlobalConfig singleton,
        // which is shared by every reader of that config.
        mVideoPlayer.playWithModel(videoSource);
    }

    public void stopAndReset() {
        if (mVideoPlayer != null) {
            // Playback is paused before resetPlayer is called.
            mVideoPlayer.pause();
            mVideoPlayer.resetPlayer();
        }
    }

    public void resumePlayer() {
        if (mVideoPlayer!=null) {
            mVideoPlayer.resume();
        }
    }

    public void pausePlayer(){
        if (mVideoPlayer!=null) {
            mVideoPlayer.pause();
        }
    }
}
