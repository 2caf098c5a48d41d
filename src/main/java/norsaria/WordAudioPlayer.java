/*
 * Static helpers that play word audio through the shared focus player of TTSAudioPlayer, stopping
 * any current clip before each new one.
 */
package norsaria;

import android.text.TextUtils;

import app.question.PlanWord;
import app.recite.model.WordResource;

import com.zenritec.recite.ui.learnnew.widget.WordCaptionsTextView;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.WordUtils;

public class WordAudioPlayer {

    /**
     * 播放base word的音频
     */
    public static void playBaseWordAudio(WordResource word,PlanWord baseWordBean) {
        // Both branches stop the focus player and play the URL WordUtils builds for the base word
        // with index 0; a null baseWordBean throws here.
        if (WordCaptionsTextView.containsWhitespace(baseWordBean.getWord())) {
            TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
            TTSAudioPlayer.getFocusPlayer().playUrl(WordUtils.getWordAudioUrl(baseWordBean, 0), true);
        } else {
            TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
            TTSAudioPlayer.getFocusPlayer().playUrl(WordUtils.getWordAudioUrl(baseWordBean, 0), true);
        }
    }

    public static void playWordResourceAudio(WordResource word,PlanWord baseWordBean) {
        // A word containing whitespace plays its own URL directly; a single word also needs a
        // non-null baseWordBean. With an empty URL nothing is stopped or played.
        if (WordCaptionsTextView.containsWhitespace(word.getWord())) {
            if (!TextUtils.isEmpty(word.getWordAudioUrl())) {
                TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
                TTSAudioPlayer.getFocusPlayer().playUrl(word.getWordAudioUrl(), true);
            }
        } else {
            if (baseWordBean != null) {
                if (!TextUtils.isEmpty(word.getWordAudioUrl())) {
                    TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
                    TTSAudioPlayer.getFocusPlayer().playUrl(word.getWordAudioUrl(), true);
                }
            }
        }
    }
}
