/*
 * Groups questions under one label, identified by labelId and labelName, with unitNum stored as
 * sent. WrongQuestionData holds a list of these parts.
 */
package com.zenritec.recite.course.mistake.bean;

import androidx.annotation.Keep;

import com.zenritec.recite.course.question.entity.base.BaseQuestionResponse;

import java.io.Serializable;
import java.util.List;

@Keep
public class WrongQuestionPart implements Serializable {

    private int unitNum;
    private long labelId;
    private String labelName;
    /**
     * Each entry is a whole BaseQuestionResponse, so it brings its own nested Question list. The
     * list is null when the key is absent.
     */
    private List<BaseQuestionResponse> lessonList;

    public long getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public List<BaseQuestionResponse> getLessonList() {
        return lessonList;
    }

    public int getUnitNum() {
        return unitNum;
    }

    public void setLabelId(long labelId) {
        this.labelId = labelId;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setLessonList(List<BaseQuestionResponse> lessonList) {
        this.lessonList = lessonList;
    }

    public void setUnitNum(int unitNum) {
        this.unitNum = unitNum;
    }

}
