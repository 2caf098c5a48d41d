package com.zenritec.recite.ui.ai.base

import android.media.MediaPlayer
import android.os.Bundle
import app.player3.PlaybackCallback
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer

/**
 * Plays a list of voice files one after another on the focus player (the player the screen stops
 * before each call). playCallback runs once the last file completes, errorCallback when a file
 * fails, with the player's error code as text; the failing file is not known here, so mp3 is null.
 * The text is not synthesized: the files are all the caller hands over to be played.
 */
object CcSpeechSynthesizer {

    fun speech(
        filePathList: List<String>,
        text: String,
        playCallback: () -> Unit,
        errorCallback: (errorText: String?, mp3: String?) -> Unit
    ) {
        TTSAudioPlayer.getFocusPlayer().playQueueWithListener(filePathList, object : PlaybackCallback {
            override fun onComplete() = playCallback()

            override fun onError(i: Int, mp1: Bundle?) = errorCallback(i.toString(), null)

            override fun onPrepared() {}

            override fun onStop() {}

            override fun onPause() {}

            override fun onStart() {}

            override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {}
        })
    }
}
