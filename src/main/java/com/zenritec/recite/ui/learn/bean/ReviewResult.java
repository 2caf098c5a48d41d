/*
 * Records one answered review question as its type code and whether the answer was correct; both
 * fields are public and mutable.
 */
package com.zenritec.recite.ui.learn.bean;

public class ReviewResult {
    public int questionType;
    public boolean isCorrect;

    public ReviewResult(int questionType, boolean isCorrect) {
        this.questionType = questionType;
        this.isCorrect = isCorrect;
    }
}
