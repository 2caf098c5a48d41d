/*
 * Adds four integer counters to anki_data. Each is NOT NULL with a default of 0, so existing rows
 * read 0 and the columns fit non-null entity fields.
 */
package com.zenritec.recite.db.learn;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 记忆轮次
 */
public class WordDataBaseMigration10_11 extends Migration {
    /**
     * The versions come from the caller; AbstractWordDatabase passes 10 and 11.
     */
    public WordDataBaseMigration10_11(int startVersion, int endVersion) {
        super(startVersion, endVersion);


    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // ALTER TABLE ADD COLUMN only appends columns, so existing anki_data rows keep their data.
        database.execSQL("ALTER TABLE anki_data ADD COLUMN last_review_wrong_count_listen Integer NOT NULL DEFAULT 0 ");
        database.execSQL("ALTER TABLE anki_data ADD COLUMN last_review_wrong_count_know Integer NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE anki_data ADD COLUMN last_review_wrong_count_speak Integer NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE anki_data ADD COLUMN memory_circle_count_know Integer NOT NULL DEFAULT 0");
    }
}
