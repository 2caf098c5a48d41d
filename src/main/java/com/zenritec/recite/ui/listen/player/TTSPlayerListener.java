package com.zenritec.recite.ui.listen.player;

import android.media.MediaPlayer;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.player3.PlaybackCallback;

/**
 * A {@link PlaybackCallback} for {@link TTSAudioPlayer} whose events do nothing unless overridden,
 * so a listener names only the events it needs. The defaults are in
 * {@link TTSPlayerListenerDefaults}.
 */
public interface TTSPlayerListener extends PlaybackCallback {

    @Override
    default void onComplete() {
    }

    @Override
    default void onPrepared() {
    }

    @Override
    default void onError(int i, @Nullable Bundle mp1) {
    }

    @Override
    default void onStop() {
    }

    @Override
    default void onPause() {
        TTSPlayerListenerDefaults.onPause(this);
    }

    @Override
    default void onStart() {
    }

    @Override
    default void onBufferingUpdate(MediaPlayer mp, int percent) {
        TTSPlayerListenerDefaults.onBufferingUpdate(this, mp, percent);
    }

    default void onPaused() {
        TTSPlayerListenerDefaults.onPaused(this);
    }

    default void onResumed() {
        TTSPlayerListenerDefaults.onResumed(this);
    }

    default void onResume() {
        TTSPlayerListenerDefaults.onResume(this);
    }

    /**
     * The player was released; nothing to do by default.
     */
    default void onRelease() {
    }

    default void onPlayerStateChanged(MediaPlayer mediaPlayer, int status) {
    }
}
