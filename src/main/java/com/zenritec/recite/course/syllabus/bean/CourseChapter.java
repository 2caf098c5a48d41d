/*
 * Holds one chapter of a course syllabus: its id, name, sort order and the CourseSyllabusLesson
 * entries it contains. CourseSyllabusPart uses this type both for its chapters list and for its
 * single freeLesson.
 */
package com.zenritec.recite.course.syllabus.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
public class CourseChapter implements Serializable {

    private long chapterId;
    /**
     * Gson fills chapterName from a JSON key named either chapterName or freeName; when both
     * appear, the one read last wins. On output it is written as chapterName.
     */
    @SerializedName(value = "chapterName", alternate = "freeName")
    private String chapterName;
    private int chapterSortOrder;
    private List<CourseSyllabusLesson> lessons;

    public long getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public int getChapterSortOrder() {
        return chapterSortOrder;
    }

    public List<CourseSyllabusLesson> getLessons() {
        return lessons;
    }

    public void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setChapterSortOrder(int chapterSortOrder) {
        this.chapterSortOrder = chapterSortOrder;
    }

    public void setLessons(List<CourseSyllabusLesson> lessons) {
        this.lessons = lessons;
    }
}
