/*
 * Gson-mapped review report. It holds a per-question overview of AnswerOverviewItem entries, each
 * pairing a serial number with a correct flag. It also holds a correct rate, course and review
 * ids, a title, and WrongQuestionResultGroup lists grouped by lesson.
 */
package com.zenritec.recite.course.lessonreport.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * Wrong report data
 * 加强练习的数据解析
 */
@Keep
public class WrongReportData implements Serializable {

    /**
     * Entries keep the JSON order, and each one carries its own serialNo, so nothing needs to rely
     * on list position.
     */
    private List<AnswerOverviewItem> answerOverview;
    /**
     * correctRate is stored as sent and is not computed from answerOverview here, so the two can
     * disagree.
     */
    private int correctRate;
    private long courseId;
    /**
     * Each group carries its own lessonId and lessonName.
     */
    private List<WrongQuestionResultGroup> enhanceList;
    private long reviewId;
    private String title;


    public List<AnswerOverviewItem> getAnswerOverview() {
        return answerOverview;
    }

    public int getCorrectRate() {
        return correctRate;
    }

    public long getCourseId() {
        return courseId;
    }

    public List<WrongQuestionResultGroup> getEnhanceList() {
        return enhanceList;
    }

    public long getReviewId() {
        return reviewId;
    }

    public String getTitle() {
        return title;
    }

    public void setAnswerOverview(List<AnswerOverviewItem> answerOverview) {
        this.answerOverview = answerOverview;
    }

    public void setCorrectRate(int correctRate) {
        this.correctRate = correctRate;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setEnhanceList(List<WrongQuestionResultGroup> enhanceList) {
        this.enhanceList = enhanceList;
    }

    public void setReviewId(long reviewId) {
        this.reviewId = reviewId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 答题概览中的一项
     */
    public static class AnswerOverviewItem implements Serializable {
        /**
         * Both fields are primitives, so a missing correct reads as false and a missing serialNo
         * as 0.
         */
        private boolean correct;
        private int serialNo;

        public int getSerialNo() {
            return serialNo;
        }

        public boolean isCorrect() {
            return correct;
        }

        public void setCorrect(boolean correct) {
            this.correct = correct;
        }

        public void setSerialNo(int serialNo) {
            this.serialNo = serialNo;
        }
    }


}
