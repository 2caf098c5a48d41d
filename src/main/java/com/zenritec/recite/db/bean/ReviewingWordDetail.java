/*
 * Turns a reviewing_word row joined with anki_data into a ReviewingWord: the constructor takes the
 * shared word columns, then the anki data and the nullable memory column are set on it.
 */
package com.zenritec.recite.db.bean;

import androidx.room.ColumnInfo;

import com.zenritec.recite.db.learn.ReviewingWord;

/**
 * reviewing_word 与 anki_data 组合查询返回的对象
 */
public class ReviewingWordDetail extends BaseWordWithAnki {
    @ColumnInfo(name = "memory")
    public Integer memory;

    /**
     * 转成 {@link ReviewingWord}，带上 anki 数据
     */
    public static ReviewingWord convert2ReviewingWord(ReviewingWordDetail detail) {
        ReviewingWord reviewingWord = new ReviewingWord(detail);
        reviewingWord.setAnkiData(convertAnki(detail));
        reviewingWord.setMemory(detail.memory);
        return reviewingWord;
    }
}
