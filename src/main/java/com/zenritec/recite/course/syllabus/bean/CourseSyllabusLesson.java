/*
 * Holds one lesson entry inside a CourseChapter's lessons list: its id, name, sort order and three
 * int codes for learn state, lesson type and lock state. The codes are stored as given, each is 0
 * until set, and nothing here checks or interprets them.
 */
package com.zenritec.recite.course.syllabus.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class CourseSyllabusLesson implements Serializable {

    private int learnState;
    private long lessonId;
    private String lessonName;
    private int lessonType;
    private int lockOpenState;
    /**
     * sortOrder is a plain value, and the lessons list in CourseChapter is not reordered by it
     * here.
     */
    private int sortOrder;

    public int getLearnState() {
        return learnState;
    }

    public long getLessonId() {
        return lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public int getLessonType() {
        return lessonType;
    }

    public int getLockOpenState() {
        return lockOpenState;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setLearnState(int learnState) {
        this.learnState = learnState;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public void setLessonType(int lessonType) {
        this.lessonType = lessonType;
    }

    public void setLockOpenState(int lockOpenState) {
        this.lockOpenState = lockOpenState;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
