/*
 * Holds learning totals read from JSON through Gson's @SerializedName keys, all stored as strings.
 * The string getters return "0" for null or empty values, so display code always gets text, and
 * two helpers parse counts to int with a fallback of 0.
 */
package com.zenritec.recite.ui.learn.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class LearnStatistic implements Serializable {
    public static final long serialVersionUID = -5256115940116555150L;

    @SerializedName("learnt_word_cnt")
    public String learntCnt;//学习单词数
    @SerializedName("days_cnt")
    public String dayCnt;//累计学习天数
    @SerializedName("mastered_word_cnt")
    public String masterCnt;
    @SerializedName("cumulative_duration")
    public String duration;//累计学习时间

    public String getLearntCnt() {
        return TextUtils.isEmpty(learntCnt) ? "0" : learntCnt;
    }

    /**
     * Integer.parseInt throws on null, empty or non-numeric text such as "12.5", and the catch
     * turns each case into 0. No trimming is done, so " 7" also yields 0.
     */
    public int getLearntCntInteger() {
        try {
            return Integer.parseInt(learntCnt);
        } catch (Exception exception) {
            // 非数字时返回0
        }
        return 0;
    }

    public int dayCountInteger() {
        try {
            return Integer.parseInt(dayCnt);
        } catch (Exception exception) {
            // 非数字时返回0
        }
        return 0;
    }

    public String getDayCnt() {
        return TextUtils.isEmpty(dayCnt) ? "0" : dayCnt;
    }

    public String getMasterCnt() {
        return TextUtils.isEmpty(masterCnt) ? "0" : masterCnt;
    }

    public String getDuration() {
        return TextUtils.isEmpty(duration) ? "0" : duration;
    }

    public void setLearntCnt(String cnt) {
        this.learntCnt = cnt;
    }
}
