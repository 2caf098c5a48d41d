/*
 * Immutable wrapper around a single int question-mode value, read through getQuestionMode.
 */
package com.zenritec.recite.ui.mine.bean;

/**
 * <p>
 * 答案模式
 */
public final class QuestionMode {
    public final int nQuestionMode;

    public QuestionMode(int nQuestionMode) {
        this.nQuestionMode = nQuestionMode;
    }

    public int getQuestionMode() {
        return nQuestionMode;
    }
}
