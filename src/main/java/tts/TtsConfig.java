/*
 * Mutable static speech rate and pitch applied before each TtsManager utterance, plus a locale
 * lookup mapping type 1 to UK and 2 to US.
 */
package tts;

import android.util.SparseArray;

import java.util.Locale;

/**
 * 语音播报配置信息
 */
public class TtsConfig {
    //语速
    public static  float speechRate = 0.8f;
    //音调
    public static  float pitch = 1.0f;

    public static SparseArray<Locale> localeMap;
    static {
        localeMap = new SparseArray<>();
        localeMap.put(1,Locale.UK);
        localeMap.put(2,Locale.US);
    }
}
