/*
 * Room migration that adds a nullable share_info TEXT column to the collect table.
 */
package com.zenritec.recite.db.learn;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.jetbrains.annotations.NotNull;

public class WordDataBaseMigration29_30 extends Migration {
    public WordDataBaseMigration29_30(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
        // No default is given, so every row that existed before the upgrade reads null in this
        // column.
        database.execSQL("ALTER TABLE collect ADD COLUMN share_info TEXT");
    }
}
