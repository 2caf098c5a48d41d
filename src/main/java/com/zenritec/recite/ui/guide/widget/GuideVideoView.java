/*
 * A JzvdStd player that tells one listener when playback completes or fails, after the base class
 * has handled the state change. It adds mute and unmute, plus play and pause that also switch the
 * shown state. Each of these acts on mediaInterface and does nothing while that is null.
 */
package com.zenritec.recite.ui.guide.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 引导视频播放器：播放结束或出错时通知监听，可静音
 */
public class GuideVideoView extends JzvdStd {

    public interface VideoListener {
        void onComplete();

        void onError();
    }

    /**
     * A single listener, null until set; completion and error still run the base behaviour when
     * none is set.
     */
    private VideoListener videoListener;

    public GuideVideoView(Context context) {
        super(context);
    }

    public GuideVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void mute() {
        if (mediaInterface != null) {
            // Zero volume on both channels. unmute sets both back to full volume.
            mediaInterface.setVolume(0f, 0f);
        }
    }

    public void unmute() {
        if (mediaInterface != null) {
            mediaInterface.setVolume(1f, 1f);
        }
    }

    /**
     * Plays the prepared video on, as the player's own start button does.
     */
    public void continuePlay() {
        if (mediaInterface != null) {
            mediaInterface.start();
            // Moves the player's shown state to playing, to match the media that has just started.
            onStatePlaying();
        }
    }

    /**
     * Pauses the prepared video and shows the paused state.
     */
    public void pausePlay() {
        if (mediaInterface != null) {
            mediaInterface.pause();
            onStatePause();
        }
    }

    @Override
    public void onStateAutoComplete() {
        // The base class finishes its state change first, so the listener sees the completed
        // state.
        super.onStateAutoComplete();
        if (videoListener != null) {
            videoListener.onComplete();
        }
    }

    @Override
    public void onStateError() {
        super.onStateError();
        if (videoListener != null) {
            videoListener.onError();
        }
    }
}
