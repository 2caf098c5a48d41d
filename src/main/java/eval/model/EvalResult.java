package eval.model;

import android.text.SpannableStringBuilder;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.audio.WordClickSpan;

import callback.ValueCallback2;

/**
 * 语音测评返回结果：errId 为 0 时 result 为测评详情，refText 为参考文本.
 */
public class EvalResult implements Serializable {
    /**
     * 简单模式：分数按 SpeechEvaluation.calculateScore 放大，低分不显示.
     */
    private static boolean isEasy;

    //元音（测评返回的音标写法）
    public static final Set<String> VOWEL_SET = new HashSet<>(Arrays.asList(
            "i", "iː", "i:", "ɪ", "e", "ɛ", "æ", "ɑ", "ɑː", "ɑ:", "ɒ", "ɔ", "ɔː", "ɔ:", "ʊ", "u", "uː", "u:",
            "ʌ", "ə", "ɜ", "ɜː", "ɜ:", "ɝ", "ɚ", "eɪ", "aɪ", "ɔɪ", "oʊ", "əʊ", "aʊ", "ɪə", "eə", "ʊə"));

    //辅音
    public static final Set<String> CONSONANT_SET = new HashSet<>(Arrays.asList(
            "p", "b", "t", "d", "k", "g", "ɡ", "f", "v", "θ", "ð", "s", "z", "ʃ", "ʒ", "h", "m", "n", "ŋ",
            "l", "r", "ɹ", "j", "w", "tʃ", "dʒ", "tr", "dr", "ts", "dz"));

    //需要重点展示的音素：元音和辅音
    public static final Set<String> CORE_PHONEME_SET = new HashSet<>();

    static {
        CORE_PHONEME_SET.addAll(VOWEL_SET);
        CORE_PHONEME_SET.addAll(CONSONANT_SET);
    }

    public int errId;
    public String refText;
    public SpeechEvaluation result;

    public static boolean isIsEasy() {
        return isEasy;
    }

    public static void setIsEasy(boolean isEasy) {
        EvalResult.isEasy = isEasy;
    }

    /**
     * 总分（换算后），没有测评详情时为 0.
     */
    public int getScore() {
        return result != null ? result.getOverall() : 0;
    }

    /**
     * 评测原文：单词可点击，音标按分数着色；没有测评详情时原样返回.
     */
    public SpannableStringBuilder getSentenceText(String sentence, ValueCallback2<WordClickSpan> callback) {
        return result != null ? result.getSentenceTextRender(sentence, callback) : new SpannableStringBuilder(sentence);
    }

    /**
     * 连读.
     */
    public static class Liaison implements Serializable {
    }
}
