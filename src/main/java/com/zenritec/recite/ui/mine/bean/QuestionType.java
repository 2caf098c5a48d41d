package com.zenritec.recite.ui.mine.bean;

/**
 * One question-type toggle with an id, an int title, an on flag and a type string. The constructor
 * leaves position at 0 until it is assigned.
 */
public class QuestionType {

    public int id;
    public int title;
    public boolean isOn;
    public String type;
    public int position;

    public QuestionType(int id, int title, boolean isOn, String type) {
        this.id = id;
        this.title = title;
        this.isOn = isOn;
        this.type = type;
    }
}
