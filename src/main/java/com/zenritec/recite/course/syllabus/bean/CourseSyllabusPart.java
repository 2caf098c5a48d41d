/*
 * Holds one part of the syllabus inside CourseSyllabus: its label, lesson count and count
 * description, its chapters, a separate freeLesson chapter, and the ids of the chapter and lesson
 * currently being learned. It is a Serializable holder in which no value is derived from another.
 */
package com.zenritec.recite.course.syllabus.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class CourseSyllabusPart implements Serializable {
    private List<CourseChapter> chapters;
    private long courseId;
    /**
     * currentLearnChapterId and currentLearnLessonId are plain longs that are 0 when unset; they
     * are not checked against the ids in chapters.
     */
    private long currentLearnChapterId;
    private long currentLearnLessonId;
    private CourseChapter freeLesson;
    private String lessonLabel;
    /**
     * lessonNum is stored separately from chapters, so it need not equal the number of lessons
     * those chapters hold.
     */
    private int lessonNum;
    private String lessonNumDesc;

    public List<CourseChapter> getChapters() {
        return chapters;
    }

    public long getCourseId() {
        return courseId;
    }

    public long getCurrentLearnChapterId() {
        return currentLearnChapterId;
    }

    public long getCurrentLearnLessonId() {
        return currentLearnLessonId;
    }

    public CourseChapter getFreeLesson() {
        return freeLesson;
    }

    public String getLessonLabel() {
        return lessonLabel;
    }

    public int getLessonNum() {
        return lessonNum;
    }

    public String getLessonNumDesc() {
        return lessonNumDesc;
    }

    public void setChapters(List<CourseChapter> chapters) {
        this.chapters = chapters;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setCurrentLearnChapterId(long currentLearnChapterId) {
        this.currentLearnChapterId = currentLearnChapterId;
    }

    public void setCurrentLearnLessonId(long currentLearnLessonId) {
        this.currentLearnLessonId = currentLearnLessonId;
    }

    public void setFreeLesson(CourseChapter freeLesson) {
        this.freeLesson = freeLesson;
    }

    public void setLessonLabel(String lessonLabel) {
        this.lessonLabel = lessonLabel;
    }

    public void setLessonNum(int lessonNum) {
        this.lessonNum = lessonNum;
    }

    public void setLessonNumDesc(String lessonNumDesc) {
        this.lessonNumDesc = lessonNumDesc;
    }
}
