/*
 * Picks the audio variant that matches the user's accent and voice-gender settings by looking for
 * a path fragment in each file's URL. It also plays bundled sounds, but only when auto-read is
 * switched on.
 */
package app.reading;

import android.text.TextUtils;

import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.UserSettings;

import app.article.Mp3Info;

import java.util.List;

/**
 * 按口音和发音性别选择音频
 */
public class TtsVoiceHelper {

    public static final String PATH_US_MALE = "/en_us/m/";
    public static final String PATH_US_FEMALE = "/en_us/f/";
    public static final String PATH_GB_MALE = "/en_gb/m/";
    public static final String PATH_GB_FEMALE = "/en_gb/f/";

    /**
     * Returns the first entry in list order whose URL contains the fragment, skipping null entries
     * and null URLs. A null or empty list, or no match, gives null.
     */
    public static Mp3Info selectMp3ByAccent(List<Mp3Info> mp3List) {
        if (mp3List == null || mp3List.size() == 0) {
            return null;
        }

        String path = getAccentPath();

        if (TextUtils.isEmpty(path)) {
            return null;
        }

        for (int i = 0; i < mp3List.size(); i++) {
            if (mp3List.get(i) != null && mp3List.get(i).getUrl() != null && mp3List.get(i).getUrl().contains(path)) {
                return mp3List.get(i);
            }
        }

        return null;
    }

    /**
     * Phonetic type 1 selects British and any other value American; sex 1 selects male and any
     * other value female. For example, type 1 with sex 2 gives /en_gb/f/.
     */
    public static String getAccentPath(){
        int accentType = ReciteSettings.getInstance().getPhoneticType();
        int sex = UserSettings.getInstance().getPhoneticSex();
        if (accentType == 1) {
            if (sex == 1){
                return PATH_GB_MALE;
            }else{
                return PATH_GB_FEMALE;
            }
        } else {
            if (sex == 1){
                return PATH_US_MALE;
            }else{
                return PATH_US_FEMALE;
            }
        }
    }

    /**
     * When auto-read is off, the call does nothing.
     */
    public static void playRawAudio(int rawId) {
        if (UserSettings.getInstance().isAutoReadMineOn()) {
            TTSAudioPlayer.getPlainPlayer().playRawResource(rawId);
        }
    }
}
