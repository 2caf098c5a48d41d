/*
 * Request bean carrying a uid, a list of words and two ints, ab_model and all, each read and
 * replaced through a plain getter and setter; it adds these fields to what BaseRequest already
 * holds.
 */
package com.zenritec.recite.net.bean;

import java.io.Serializable;
import java.util.List;

public class ReportReviewModeChange extends BaseRequest implements Serializable {
    public int ab_model;
    public int all;
    public String uid;//用户id
    public List<String> words;

    public int getAb_model() {
        return ab_model;
    }

    public int getAll() {
        return all;
    }

    public String getUid() {
        return uid;
    }

    public List<String> getWords() {
        return words;
    }

    public void setAb_model(int ab_model) {
        this.ab_model = ab_model;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWords(List<String> words) {
        this.words = words;
    }
}
