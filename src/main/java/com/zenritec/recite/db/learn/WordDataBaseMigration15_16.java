/*
 * Room migration that adds total_learnt_count and last_count_based to day_status, with one direct
 * execSQL call per column.
 */
package com.zenritec.recite.db.learn;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.jetbrains.annotations.NotNull;

/**
 * 添加DayStatus字段
 */
public class WordDataBaseMigration15_16 extends Migration {


    public WordDataBaseMigration15_16(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {

        // SQLite needs DEFAULT 0 to add a NOT NULL column, and it gives existing day_status rows 0
        // in both columns.
        database.execSQL("ALTER TABLE day_status ADD COLUMN total_learnt_count Integer NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE day_status ADD COLUMN last_count_based Integer NOT NULL DEFAULT 0");

    }
}
