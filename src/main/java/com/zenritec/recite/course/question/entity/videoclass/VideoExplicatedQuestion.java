/*
 * Extends BaseQuestionResponse.Question with one int, timePoint, which is 0 when unset;
 * VideoExplicatedClass gathers these in its repeatItems list.
 */
package com.zenritec.recite.course.question.entity.videoclass;

import androidx.annotation.Keep;

import com.zenritec.recite.course.question.entity.base.BaseQuestionResponse;

import java.io.Serializable;

@Keep
public class VideoExplicatedQuestion extends BaseQuestionResponse.Question implements Serializable {

    private int timePoint;

    public int getTimePoint() {
        return timePoint;
    }

    public void setTimePoint(int timePoint) {
        this.timePoint = timePoint;
    }
}
