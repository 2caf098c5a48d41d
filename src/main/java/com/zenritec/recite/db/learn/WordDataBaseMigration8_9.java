/*
 * Room migration that creates the reviewed_word table, one row per word, holding phonetics,
 * meanings, plan and owner ids, timestamps, counters and learning state.
 */
package com.zenritec.recite.db.learn;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 数据库升级
 */
public class WordDataBaseMigration8_9 extends Migration {

    public WordDataBaseMigration8_9(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // word is the only primary key, so the same word cannot appear twice. order is wrapped in
        // backticks because it is an SQL keyword. Only source, the two phonetic columns, meaning,
        // structure, transform, others and ab_model may be null; every other column needs a value
        // on insert.
        database.execSQL("CREATE TABLE IF NOT EXISTS `reviewed_word` (`word` TEXT NOT NULL, `source` TEXT, "
                + "`origin_id` TEXT NOT NULL, `origin_type` INTEGER NOT NULL, `phonetic_en` TEXT, "
                + "`phonetic_us` TEXT, `meaning` TEXT, `structure` TEXT, `transform` TEXT, "
                + "`others` TEXT, `plan_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, "
                + "`update_time` INTEGER NOT NULL, `collect_time` INTEGER NOT NULL, "
                + "`belong_id` TEXT NOT NULL, `belong_type` INTEGER NOT NULL, "
                + "`wrong_count` INTEGER NOT NULL, `learn_state` INTEGER NOT NULL, "
                + "`learn_label` INTEGER NOT NULL, `report_time` INTEGER NOT NULL, "
                + "`priority` INTEGER NOT NULL, `ab_model` INTEGER, `order` INTEGER NOT NULL, "
                + "PRIMARY KEY(`word`))");
    }
}
