/*
 * Room migration that adds a nullable select_state column to four word tables and a nullable
 * memory column to reviewing_word. Four statements go through Utils.execSQL and one is run
 * directly.
 */
package com.zenritec.recite.db.learn;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.zenritec.recite.db.base.Utils;

import org.jetbrains.annotations.NotNull;

/**
 * 四个单词表，添加字段【select_state】；reviewing_word 另添加字段【memory】
 */
public class WordDataBaseMigration17_18 extends Migration {


    public WordDataBaseMigration17_18(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
        // These columns have no NOT NULL and no default, so rows already present hold NULL, not 0,
        // in select_state and memory.
        Utils.execSQL(
            database,
            "ALTER TABLE review_word ADD COLUMN select_state Integer",
            "ALTER TABLE reviewing_word ADD COLUMN select_state Integer",
            "ALTER TABLE reviewing_word ADD COLUMN memory Integer",
            "ALTER TABLE reviewed_word ADD COLUMN select_state Integer"
        );

        // result_word gets the same nullable select_state, issued on the database itself rather
        // than in the batch above.
        database.execSQL("ALTER TABLE result_word ADD COLUMN select_state Integer");
    }

}
