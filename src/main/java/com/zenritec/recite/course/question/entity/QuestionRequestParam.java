/*
 * Identifies one question location by course, lesson, part and unit id. It is the base class that
 * QuestionAnswerParam extends and fills.
 */
package com.zenritec.recite.course.question.entity;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class QuestionRequestParam implements Serializable {

    /**
     * The ids are public as well as wrapped by getters and setters, so the subclass constructor
     * assigns them directly. All four default to 0.
     */
    public long courseId;
    public long lessonId;
    public long partId;
    public long unitId;

    public long getCourseId() {
        return courseId;
    }

    public long getLessonId() {
        return lessonId;
    }

    public long getPartId() {
        return partId;
    }

    public long getUnitId() {
        return unitId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public void setPartId(long partId) {
        this.partId = partId;
    }

    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }

}
