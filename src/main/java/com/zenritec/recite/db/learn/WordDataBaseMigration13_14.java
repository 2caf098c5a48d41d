/*
 * Room migration that creates three word tables in one Utils.execSQL call. record_word and
 * gym_source_word share most columns but differ in their key and in a few flow columns, and
 * brush_word_plan_detail comes with an index on its source_id column. Each statement uses IF NOT
 * EXISTS, so a table or index that is already present is kept unchanged, even when its columns
 * differ from these definitions.
 */
package com.zenritec.recite.db.learn;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.zenritec.recite.db.base.Utils;

import org.jetbrains.annotations.NotNull;

/**
 * 新增 record_word、gym_source_word、brush_word_plan_detail 表，均带 plan_id/source_id 字段标记所属单词本
 */
public class WordDataBaseMigration13_14 extends Migration {


    /**
     * The start and end versions come from the caller, so the class registers whatever upgrade
     * step it is constructed with.
     */
    public WordDataBaseMigration13_14(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    /**
     * record_word is keyed on (word, learn_flow), which allows one row per word per flow.
     * gym_source_word is keyed on word alone, so a second row for the same word conflicts.
     * brush_word_plan_detail is keyed on (word, source_id); because word leads that key, lookups
     * by source_id alone need the separate index. The column name order is backtick-quoted because
     * ORDER is an SQL keyword.
     */
    @Override
    public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
        Utils.execSQL(
            database,
            "CREATE TABLE IF NOT EXISTS `record_word` (`id` INTEGER NOT NULL, `word` TEXT NOT NULL, `source` TEXT, `origin_id` TEXT NOT NULL, `origin_type` INTEGER NOT NULL, `resources` TEXT, `relation` TEXT, `deleted` INTEGER, `meanings` TEXT, `plan_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `collect_time` INTEGER NOT NULL, `belong_id` TEXT NOT NULL, `belong_type` INTEGER NOT NULL, `wrong_count` INTEGER NOT NULL, `current_period_wrong_count` INTEGER NOT NULL, `question_done_state` INTEGER NOT NULL, `learn_flow` INTEGER NOT NULL, `learn_state` INTEGER NOT NULL, `learn_label` INTEGER NOT NULL, `report_time` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `ab_model` INTEGER, `phonetic` TEXT, `tag_id` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`word`, `learn_flow`))",
            "CREATE TABLE IF NOT EXISTS `gym_source_word` (`id` INTEGER NOT NULL, `word` TEXT NOT NULL, `source` TEXT, `origin_id` TEXT NOT NULL, `origin_type` INTEGER NOT NULL, `resources` TEXT, `relation` TEXT, `deleted` INTEGER, `meanings` TEXT, `plan_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `collect_time` INTEGER NOT NULL, `belong_id` TEXT NOT NULL, `belong_type` INTEGER NOT NULL, `wrong_count` INTEGER NOT NULL, `current_period_wrong_count` INTEGER NOT NULL, `question_done_state` INTEGER NOT NULL, `gym_ex_type` INTEGER NOT NULL, `gym_expect` INTEGER NOT NULL, `learn_state` INTEGER NOT NULL, `learn_label` INTEGER NOT NULL, `report_time` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `ab_model` INTEGER, `phonetic` TEXT, `tag_id` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`word`))",
            /* 新增 brush_word_plan_detail 表及其 source_id 索引 */
        "CREATE TABLE IF NOT EXISTS `brush_word_plan_detail` (`id` INTEGER NOT NULL, `word` TEXT NOT NULL, `origin_id` TEXT NOT NULL, `origin_type` INTEGER NOT NULL, `resources` TEXT, `relation` TEXT, `meanings` TEXT, `source_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `phonetic` TEXT, `order` INTEGER NOT NULL,`tag_id` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`word`, `source_id`))",
        "CREATE INDEX IF NOT EXISTS `index_brush_word_plan_detail_source_id` ON `brush_word_plan_detail` (`source_id`)");

    }
}
