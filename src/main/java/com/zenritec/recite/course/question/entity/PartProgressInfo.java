/*
 * Carries progress for one part: the course, part and lesson ids, a costTime value and whether the
 * part is finished. Every field is a primitive, so absent keys become 0 or false rather than null.
 * A zero id therefore cannot be told apart from a missing one.
 */
package com.zenritec.recite.course.question.entity;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class PartProgressInfo implements Serializable {

    private long courseId;
    private long partId;
    private long lessonId;
    /**
     * No unit is fixed here, and the value is stored exactly as set.
     */
    private int costTime;
    // 本标签是否完成
    private boolean partFinish;

    public int getCostTime() {
        return costTime;
    }

    public long getCourseId() {
        return courseId;
    }

    public long getLessonId() {
        return lessonId;
    }

    public long getPartId() {
        return partId;
    }

    public boolean isPartFinish() {
        return partFinish;
    }

    public void setCostTime(int costTime) {
        this.costTime = costTime;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public void setPartFinish(boolean partFinish) {
        this.partFinish = partFinish;
    }

    public void setPartId(long partId) {
        this.partId = partId;
    }

}
