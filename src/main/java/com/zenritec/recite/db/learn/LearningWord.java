/*
 * Room entity for learning_word whose fields come from BaseWord. The key is word plus plan_id, so
 * the same word can appear once per plan.
 */
package com.zenritec.recite.db.learn;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import com.zenritec.recite.db.learn.word.BaseWord;

import java.io.Serializable;

/**
 * 与学习计划相关联的单词
 */
@Entity(
        tableName = "learning_word",
        primaryKeys = {
                "word",
                "plan_id"
        }
)
public final class LearningWord extends BaseWord implements Serializable {
    // Fixing the id keeps the serialized form readable across class changes.
    public static final long serialVersionUID = 5251015965396689226L;

    public LearningWord(){

    }

    // Builds the row from the given BaseWord through the parent copy constructor.
    public LearningWord(@NonNull BaseWord baseWord) {
        super(baseWord);
    }

}
