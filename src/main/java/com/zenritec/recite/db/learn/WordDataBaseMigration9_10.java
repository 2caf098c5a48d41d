/*
 * Room migration that adds a current_period_wrong_count column to seven word tables, from
 * learning_word through resource_word.
 */
package com.zenritec.recite.db.learn;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 数据库升级
 */
public class WordDataBaseMigration9_10 extends Migration {
    public WordDataBaseMigration9_10(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // Each statement must name a table that already exists at the start version, or the
        // statement fails and the upgrade stops. reviewed_word is created in
        // WordDataBaseMigration8_9, so that migration has to have run before this one.
        database.execSQL("ALTER TABLE learning_word ADD COLUMN current_period_wrong_count Integer NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE plan_word ADD COLUMN current_period_wrong_count Integer NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE result_word ADD COLUMN current_period_wrong_count Integer NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE reviewed_word ADD COLUMN current_period_wrong_count Integer NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE review_word ADD COLUMN current_period_wrong_count Integer NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE collect_detail ADD COLUMN current_period_wrong_count Integer NOT NULL DEFAULT 0");
        // Through the NOT NULL default, every counter starts at 0 for rows already present.
        database.execSQL("ALTER TABLE resource_word ADD COLUMN current_period_wrong_count Integer NOT NULL DEFAULT 0");
    }
}
