/*
 * Room migration that adds one brush_done column to brush_word_plan_detail for the version pair
 * given to the constructor.
 */
package com.zenritec.recite.db.learn;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.jetbrains.annotations.NotNull;

public class WordDataBaseMigration28_29 extends Migration {
    public WordDataBaseMigration28_29(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
        // Default 0 fills every existing row and meets SQLite's rule for adding NOT NULL columns.
        database.execSQL("ALTER TABLE brush_word_plan_detail ADD COLUMN brush_done Integer NOT NULL DEFAULT 0");
    }
}
