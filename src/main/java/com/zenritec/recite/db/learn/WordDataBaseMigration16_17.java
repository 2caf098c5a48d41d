/*
 * Room migration that adds total_review_count and last_review_count_based to day_status, issuing
 * one execSQL call per column on the database directly.
 */
package com.zenritec.recite.db.learn;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.jetbrains.annotations.NotNull;

/**
 * add: total_review_count、last_review_count_based
 */
public class WordDataBaseMigration16_17 extends Migration {


    public WordDataBaseMigration16_17(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {

        // Each column is NOT NULL with DEFAULT 0, so day_status rows present before the upgrade
        // start both counters at 0.
        database.execSQL("ALTER TABLE day_status ADD COLUMN total_review_count Integer NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE day_status ADD COLUMN last_review_count_based Integer NOT NULL DEFAULT 0");
    }

}
