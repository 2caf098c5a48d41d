/*
 * Carries two optional strings, answerExplain and reviewTip, with plain accessors and no logic.
 */
package com.zenritec.recite.course.question.entity;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class SaveQuestionResult implements Serializable {

    /**
     * Neither field is initialised, so both are null until set or filled from a payload.
     */
    private String answerExplain;
    private String reviewTip;

    public String getAnswerExplain() {
        return answerExplain;
    }

    public String getReviewTip() {
        return reviewTip;
    }

    public void setAnswerExplain(String answerExplain) {
        this.answerExplain = answerExplain;
    }

    public void setReviewTip(String reviewTip) {
        this.reviewTip = reviewTip;
    }
}
