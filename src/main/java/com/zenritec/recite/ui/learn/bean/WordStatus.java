/*
 * Carries one status code together with a list of AmountInfo rows, each an amount and a day kept
 * as strings. Gson fills them from the keys word_status and amount_info. WordStatusSummary holds a
 * list of these objects, so one summary can carry several statuses.
 */
package com.zenritec.recite.ui.learn.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 单词状态
 */
public class WordStatus implements Serializable {

    /**
     * Candidate values for wordStatus; nothing here checks that a deserialized wordStatus is one
     * of them.
     */
    public static final int STATUS_STUDY = 1;
    public static final int STATUS_REVIEW = 2;

    @SerializedName("word_status")
    private int wordStatus;
    @SerializedName("amount_info")
    private List<AmountInfo> amountInfoList;

    public List<AmountInfo> getAmountInfoList() {
        return amountInfoList;
    }

    public int getWordStatus() {
        return wordStatus;
    }

    public void setAmountInfoList(List<AmountInfo> amountInfoList) {
        this.amountInfoList = amountInfoList;
    }

    public void setWordStatus(int wordStatus) {
        this.wordStatus = wordStatus;
    }

    /**
     * Both amount and day stay as raw strings, so any numeric or date parsing is left to the
     * caller.
     */
    public class AmountInfo implements Serializable{
        private String amount;
        private String day;

        public String getAmount() {
            return amount;
        }

        public String getDay() {
            return day;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setDay(String day) {
            this.day = day;
        }
    }
}
