/*
 * Room entity recording a PlanWord under one learn flow. Its key of word and learn_flow allows one
 * row per word in each flow. RecordWordRepo builds instances from PlanWords through the copy
 * constructor, then sets the flow and timestamps.
 */
package app.db.word;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import app.question.PlanWord;

import java.io.Serializable;

@Entity(tableName = "record_word",
        ignoredColumns = {"select_state", "version"},
        primaryKeys = {"word", "learn_flow"})
public class RecordWord extends PlanWord implements Serializable {
    private static final long serialVersionUID = 1;

    /**
     * 该单词属于哪一个学习流
     */
    @ColumnInfo(name = "learn_flow")
    private int learnFlow;

    public RecordWord() {
        super();
    }

    public RecordWord(@NonNull PlanWord base) {
        super(base);
    }

    public int getLearnFlow() {
        return learnFlow;
    }

    public void setLearnFlow(int learnFlow) {
        this.learnFlow = learnFlow;
    }

}
