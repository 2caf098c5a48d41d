/*
 * Hosts one video surface and plays either a live stream or an on-demand video into it, using one
 * of two players that are created on first use. The view inflates its layout once, keeps only the
 * video surface as its child, and hands that surface to whichever player play() picks. The config
 * passed to play() is kept, and its type decides which player pause() and resume() act on, so both
 * do nothing before the first play(). Both players stay referenced after a switch, and destroy()
 * stops both and releases the surface.
 */
package com.melmemex.livevideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import playback.BaseQuestionView;
import playback.PlayerCallback;

import player.PlayerConfig;
import player2.LivePlayer;
import player2.VodPlayer;

import com.melmemex.livevideo.proxy.VideoViewProxy;
import com.zenritec.recite.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LiveVideoProxyView extends RelativeLayout  {

    /**
     * Kept so the players, created later inside play(), get the same context this view was built
     * with.
     */
    public Context context;
    public VideoViewProxy videoView;
    public VodPlayer vodPlayer;
    public LivePlayer livePlayer;
    public PlayerConfig playerConfig;

    public int state = 0;

    public LiveVideoProxyView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView(context);
    }



    public final void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated without a parent so the surface can be moved out of it; a view that still has a
        // parent cannot be added to another, so it is first removed from the temporary root.
        ViewGroup root = (ViewGroup) layoutInflater.inflate(R.layout.live_video_proxy_view, null);
        videoView = root.findViewById(R.id.cloud_video_view);
        // Clears earlier children so a repeated call still leaves exactly one surface.
        LiveVideoProxyView.this.removeAllViews();
        root.removeView(videoView);
        LiveVideoProxyView.this.addView(videoView);
    }

    /**
     * 暂停播放器
     */
    public void pause() {
        // A null config means play() has not been called yet, so there is no player to act on.
        if (playerConfig == null) {
            return;
        }

        if (playerConfig.getPlayerType() == PlayerConfig.PlayerType.PLAYER_TYPE_VOD) {
            if (vodPlayer != null) {
                vodPlayer.pause();
            }
        }

        if (playerConfig.getPlayerType() == PlayerConfig.PlayerType.PLAYER_TYPE_LIVE) {
            if (livePlayer != null) {
                livePlayer.pause();
            }
        }
    }

    /**
     * 继续播放器
     */
    public void resume() {
        if (playerConfig == null) {
            return;
        }

        if (playerConfig.getPlayerType() == PlayerConfig.PlayerType.PLAYER_TYPE_VOD) {
            if (vodPlayer != null) {
                vodPlayer.resume();
            }
        }

        if (playerConfig.getPlayerType() == PlayerConfig.PlayerType.PLAYER_TYPE_LIVE) {
            if (livePlayer != null) {
                livePlayer.resume();
            }
        }
    }

    /**
     * playerConfig must not be null, since its type is read at once. On a type switch the other
     * player is stopped first, so only one plays into the shared surface. The needed player is
     * created on first use and reused afterwards. A type other than live or on-demand only
     * replaces the stored config.
     */
    public void play(PlayerConfig playerConfig, PlayerCallback listener) {
        this.playerConfig = playerConfig;
        switch (playerConfig.getPlayerType()) {
            case PLAYER_TYPE_LIVE:
                if (vodPlayer != null) {
                    vodPlayer.stopPlay(false);
                }
                if (livePlayer == null) {
                    createLivePlayer(context);
                }
                // Detaches whatever was bound to the surface before the live player attaches to
                // it.
                videoView.removeVideoView();
                livePlayer.attachView(videoView);
                livePlayer.setListener(listener);
                livePlayer.startLivePlay(playerConfig.getVideoUrl());
                break;
            case PLAYER_TYPE_VOD:
                if (livePlayer != null) {
                    livePlayer.stopPlay(true);
                }
                if (vodPlayer == null) {
                    createVodPlayer(context);
                }
                videoView.removeVideoView();
                vodPlayer.attachView(videoView);
                vodPlayer.setListener(listener);
                // The start time from the config is passed so on-demand playback can begin partway
                // in.
                vodPlayer.startVodPlay(playerConfig.getVideoUrl(), playerConfig.getStartTime());
                break;

        }
    }

    /**
     * Acts only on the on-demand player, whichever type was played last, and does nothing before
     * that player exists.
     */
    public void seekTo(int videoTime) {
        if (vodPlayer != null) {
            vodPlayer.seekTo(videoTime);
        }
    }

    public final void createLivePlayer(Context context){
        livePlayer = new LivePlayer(context);
    }

    public final void createVodPlayer(Context context){
        vodPlayer = new VodPlayer(context);
    }

    /**
     * Stops both players, whichever played last, then destroys the surface; the fields keep their
     * references.
     */
    public final void releasePlayers() {
      if (vodPlayer != null) {
          vodPlayer.stopPlay(false);
      }

      if (livePlayer != null) {
          livePlayer.stopPlay(true);
      }

      if (videoView != null) {
          videoView.onDestroy();
      }
    }

    /**
     * Forwards pause and resume events to this view; the other events are ignored.
     */
    public BaseQuestionView listener = new BaseQuestionView() {
        @Override
        public void onStart() {

        }

        @Override
        public void onPause() {
            pause();
        }

        @Override
        public void onResume() {
            resume();
        }

        @Override
        public void onSeekTo(int timeSeek) {

        }

        @Override
        public void onSpeedChange(float speed) {

        }


    };

    /**
     * The rate is applied only to on-demand playback.
     */
    public void setRate(float rate) {
        if (vodPlayer  != null) {
            vodPlayer.setRate(rate);
        }
    }

    /**
     * The volume is set only on the live player.
     */
    public void setVolume(int volume){
        if (livePlayer != null) {
            livePlayer.setVolume(volume);
        }

    }

    public void destroy(){
        releasePlayers();
    }

    /**
     * Every constructor stores the context and builds the view the same way, so the surface exists
     * before any play().
     */
    public LiveVideoProxyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public LiveVideoProxyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }
}
