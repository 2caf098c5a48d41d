/*
 * Room entity for the "result_word" table, keyed by word and plan. It adds a first-wrong flag, a
 * question counter and a learn-flow value to BaseWord.
 */
package com.zenritec.recite.db.learn;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.zenritec.recite.db.learn.word.BaseWord;

@Entity(tableName = "result_word", primaryKeys = {"word", "plan_id"})
public class ResultWord extends BaseWord {

    @ColumnInfo(name = "first_wrong")
    public boolean firstWrong;//新学，初次答错

    // Starts at 0 for both constructors, because the initializer runs before either constructor
    // body.
    @ColumnInfo(name = "question_count")
    public int questionCount = 0;

    @ColumnInfo(name = "learn_flow")
    public int learnFlow;

    public ResultWord() {
    }

    // Marked @Ignore so that Room builds rows with the no-argument constructor. This one copies
    // the word and sets learnFlow from its argument.
    @Ignore
    public ResultWord(BaseWord word, int learn_flow) {
        super(word);
        this.learnFlow = learn_flow;
    }

    public boolean getFirstWrong() {
        return firstWrong;
    }

    public int getLearnFlow() {
        return learnFlow;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setFirstWrong(boolean firstWrong) {
        this.firstWrong = firstWrong;
    }

    public void setLearnFlow(int learnFlow) {
        this.learnFlow = learnFlow;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }
}
