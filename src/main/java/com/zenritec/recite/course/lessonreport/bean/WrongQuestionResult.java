/*
 * Gson-mapped summary of one wrong-question result: correct ratio, didTimes count, title, type,
 * and course and lesson ids.
 */
package com.zenritec.recite.course.lessonreport.bean;

import androidx.annotation.Keep;

/**
 * Unlike the other report beans it does not implement Serializable, so it cannot be written with
 * Java serialization.
 */
@Keep
public class WrongQuestionResult {
    private int correctRatio;
    private long courseId;
    private int didTimes;
    /**
     * lessonId is an int here, not a long as in the other beans, so its range is that of int.
     */
    private int lessonId;
    private String title;
    private String type;

    public int getCorrectRatio() {
        return correctRatio;
    }

    public long getCourseId() {
        return courseId;
    }

    public int getDidTimes() {
        return didTimes;
    }

    public int getLessonId() {
        return lessonId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setCorrectRatio(int correctRatio) {
        this.correctRatio = correctRatio;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setDidTimes(int didTimes) {
        this.didTimes = didTimes;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
