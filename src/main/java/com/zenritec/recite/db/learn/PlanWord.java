/*
 * Room entity for the "plan_word" table, keyed by plan and word together, so a word can appear
 * once in each plan. PlanWordDaoProxy wraps BaseWord values in it before deleting or updating
 * them.
 */
package com.zenritec.recite.db.learn;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import com.zenritec.recite.db.learn.word.BaseWord;

import java.io.Serializable;

@Entity(tableName = "plan_word", primaryKeys = {"plan_id", "word"})
public final class PlanWord extends BaseWord implements Cloneable, Serializable {
    public static final long serialVersionUID = -8571161981747241540L;

    public PlanWord() {

    }

    public PlanWord(@NonNull BaseWord word) {
        super(word);
    }
}
