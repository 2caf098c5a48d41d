/*
 * A BaseWord with a learn_flow column. DefaultResourceHelper fetches these records one flow at a
 * time through getRecordByLearnFlow and counts flows 32 and 16384.
 */
package com.zenritec.recite.db.resource;

import androidx.room.ColumnInfo;

import com.zenritec.recite.db.learn.word.BaseWord;

import java.io.Serializable;

/**
 * record_word 表的单词（今日已学/已复习记录），按 learn_flow 区分
 */
public class RecordWord extends BaseWord implements Serializable {

    /**
     * Fixed value, so serialized records keep matching this class as long as its fields do not
     * change.
     */
    private static final long serialVersionUID = 1;

    @ColumnInfo(name = "learn_flow")
    private int learnFlow;

    public RecordWord() {
    }

    public int getLearnFlow() {
        return learnFlow;
    }

    public void setLearnFlow(int learnFlow) {
        this.learnFlow = learnFlow;
    }
}
