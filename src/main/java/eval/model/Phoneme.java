/*
 * One scored phoneme from a speech evaluation result. It gives its symbol for display, and its
 * score after the easy-mode conversion in SpeechEvaluation.calculateScore.
 */
package eval.model;

import java.io.Serializable;

public class Phoneme implements Serializable {
    private String phoneme;
    private int pronunciation;

    public String convert2Phonetics(String dictDialect) {
        String phoneme1 = getPhoneme();

        if ("o\u028a".equals(phoneme)) {
            phoneme1 = "\u0259\u028a";
        }
        String phonetics = phoneme1;


        return "/" +
                phonetics +
                "/";

    }


    public String getPhonemeBy(String dictDialect) {
        String ph = getPhoneme();
        if ("o\u028a".equals(phoneme)) {
            ph = "\u0259\u028a";
        }
        return ph;
    }

    public String getPronunciationString() {
        int score = SpeechEvaluation.calculateScore(this.pronunciation);
        // In easy mode, a converted score under 60 returns an empty string, which hides the score
        // instead of showing it.
        if (EvalResult.isIsEasy()) {
            if (score < 60) {
                return "";
            }
        }
        return String.valueOf(score);
    }

    public String getPhoneme() {
        return phoneme;
    }

    public int getPronunciation() {
        return SpeechEvaluation.calculateScore(pronunciation);
    }

    public void setPhoneme(String phoneme) {
        this.phoneme = phoneme;
    }

    public void setPronunciation(int pronunciation) {
        this.pronunciation = pronunciation;
    }
}
