/*
 * Word-level result of a speech evaluation, held read-only: there are no setters, only getters for
 * the word, its character type, split parts, phonetic spans and scores. Part and Scores are
 * serializable nested pieces, and Scores never hands out its stored overall value unchanged.
 */
package eval.model;

import java.io.Serializable;
import java.util.List;

/**
 * 单词级测评结果.
 */
public class WordResult implements Serializable {
    private String word;
    private int charType; // 1 为标点符号
    private List<Part> word_parts; // 单词拆分出的部分
    private List<PhonemeSpan> phonics; // 音标
    private Scores scores;

    public String getWord() {
        return word;
    }

    public int getCharType() {
        return charType;
    }

    public List<Part> getWord_parts() {
        return word_parts;
    }

    public List<PhonemeSpan> getPhonics() {
        return phonics;
    }

    public Scores getScores() {
        return scores;
    }

    public static class Part implements Serializable {
        public int charType;
        public String part;
    }

    public static class Scores implements Serializable {
        private int overall;

        /**
         * 返回换算后的分数.
         */
        public int getOverall() {
            return SpeechEvaluation.calculateScore(overall);
        }
    }
}
