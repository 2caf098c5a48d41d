/*
 * Holds one course's wrong-question payload: a list of WrongQuestionPart groups and flags for the
 * latest review. The nesting runs from this class to each part, then to its BaseQuestionResponse
 * lessons, then to their Question entries. The class has only getters and setters, and nothing is
 * validated or copied.
 */
package com.zenritec.recite.course.mistake.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
public class WrongQuestionData implements Serializable {

    private long courseId;
    /**
     * This is null, not empty, when the JSON has no such key, so callers that iterate it must
     * check for null first.
     */
    private List<WrongQuestionPart> labelLists;
    private long lastReviewId;
    @SerializedName("isLastReviewFinish")
    private boolean lastReviewFinish;
    @SerializedName("isTodayReview")
    private boolean todayReview;

    public long getCourseId() {
        return courseId;
    }

    public List<WrongQuestionPart> getLabelLists() {
        return labelLists;
    }

    public long getLastReviewId() {
        return lastReviewId;
    }

    public boolean isLastReviewFinish() {
        return lastReviewFinish;
    }

    public boolean isTodayReview() {
        return todayReview;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setLabelLists(List<WrongQuestionPart> labelLists) {
        this.labelLists = labelLists;
    }

    public void setLastReviewFinish(boolean lastReviewFinish) {
        this.lastReviewFinish = lastReviewFinish;
    }

    public void setLastReviewId(long lastReviewId) {
        this.lastReviewId = lastReviewId;
    }

    public void setTodayReview(boolean todayReview) {
        this.todayReview = todayReview;
    }
}
