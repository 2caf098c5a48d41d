/*
 * Room entity for the "review_word" table, with one row per word. A row made with the no-argument
 * constructor starts with learn state 16384.
 */
package com.zenritec.recite.db.learn;

import androidx.room.Entity;

import com.zenritec.recite.db.learn.word.BaseWord;

import java.io.Serializable;

@Entity(tableName = "review_word", primaryKeys = {"word"})
public final class ReviewWord extends BaseWord implements Cloneable, Serializable {
    public static final long serialVersionUID = -4742552694209305921L;

    public ReviewWord() {
        setLearnState(16384);
    }

    // This constructor does not apply the 16384 default; the learn state is whatever BaseWord's
    // copy constructor sets.
    public ReviewWord(BaseWord lifeWord) {
        super(lifeWord);
    }

}
