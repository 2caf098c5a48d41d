/*
 * Extends the joined word-and-Anki row with three result columns, learn_flow, first_wrong and
 * question_count, and turns a row into a ResultWord, passing learn_flow to its constructor and
 * attaching the Anki data built by BaseWordWithAnki.convertAnki.
 */
package com.zenritec.recite.db.bean;

import androidx.room.ColumnInfo;

import com.zenritec.recite.db.learn.ResultWord;

/**
 * 组合数据库返回的对象
 */
public class ResultWordWithAnki extends BaseWordWithAnki {
    @ColumnInfo(name = "learn_flow")
    public int learn_flow;
    @ColumnInfo(name = "first_wrong")
    public boolean first_wrong;
    @ColumnInfo(name = "question_count")
    public int question_count;

    /**
     * 将 result_word 转成 {@link ResultWord}
     */
    public static ResultWord convert2ResultWord(ResultWordWithAnki resultWordWithAnki) {

        ResultWord resultWord = new ResultWord(resultWordWithAnki,resultWordWithAnki.learn_flow);
        resultWord.setFirstWrong(resultWordWithAnki.first_wrong);
        // Reuses the parent's mapping, so Anki fields are copied the same way as for plain words.
        resultWord.setAnkiData(BaseWordWithAnki.convertAnki(resultWordWithAnki));
        resultWord.setQuestionCount(resultWordWithAnki.question_count);
        return resultWord;
    }
}
