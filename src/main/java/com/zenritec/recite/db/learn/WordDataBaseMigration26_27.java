/*
 * Room migration that adds two columns to gym_practice_resource for the version pair passed to the
 * constructor.
 */
package com.zenritec.recite.db.learn;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.jetbrains.annotations.NotNull;

/**
 * 数据库升级
 */
public class WordDataBaseMigration26_27 extends Migration {
    public WordDataBaseMigration26_27(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NotNull SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE gym_practice_resource ADD COLUMN currentSpeakSentenceWord TEXT");
        // SQLite needs a default to add a NOT NULL column, so existing rows get 0. The TEXT column
        // added above is nullable, so it reads null in old rows.
        database.execSQL("ALTER TABLE gym_practice_resource ADD COLUMN currentSpeakSentenceType Integer NOT NULL DEFAULT 0");
    }
}
