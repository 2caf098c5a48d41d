/*
 * Room migration that adds two integer counters, spiral_learn_state and spiral_done_times, to ten
 * word tables. The ALTER TABLE statements go to Utils.execSQL in five batches of two tables each.
 * Every new column is NOT NULL DEFAULT 0, so rows present before the upgrade read 0 afterwards.
 */
package com.zenritec.recite.db.learn;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.zenritec.recite.db.base.Utils;

import org.jetbrains.annotations.NotNull;

/**
 * add: spiral_learn_state、spiral_done_times字段
 */
public class WordDataBaseMigration14_15 extends Migration {


    /**
     * The version pair is supplied by the caller rather than fixed in the class.
     */
    public WordDataBaseMigration14_15(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    /**
     * SQLite only accepts ADD COLUMN with NOT NULL when a non-null default is given, hence DEFAULT
     * 0 on each statement. Each table must already exist and must not yet have the column,
     * otherwise SQLite rejects that ALTER. record_word and gym_source_word exist only once the
     * migration that creates them has run. The double space in one statement does not change what
     * SQLite executes.
     */
    @Override
    public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
        //learning word、plan word
        Utils.execSQL(
            database,

            "ALTER TABLE learning_word ADD COLUMN spiral_learn_state Integer NOT NULL DEFAULT 0",
            "ALTER TABLE learning_word ADD COLUMN  spiral_done_times Integer NOT NULL DEFAULT 0",
            "ALTER TABLE plan_word ADD COLUMN spiral_learn_state Integer NOT NULL DEFAULT 0",
            "ALTER TABLE plan_word ADD COLUMN spiral_done_times Integer NOT NULL DEFAULT 0"
        );

        //result word、reviewed word
        Utils.execSQL(
            database,
            "ALTER TABLE result_word ADD COLUMN spiral_learn_state Integer NOT NULL DEFAULT 0",
            "ALTER TABLE result_word ADD COLUMN spiral_done_times Integer NOT NULL DEFAULT 0",
            "ALTER TABLE reviewed_word ADD COLUMN spiral_learn_state Integer NOT NULL DEFAULT 0",
            "ALTER TABLE reviewed_word ADD COLUMN spiral_done_times Integer NOT NULL DEFAULT 0"
        );
        //review word、record word
        Utils.execSQL(
            database,
            "ALTER TABLE review_word ADD COLUMN spiral_learn_state Integer NOT NULL DEFAULT 0",
            "ALTER TABLE review_word ADD COLUMN spiral_done_times Integer NOT NULL DEFAULT 0",
            "ALTER TABLE record_word ADD COLUMN spiral_learn_state Integer NOT NULL DEFAULT 0",
            "ALTER TABLE record_word ADD COLUMN spiral_done_times Integer NOT NULL DEFAULT 0"
        );
        //resource word、gym source word
        Utils.execSQL(
            database,
            "ALTER TABLE resource_word ADD COLUMN spiral_learn_state Integer NOT NULL DEFAULT 0",
            "ALTER TABLE resource_word ADD COLUMN spiral_done_times Integer NOT NULL DEFAULT 0",
            "ALTER TABLE gym_source_word ADD COLUMN spiral_learn_state Integer NOT NULL DEFAULT 0",
            "ALTER TABLE gym_source_word ADD COLUMN spiral_done_times Integer NOT NULL DEFAULT 0"
        );
        //collect detail、reviewing word
        Utils.execSQL(
            database,
            "ALTER TABLE collect_detail ADD COLUMN spiral_learn_state Integer NOT NULL DEFAULT 0",
            "ALTER TABLE collect_detail ADD COLUMN spiral_done_times Integer NOT NULL DEFAULT 0",
            "ALTER TABLE reviewing_word ADD COLUMN spiral_learn_state Integer NOT NULL DEFAULT 0",
            "ALTER TABLE reviewing_word ADD COLUMN spiral_done_times Integer NOT NULL DEFAULT 0"
        );
    }
}
