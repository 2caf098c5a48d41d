/*
 * Turns media player callbacks into UI updates on the conversation activity. The start, complete,
 * stop and error callbacks each move to the main thread with runOnUiThread and hand off to
 * companion functions, which touch views and the view model. State is shared through the
 * activity's pending fields. A queued pendingAudioPlayback starts once the current clip ends,
 * stops or fails. pendingVoiceKey marks which voice bubble shows as playing. pendingFallbackText
 * is spoken only after an error. Prepare, pause and buffering callbacks do nothing.
 */
package com.zenritec.recite.ui.ai.base

import android.media.MediaPlayer
import android.os.Bundle
import app.player3.PlaybackCallback
import com.zenritec.recite.utils.ToastHelper

internal class PlaybackListener(
    private val activity: BaseAiConversationActivity<*, *>
) : PlaybackCallback {

    companion object {
        /**
         * These forwarders keep the runOnUiThread lambdas short; each calls the matching
         * onPlayback function and adds no logic.
         */
        private fun dispatchComplete(activity: BaseAiConversationActivity<*, *>) {
            onPlaybackComplete(activity)
        }

        private fun dispatchError(activity: BaseAiConversationActivity<*, *>) {
            onPlaybackError(activity)
        }

        private fun dispatchStart(activity: BaseAiConversationActivity<*, *>, listener: PlaybackListener) {
            onPlaybackStart(activity, listener)
        }

        private fun dispatchStop(activity: BaseAiConversationActivity<*, *>) {
            onPlaybackStop(activity)
        }

        private fun onPlaybackComplete(activity: BaseAiConversationActivity<*, *>) {
            activity.stopVoiceAnimation()
            activity.viewModel.onAudioPlaybackComplete()
            val pendingAudioPlayback = activity.pendingAudioPlayback
            // The queued item is cleared before it is started, so it is used only once even if
            // starting it fires another stop or complete callback.
            if (pendingAudioPlayback != null) {
                activity.pendingAudioPlayback = null
                activity.playAiSpeechAudio(
                    pendingAudioPlayback.audioUrl,
                    pendingAudioPlayback.fromAutoPlay,
                    pendingAudioPlayback.voiceKey
                )
            }
        }

        private fun onPlaybackError(activity: BaseAiConversationActivity<*, *>) {
            activity.stopVoiceAnimation()
            activity.viewModel.onAudioPlaybackComplete()
            val pendingAudioPlayback = activity.pendingAudioPlayback
            if (pendingAudioPlayback != null) {
                activity.pendingAudioPlayback = null
                activity.playAiSpeechAudio(
                    pendingAudioPlayback.audioUrl,
                    pendingAudioPlayback.fromAutoPlay,
                    pendingAudioPlayback.voiceKey
                )
            }
            // Fall back to speaking the text itself when the audio could not be played
            val fallbackText = activity.pendingFallbackText
            val fallbackVoiceKey = activity.pendingFallbackVoiceKey
            activity.pendingFallbackText = null
            activity.pendingFallbackVoiceKey = null
            // Example: a pendingFallbackText of "hello" is spoken with its voice key. A null or
            // blank value leads instead to the failure toast, if the activity allows one. Both
            // fields were cleared just above, so a later error cannot speak the same text again.
            if (!fallbackText.isNullOrBlank()) {
                activity.playTextWithAutoLang(fallbackText, fallbackVoiceKey)
            } else if (activity.shouldShowPlayFailedToast()) {
                ToastHelper.showSafely(activity.playFailedToastMessage)
            }
        }

        private fun onPlaybackStart(activity: BaseAiConversationActivity<*, *>, listener: PlaybackListener) {
            activity.cancelAudioPlayTimeout()
            activity.pendingFallbackText = null
            activity.pendingFallbackVoiceKey = null
            val pendingVoiceKey = activity.pendingVoiceKey
            // A voice key set before playback began is marked as playing and then used up. If none
            // is queued, any bubble still marked as playing is reset by passing null.
            if (pendingVoiceKey != null) {
                activity.updateVoicePlayingState(pendingVoiceKey)
                activity.pendingVoiceKey = null
            } else if (activity.currentVoiceKey != null) {
                activity.updateVoicePlayingState(null)
            }
        }

        private fun onPlaybackStop(activity: BaseAiConversationActivity<*, *>) {
            activity.stopVoiceAnimation()
            activity.viewModel.onAudioPlaybackComplete()
            val pendingAudioPlayback = activity.pendingAudioPlayback
            if (pendingAudioPlayback != null) {
                activity.pendingAudioPlayback = null
                activity.playAiSpeechAudio(
                    pendingAudioPlayback.audioUrl,
                    pendingAudioPlayback.fromAutoPlay,
                    pendingAudioPlayback.voiceKey
                )
            }
        }
    }

    override fun onStart() {
        activity.runOnUiThread {
            dispatchStart(activity, this)
        }
    }

    override fun onComplete() {
        // The timeout is cancelled and the fallback dropped at once on the callback thread,
        // because a clip that played through needs no spoken fallback.
        activity.cancelAudioPlayTimeout()
        activity.pendingFallbackText = null
        activity.pendingFallbackVoiceKey = null
        activity.runOnUiThread {
            dispatchComplete(activity)
        }
    }

    override fun onPrepared() {
    }

    override fun onStop() {
        activity.cancelAudioPlayTimeout()
        activity.pendingFallbackText = null
        activity.pendingFallbackVoiceKey = null
        activity.runOnUiThread {
            dispatchStop(activity)
        }
    }

    override fun onPause() {
    }

    /**
     * Unlike complete and stop, this callback leaves the fallback fields in place, so
     * onPlaybackError can still read and speak them.
     */
    override fun onError(errorCode: Int, extras: Bundle?) {
        activity.cancelAudioPlayTimeout()
        activity.runOnUiThread {
            dispatchError(activity)
        }
    }

    override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
    }
}
