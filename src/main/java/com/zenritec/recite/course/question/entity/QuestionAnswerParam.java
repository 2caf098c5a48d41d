/*
 * Extends the id set of QuestionRequestParam with an answer, its score, an optional review record
 * id and talkNum, making one answer submission. Gson also writes the inherited public id fields
 * when it serializes this class.
 */
package com.zenritec.recite.course.question.entity;

import androidx.annotation.Keep;

@Keep
public class QuestionAnswerParam extends QuestionRequestParam {

    private String answer;
    private int answerScore;
    /**
     * This is boxed so it can be absent. Gson's default settings leave a null value out of the
     * JSON it writes, while the int fields always appear, even when 0.
     */
    private Long reviewRecordId;
    private int talkNum;

    public QuestionAnswerParam() {
    }

    /**
     * Assigns the inherited public fields directly. The answer, answerScore, reviewRecordId and
     * talkNum stay at null or 0 until their setters run.
     */
    public QuestionAnswerParam(long courseId, long lessonId, long partId, long unitId) {
        this.courseId = courseId;
        this.lessonId = lessonId;
        this.partId = partId;
        this.unitId = unitId;
    }

    public String getAnswer() {
        return answer;
    }

    public int getAnswerScore() {
        return answerScore;
    }

    public Long getReviewRecordId() {
        return reviewRecordId;
    }

    public int getTalkNum() {
        return talkNum;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswerScore(int answerScore) {
        this.answerScore = answerScore;
    }

    public void setReviewRecordId(Long reviewRecordId) {
        this.reviewRecordId = reviewRecordId;
    }

    public void setTalkNum(int talkNum) {
        this.talkNum = talkNum;
    }

}
