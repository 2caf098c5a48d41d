/*
 * Records whether one answer of a given question type was right; the constructor sets both public
 * fields.
 */
package com.zenritec.recite.ui.learn.bean;

public class QuestionResult {
    public int questionType;
    public boolean isCorrect;

    public QuestionResult(int nQuestionType, boolean isRight) {
        this.questionType = nQuestionType;
        this.isCorrect = isRight;
    }
}
