/*
 * Stores plan words in the learning_word table, keyed by word together with plan_id, so one word
 * can appear once per plan; the select_state and version fields get no columns.
 */
package app.review;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import app.question.PlanWord;

import java.io.Serializable;

/**
 * 学习中单词表
 */
@Entity(tableName = "learning_word", primaryKeys = {"word", "plan_id"},
        ignoredColumns = {"select_state", "version"})
public final class LearningWord extends PlanWord implements Serializable {

    private static final long serialVersionUID = 5251015965396689226L;

    public LearningWord() {
    }

    public LearningWord(@NonNull PlanWord word) {
        super(word);
    }

}
