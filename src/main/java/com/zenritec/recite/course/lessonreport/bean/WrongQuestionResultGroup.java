/*
 * Gson-mapped group of wrong questions for one lesson, holding course and lesson ids, the lesson
 * name and the questions as units.
 */
package com.zenritec.recite.course.lessonreport.bean;

import androidx.annotation.Keep;

import com.zenritec.recite.course.question.entity.base.BaseQuestionResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 错题解析群组
 */
@Keep
public class WrongQuestionResultGroup implements Serializable {
    private long courseId;
    private long lessonId;
    private String lessonName;
    /**
     * Null when the JSON lacks units. Serializing the group requires BaseQuestionResponse.Question
     * to be Serializable as well.
     */
    private List<BaseQuestionResponse.Question> units;

    public long getCourseId() {
        return courseId;
    }

    public long getLessonId() {
        return lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public List<BaseQuestionResponse.Question> getUnits() {
        return units;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public void setUnits(List<BaseQuestionResponse.Question> units) {
        this.units = units;
    }


}
