package com.zenritec.recite.ui.learnnew.question.widget;

import java.io.Serializable;

/**
 * What a question view reports about one answer: whether it was right, the question type (or
 * scene code) of the view, the option or result value it concerns, and how it came about.
 */
public class AnswerInfo implements Serializable {

    public boolean right;
    public int type;
    public int value;
    /** 已作答次数 */
    public int answeredTimes;
    /** 点击思考遮罩上的"不认识" */
    public boolean unKnownFromThoughtCoverClick;
    /** 答完后进入简单卡片 */
    public boolean toSimpleCard;

    public AnswerInfo(boolean right, int type, int value) {
        this.right = right;
        this.type = type;
        this.value = value;
    }

    public AnswerInfo(int type, boolean right) {
        this.type = type;
        this.right = right;
    }
}
