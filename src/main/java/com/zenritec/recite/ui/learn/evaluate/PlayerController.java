/*
 * Wraps one PWPlayerView, records its play state and progress, and forwards both to an optional
 * listener. resume acts on the recorded state. When the player is not ready, resume sets
 * resumeOnReady, and the next onState(5) consumes the flag to start playback. pause records state
 * 2 itself and reports it through onState, so the listener hears about it as well.
 */
package com.zenritec.recite.ui.learn.evaluate;

import android.view.View;

import com.zenritec.recite.widget.video.PWPlayerView;
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig;

import app.model2.WordVideoModel;

import app.player.PlayerProgressListener;

/**
 * A PlayerController puts video cover in and controls the player.
 */

public class PlayerController implements PlayerProgressListener {
    public PWPlayerView playerView;
    public PlayerProgressListener listener;
    /**
     * Duration from the most recent progress callback. A rewinding resume reuses it to report
     * progress 0 of this total.
     */
    public long duration;
    /**
     * Starts at -1 so the first real callback, even at progress 0, is never dropped as a
     * duplicate.
     */
    public long lastProgress = -1;
    public int playState;
    /**
     * Set when a resume has to wait. pause and release clear it so a pending resume cannot fire
     * later.
     */
    public boolean resumeOnReady;


    public PlayerController(PWPlayerView mPlayerView) {
        playerView = mPlayerView;
    }

    public void pause() {
        resumeOnReady = false;
        playerView.onPause();
        setPlayState(2);
        onState(playState);
    }

    // 倒带
    public void rewind() {
        // Rewind has no effect while the view is not visible.
        if (playerView.getVisibility() != View.VISIBLE) return;
        playerView.seekVodPlayerTo(0);
    }

    // 设置封面并加载播放视频
    public void loadAndPlay(String videoUrl, String coverUrl) {
        // Writes to a process-wide config singleton, so it affects every player that reads
        // renderMode, not just this one.
        SuperPlayerGlobalConfig.getInstance().renderMode = 0;
        WordVideoModel videoModel = new WordVideoModel();
        videoModel.url = videoUrl;
        videoModel.cover_vertical = coverUrl;
        playerView.updateCover(videoModel);
        playerView.playWithModel(videoModel);
    }

    public void release() {
        playerView.resetPlayer();
        playerView.release();
        resumeOnReady = false;
    }

    public PWPlayerView getPlayerView() {
        return playerView;
    }

    public int getPlayState() {
        return playState;
    }

    public void setListener(PlayerProgressListener listener) {
        this.listener = listener;
    }

    public void resume(boolean rewind) {
        if (playerView.getVisibility() != View.VISIBLE) return;
        // When the view reports state 7, resume is only deferred until onState(5).
        if (playerView.getPlayState() == 7) {
            //goon resume when player ready
            resumeOnReady = true;
            return;
        }
        // In states 5, 2, 1 and 9 the player resumes at once. A rewind first seeks to 0 and tells
        // the listener the progress is 0 of the last known duration.
        switch (playState) {
            case 5:
            case 2:
            case 1:
            case 9: {
                if (rewind) {
                    playerView.seekVodPlayerTo(0);
                    if (listener != null) {
                        listener.onProgress(0, duration);
                    }
                }
                playerView.onResume();
                break;
            }
            // In state 4 the player replays, and resumeOnReady is also set so that the next state
            // 5 resumes it.
            case 4: {
                playerView.onRePlay();
                resumeOnReady = true;
                break;
            }
            default: {
                //goon resume when player ready
                resumeOnReady = true;
                break;
            }
        }
    }

    @Override
    public void onProgress(long progress, long duration) {
        // A callback with the same position as the last one is dropped, and duration is not
        // updated for it.
        if (progress == lastProgress) {
            //prevent continuous call.
            return;
        }
        this.duration = duration;
        lastProgress = progress;
        if (listener != null)
            listener.onProgress(progress, duration);
    }

    @Override
    public void onState(int newState) {
        playState = newState;
        // Resumes only if a resume is pending and the view is visible. Clearing the flag stops
        // repeated 5 reports from resuming again.
        if (newState == 5 && resumeOnReady && playerView.getVisibility() == View.VISIBLE) {
            playerView.onResume();
            resumeOnReady = false;
        }
        if (listener != null) {
            listener.onState(newState);
        }

    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }
}
