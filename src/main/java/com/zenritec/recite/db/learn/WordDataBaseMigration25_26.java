/*
 * Room migration that creates the brush_word_single_stat table, run once by Room when the database
 * moves between the start and end versions passed to the constructor.
 */
package com.zenritec.recite.db.learn;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.jetbrains.annotations.NotNull;

/**
 * 数据库升级
 */
public class WordDataBaseMigration25_26 extends Migration {
    public WordDataBaseMigration25_26(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NotNull SupportSQLiteDatabase database) {
        // IF NOT EXISTS leaves an existing table untouched, and the composite key on source_id and
        // type allows one row per type for each source.
        database.execSQL("CREATE TABLE IF NOT EXISTS `brush_word_single_stat` " +
                "(`source_id` TEXT NOT NULL, `type` INTEGER NOT NULL, " +
                "`word_count` INTEGER NOT NULL, `consumed_time` INTEGER NOT NULL, " +
                "`word_remain_count` INTEGER NOT NULL, PRIMARY KEY(`source_id`,`type`))");
    }
}
