package com.zenritec.recite.ui.listen.player;

import android.media.MediaPlayer;

/**
 * The default handling of the player events of a {@link TTSPlayerListener} used by the word card
 * adapters: none of them needs any work.
 */
public final class PlayerListenerDefaults {

    private PlayerListenerDefaults() {
    }

    public static void onPrepared(TTSPlayerListener listener) {
    }

    public static void onPause(TTSPlayerListener listener) {
    }

    public static void onPaused(TTSPlayerListener listener) {
    }

    public static void onResume(TTSPlayerListener listener) {
    }

    public static void onPlayerStateChanged(TTSPlayerListener listener, MediaPlayer mediaPlayer, int status) {
    }

    public static void onBufferingUpdate(TTSPlayerListener listener, MediaPlayer mp, int percent) {
    }
}
