/*
 * Holds the result of one follow-up input, a recorderUrl string and an EvalResult in xunfeiResult,
 * both set through setters and null until set.
 */
package com.zenritec.recite.course.question.entity.followup;

import androidx.annotation.Keep;

import eval.model.EvalResult;

/**
 * @Description 跟读输入的结果
 */
@Keep
public class FollowUpAnswer {

    private String recorderUrl;

    private EvalResult xunfeiResult;

    public String getRecorderUrl() {
        return recorderUrl;
    }

    public EvalResult getXunfeiResult() {
        return xunfeiResult;
    }

    public void setRecorderUrl(String recorderUrl) {
        this.recorderUrl = recorderUrl;
    }

    public void setXunfeiResult(EvalResult xunfeiResult) {
        this.xunfeiResult = xunfeiResult;
    }
}
