/*
 * Playback listener that shows an animated speaker icon while audio plays. When playback stops,
 * completes or fails, it puts back the static icon. In each of those three cases it also removes
 * itself from the focus player, so it gets no later events. Buffering, pause and prepared events
 * are ignored.
 */
package com.zenritec.recite.ui.learn.evaluate

import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.widget.ImageView
import com.zenritec.recite.R
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import app.player3.PlaybackCallback

/**
 * 语音播放时切换喇叭图标
 */
class VoicePlaybackCallback(private val borrowCourse: ImageView?, private val activity: EvaluateActivity) : PlaybackCallback {

    override fun onStart() {
        if (borrowCourse != null) {
            // The drawable is cast to AnimationDrawable and started. Nothing happens when no icon
            // view was given.
            val vAni = activity.resources.getDrawable(R.drawable.gif_self_voice_speaking)
            borrowCourse.setImageDrawable(vAni)
            (vAni as AnimationDrawable).start()
        }
    }

    override fun onBufferingUpdate(mediaPlayer: MediaPlayer?, i: Int) {
    }

    override fun onPause() {
    }

    override fun onStop() {
        // This removes itself before resetting the icon, the same as onComplete and onError.
        TTSAudioPlayer.getFocusPlayer().removeListener(this)
        borrowCourse?.setImageResource(R.drawable.read_icon_voice3)
    }

    override fun onComplete() {
        TTSAudioPlayer.getFocusPlayer().removeListener(this)
        borrowCourse?.setImageResource(R.drawable.read_icon_voice3)
    }

    override fun onError(i: Int, bundle: Bundle?) {
        TTSAudioPlayer.getFocusPlayer().removeListener(this)
        borrowCourse?.setImageResource(R.drawable.read_icon_voice3)
    }

    override fun onPrepared() {
    }
}
