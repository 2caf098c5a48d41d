/*
 * Room migration that adds spiral_review_state, an integer defaulting to 0, to ten word tables:
 * eight in two Utils.execSQL batches and the last two through direct execSQL calls.
 */
package com.zenritec.recite.db.learn;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.zenritec.recite.db.base.Utils;

import org.jetbrains.annotations.NotNull;

/**
 * add: spiral_review_state字段
 */
public class WordDataBaseMigration18_19 extends Migration {


    public WordDataBaseMigration18_19(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    /**
     * These ten tables are the same ones that received spiral_learn_state in the earlier spiral
     * migration, so each of their rows carries both spiral states after this step. NOT NULL needs
     * DEFAULT 0 for SQLite to add the column to tables that already have rows. Each ALTER fails if
     * its table is missing or already has the column.
     */
    @Override
    public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
        //learning word、plan word、result word、reviewed word
        Utils.execSQL(
            database,
            "ALTER TABLE learning_word ADD COLUMN spiral_review_state Integer NOT NULL DEFAULT 0",
            "ALTER TABLE plan_word ADD COLUMN spiral_review_state Integer NOT NULL DEFAULT 0",
            "ALTER TABLE result_word ADD COLUMN spiral_review_state Integer NOT NULL DEFAULT 0",
            "ALTER TABLE reviewed_word ADD COLUMN spiral_review_state Integer NOT NULL DEFAULT 0"
        );
        //review word、record word、resource word、gym source word
        Utils.execSQL(
            database,
            "ALTER TABLE review_word ADD COLUMN spiral_review_state Integer NOT NULL DEFAULT 0",
            "ALTER TABLE record_word ADD COLUMN spiral_review_state Integer NOT NULL DEFAULT 0",
            "ALTER TABLE resource_word ADD COLUMN spiral_review_state Integer NOT NULL DEFAULT 0",
            "ALTER TABLE gym_source_word ADD COLUMN spiral_review_state Integer NOT NULL DEFAULT 0"
        );

        database.execSQL("ALTER TABLE collect_detail ADD COLUMN spiral_review_state Integer NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE reviewing_word ADD COLUMN spiral_review_state Integer NOT NULL DEFAULT 0");
    }
}
