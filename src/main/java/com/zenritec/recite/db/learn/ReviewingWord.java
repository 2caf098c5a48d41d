/*
 * Room entity for the reviewing_word table, keyed by word, that adds a nullable memory column to
 * BaseWord's fields.
 */
package com.zenritec.recite.db.learn;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.zenritec.recite.db.learn.word.BaseWord;

import java.io.Serializable;

/**
 * 正在复习的单词
 */
@Entity(tableName = "reviewing_word", primaryKeys = {"word"})
public final class ReviewingWord extends BaseWord implements Cloneable, Serializable {

    // Declared as Integer rather than int, so a row can hold no memory value; a null value stays
    // null through get and set.
    @ColumnInfo(name = "memory")
    public Integer memory;

    public ReviewingWord() {
    }

    public ReviewingWord(BaseWord word) {
        super(word);
    }

    public Integer getMemory() {
        return memory;
    }

    public void setMemory(Integer memory) {
        this.memory = memory;
    }
}
