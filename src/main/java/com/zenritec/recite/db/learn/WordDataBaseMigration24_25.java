/*
 * Room migration that adds units and currentUnitId columns to the plan table, with one execSQL
 * call each.
 */
package com.zenritec.recite.db.learn;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.jetbrains.annotations.NotNull;

/**
 * 新增：plan表  添加units字段  添加currentUnitId字段
 */
public class WordDataBaseMigration24_25 extends Migration {

    public WordDataBaseMigration24_25(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
        // units is nullable TEXT with no default, so existing plan rows hold NULL there.
        database.execSQL("ALTER TABLE `plan` ADD COLUMN units TEXT");

        // currentUnitId is NOT NULL with DEFAULT 0, so it starts at 0 for existing plans.
        database.execSQL("ALTER TABLE `plan` ADD COLUMN currentUnitId Integer NOT NULL DEFAULT 0");

    }
}
