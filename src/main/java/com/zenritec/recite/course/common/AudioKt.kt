/*
 * Turns playback events of the TTSAudioPlayer focus player into a Flow of booleans: false when
 * playback starts, true when it completes, stops or fails. The listener is registered when
 * collection begins and removed when collection ends. With isOnce it also removes itself after the
 * first ending event.
 */
package com.zenritec.recite.course.common

import android.media.MediaPlayer
import android.os.Bundle
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.isActive
import app.player3.PlaybackCallback

/**
 * isOnce defaults to true. After the first end event removes the listener, no further events
 * arrive, but the flow stays open until the collector cancels.
 */
fun getAudioPlayEndOrNot(isOnce: Boolean = true): Flow<Boolean> {
    return callbackFlow {

        val listner = object: PlaybackCallback {
            override fun onStart() {
                // trySend does not suspend, and the isActive check skips sending once the producer
                // scope has been cancelled.
                if (this@callbackFlow.isActive) {
                    trySend(false)
                }
            }

            override fun onPause() {
            }

            override fun onComplete() {
                if (this@callbackFlow.isActive) {
                    trySend(true)
                }
                if (isOnce) {
                    TTSAudioPlayer.getFocusPlayer().removeListener(this)
                }
            }

            override fun onPrepared() {
            }

            override fun onBufferingUpdate(player: MediaPlayer, percent: Int) {
            }

            override fun onError(i: Int, bundle: Bundle?) {
                if (this@callbackFlow.isActive) {
                    trySend(true)
                }
                if (isOnce) {
                    TTSAudioPlayer.getFocusPlayer().removeListener(this)
                }
            }

            override fun onStop() {
                if (this@callbackFlow.isActive) {
                    trySend(true)
                }
                if (isOnce) {
                    TTSAudioPlayer.getFocusPlayer().removeListener(this)
                }
            }
        }
        // The listener is registered before awaitClose so it is live for the whole collection.
        // awaitClose keeps the producer running and removes the listener on cancellation, which is
        // the only removal when isOnce is false.
        TTSAudioPlayer.getFocusPlayer().addListener(listner)
        awaitClose {
            TTSAudioPlayer.getFocusPlayer().removeListener(listner)
        }
    }

}
