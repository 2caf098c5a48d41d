/*
 * Adds question_done_state, NOT NULL with a default of 0, to seven word tables so existing rows
 * read 0. It also creates reviewing_word with the same columns as review_word plus
 * question_done_state, keyed by word alone. No rows are copied into reviewing_word, so it starts
 * empty. AbstractWordDatabase registers this step for versions 12 to 13.
 */
package com.zenritec.recite.db.learn;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.jetbrains.annotations.NotNull;

public class WordDataBaseMigration12_13 extends Migration {
    @Override
    public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
        // 增加question_done_state字段
        database.execSQL("ALTER TABLE learning_word ADD COLUMN question_done_state Integer NOT NULL DEFAULT 0");
        // A NOT NULL column added with ALTER TABLE needs a default; without one, SQLite rejects
        // the statement on a table that already has rows.
        database.execSQL("ALTER TABLE plan_word ADD COLUMN question_done_state Integer NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE result_word ADD COLUMN question_done_state Integer NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE reviewed_word ADD COLUMN question_done_state Integer NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE review_word ADD COLUMN question_done_state Integer NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE collect_detail ADD COLUMN question_done_state Integer NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE resource_word ADD COLUMN question_done_state Integer NOT NULL DEFAULT 0");



        // Because of IF NOT EXISTS, a reviewing_word table that already exists is left as it is
        // rather than rebuilt. Room's check after the migration then requires its layout to match
        // this one.
        database.execSQL("CREATE TABLE IF NOT EXISTS `reviewing_word` (`id` INTEGER NOT NULL, `word` TEXT NOT NULL, `source` TEXT, `origin_id` TEXT NOT NULL, `origin_type` INTEGER NOT NULL, " +
                "`resources` TEXT, `relation` TEXT, `deleted` INTEGER, `meanings` TEXT, `plan_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `collect_time` INTEGER NOT NULL, " +
                "`belong_id` TEXT NOT NULL, `belong_type` INTEGER NOT NULL, `wrong_count` INTEGER NOT NULL, `current_period_wrong_count` INTEGER NOT NULL, `question_done_state` INTEGER NOT NULL," +
                " `learn_state` INTEGER NOT NULL, `learn_label` INTEGER NOT NULL, `report_time` INTEGER NOT NULL, " +
                "`priority` INTEGER NOT NULL, `ab_model` INTEGER, `phonetic` TEXT, `tag_id` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`word`))");

    }

    /**
     * The caller supplies the version pair, 12 and 13.
     */
    public WordDataBaseMigration12_13(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
