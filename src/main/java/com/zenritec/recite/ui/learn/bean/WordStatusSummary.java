/*
 * Wraps the list that Gson reads from the key word_status_amount_info, each entry a WordStatus
 * with its own amount rows; the getter returns the stored list itself.
 */
package com.zenritec.recite.ui.learn.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 单词状态统计
 */
public class WordStatusSummary implements Serializable {
    @SerializedName("word_status_amount_info")
    private List<WordStatus> wordStatusAmountInfoList;

    public List<WordStatus> getWordStatusAmountInfoList() {
        return wordStatusAmountInfoList;
    }

    public void setWordStatusAmountInfoList(List<WordStatus> wordStatusAmountInfoList) {
        this.wordStatusAmountInfoList = wordStatusAmountInfoList;
    }


}
