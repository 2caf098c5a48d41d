/*
 * Room migration that adds random_order, an integer defaulting to 0, to eleven word tables in
 * three Utils.execSQL batches, and resets the version of every plan_version row to 0.
 */
package com.zenritec.recite.db.learn;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.zenritec.recite.db.base.Utils;

import org.jetbrains.annotations.NotNull;

/**
 * 添加随机顺序random_order字段
 */
public class WordDataBaseMigration23_24 extends Migration {


    public WordDataBaseMigration23_24(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
        // Every existing row gets random_order 0, so all rows share one value until it is written.
        Utils.execSQL(
            database,
            "ALTER TABLE plan_word ADD COLUMN random_order Integer NOT NULL DEFAULT 0",
            "ALTER TABLE learning_word ADD COLUMN random_order Integer NOT NULL DEFAULT 0",
            "ALTER TABLE result_word ADD COLUMN random_order Integer NOT NULL DEFAULT 0",
            "ALTER TABLE reviewed_word ADD COLUMN random_order Integer NOT NULL DEFAULT 0"
        );

        Utils.execSQL(
            database,
            "ALTER TABLE review_word ADD COLUMN random_order Integer NOT NULL DEFAULT 0",
            "ALTER TABLE record_word ADD COLUMN random_order Integer NOT NULL DEFAULT 0",
            "ALTER TABLE resource_word ADD COLUMN random_order Integer NOT NULL DEFAULT 0",
            "ALTER TABLE gym_source_word ADD COLUMN random_order Integer NOT NULL DEFAULT 0"
        );
        // learnt_word and plan_version come from the preceding migration, so that migration must
        // have run first. The UPDATE has no WHERE clause and sets version 0 on every plan_version
        // row; for example, a row at version 7 reads 0 afterwards.
        Utils.execSQL(database,
            "ALTER TABLE collect_detail ADD COLUMN random_order Integer NOT NULL DEFAULT 0",
            "ALTER TABLE reviewing_word ADD COLUMN random_order Integer NOT NULL DEFAULT 0",
            "ALTER TABLE learnt_word ADD COLUMN random_order Integer NOT NULL DEFAULT 0",
            "UPDATE plan_version SET version=0"
        );

    }
}
