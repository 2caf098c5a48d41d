/*
 * Sits at the top of the syllabus tree: a course id and name, flags for authority and today's
 * review, a wrong count, a label index, and the parts list of CourseSyllabusPart, each of which
 * holds CourseChapter entries with their lessons. All values come in through setters or
 * deserialization; none is computed here.
 */
package com.zenritec.recite.course.syllabus.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
public class CourseSyllabus implements Serializable {

    private long courseId;
    private String courseName;
    /**
     * 当前学习页签索引
     */
    private int currentLearnLabelIndex;
    /**
     * 判断当前用户是否拥有此课程权限，true：有，false：没有
     */
    private boolean hasCourseAuthority;
    /**
     * Gson maps this field from the JSON key list, not parts, so renaming the key breaks loading
     * while renaming the field does not.
     */
    @SerializedName("list")
    private List<CourseSyllabusPart> parts;
    /**
     * The getter isTodayReview and the setter setTodayReview drop the field's is prefix; with
     * Gson's default naming the JSON key stays isTodayReview.
     */
    private boolean isTodayReview;
    private int wrongNum;

    public long getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getCurrentLearnLabelIndex() {
        return currentLearnLabelIndex;
    }

    public List<CourseSyllabusPart> getParts() {
        return parts;
    }

    public int getWrongNum() {
        return wrongNum;
    }

    public boolean isHasCourseAuthority() {
        return hasCourseAuthority;
    }

    public boolean isTodayReview() {
        return isTodayReview;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCurrentLearnLabelIndex(int currentLearnLabelIndex) {
        this.currentLearnLabelIndex = currentLearnLabelIndex;
    }

    public void setHasCourseAuthority(boolean hasCourseAuthority) {
        this.hasCourseAuthority = hasCourseAuthority;
    }

    public void setParts(List<CourseSyllabusPart> parts) {
        this.parts = parts;
    }

    public void setTodayReview(boolean todayReview) {
        isTodayReview = todayReview;
    }

    public void setWrongNum(int wrongNum) {
        this.wrongNum = wrongNum;
    }
}
