/*
 * Room migration that adds unit_scope and units to gym_practice_resource and a unit column to
 * gym_source_word.
 */
package com.zenritec.recite.db.learn;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.jetbrains.annotations.NotNull;

public class WordDataBaseMigration30_31 extends Migration {
    public WordDataBaseMigration30_31(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
        // The NOT NULL integer columns in both tables default to 0 for existing rows, while units
        // is nullable TEXT.
        database.execSQL("ALTER TABLE gym_practice_resource ADD COLUMN unit_scope INTEGER NOT NULL DEFAULT 0 ");
        database.execSQL("ALTER TABLE gym_practice_resource ADD COLUMN units TEXT");
        database.execSQL("ALTER TABLE gym_source_word ADD COLUMN unit INTEGER NOT NULL DEFAULT 0 ");
    }
}
