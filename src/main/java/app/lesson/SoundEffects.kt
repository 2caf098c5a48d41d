/*
 * Plays the answer-right and face-to-face end cues on the shared plain TTS player and stops that
 * player. Both play methods do nothing while the auto-read setting is off, but stopAll runs
 * regardless.
 */
package app.lesson

import com.zenritec.recite.R
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.utils.UserSettings

object SoundEffects {

    @JvmStatic
    fun playAnswerRight() {
        if (!UserSettings.getInstance().isAutoReadMineOn) return

        TTSAudioPlayer.getPlainPlayer().playRawResource(R.raw.answer_right)
    }

    /**
     * Stops whatever cue the plain player is playing.
     */
    @JvmStatic
    fun stopAll() {
        TTSAudioPlayer.getPlainPlayer().stopNow()
    }

    @JvmStatic
    fun playFaceToFaceEnd() {
        if (!UserSettings.getInstance().isAutoReadMineOn) return

        TTSAudioPlayer.getPlainPlayer().playRawResource(R.raw.face_to_face_end)
    }

}
