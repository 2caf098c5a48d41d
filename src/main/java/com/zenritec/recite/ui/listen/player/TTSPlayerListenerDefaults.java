package com.zenritec.recite.ui.listen.player;

import android.media.MediaPlayer;

/**
 * The default handling of the optional {@link TTSPlayerListener} events: none of them needs any
 * work, so a listener that overrides one can still hand it on here.
 */
public final class TTSPlayerListenerDefaults {

    private TTSPlayerListenerDefaults() {
    }

    public static void onPause(TTSPlayerListener listener) {
    }

    public static void onPaused(TTSPlayerListener listener) {
    }

    public static void onResume(TTSPlayerListener listener) {
    }

    public static void onResumed(TTSPlayerListener listener) {
    }

    public static void onBufferingUpdate(TTSPlayerListener listener, MediaPlayer mp, int percent) {
    }
}
