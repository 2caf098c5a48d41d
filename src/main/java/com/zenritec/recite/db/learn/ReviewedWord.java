/*
 * Room entity for the reviewed_word table: a BaseWord keyed by its word column, so storing the
 * same word again targets the same row. It adds no fields of its own.
 */
package com.zenritec.recite.db.learn;

import androidx.room.Entity;

import com.zenritec.recite.db.learn.word.BaseWord;

import java.io.Serializable;

/**
 * 已复习的单词
 */
@Entity(tableName = "reviewed_word", primaryKeys = {"word"})
public final class ReviewedWord extends BaseWord implements Cloneable, Serializable {

    public ReviewedWord() {
    }

    public ReviewedWord(BaseWord word) {
        super(word);
    }
}
