/*
 * Holds one lesson with its course and lesson ids, name, image URL, sort order and its parts, a
 * list of LessonModule entries that each carry their own ModuleExtra. It is a Serializable holder
 * with getters and setters and no logic.
 */
package com.zenritec.recite.course.syllabus.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class CourseLesson implements Serializable {
    private long courseId;
    private long lessonId;
    private String lessonImageUrl;
    private String lessonName;
    private int lessonSortOrder;
    /**
     * parts is stored by reference, and the list keeps the order it was given in; nothing here
     * sorts it by LessonModule serialNo.
     */
    private List<LessonModule> parts;

    public long getCourseId() {
        return courseId;
    }

    public long getLessonId() {
        return lessonId;
    }

    public String getLessonImageUrl() {
        return lessonImageUrl;
    }

    public String getLessonName() {
        return lessonName;
    }

    public int getLessonSortOrder() {
        return lessonSortOrder;
    }

    public List<LessonModule> getParts() {
        return parts;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public void setLessonImageUrl(String lessonImageUrl) {
        this.lessonImageUrl = lessonImageUrl;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public void setLessonSortOrder(int lessonSortOrder) {
        this.lessonSortOrder = lessonSortOrder;
    }

    public void setParts(List<LessonModule> parts) {
        this.parts = parts;
    }
}
