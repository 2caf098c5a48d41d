/*
 * Holds one module of a lesson, as found in CourseLesson's parts list: the ids of its course,
 * lesson and part, its name, type code, learn state, serial number and a ModuleExtra. Unlike
 * CourseLesson, it does not implement Serializable.
 */
package com.zenritec.recite.course.syllabus.bean;

import androidx.annotation.Keep;

/**
 * 课程的task 模块
 */
@Keep
public class LessonModule {
    private long courseId;
    /**
     * extra is an object reference that stays null until set, so code that reads its fields needs
     * a null check.
     */
    private ModuleExtra extra;
    private int learnState;
    private long lessonId;
    private long partId;
    private String partName;
    /**
     * partType and learnState are int codes kept as given, each 0 until set.
     */
    private int partType;
    private int serialNo;

    public long getCourseId() {
        return courseId;
    }

    public ModuleExtra getExtra() {
        return extra;
    }

    public int getLearnState() {
        return learnState;
    }

    public long getLessonId() {
        return lessonId;
    }

    public long getPartId() {
        return partId;
    }

    public String getPartName() {
        return partName;
    }

    public int getPartType() {
        return partType;
    }

    public int getSerialNo() {
        return serialNo;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setExtra(ModuleExtra extra) {
        this.extra = extra;
    }

    public void setLearnState(int learnState) {
        this.learnState = learnState;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public void setPartId(long partId) {
        this.partId = partId;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public void setPartType(int partType) {
        this.partType = partType;
    }

    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo;
    }
}
