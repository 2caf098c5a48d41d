/*
 * Review-result word that adds a learn flow, a first-wrong flag and a question count to AnkiWord,
 * and converts into a ResultWord that carries them plus its AnkiData.
 */
package app.review.model;

import androidx.room.Ignore;

import app.review.ResultWord;

public class ReviewingResultWord extends AnkiWord {
    public int learn_flow;
    public boolean first_wrong;
    public int question_count;
    /**
     * Room leaves this field out of the table mapping, and the converter does not copy it.
     */
    @Ignore
    public long version;

    /**
     * 转换成结果单词
     */
    public static ResultWord convert2ResultWord(ReviewingResultWord word) {
        ResultWord result = new ResultWord(word, word.learn_flow);
        result.setFirstWrong(word.first_wrong);
        result.setAnkiData(AnkiWord.convertAnki(word));
        result.setQuestionCount(word.question_count);
        return result;
    }

    /**
     * True once the inherited current-period wrong count is above zero.
     */
    public boolean hasWrong() {
        return getCurrent_period_wrong_count() > 0;
    }
}
