/*
 * Holds a sentence-level speech evaluation result, with sub-scores, word results, liaison and
 * warnings, and renders it over the sentence text. Most score getters pass the stored raw value
 * through calculateScore, which raises scores when EvalResult's easy mode is on. getOverallReal,
 * getRhythm and getSpeed return the raw value. getSentenceTextRender walks the word results in
 * order, scanning forward through the sentence, and places a click span on each matched word and a
 * colour span on each matched phoneme segment.
 */
package eval.model;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.text.InnateForegroundColorSpan;

import com.torlalin.enviornment.utils.CollectionUtils;

import java.io.Serializable;
import java.util.List;

import app.audio.WordClickSpan;

import app.config2.ResultColorizer;

import callback.ValueCallback2;

/**
 * 语音测评结果.
 */
public class SpeechEvaluation implements Serializable {
    private String kernel_version; // 内核版本号
    private String rear_tone; //后音调
    private String resource_version; // 资源版本号
    private String recognition; // 识别结果
    private String oov; // “非评测词”
    /**
     * Public, so it can be read raw directly, while getIntegrity returns the converted value.
     */
    public int integrity; // 完整度
    private int fluency; // 流畅度
    private int pronunciation; // 发音分
    private int overall; // 总分
    private List<EvalResult.Liaison> liaison; //连读
    private List<WordResult> words; // 单词级评测结果
    private List<SpeechWarning> warning;
    private double duration; // 测评时长
    private int rhythm;//节奏
    private int speed;//语速


    /**
     * 简单模式下分数换算为 根号(原始值)*10 向上取整，最高 100；负数原样返回
     *
     * @return 获取转换后的分数
     */
    public static int calculateScore(int score) {
        if (score < 0) {
            return score;
        }

        if (EvalResult.isIsEasy()) {//简单模式将分数放大
            // Example: raw 49 gives sqrt 7 times 10 = 70, raw 50 gives 71 after rounding up, and
            // raw 120 would give 110 but is capped at 100.
            return Math.min((int) Math.ceil(Math.sqrt(score) * 10), 100);
        }
        return score;
    }

    public SpannableStringBuilder getSentenceTextRender(String sentence, ValueCallback2<WordClickSpan> callback) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(sentence);

        // With no word results, the sentence is returned plain, without spans.
        if (CollectionUtils.isEmpty(getWords())) {
            return stringBuilder;
        }
        int size = getWords().size();
        // Two separate cursors: start moves past each matched word and starts past each matched
        // phoneme spell. Each search resumes after the previous match, so repeated words map to
        // successive occurrences.
        int start = 0;
        int starts = 0;
        for (int i = 0; i < size; i++) {
            WordResult result = getWords().get(i);
            if (result.getCharType() == 1) { //朗读不读标点符号
                continue;
            }
            String word = result.getWord();
            if (result.getWord_parts() != null && result.getWord_parts().size() > 0) {
                //：本来是单单词，分解成多个较短单词与标点符号，取第一个 charType 为 0 的部分
                for (WordResult.Part part : result.getWord_parts()) {
                    if (part.charType != 0) {
                        continue;
                    }
                    word = part.part;
                    break;
                }
            }
            if (word != null) {
                // Exact, case-sensitive match. An unmatched word gets no click span and leaves
                // start unchanged.
                int index = sentence.indexOf(word, start);
                if (index >= 0) {
                    WordClickSpan span = new WordClickSpan(result, callback);
                    start = index + word.length();
                    stringBuilder.setSpan(span, index, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            // Phoneme colouring runs even when the word itself was not found.
            if (result.getPhonics() != null) {
                // Each segment's spell is searched from starts, so segments are coloured left to
                // right, and the colour comes from the converted segment score.
                for (PhonemeSpan spans : result.getPhonics()) {
                    //匹配音标
                    int index = sentence.indexOf(spans.spell, starts);
                    if (index >= 0) {
                        starts = index + spans.spell.length();

                        int color = ResultColorizer.scoreTextColor(spans.getOverall());
                        InnateForegroundColorSpan colorSpan = new InnateForegroundColorSpan(ResourceUtils.getColor(color));
                        stringBuilder.setSpan(colorSpan, index, starts, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

        }
        return stringBuilder;
    }

    public double getDuration() {
        return duration;
    }

    public int getFluency() {
        return calculateScore(fluency);
    }

    public int getIntegrity() {
        return calculateScore(integrity);
    }

    public String getKernel_version() {
        return kernel_version;
    }

    public List<EvalResult.Liaison> getLiaison() {
        return liaison;
    }

    public String getOov() {
        return oov;
    }

    public int getOverall() {
        return calculateScore(overall);
    }

    /**
     * The stored score, without the easy-mode conversion that getOverall applies.
     */
    public int getOverallReal() {
        return overall;
    }

    public int getPronunciation() {
        return calculateScore(pronunciation);
    }

    public String getRear_tone() {
        return rear_tone;
    }

    public String getRecognition() {
        return recognition;
    }

    public String getResource_version() {
        return resource_version;
    }

    /**
     * Rhythm and speed are returned raw, unlike the other scores.
     */
    public int getRhythm() {
        return rhythm;
    }

    public int getSpeed() {
        return speed;
    }

    public List<SpeechWarning> getWarning() {
        return warning;
    }

    public List<WordResult> getWords() {
        return words;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setFluency(int fluency) {
        this.fluency = fluency;
    }

    public void setIntegrity(int integrity) {
        this.integrity = integrity;
    }

    public void setKernel_version(String kernel_version) {
        this.kernel_version = kernel_version;
    }

    public void setLiaison(List<EvalResult.Liaison> liaison) {
        this.liaison = liaison;
    }

    public void setOov(String oov) {
        this.oov = oov;
    }

    public void setOverall(int overall) {
        this.overall = overall;
    }

    public void setPronunciation(int pronunciation) {
        this.pronunciation = pronunciation;
    }

    public void setRear_tone(String rear_tone) {
        this.rear_tone = rear_tone;
    }

    public void setRecognition(String recognition) {
        this.recognition = recognition;
    }

    public void setResource_version(String resource_version) {
        this.resource_version = resource_version;
    }

    public void setRhythm(int rhythm) {
        this.rhythm = rhythm;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setWarning(List<SpeechWarning> warning) {
        this.warning = warning;
    }

    public void setWords(List<WordResult> words) {
        this.words = words;
    }
}
