/*
 * Wraps one speech evaluation result: errId, the reference text and the SpeechEvaluation details,
 * and turns those details into display text. Every renderer first checks result (and its word
 * list) for null and then returns an empty or uncoloured value. getPhonicsList flattens the words
 * into Phoneme objects, and getPhoneticBy builds on it. getTextByScores colours letters,
 * getPhoneticBy colours phonetic symbols, and the remaining methods give score-based text. The
 * static isEasy flag is shared by every instance.
 */
package eval.model;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.text.InnateForegroundColorSpan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.audio.WordClickSpan;
import app.config2.ResultColorizer;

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
        // The union of the vowel and consonant sets; the two sets share no strings, so the union
        // has every entry of both.
        CORE_PHONEME_SET.addAll(VOWEL_SET);
        CORE_PHONEME_SET.addAll(CONSONANT_SET);
    }

    public int errId;
    public String refText;
    public SpeechEvaluation result;

    /**
     * Static: setting the flag on one result changes it for all results in the process.
     */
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
     * 评测的音素（按单词顺序，元音与其后的 r 合并），分数为原始值，Phoneme 取分时换算.
     */
    public List<Phoneme> getPhonicsList() {
        List<Phoneme> list = new ArrayList<>();
        if (result == null || result.getWords() == null) {
            return list;
        }
        for (WordResult word : result.getWords()) {
            // Words whose char type is 1 add no phonemes to the list.
            if (word.getCharType() == 1) {
                continue;
            }
            // Each span that generatePhonics returns becomes one Phoneme, which keeps the span's
            // raw overall score.
            for (PhonemeSpan span : PhonemeSpan.generatePhonics(word.getPhonics())) {
                Phoneme phoneme = new Phoneme();
                phoneme.setPhoneme(span.getPhonemeStr());
                phoneme.setPronunciation(span.overall);
                list.add(phoneme);
            }
        }
        return list;
    }

    /**
     * 单词按音素分数着色（字母与音素按顺序匹配）.
     */
    public SpannableStringBuilder getTextByScores(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (text == null || result == null || result.getWords() == null) {
            return builder;
        }
        // The search start moves past each match, so spells are matched in order through the text.
        // For "cat" with spells c, a, t the spans cover [0,1), [1,2) and [2,3). A spell that is
        // not found is skipped and leaves the start unchanged.
        int starts = 0;
        for (WordResult word : result.getWords()) {
            if (word.getPhonics() == null) {
                continue;
            }
            for (PhonemeSpan span : word.getPhonics()) {
                // A null spell counts as not found and gets no colour.
                int index = span.spell == null ? -1 : text.indexOf(span.spell, starts);
                if (index >= 0) {
                    starts = index + span.spell.length();
                    int color = ResultColorizer.scoreTextColor(span.getOverall());
                    builder.setSpan(new InnateForegroundColorSpan(ResourceUtils.getColor(color)), index, starts, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return builder;
    }

    /**
     * 评测的音标 /.../，每个音素按分数着色；没有音素时为空.
     */
    public SpannableStringBuilder getPhoneticBy(String dictDialect) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        List<Phoneme> phonemes = getPhonicsList();
        // With no phonemes the builder stays empty, without the surrounding slashes.
        if (phonemes.isEmpty()) {
            return builder;
        }
        builder.append("/");
        for (Phoneme phoneme : phonemes) {
            // Each span covers only the text just appended. For two phonemes "k" and "æ" the
            // result is "/kæ/", with spans [1,2) and [2,3).
            int start = builder.length();
            builder.append(phoneme.getPhonemeBy(dictDialect));
            int color = ResultColorizer.scoreTextColor(phoneme.getPronunciation());
            builder.setSpan(new InnateForegroundColorSpan(ResourceUtils.getColor(color)), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        builder.append("/");
        return builder;
    }

    /**
     * 重音说明：测评结果不含重音信息，为空（不显示）.
     */
    public String getStressText() {
        return "";
    }

    /**
     * 按总分（60 合格、85 优秀）给出的评语.
     */
    public String getDescByScore() {
        int score = getScore();
        // Scores of 85 and above get the top comment and 60 to 84 the middle one; anything lower,
        // including 0 when there are no details, gets the last one.
        if (score >= 85) {
            return "发音很棒，继续保持";
        } else if (score >= 60) {
            return "发音不错，继续加油";
        }
        return "发音还不够准确，多听多练";
    }

    /**
     * 总分以外的分数：发音、流畅度、完整度.
     */
    public String getOtherScore() {
        if (result == null) {
            return "";
        }
        return String.format("发音%d 流畅度%d 完整度%d", result.getPronunciation(), result.getFluency(), result.getIntegrity());
    }

    /**
     * 连读：有连读时给出处数，没有时为空.
     */
    public String getLiaisonSkill() {
        // A null or empty liaison list gives an empty string; with three entries the text reports
        // 3 liaisons.
        if (result == null || result.getLiaison() == null || result.getLiaison().isEmpty()) {
            return "";
        }
        return String.format("您使用了%d处连读", result.getLiaison().size());
    }

    /**
     * 连读.
     */
    public static class Liaison implements Serializable {
    }
}
