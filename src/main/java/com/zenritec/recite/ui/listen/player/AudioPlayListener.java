package com.zenritec.recite.ui.listen.player;

import android.media.MediaPlayer;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.player3.PlaybackCallback;

/**
 * A PlaybackCallback for TTSAudioPlayer whose events do nothing: a listener overrides only the
 * events it acts on.
 */
public abstract class AudioPlayListener implements PlaybackCallback {

    @Override
    public void onComplete() {
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onError(int i, @Nullable Bundle mp1) {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }
}
