/*
 * Room migration that adds learned and know flags to anki_data, each paired with a TEXT time
 * column.
 */
package com.zenritec.recite.db.learn;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.jetbrains.annotations.NotNull;

public class WordDataBaseMigration27_28 extends Migration {
    public WordDataBaseMigration27_28(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
        // The defaults set learned and know to 0 in existing rows, because SQLite rejects an added
        // NOT NULL column that has no default.
        database.execSQL("ALTER TABLE anki_data ADD COLUMN learned Integer NOT NULL DEFAULT 0");
        // The time columns are nullable TEXT, so migrated rows hold null here until written.
        database.execSQL("ALTER TABLE anki_data ADD COLUMN learned_time TEXT");
        database.execSQL("ALTER TABLE anki_data ADD COLUMN know Integer NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE anki_data ADD COLUMN know_time TEXT");
    }
}
