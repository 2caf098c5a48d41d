/*
 * Plays the face-to-face begin or end cue on the shared plain TTS player and, with chainPlay,
 * keeps replaying it. Each chained play stores one PlaybackCallback in callback. When the cue
 * completes, that callback unregisters itself and calls play again with the same arguments, which
 * registers a fresh one. Calling play with isPlay false ends the chain by removing that callback,
 * clearing all listeners and stopping the player.
 */
package app.lesson

import android.media.MediaPlayer
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import app.player3.PlaybackCallback
import com.zenritec.recite.R
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.utils.UserSettings

object FaceToFaceVoicePlayer {

    var callback: PlaybackCallback? = null

    fun play(isEnd: Boolean = false, isPlay: Boolean = true, lifecycleOwner: LifecycleOwner? = null, chainPlay: Boolean = true) {
        // The check comes before both branches, so with the setting off even a call with isPlay
        // false leaves the player and its listeners untouched.
        if (!UserSettings.getInstance().isAutoReadMineOn) return

        if (isPlay) {
            if (chainPlay) {
                // Plays the cue again each time it completes, until playback is stopped
                TTSAudioPlayer.getPlainPlayer().removeListener(callback)
                // Stopped before the new callback registers, so the stop of the cue still
                // playing does not reach it and end the new chain.
                TTSAudioPlayer.getPlainPlayer().stopIfPlaying()
                callback = object : PlaybackCallback {
                    override fun onComplete() {
                        TTSAudioPlayer.getPlainPlayer().removeListener(this)
                        // The field is cleared only while it still points at this callback, so a
                        // newer chain's callback is kept.
                        if (this@FaceToFaceVoicePlayer.callback === this) {
                            this@FaceToFaceVoicePlayer.callback = null
                        }

                        if (chainPlay) {
                            play(isEnd, isPlay, lifecycleOwner, chainPlay)
                        }
                    }

                    // After a stop no completion follows, so forgetting the registered callback
                    // here ends the chain.
                    override fun onStop() {
                        TTSAudioPlayer.getPlainPlayer().removeListener(callback)
                        this@FaceToFaceVoicePlayer.callback = null
                    }

                    override fun onPause() {}

                    override fun onPrepared() {}

                    override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {}

                    override fun onError(code: Int, extras: Bundle?) {}

                    override fun onStart() {}
                }

                TTSAudioPlayer.getPlainPlayer().addListener(callback)
            }

            // The cue plays whether or not chaining was set up; without chainPlay it plays once.
            TTSAudioPlayer.getPlainPlayer().playRawResource(if (isEnd) {
                R.raw.face_to_face_end
            } else {
                R.raw.face_to_face_begin
            })
        } else {
            TTSAudioPlayer.getPlainPlayer().removeListener(callback)
            callback = null

            // This also drops listeners registered elsewhere on the shared player, so none is
            // attached when the stop below happens.
            TTSAudioPlayer.getPlainPlayer().clearListeners()
            TTSAudioPlayer.getPlainPlayer().stopIfPlaying()
        }
    }

}
