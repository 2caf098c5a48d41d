/*
 * Room migration that adds a word_book_count integer, defaulting to 0, to the plan table with one
 * execSQL call.
 */
package com.zenritec.recite.db.learn;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.jetbrains.annotations.NotNull;

/**
 * add: plan表 word_book_count字段
 */
public class WordDataBaseMigration19_20 extends Migration {


    public WordDataBaseMigration19_20(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
        // Existing plan rows get 0 here, since SQLite fills a new NOT NULL column from its
        // default.
        database.execSQL("ALTER TABLE 'plan' ADD COLUMN word_book_count Integer NOT NULL DEFAULT 0");

    }
}
