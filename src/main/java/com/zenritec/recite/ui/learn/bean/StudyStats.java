/*
 * Holds study totals as strings that Gson maps from the days_cnt, learnt_word_cnt,
 * mastered_word_cnt and cumulative_duration keys. The string getters return "0" for a null or
 * empty value. Two integer helpers parse the day and learnt counts and fall back to 0.
 */
package com.zenritec.recite.ui.learn.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class StudyStats implements Serializable {

    /**
     * Fixed so that serialized instances stay readable as long as the fields stay compatible.
     */
    private static final long serialVersionUID = -5256115940116555150L;

    @SerializedName("days_cnt")
    private String dayCnt;

    @SerializedName("learnt_word_cnt")
    private String learntCnt;

    @SerializedName("mastered_word_cnt")
    private String masterCnt;

    @SerializedName("cumulative_duration")
    private String duration;

    public String getDayCnt() {
        if(!TextUtils.isEmpty(dayCnt))return dayCnt;
        return "0";
    }

    public String getDuration() {
        if(!TextUtils.isEmpty(duration))return duration;
        return "0";
    }

    public String getLearntCnt() {
        if(!TextUtils.isEmpty(learntCnt))return learntCnt;
        return "0";
    }

    public String getMasterCnt() {
        if(!TextUtils.isEmpty(masterCnt))return masterCnt;
        return "0";
    }

    /**
     * Parses the raw field rather than getDayCnt, so null, empty or non-numeric text such as
     * "12.5" all land in the catch and give 0.
     */
    public int dayCountInteger(){
        try {
            return Integer.parseInt(dayCnt);
        }catch (Exception e){
            return 0;
        }
    }

    /**
     * Uses the same parse-or-0 rule; setLearntCnt is the only setter here, so this is the one
     * count the class lets callers change.
     */
    public int getLearntCntInteger(){
        try {
            return Integer.parseInt(learntCnt);
        }catch (Exception e){
            return 0;
        }
    }

    public void setLearntCnt(String learntCnt) {
        this.learntCnt = learntCnt;
    }
}
